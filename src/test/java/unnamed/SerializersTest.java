/*
 * Checks the DTO serializers directly with Json.Default, which, unlike ComicSource's Json, does
 * not ignore unknown keys and does not encode defaults. The tests cover reading, default filling,
 * required-field failures, and decode-then-encode reproducing the input. That last case holds only
 * when the input already omits default values and lists its keys in descriptor order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.jupiter.api.Test;

class SerializersTest {
    private final Json json = Json.Default;

    @SuppressWarnings("unchecked")
    private <T> T decode(DeserializationStrategy serializer, String text) {
        return (T) json.decodeFromString(serializer, text);
    }

    @Test
    void searchAnswerUnderResultsDecodesToItsComics() {
        // The test expects the search answer's "results" key to land in comics and "total_pages"
        // to land in totalPages.
        PaginatedComicsDto dto = decode(PaginatedComicsDtoSerializer.INSTANCE,
                "{\"results\":[{\"slug\":\"a\",\"title\":\"A\"},{\"slug\":\"b\",\"title\":\"B\"}],\"page\":2,\"total_pages\":3}");
        List<ComicDto> comics = dto.getComics();
        assertEquals(List.of("a", "b"), comics.stream().map(ComicDto::getSlug).toList());
        assertEquals(2, dto.getPage());
        assertEquals(3, dto.getTotalPages());
    }

    @Test
    void absentOptionalKeysTakeTheirDefaults() {
        ComicDto comic = decode(ComicDtoSerializer.INSTANCE, "{\"slug\":\"a\",\"title\":\"A\"}");
        assertNull(comic.getSynopsis());
        assertNull(comic.getStatus());
        assertTrue(comic.getGenres().isEmpty());
        // An empty object sets no bit in the mask, so every element takes its default.
        PaginatedChaptersDto chapters = decode(PaginatedChaptersDtoSerializer.INSTANCE, "{}");
        assertTrue(chapters.getChapters().isEmpty());
        assertEquals(1, chapters.getPage());
        assertEquals(1, chapters.getTotalPages());
        PaginatedComicsDto listing = decode(PaginatedComicsDtoSerializer.INSTANCE, "{}");
        assertEquals(1, listing.getTotalPages());
        PagesDto pages = decode(PagesDtoSerializer.INSTANCE, "{}");
        assertTrue(pages.getPages().isEmpty());
    }

    @Test
    void missingRequiredKeysFail() {
        // With title missing, seen is 1 | 4 = 5, and 5 & 3 is not 3.
        assertThrows(MissingFieldException.class,
                () -> decode(ComicDtoSerializer.INSTANCE, "{\"slug\":\"a\",\"synopsis\":\"s\"}"));
        assertThrows(MissingFieldException.class,
                () -> decode(GenreDtoSerializer.INSTANCE, "{}"));
        // The chapter lacks slug, so ChapterDto's check fails while the list is being decoded.
        assertThrows(MissingFieldException.class,
                () -> decode(PaginatedChaptersDtoSerializer.INSTANCE, "{\"chapters\":[{\"title\":\"One\"}]}"));
    }

    @Test
    void decodedDtosEncodeBackWithoutTheirDefaults() {
        // Comic b has no cover or genres and the page key is absent, so the encoder must omit them
        // for the strings to match. total 7 differs from its default 0 and is kept.
        String comics = "{\"comics\":[{\"slug\":\"a\",\"title\":\"A\",\"cover\":\"c.jpg\",\"genres\":[{\"name\":\"Action\"}]},"
                + "{\"slug\":\"b\",\"title\":\"B\",\"synopsis\":\"S\",\"status\":\"ongoing\"}],\"total_pages\":4,\"total\":7}";
        assertEquals(comics, json.encodeToString(PaginatedComicsDtoSerializer.INSTANCE,
                decode(PaginatedComicsDtoSerializer.INSTANCE, comics)));
        String chapters = "{\"chapters\":[{\"slug\":\"c1\",\"title\":\"One\"}],\"page\":2,\"total_pages\":2}";
        assertEquals(chapters, json.encodeToString(PaginatedChaptersDtoSerializer.INSTANCE,
                decode(PaginatedChaptersDtoSerializer.INSTANCE, chapters)));
        String pages = "{\"pages\":[\"1.jpg\",\"2.jpg\"]}";
        assertEquals(pages, json.encodeToString(PagesDtoSerializer.INSTANCE,
                decode(PagesDtoSerializer.INSTANCE, pages)));
        // An empty pages list is the default and so encodes to nothing.
        assertEquals("{}", json.encodeToString(PagesDtoSerializer.INSTANCE,
                decode(PagesDtoSerializer.INSTANCE, "{}")));
    }
}

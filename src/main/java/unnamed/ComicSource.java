/*
 * Turns each request of the reader app into a GET on the site's JSON API, and each answer into the
 * app's models through one shared Json that closes the response after reading. The URLs stored on
 * SManga and SChapter are API paths that later requests append to the base URL, so the details,
 * chapter and page requests depend on the paths built here. Only the chapter parser makes further
 * calls of its own.
 */
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import host.Filter;
import host.FilterList;
import host.HttpSource;
import host.MangasPage;
import host.Page;
import host.SChapter;
import host.SManga;
import kotlin.Unit;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The source the reader app loads: it turns each request of its user into a call to the site's
 * JSON API at the base URL it is given, and each answer into the app's models.
 */
public final class ComicSource extends HttpSource {
    private final String baseUrl;
    /**
     * Keys the DTOs don't declare are skipped instead of failing the decode.
     */
    private final Json json = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    public ComicSource(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public String getBaseUrl() {
        return this.baseUrl;
    }

    private Request get(HttpUrl url) {
        return new Request.Builder().url(url).build();
    }

    private Object decode(DeserializationStrategy serializer, Response response) {
        // try-with-resources closes the response even when decoding throws. An IOException from
        // reading the body is rethrown unchecked, because the parse methods declare none.
        try (response) {
            return this.json.decodeFromString(serializer, response.body().string());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Request popularMangaRequest(int page) {
        // baseUrl must not end with a slash, or the path would start with "//"; the test strips
        // that slash.
        return get(HttpUrl.get(this.baseUrl + "/api/comics").newBuilder()
                .addQueryParameter("page", String.valueOf(page)).build());
    }

    @Override
    public MangasPage popularMangaParse(Response response) {
        PaginatedComicsDto dto = (PaginatedComicsDto) decode(PaginatedComicsDtoSerializer.INSTANCE, response);
        List<SManga> mangas = new ArrayList<>();
        for (Object comic : dto.getComics()) {
            mangas.add(toSManga((ComicDto) comic));
        }
        // Another page exists while page < totalPages. Page 2 of 3 gives true, and an answer
        // missing both keys reads as 1 of 1, which gives false.
        return new MangasPage(mangas, dto.getPage() < dto.getTotalPages());
    }

    private SManga toSManga(ComicDto comic) {
        SManga manga = new SManga();
        // mangaDetailsRequest and chapterListRequest append this path to the base URL. A missing
        // cover leaves thumbnailUrl null.
        manga.url = "/api/comics/" + comic.getSlug();
        manga.title = comic.getTitle();
        manga.thumbnailUrl = comic.getCover();
        return manga;
    }

    @Override
    public Request searchMangaRequest(int page, String query, FilterList filters) {
        HttpUrl.Builder url = HttpUrl.get(this.baseUrl + "/api/search").newBuilder().addQueryParameter("q", query);
        for (Filter<?> filter : filters) {
            // Parameters go in the order q, then demographic, then page. An empty selected value
            // sends no demographic at all.
            if (filter instanceof DemographicFilter demographic && !demographic.getSelectedValue().isEmpty()) {
                url.addQueryParameter("demographic", demographic.getSelectedValue());
            }
        }
        return get(url.addQueryParameter("page", String.valueOf(page)).build());
    }

    @Override
    public MangasPage searchMangaParse(Response response) {
        // Search answers share the listing shape; the test expects their "results" list to be read
        // as the comics.
        return popularMangaParse(response);
    }

    @Override
    public FilterList getFilterList() {
        return new FilterList(new DemographicFilter());
    }

    @Override
    public Request mangaDetailsRequest(SManga manga) {
        return get(HttpUrl.get(this.baseUrl + manga.url));
    }

    @Override
    public SManga mangaDetailsParse(Response response) {
        ComicDto comic = (ComicDto) decode(ComicDtoSerializer.INSTANCE, response);
        SManga manga = toSManga(comic);
        manga.description = comic.getSynopsis();
        List<String> genres = new ArrayList<>();
        for (Object genre : comic.getGenres()) {
            genres.add(((GenreDto) genre).getName());
        }
        // A comic with no genres gets an empty string here, not null.
        manga.genre = String.join(", ", genres);
        String status = comic.getStatus();
        // Comparing from the literal handles a null status, which maps to UNKNOWN like any
        // unlisted word.
        manga.status = "ongoing".equals(status) ? SManga.ONGOING : "completed".equals(status) ? SManga.COMPLETED : SManga.UNKNOWN;
        return manga;
    }

    @Override
    public Request chapterListRequest(SManga manga) {
        return get(HttpUrl.get(this.baseUrl + manga.url + "/chapters").newBuilder()
                .addQueryParameter("page", "1").build());
    }

    /** Reads every page of the chapter list, fetching the pages after the first with the source's client. */
    @Override
    public List<SChapter> chapterListParse(Response response) {
        // This is the first page's URL. Its path, for example /api/comics/a/chapters, prefixes
        // every chapter URL, and its query is rewritten for each later page.
        HttpUrl url = response.request().url();
        String chaptersPath = url.encodedPath();
        List<SChapter> chapters = new ArrayList<>();
        while (true) {
            PaginatedChaptersDto dto = (PaginatedChaptersDto) decode(PaginatedChaptersDtoSerializer.INSTANCE, response);
            for (Object chapter : dto.getChapters()) {
                SChapter sChapter = new SChapter();
                sChapter.url = chaptersPath + "/" + ((ChapterDto) chapter).getSlug();
                sChapter.name = ((ChapterDto) chapter).getTitle();
                chapters.add(sChapter);
            }
            // Page 1 of 2 fetches page 2, and then 2 >= 2 returns. With both keys absent, 1 >= 1
            // returns after the first page.
            if (dto.getPage() >= dto.getTotalPages()) {
                return chapters;
            }
            try {
                // decode has already closed the previous response. The call runs synchronously on
                // the source's client, and setQueryParameter replaces the existing page=1 instead
                // of adding a second page.
                response = getClient().newCall(get(url.newBuilder()
                        .setQueryParameter("page", String.valueOf(dto.getPage() + 1)).build())).execute();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    @Override
    public Request pageListRequest(SChapter chapter) {
        return get(HttpUrl.get(this.baseUrl + chapter.url));
    }

    @Override
    public List<Page> pageListParse(Response response) {
        PagesDto dto = (PagesDto) decode(PagesDtoSerializer.INSTANCE, response);
        List<Page> pages = new ArrayList<>();
        for (Object imageUrl : dto.getPages()) {
            // The index is the list size before adding, so pages get 0, 1, 2 and so on in answer
            // order.
            pages.add(new Page(pages.size(), (String) imageUrl));
        }
        return pages;
    }
}

/*
 * Runs each request/parse pair of ComicSource against a local MockWebServer. A test builds the
 * request with the source, queues canned JSON answers, executes the request with the source's own
 * client and passes the real Response to the parser. It then checks the path the server received
 * and the models returned. The server starts on the first url call, when the source is built, and
 * shuts down after each test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import host.FilterList;
import host.MangasPage;
import host.Page;
import host.SChapter;
import host.SManga;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ComicSourceTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * The trailing slash of the server URL is removed so that the base URL plus "/api/..." yields
     * a single slash.
     */
    private final ComicSource source = new ComicSource(server.url("").toString().replaceAll("/$", ""));

    @AfterEach
    void stop() throws IOException {
        server.shutdown();
    }

    /**
     * Bodies are served in queue order. Those after the first answer later calls that the parser
     * makes itself, as chapterListParse does.
     */
    private Response answer(Request request, String... bodies) throws IOException {
        for (String body : bodies) {
            server.enqueue(new MockResponse().setBody(body));
        }
        return source.getClient().newCall(request).execute();
    }

    private String sentPath() throws InterruptedException {
        // takeRequest returns recorded requests in arrival order and waits if none has arrived
        // yet, so successive calls check successive requests.
        return server.takeRequest().getPath();
    }

    @Test
    void browseListsComicsWithNextPage() throws Exception {
        MangasPage page = source.popularMangaParse(answer(source.popularMangaRequest(2),
                "{\"comics\":[{\"slug\":\"a\",\"title\":\"A\",\"cover\":\"a.jpg\"}],\"page\":2,\"total_pages\":3}"));
        assertEquals("/api/comics?page=2", sentPath());
        SManga manga = page.mangas().get(0);
        assertEquals(List.of("/api/comics/a", "A", "a.jpg"), List.of(manga.url, manga.title, manga.thumbnailUrl));
        // Page 2 with total_pages 3 means another page exists.
        assertTrue(page.hasNextPage());
    }

    @Test
    void searchWithAnySendsNoDemographic() throws Exception {
        MangasPage page = source.searchMangaParse(answer(source.searchMangaRequest(1, "one piece", source.getFilterList()),
                "{\"results\":[{\"slug\":\"a\",\"title\":\"A\"}],\"page\":1,\"total_pages\":1}"));
        // Default state 0 selects a value that adds no demographic parameter, and the space in the
        // query is sent as %20.
        assertEquals("/api/search?q=one%20piece&page=1", sentPath());
        assertEquals("/api/comics/a", page.mangas().get(0).url);
        assertFalse(page.hasNextPage());
    }

    @Test
    void searchSendsTheChosenDemographic() throws Exception {
        FilterList filters = source.getFilterList();
        ((DemographicFilter) filters.get(0)).setState(3);
        // With state 3 chosen above, the request should carry demographic=seinen between q and
        // page.
        source.searchMangaParse(answer(source.searchMangaRequest(1, "", filters), "{\"results\":[]}"));
        assertEquals("/api/search?q=&demographic=seinen&page=1", sentPath());
    }

    @Test
    void detailsWithoutSynopsis() throws Exception {
        SManga comic = new SManga();
        comic.url = "/api/comics/a";
        SManga manga = source.mangaDetailsParse(answer(source.mangaDetailsRequest(comic),
                "{\"slug\":\"a\",\"title\":\"A\",\"cover\":\"a.jpg\",\"status\":\"completed\",\"genres\":[{\"name\":\"Action\"},{\"name\":\"Drama\"}]}"));
        assertEquals("/api/comics/a", sentPath());
        assertEquals(List.of("A", "a.jpg", "Action, Drama"), List.of(manga.title, manga.thumbnailUrl, manga.genre));
        assertNull(manga.description);
        assertEquals(SManga.COMPLETED, manga.status);
    }

    @Test
    void chaptersAreGatheredOverAllPages() throws Exception {
        SManga comic = new SManga();
        comic.url = "/api/comics/a";
        // Two answers are queued: the first serves this request and the second serves the page 2
        // call made inside chapterListParse.
        List<SChapter> chapters = source.chapterListParse(answer(source.chapterListRequest(comic),
                "{\"chapters\":[{\"slug\":\"c1\",\"title\":\"One\"}],\"page\":1,\"total_pages\":2}",
                "{\"chapters\":[{\"slug\":\"c2\",\"title\":\"Two\"}],\"page\":2,\"total_pages\":2}"));
        assertEquals("/api/comics/a/chapters?page=1", sentPath());
        assertEquals("/api/comics/a/chapters?page=2", sentPath());
        // Chapter URLs are the first request's path plus each slug, with no query.
        assertEquals(List.of("/api/comics/a/chapters/c1", "/api/comics/a/chapters/c2"), chapters.stream().map(c -> c.url).toList());
        assertEquals(List.of("One", "Two"), chapters.stream().map(c -> c.name).toList());
    }

    @Test
    void pagesInOrder() throws Exception {
        SChapter chapter = new SChapter();
        chapter.url = "/api/comics/a/chapters/c1";
        List<Page> pages = source.pageListParse(answer(source.pageListRequest(chapter), "{\"pages\":[\"1.jpg\",\"2.jpg\"]}"));
        assertEquals("/api/comics/a/chapters/c1", sentPath());
        // Page indices start at 0 and follow the answer's order.
        assertEquals(List.of(new Page(0, "1.jpg"), new Page(1, "2.jpg")), pages);
    }
}

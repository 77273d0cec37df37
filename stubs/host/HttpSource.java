package host;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the reader app's HTTP source base (the host program, not rebuilt here): a source
 * has a base URL and an OkHttp client, and a request/parse pair for each thing the app asks of it.
 * The app runs each request with the client and hands the response to the matching parser.
 */
public abstract class HttpSource {
    private final OkHttpClient client = new OkHttpClient();

    public abstract String getBaseUrl();

    public OkHttpClient getClient() {
        return this.client;
    }

    public abstract Request popularMangaRequest(int page);

    public abstract MangasPage popularMangaParse(Response response);

    public abstract Request searchMangaRequest(int page, String query, FilterList filters);

    public abstract MangasPage searchMangaParse(Response response);

    public abstract FilterList getFilterList();

    public abstract Request mangaDetailsRequest(SManga manga);

    public abstract SManga mangaDetailsParse(Response response);

    public abstract Request chapterListRequest(SManga manga);

    public abstract List<SChapter> chapterListParse(Response response);

    public abstract Request pageListRequest(SChapter chapter);

    public abstract List<Page> pageListParse(Response response);
}

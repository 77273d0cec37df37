package host;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import unnamed.ComicSource;

/**
 * Stand-in for the reader app's part (the host program, not rebuilt here): it creates the source,
 * runs the source's requests with the source's client, hands the answers to the source's parsers
 * and prints what comes back.
 */
public final class Main {
    private static final String USAGE = "Main <base URL> popular <page> | search <page> <demographic option> [query]"
            + " | details <comic url> | chapters <comic url> | pages <chapter url>";

    public static void main(String[] args) throws IOException {
        if (args.length < 3 || (args[1].equals("search") && args.length < 4)) {
            fail(USAGE);
        }
        ComicSource source = new ComicSource(args[0]);
        switch (args[1]) {
            case "popular" -> print(source.popularMangaParse(fetch(source, source.popularMangaRequest(Integer.parseInt(args[2])))));
            case "search" -> {
                FilterList filters = source.getFilterList();
                Filter.Select<?> demographic = (Filter.Select<?>) filters.get(0);
                int option = Arrays.asList(demographic.getValues()).indexOf(args[3]);
                if (option < 0) {
                    fail("Unknown demographic option " + args[3] + "; one of " + Arrays.toString(demographic.getValues()));
                }
                demographic.setState(option);
                String query = String.join(" ", Arrays.copyOfRange(args, 4, args.length));
                print(source.searchMangaParse(fetch(source, source.searchMangaRequest(Integer.parseInt(args[2]), query, filters))));
            }
            case "details" -> {
                SManga manga = new SManga();
                manga.url = args[2];
                manga = source.mangaDetailsParse(fetch(source, source.mangaDetailsRequest(manga)));
                System.out.println("title: " + manga.title + "\ndescription: " + manga.description + "\nthumbnail: "
                        + manga.thumbnailUrl + "\ngenre: " + manga.genre + "\nstatus: "
                        + List.of("unknown", "ongoing", "completed").get(manga.status));
            }
            case "chapters" -> {
                SManga manga = new SManga();
                manga.url = args[2];
                for (SChapter chapter : source.chapterListParse(fetch(source, source.chapterListRequest(manga)))) {
                    System.out.println(chapter.url + "\t" + chapter.name);
                }
            }
            case "pages" -> {
                SChapter chapter = new SChapter();
                chapter.url = args[2];
                for (Page page : source.pageListParse(fetch(source, source.pageListRequest(chapter)))) {
                    System.out.println(page.index() + "\t" + page.imageUrl());
                }
            }
            default -> fail(USAGE);
        }
    }

    private static void fail(String message) {
        System.err.println(message);
        System.exit(2);
    }

    private static Response fetch(HttpSource source, Request request) throws IOException {
        Response response = source.getClient().newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            System.err.println("Error: HTTP " + response.code() + " for " + request.url());
            System.exit(1);
        }
        return response;
    }

    private static void print(MangasPage page) {
        for (SManga manga : page.mangas()) {
            System.out.println(manga.url + "\t" + manga.title);
        }
        if (page.hasNextPage()) {
            System.out.println("There is a next page.");
        }
    }
}

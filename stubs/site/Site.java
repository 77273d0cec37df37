package site;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

/**
 * A small working replacement for the comic site's JSON API (the real site can't be had here), on
 * the JDK's HTTP server bound to 127.0.0.1. Every answer is computed from the catalogue file.
 * Usage: Site <port> <catalogue.json>
 */
public final class Site {
    private static final int PAGE_SIZE = 2;
    private final List<JsonElement> comics;

    private Site(List<JsonElement> comics) {
        this.comics = comics;
    }

    public static void main(String[] args) throws IOException {
        Site site = new Site(JsonElementKt.getJsonArray(Json.Default.parseToJsonElement(Files.readString(Path.of(args[1])))));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/api/", site::handle);
        server.start();
        System.out.println("Site on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static String text(JsonElement object, String key) {
        JsonElement value = JsonElementKt.getJsonObject(object).get(key);
        return value == null ? "" : JsonElementKt.getJsonPrimitive(value).getContent();
    }

    private static List<JsonElement> list(JsonElement object, String key) {
        return JsonElementKt.getJsonArray(JsonElementKt.getJsonObject(object).get(key));
    }

    /** The object without the keys that only the catalogue holds. */
    private static JsonElement without(JsonElement object, String... keys) {
        Map<String, JsonElement> copy = new LinkedHashMap<>(JsonElementKt.getJsonObject(object));
        for (String key : keys) {
            copy.remove(key);
        }
        return new JsonObject(copy);
    }

    private static Map<String, JsonElement> page(String key, List<JsonElement> items, int page) {
        Map<String, JsonElement> answer = new LinkedHashMap<>();
        int from = Math.min(items.size(), (Math.max(page, 1) - 1) * PAGE_SIZE);
        answer.put(key, new JsonArray(items.subList(from, Math.min(items.size(), from + PAGE_SIZE))));
        answer.put("page", JsonElementKt.JsonPrimitive(page));
        answer.put("total_pages", JsonElementKt.JsonPrimitive(Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
        return answer;
    }

    private JsonElement comicList(String key, String query, String demographic, int page) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement comic : this.comics) {
            if (text(comic, "title").toLowerCase().contains(query.toLowerCase())
                    && (demographic.isEmpty() || demographic.equals(text(comic, "demographic")))) {
                found.add(without(comic, "demographic", "chapters"));
            }
        }
        Map<String, JsonElement> answer = page(key, found, page);
        answer.put("total", JsonElementKt.JsonPrimitive(found.size()));
        return new JsonObject(answer);
    }

    private static JsonElement find(List<JsonElement> items, String slug) {
        for (JsonElement item : items) {
            if (text(item, "slug").equals(slug)) {
                return item;
            }
        }
        return null;
    }

    private JsonElement answer(String[] path, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        if (path.length == 3 && path[2].equals("search")) {
            return comicList("results", query.getOrDefault("q", ""), query.getOrDefault("demographic", ""), page);
        }
        if (path.length < 3 || !path[2].equals("comics")) {
            return null;
        }
        if (path.length == 3) {
            return comicList("comics", "", "", page);
        }
        JsonElement comic = find(this.comics, path[3]);
        if (comic == null) {
            return null;
        }
        if (path.length == 4) {
            return without(comic, "demographic", "chapters");
        }
        if (path.length == 5 && path[4].equals("chapters")) {
            List<JsonElement> chapters = new ArrayList<>();
            for (JsonElement chapter : list(comic, "chapters")) {
                chapters.add(without(chapter, "pages"));
            }
            return new JsonObject(page("chapters", chapters, page));
        }
        JsonElement chapter = path.length == 6 && path[4].equals("chapters") ? find(list(comic, "chapters"), path[5]) : null;
        return chapter == null ? null : without(chapter, "slug", "title");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
        }
        JsonElement answer = answer(exchange.getRequestURI().getPath().split("/"), query);
        byte[] body = (answer == null ? "{\"error\":\"not found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

/*
 * Loads content.json once into a JsonObject and answers each request from it, so read, like and
 * unlike requests change that object and later pages and items show the new counts for as long as
 * this server object lives. Tests call answer, news and item directly while the HTTP thread
 * reaches answer through handle; all three public methods synchronize on the server object.
 * Unknown paths and unknown item ids answer 404 with no body, except the counting paths, which
 * answer success false.
 */
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's two content servers, http://api.corporate-app.example and
 * http://readynews.example: answers RestApi's paths from content.json, and every /img/ path with
 * placeholder.png. The app reaches it as its HTTP proxy (http.proxyHost, http.proxyPort), so both
 * hosts land here. Reads, likes and unlikes are counted per item while it runs.
 * Runs on its own with: java -cp ... contentserver.ContentServer [port]
 */
public class ContentServer {

    static final int PAGE_SIZE = 5;
    static final Locale TURKISH = new Locale("tr");

    private final JsonObject data;
    private final byte[] image;
    private HttpServer server;

    public ContentServer(Path folder) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(folder.resolve("content.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        image = Files.readAllBytes(folder.resolve("placeholder.png"));
    }

    /** Starts on 127.0.0.1 at the given port, 0 for a free one, and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        byte[] body;
        String type = "application/json; charset=UTF-8";
        if (path.startsWith("/img/")) {
            body = image;
            type = "image/png";
        } else {
            JsonElement answer = answer(path, query);
            body = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The JSON answer to a path, or null for 404. */
    public synchronized JsonElement answer(String path, Map<String, String> query) {
        Matcher m;
        if (path.equals("/content/news")) {
            return toArray(news(Integer.parseInt(query.get("type")), number(query.get("categoryId")),
                    number(query.get("lastItemId"))));
        } else if ((m = match("/content/news-item/(\\d+)", path)) != null) {
            return item(Integer.parseInt(m.group(1)));
        } else if (path.equals("/content/banners")) {
            return data.get("banners");
        } else if (path.equals("/content/events")) {
            return data.get("events");
        } else if (path.equals("/content/event/ddz-event")) {
            for (JsonElement event : data.getAsJsonArray("events")) {
                if (event.getAsJsonObject().has("ddz")) {
                    return event;
                }
            }
            return null;
        } else if ((m = match("/content/(read|like|unlike)/(\\d+)", path)) != null) {
            JsonObject item = item(Integer.parseInt(m.group(2)));
            if (item != null) {
                String counter = m.group(1).equals("read") ? "reads" : "likes";
                int count = item.has(counter) ? item.get(counter).getAsInt() : 0;
                item.addProperty(counter, count + (m.group(1).equals("unlike") ? -1 : 1));
            }
            JsonObject status = new JsonObject();
            status.addProperty("success", item != null);
            return status;
        } else if (path.equals("/content/notifications")) {
            return data.get("notifications");
        } else if ((m = match("/t/r/(.+)", path)) != null) {
            for (JsonElement reservation : data.getAsJsonArray("reservations")) {
                if (reservation.getAsJsonObject().get("verificationPNR").getAsString().equals(m.group(1))) {
                    return reservation;
                }
            }
            return null;
        } else if ((m = match("/content/(\\d+)/related-news-items", path)) != null) {
            JsonObject item = item(Integer.parseInt(m.group(1)));
            if (item == null) {
                return null;
            }
            List<JsonObject> related = news(3, item.get("categoryId").getAsInt(), null, Integer.MAX_VALUE);
            related.remove(item);
            return toArray(related);
        } else if (path.equals("/content/search")) {
            String word = query.get("query").toLowerCase(TURKISH);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject item : allNews()) {
                String texts = item.get("shortText").getAsString() + " " + item.get("richText").getAsString();
                if (texts.toLowerCase(TURKISH).contains(word)) {
                    found.add(item);
                }
            }
            return toArray(found);
        }
        return null;
    }

    /**
     * A page of news after lastItemId: type 1 newest first, 2 most read first, 3 the newest of a
     * category. An unknown lastItemId gives an empty page.
     */
    public synchronized List<JsonObject> news(int type, Integer categoryId, Integer lastItemId) {
        return news(type, categoryId, lastItemId, PAGE_SIZE);
    }

    private List<JsonObject> news(int type, Integer categoryId, Integer lastItemId, int size) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject item : allNews()) {
            if (type != 3 || categoryId != null && item.get("categoryId").getAsInt() == categoryId) {
                news.add(item);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject item) -> item.get("date").getAsString()).reversed();
        news.sort(type == 2 ? Comparator.comparing((JsonObject item) -> -item.get("reads").getAsInt())
                .thenComparing(item -> item.get("id").getAsInt()) : newest);
        int from = 0;
        if (lastItemId != null) {
            from = news.size();
            for (int i = 0; i < news.size(); i++) {
                if (news.get(i).get("id").getAsInt() == lastItemId) {
                    from = i + 1;
                }
            }
        }
        return new ArrayList<>(news.subList(from, Math.min(from + size, news.size())));
    }

    public synchronized JsonObject item(int id) {
        for (JsonObject item : allNews()) {
            if (item.get("id").getAsInt() == id) {
                return item;
            }
        }
        return null;
    }

    private List<JsonObject> allNews() {
        List<JsonObject> news = new ArrayList<>();
        for (JsonElement item : data.getAsJsonArray("news")) {
            news.add(item.getAsJsonObject());
        }
        return news;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static Integer number(String value) {
        return value == null ? null : Integer.valueOf(value);
    }

    private static Matcher match(String pattern, String path) {
        Matcher m = Pattern.compile(pattern).matcher(path);
        return m.matches() ? m : null;
    }

    public static void main(String[] args) throws IOException {
        int port = new ContentServer(Paths.get("stubs/server")).start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Content server on 127.0.0.1:" + port + "; point http.proxyHost and http.proxyPort at it");
    }
}

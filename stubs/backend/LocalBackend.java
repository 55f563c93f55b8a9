package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend (the Retrofit interfaces under app.network), for this machine:
 * a JDK HTTP server on 127.0.0.1 that answers every path those interfaces name with the app's
 * reply envelope {"code", "message", "data"}, computed from the request and a small song
 * catalogue of its own. Paged lists take "token" as the index of the first item and "take" as the
 * page size ({@link #pageSize} when absent) and answer the next token ("" on the last page). A path it doesn't
 * know gets code -1. {@link #start()} listens on the port of the system property {@code player.api.base}, which points
 * ApiClient at it, and returns the base URL.
 */
public final class LocalBackend {
    private static HttpServer server;
    private static String baseUrl;

    /** Tokens handed out by api/enter/init, by device id; the FCM token last sent by each. */
    static final Map<String, String> loginTokens = new ConcurrentHashMap<>();
    static final Map<String, String> fcmTokens = new ConcurrentHashMap<>();
    /** Feedback entries as posted (api/sys/feedback). */
    public static final List<JsonObject> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Rows a page when the request names no page size (10; a test sets fewer to see its short lists page). */
    public static volatile int pageSize = 10;

    private static final String[][] SONGS = {
            {"1", "Aurora Lane", "Morning Light"}, {"2", "The Harbour", "Slow Tide"},
            {"3", "Kite Season", "Paper Skies"}, {"4", "Aurora Lane", "Northern Road"},
            {"5", "Velvet Hours", "Late Train"}, {"6", "The Harbour", "Lighthouse"},
            {"7", "Milo Crane", "Summer Static"}, {"8", "Kite Season", "Open Field"},
            {"9", "Velvet Hours", "Blue Window"}, {"10", "Milo Crane", "Rain Check"},
            {"11", "Aurora Lane", "Quiet Hours"}, {"12", "The Harbour", "Salt and Stone"},
    };

    private LocalBackend() {
    }

    public static synchronized String start() throws IOException {
        if (server == null) {
            // The port the app is pointed at (player.api.base, set for the tests in pom.xml), else any free one.
            String configured = System.getProperty("player.api.base", "");
            int port = configured.startsWith("http://127.0.0.1:") ? java.net.URI.create(configured).getPort() : 0;
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", LocalBackend::handle);
            // Several requests at once (pages that keep asking while their list is empty must not hold up the others).
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        JsonObject body;
        try {
            JsonElement parsed = JsonParser.parseString(read(exchange.getRequestBody()));
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        JsonObject reply = answer(path, body, exchange.getRequestHeaders().getFirst("base"));
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject answer(String path, JsonObject body, String baseHeader) {
        String deviceId = deviceId(baseHeader);
        switch (path) {
            case "api/enter/init": {
                boolean isNew = !loginTokens.containsKey(deviceId);
                String token = loginTokens.computeIfAbsent(deviceId, id -> "tk-" + Integer.toHexString(id.hashCode()));
                JsonObject user = new JsonObject();
                user.addProperty("id", (long) Math.abs(deviceId.hashCode()));
                user.addProperty("account_type", "tourist");
                user.addProperty("is_new_user", isNew ? 1 : 0);
                user.addProperty("update_fcm_token", fcmTokens.containsKey(deviceId) ? 0 : 1);
                JsonObject data = new JsonObject();
                data.addProperty("token", token);
                data.add("user", user);
                return ok(data);
            }
            case "api/user/fcmToken":
                fcmTokens.put(deviceId, string(body, "token"));
                return ok(new JsonObject());
            case "api/sys/checkVersion": {
                // No newer version is published here.
                JsonObject data = new JsonObject();
                data.addProperty("update", 0);
                return ok(data);
            }
            case "api/sys/feedback":
                feedback.add(body);
                return ok(new JsonObject());
            case "api/sys/getConfig":
            case "api/content/reportLyric":
                return ok(new JsonObject());
            case "api/content/queryLyric":
                return ok(lyrics(string(body, "song")));
            case "api/music/firstPlaylist":
                return ok(playlist("1"));
            case "api/music/playlistDetail":
                return ok(playlist(string(body, "id")));
            case "api/sys/deepLink": {
                JsonObject data = new JsonObject();
                data.addProperty("page_id", -1);
                return ok(data);
            }
            case "newsApi/news/newCount": {
                // Every news item and comment of the feeds counts as new; the cover is the newest item's.
                JsonObject data = new JsonObject();
                data.addProperty("news_count", news().size());
                data.addProperty("comment_count", comments().size());
                data.addProperty("news_cover", news().get(0).get("cover_img_url").getAsString());
                return ok(data);
            }
            case "api/comment/musicCommentCount":
            case "videoApi/video/newCount": {
                JsonObject data = new JsonObject();
                data.addProperty("count", 0);
                return ok(data);
            }
            case "api/music/hotMusicList":
            case "api/music/timeMusicList":
            case "api/music/timeMusicRandomList":
                return ok(page(songs(null), body));
            case "api/music/fuzzyQueryMusic":
                return ok(page(songs(string(body, "word")), body));
            case "newsApi/news/feedList":
                return ok(page(news(), body));
            case "api/comment/feedList":
                return ok(page(comments(), body));
            case "api/comment/commentList":
                return ok(songComments(string(body, "music_id"), body));
            case "api/content/musicWebsiteList":
            case "api/content/queryCoverList":
                return ok(page(new ArrayList<>(), body));
            case "newsApi/news/recommendList": {
                // The news recommended under an article: the feed's items but those whose ids filter_list names.
                String filter = String.valueOf(body.get("filter_list"));
                List<JsonObject> rest = news();
                rest.removeIf(item -> filter.contains("\"" + item.get("news_id").getAsString() + "\""));
                return ok(page(rest, body));
            }
            case "videoApi/video/feedList":
                return ok(page(videos(), body));
            default: {
                JsonObject reply = new JsonObject();
                reply.addProperty("code", -1);
                reply.addProperty("message", "unknown path " + path);
                return reply;
            }
        }
    }

    /** Three news items, published within the last days (the list shows recent, unread ones). */
    private static List<JsonObject> news() {
        List<JsonObject> list = new ArrayList<>();
        String[] titles = {"Festival line-up announced", "A new album from The Harbour", "Kite Season on tour"};
        for (int i = 0; i < titles.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("news_id", "n" + (i + 1));
            item.addProperty("title", titles[i]);
            item.addProperty("content", titles[i] + ": the full story.");
            item.addProperty("cover_img_url", "");
            item.addProperty("link_url", "http://127.0.0.1/news/n" + (i + 1));
            item.addProperty("publish_time", System.currentTimeMillis() - (i + 1) * 3_600_000L);
            list.add(item);
        }
        return list;
    }

    /** The short-video feed: three clips of catalogue songs (ids as the video host names them). */
    private static List<JsonObject> videos() {
        List<JsonObject> list = new ArrayList<>();
        String[][] rows = {{"vMorningLt1", "Morning Light (live)"}, {"vPaperSky02", "Paper Skies"},
                {"vLighthse03", "Lighthouse (acoustic)"}};
        for (String[] row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("src_video_id", row[0]);
            item.addProperty("media_name", row[1]);
            item.addProperty("cover_img_url", "");
            list.add(item);
        }
        return list;
    }

    /** Two listeners' comments on catalogue songs, timed at the request (the list shows those newer than its last visit). */
    private static List<JsonObject> comments() {
        List<JsonObject> list = new ArrayList<>();
        String[][] rows = {{"c1", "1", "Morning Light", "Lovely start to the day", "Ana"},
                {"c2", "6", "Lighthouse", "This one takes me home", "Ben"}};
        for (int i = 0; i < rows.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("comment_id", rows[i][0]);
            item.addProperty("type", 0);
            item.addProperty("music_id", rows[i][1]);
            item.addProperty("music_song", rows[i][2]);
            item.addProperty("music_cover", "");
            item.addProperty("content", rows[i][3]);
            item.addProperty("user_name", rows[i][4]);
            item.addProperty("comment_time", System.currentTimeMillis() - i);
            list.add(item);
        }
        return list;
    }

    /** Playlists: {id, name, ids of its catalogue songs}; the first is the one api/music/firstPlaylist answers. */
    private static final String[][] PLAYLISTS = {{"1", "Hot in your language", "3,1,6,9"}, {"2", "Quiet evening", "11,5,2"}};

    /** A catalogue song's timed lyrics (its title, then its singer) under music_item; nothing for another song. */
    private static JsonObject lyrics(String title) {
        JsonObject data = new JsonObject();
        for (String[] song : SONGS) {
            if (song[2].equalsIgnoreCase(title.trim())) {
                JsonObject item = new JsonObject();
                item.addProperty("lyrics", "[00:00.00]" + song[2] + "\n[00:10.00]" + song[1] + "\n");
                data.add("music_item", item);
            }
        }
        return data;
    }

    /** A playlist as {"item": {id, name, cover_url, music_count, music_list}}; an unknown id answers no item. */
    private static JsonObject playlist(String id) {
        JsonObject data = new JsonObject();
        for (String[] p : PLAYLISTS) {
            if (!p[0].equals(id)) {
                continue;
            }
            JsonArray music = new JsonArray();
            List<JsonObject> all = songs(null);
            for (String songId : p[2].split(",")) {
                music.add(all.get(Integer.parseInt(songId) - 1));
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", p[0]);
            item.addProperty("name", p[1]);
            item.addProperty("cover_url", "");
            item.addProperty("music_count", String.valueOf(music.size()));
            item.add("music_list", music);
            data.add("item", item);
        }
        return data;
    }

    /** Replies in the comment threads: {reply id, comment replied to, text, user}. */
    private static final String[][] REPLIES = {{"r1", "c1", "Same here, every single morning", "Cara"},
            {"r2", "c2", "The bridge gets me every time", "Dev"}};

    /**
     * A song's comments page (api/comment/commentList): its top-level comments, each followed by its replies
     * (replyLevel 1), paged by page_no from 1, {@link #pageSize} rows a page; next_page_no equals page_no on the last page.
     */
    private static JsonObject songComments(String musicId, JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : comments()) {
            if (!string(comment, "music_id").equals(musicId)) {
                continue;
            }
            rows.add(comment);
            for (String[] reply : REPLIES) {
                if (reply[1].equals(string(comment, "comment_id"))) {
                    JsonObject item = comment.deepCopy();
                    item.addProperty("comment_id", reply[0]);
                    item.addProperty("content", reply[2]);
                    item.addProperty("user_name", reply[3]);
                    item.addProperty("replyLevel", 1);
                    rows.add(item);
                }
            }
        }
        int pageNo = body.has("page_no") ? Math.max(1, body.get("page_no").getAsInt()) : 1;
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(rows.size(), pageNo * pageSize); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("next_page_no", rows.size() > pageNo * pageSize ? pageNo + 1 : pageNo);
        for (String[] s : SONGS) {
            if (s[0].equals(musicId)) {
                JsonObject info = new JsonObject();
                info.addProperty("id", s[0]);
                info.addProperty("singer", s[1]);
                info.addProperty("song", s[2]);
                data.add("music_info", info);
            }
        }
        return data;
    }

    private static List<JsonObject> songs(String word) {
        List<JsonObject> list = new ArrayList<>();
        String w = word == null ? "" : word.toLowerCase(Locale.ROOT);
        for (String[] s : SONGS) {
            if (!w.isEmpty() && !(s[1] + " " + s[2]).toLowerCase(Locale.ROOT).contains(w)) {
                continue;
            }
            JsonObject song = new JsonObject();
            song.addProperty("id", s[0]);
            song.addProperty("singer", s[1]);
            song.addProperty("song", s[2]);
            song.add("tag_list", new JsonArray());
            list.add(song);
        }
        return list;
    }

    private static JsonObject page(List<JsonObject> items, JsonObject body) {
        int from = 0;
        try {
            from = Math.max(0, Integer.parseInt(string(body, "token")));
        } catch (NumberFormatException ignored) {
        }
        int take = body.has("take") ? Math.max(1, body.get("take").getAsInt()) : pageSize;
        int to = Math.min(items.size(), from + take);
        JsonArray list = new JsonArray();
        for (int i = from; i < to; i++) {
            list.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("token", to < items.size() ? String.valueOf(to) : "");
        return data;
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("message", "ok");
        reply.add("data", data);
        return reply;
    }

    private static String deviceId(String baseHeader) {
        try {
            return string(JsonParser.parseString(baseHeader).getAsJsonObject(), "device_id");
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}

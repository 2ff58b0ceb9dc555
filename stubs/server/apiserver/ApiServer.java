/*
 * Stands in for the app's API server, which can't be had here: http://api.example/ (PhalApi style:
 * every call names its service=App.X.Y and sends its values as query or form fields), its banner
 * and article pages, and the article JSON of news.example and content.example, whatever the host.
 * Users, SMS codes, tokens, collections, forum posts, replies and likes are kept in memory; news,
 * quotes, posts to start with and article texts are read from data.json beside this file. Tests
 * reach it as the JVM's HTTP proxy (http.proxyHost/http.proxyPort), so the app's URLs stay as
 * they are. An SMS code is "sent" by writing it to the server's log.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves each request on a pool thread: paths under /img/ get a generated PNG, and every other
 * path is parsed into one field map and dispatched by route while holding the server's lock. Every
 * answered API call comes back as HTTP 200 with a JSON envelope {code, msg, data}; success puts
 * code 200 and the result in data, and a Refused puts its own code and message with data null.
 */
public class ApiServer {

    /**
     * serializeNulls keeps null fields such as "data" on a refusal and "img" of a new user, and
     * disableHtmlEscaping leaves the article HTML's angle brackets and quotes unescaped in the
     * JSON.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The phone format the app checks. */
    private static final String PHONE = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}";
    /** Page size of the lists whose callers send no num. */
    private static final int PAGE_SIZE = 5;

    private final HttpServer http;
    /**
     * Draws the six-digit SMS codes.
     */
    private final Random random = new SecureRandom();
    /** The server's log; an SMS shows here as "SMS to <phone>: <code>". */
    private final List<String> log = new ArrayList<>();
    /**
     * Replaced on each reset; the group, page and article lookups all read from it.
     */
    private JsonObject data;
    /**
     * Keyed by user_user; insertion order is the order in which signedIn scans for a user_id.
     */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();          // by phone
    /**
     * One token per user: a new login replaces it, so a token from an earlier login fails
     * signedIn.
     */
    private final Map<String, String> tokens = new HashMap<>();                   // user_id -> token
    /**
     * A code stays valid until it is used successfully or another is sent to the same phone;
     * sign-up and reset codes are kept apart, so one cannot stand in for the other.
     */
    private final Map<String, String> signUpCodes = new HashMap<>();              // phone -> code
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Map<String, List<JsonObject>> collections = new HashMap<>();    // user_id -> newest first
    private final List<JsonObject> posts = new ArrayList<>();                     // newest first
    private final Map<String, Set<String>> likers = new HashMap<>();              // post id -> user_ids
    private final Map<String, List<String>> replies = new HashMap<>();            // post id -> texts
    /**
     * Filled by index from data; title at 0, body at 1.
     */
    private final Map<String, String[]> articles = new HashMap<>();               // url -> {title, body}
    /**
     * Shared by collection entries and new posts, so their ids never collide within one run; reset
     * sets it back to 100.
     */
    private int nextId;
    /** Tests set this to answer each API call with that HTTP status and no body; -1 drops the connection unanswered. */
    public volatile int failWith;
    /** API calls (images aside) received since the last reset. */
    public final AtomicInteger calls = new AtomicInteger();

    private ApiServer() throws IOException {
        // Port 0 lets the system pick a free port, which port() reports.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        // Daemon threads let the JVM exit even if stop is never called.
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Binds a free port of 127.0.0.1 and answers from then on. */
    public static ApiServer start() {
        try {
            ApiServer server = new ApiServer();
            // The data is loaded before the server starts, so the first request already sees it.
            server.reset();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Reads the data file again and forgets every user, code, token, entry, post, reply and like added. */
    public synchronized void reset() {
        try (Reader r = new InputStreamReader(ApiServer.class.getResourceAsStream("/apiserver/data.json"), UTF_8)) {
            data = GSON.fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Clearing the log too means lastSms cannot return a code sent before the reset.
        log.clear();
        users.clear();
        tokens.clear();
        signUpCodes.clear();
        resetCodes.clear();
        collections.clear();
        posts.clear();
        likers.clear();
        replies.clear();
        articles.clear();
        nextId = 100;
        failWith = 0;
        calls.set(0);
        // Users from the data file are keyed by their user_user, the same way register keys new
        // users by phone.
        for (JsonElement u : data.getAsJsonArray("users")) users.put(str(u.getAsJsonObject(), "user_user"), u.getAsJsonObject());
        for (JsonElement p : data.getAsJsonArray("posts")) posts.add(p.getAsJsonObject());
        index(data);
    }

    /** The last code the log shows sent to that phone, or null. */
    public synchronized String lastSms(String phone) {
        String prefix = "SMS to " + phone + ": ";
        // Scans from the end so the newest code for that phone wins over earlier ones.
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith(prefix)) return log.get(i).substring(prefix.length());
        }
        return null;
    }

    /** Every item of the data with a body is an article, found by its url. */
    private void index(JsonElement e) {
        // Walks the whole JSON tree; once an object with a body is found, its own children are not
        // searched further.
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) index(x);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("body")) {
                // Key precedence is Url, then lastUrl, then url (and Title, lastArt, title for the
                // title); a later item with the same url overwrites an earlier one.
                String url = o.has("Url") ? str(o, "Url") : o.has("lastUrl") ? str(o, "lastUrl") : str(o, "url");
                String title = o.has("Title") ? str(o, "Title") : o.has("lastArt") ? str(o, "lastArt") : str(o, "title");
                articles.put(url, new String[]{title, str(o, "body")});
            } else {
                for (Map.Entry<String, JsonElement> en : o.entrySet()) index(en.getValue());
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // Image requests are neither counted in calls nor failed by failWith.
            if (path.startsWith("/img/")) {
                send(ex, "image/png", png(path.substring(5)));
                return;
            }
            calls.incrementAndGet();
            // A positive failWith answers with that status and no body; a negative one skips the
            // response, and the close in finally drops the connection.
            if (failWith > 0) ex.sendResponseHeaders(failWith, -1);
            if (failWith != 0) return;
            Map<String, String> p = new HashMap<>();
            // The body is parsed after the query, so a form field overrides a query field of the
            // same name.
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
            JsonObject answer = new JsonObject();
            try {
                JsonElement result;
                // Same lock as reset and lastSms, because all the maps and lists here are plain,
                // unsynchronised collections.
                synchronized (this) {
                    result = route(path, p);
                }
                answer.addProperty("code", 200);
                answer.addProperty("msg", "");
                answer.add("data", result);
            } catch (Refused r) {
                answer.addProperty("code", r.code);
                answer.addProperty("msg", r.getMessage());
                answer.add("data", JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer.addProperty("code", 500);
                answer.addProperty("msg", e.toString());
                answer.add("data", JsonNull.INSTANCE);
            }
            send(ex, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String path, Map<String, String> p) {
        // endsWith lets these paths match under any host or prefix the app uses; the banner list
        // is copied whole, without bodies.
        if (path.endsWith("/Home/interface4/cngold_banner")) {
            JsonObject banner = new JsonObject();
            banner.add("img", copy(data.getAsJsonArray("banner"), 0, Integer.MAX_VALUE));
            return banner;
        }
        if (path.endsWith("/Home/interface3/jrj_acticle")) return article(p.get("new"));
        if (path.endsWith("/Home/interface4/cngold_acticle")) return article(p.get("url"));
        // Only the root path carries service calls; any other path is refused with 404.
        if (!path.isEmpty() && !path.equals("/")) throw new Refused(404, "没有这个地址：" + path);

        // String.valueOf turns a missing service into the text "null", which falls through to the
        // unknown-service refusal.
        String service = String.valueOf(p.get("service"));
        switch (service) {
            case "App.User_User.Sms":
                return sms(p.get("phone"), "1".equals(p.get("type")));
            case "App.User_User.Register":
                return register(p.get("user"), p.get("password"), p.get("code"));
            case "App.User_User.Login": {
                JsonObject user = users.get(p.get("user"));
                // A wrong password and an unknown user get the same refusal.
                if (user == null || !str(user, "password").equals(p.get("password"))) throw new Refused(400, "账号或密码错误");
                String token = UUID.randomUUID().toString();
                tokens.put(str(user, "user_id"), token);
                return profile(user, token);
            }
            case "App.User_User.Forget_pwd":
                return resetPassword(p.get("user"), p.get("code"), p.get("password"));
            case "App.Mixed_Cnfol.Zx":
                // The news group is chosen by id, the discover group below by like, and quotes by
                // type; group refuses a missing key.
                return page(group("news", p.get("id")), p);
            case "App.Mixed_Jrj.Djph": {
                JsonArray hot = new JsonArray();
                for (JsonElement url : data.getAsJsonArray("hot")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("title", articles.get(url.getAsString())[0]);
                    item.add("url", url);
                    hot.add(item);
                }
                return listOf(hot);
            }
            case "App.Mixed_Jrj.Zx":
                return page(group("discover", p.get("like")), p);
            case "App.Mixed_Cnfol.Kx":
                return page(data.getAsJsonArray("flash"), p);
            case "App.Mixed_Cnfol.Bk_list":
                return page(data.getAsJsonArray("blogs"), p);
            case "App.Mixed_Cnfol.Zl":
                return page(data.getAsJsonArray("columns"), p);
            case "App.Mixed_Fx678.Get_list":
                // Paged first, then wrapped, so the page sits inside the single list object.
                return listOf(page(data.getAsJsonArray("videos"), p));
            case "App.Mixed_Cnfol.Hq":
                // Quotes are returned whole, not paged and with any bodies kept.
                return group("quotes", p.get("type"));
            case "App.Mixed_Cnfol.Article":
            case "App.Mixed_Cnfol.Bk":
                return article(p.get("url"));
            case "App.Comment_CURD.Get_list": {
                JsonArray all = new JsonArray();
                // Each post is reshaped with its live like and reply counts before paging.
                for (JsonObject post : posts) all.add(post(post, false));
                return page(all, p);
            }

            // The calls below need a signed-in user: its user_id and current token.
            case "App.Comment_CollectCURD.Is_collect": {
                for (JsonObject c : collection(signedIn(p))) {
                    // Matching is by title only, answering 1 if the user saved anything with that
                    // title, else 0.
                    if (Objects.equals(str(c, "title"), p.get("title"))) return new JsonPrimitive(1);
                }
                return new JsonPrimitive(0);
            }
            case "App.Comment_CollectCURD.Add": {
                List<JsonObject> entries = collection(signedIn(p));
                JsonObject c = new JsonObject();
                // Stored as a string id but answered as a number; Delete compares the string.
                int id = nextId++;
                c.addProperty("id", String.valueOf(id));
                // A field the call does not send is stored as JSON null.
                for (String k : new String[]{"title", "time", "url", "type", "other1", "other2"}) c.addProperty(k, p.get(k));
                // Inserted at the front to keep each collection newest first.
                entries.add(0, c);
                return new JsonPrimitive(id);
            }
            case "App.Comment_CollectCURD.Get_list": {
                JsonArray all = new JsonArray();
                for (JsonObject c : collection(signedIn(p))) all.add(c);
                return page(all, p);
            }
            case "App.Comment_CollectCURD.Delete":
                // Removes every entry with that id; 404 if none was removed.
                if (!collection(signedIn(p)).removeIf(c -> str(c, "id").equals(p.get("id")))) throw new Refused(404, "收藏不存在");
                return new JsonPrimitive(0);
            case "App.Comment_CURD.New_laud": {
                String userId = str(signedIn(p), "user_id");
                // findPost refuses an unknown id before anything is stored; the call toggles the
                // like, answering 0 when it was added and 1 when it was taken back.
                Set<String> set = likers.computeIfAbsent(findPost(p.get("id")), k -> new HashSet<>());
                if (set.add(userId)) return new JsonPrimitive(0);
                set.remove(userId);
                return new JsonPrimitive(1);
            }
            case "App.Comment_ReplyCURD.Add": {
                String user = str(signedIn(p), "user_user");
                String postId = findPost(p.get("id"));
                if (blank(p.get("content"))) throw new Refused(400, "回复内容不能为空");
                // Only the number of stored replies is ever read, as part of reply_num.
                replies.computeIfAbsent(postId, k -> new ArrayList<>()).add(user + "：" + p.get("content"));
                return new JsonPrimitive(0);
            }
            case "App.Comment_CURD.Add": {
                String user = str(signedIn(p), "user_user");
                if (blank(p.get("content"))) throw new Refused(400, "发帖内容不能为空");
                JsonObject post = new JsonObject();
                int id = nextId++;
                post.addProperty("id", String.valueOf(id));
                post.addProperty("user", user);
                post.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                post.addProperty("content", p.get("content"));
                // likes and replies are the base counts; post() adds the likes and replies stored
                // in memory on top.
                post.addProperty("likes", 0);
                post.addProperty("replies", 0);
                posts.add(0, post);
                return new JsonPrimitive(id);
            }
            case "App.Comment_CURD.User_list": {
                String user = str(signedIn(p), "user_user");
                JsonArray own = new JsonArray();
                for (JsonObject post : posts) {
                    // Unlike the forum list, the author's list gives the like count as the number
                    // islaud and leaves out reply_num.
                    if (str(post, "user").equals(user)) own.add(post(post, true));
                }
                return page(own, p);
            }
            default:
                throw new Refused(400, "未知的服务：" + service);
        }
    }

    private JsonElement sms(String phone, boolean reset) {
        if (phone == null || !phone.matches(PHONE)) throw new Refused(400, "无效的手机号码");
        if (reset && !users.containsKey(phone)) throw new Refused(400, "该手机号未注册");
        if (!reset && users.containsKey(phone)) throw new Refused(400, "该手机号已被注册");
        // Zero-padded to six digits, e.g. 42 becomes "000042".
        String code = String.format("%06d", random.nextInt(1_000_000));
        (reset ? resetCodes : signUpCodes).put(phone, code);
        String line = "SMS to " + phone + ": " + code;
        log.add(line);
        System.out.println(line);
        return new JsonPrimitive(0);
    }

    private JsonElement register(String phone, String password, String code) {
        if (phone == null || !phone.matches(PHONE)) throw new Refused(400, "无效的手机号码");
        if (users.containsKey(phone)) throw new Refused(400, "该手机号已被注册");
        if (password == null || password.length() < 6) throw new Refused(400, "密码最少6位");
        // The code must equal the last one sent for that phone; removing it afterwards makes it
        // single-use.
        if (code == null || !code.equals(signUpCodes.get(phone))) throw new Refused(400, "验证码错误");
        signUpCodes.remove(phone);
        JsonObject user = new JsonObject();
        // Ids follow the user count, e.g. with two users loaded the new one gets "3".
        user.addProperty("user_id", String.valueOf(users.size() + 1));
        user.addProperty("user_user", phone);
        user.addProperty("password", password);
        user.add("img", JsonNull.INSTANCE);
        user.addProperty("type", "1");
        users.put(phone, user);
        // The profile carries a null token, so a new user must still log in before any signed-in
        // call.
        return profile(user, null);
    }

    private JsonElement resetPassword(String phone, String code, String password) {
        JsonObject user = users.get(phone);
        if (user == null) throw new Refused(400, "该手机号未注册");
        // Checks run in the order user, code, password, so a bad code is reported even when the
        // password is also too short.
        if (code == null || !code.equals(resetCodes.get(phone))) throw new Refused(400, "验证码错误");
        if (password == null || password.length() < 6) throw new Refused(400, "密码最少6位");
        resetCodes.remove(phone);
        user.addProperty("password", password);
        return new JsonPrimitive(0);
    }

    /** The user whose user_id and current token the call carries. */
    private JsonObject signedIn(Map<String, String> p) {
        // Both user_id and token must match the token of that user's latest login, and the user
        // must still be present.
        String token = tokens.get(p.get("user_id"));
        if (token == null || !token.equals(p.get("token"))) throw new Refused(401, "登录身份失效，请重新登录");
        for (JsonObject user : users.values()) {
            if (str(user, "user_id").equals(p.get("user_id"))) return user;
        }
        throw new Refused(401, "登录身份失效，请重新登录");
    }

    private static JsonObject profile(JsonObject user, String token) {
        // Copied so that removing the password does not touch the stored user.
        JsonObject d = user.deepCopy();
        d.remove("password");
        d.addProperty("token", token);
        return d;
    }

    private List<JsonObject> collection(JsonObject user) {
        // Created on first use, so even a read such as Is_collect leaves an empty list for that
        // user.
        return collections.computeIfAbsent(str(user, "user_id"), k -> new ArrayList<>());
    }

    private String findPost(String id) {
        for (JsonObject post : posts) {
            // Ids are compared as strings and the requested id is returned as given.
            if (str(post, "id").equals(id)) return id;
        }
        throw new Refused(404, "帖子不存在");
    }

    /** A post as the forum list shows it, or (own) as its author's list does. */
    private JsonObject post(JsonObject post, boolean own) {
        String id = str(post, "id");
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "user", "time", "content"}) o.add(k, post.get(k));
        // Set.of() stands for a post nobody has liked in memory yet.
        int likes = post.get("likes").getAsInt() + likers.getOrDefault(id, Set.of()).size();
        if (own) {
            o.addProperty("islaud", likes);
        } else {
            o.addProperty("laud", String.valueOf(likes));
            o.addProperty("reply_num", String.valueOf(post.get("replies").getAsInt() + replies.getOrDefault(id, List.of()).size()));
        }
        return o;
    }

    private JsonArray group(String name, String key) {
        JsonObject g = data.getAsJsonObject(name);
        // A missing key is refused with a message that ends in "null".
        if (key == null || !g.has(key)) throw new Refused(400, "没有这个分类：" + key);
        return g.getAsJsonArray(key);
    }

    /** The article's HTML: its text and one picture. */
    private JsonElement article(String url) {
        String[] a = url == null ? null : articles.get(url);
        if (a == null) throw new Refused(404, "文章不存在");
        String name = url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1).replace(".html", "").replace('/', '-');
        return new JsonPrimitive("<p>" + a[1] + "</p><p><img src=\"http://img.example/img/a-" + name + ".png\"></p>");
    }

    /** The page (1-based "page", "num" long, 5 without it) of a list, items without their body. */
    private static JsonArray page(JsonArray all, Map<String, String> p) {
        // A non-numeric num or page throws and is answered as code 500; page values below 1 count
        // as page 1.
        int num = p.containsKey("num") ? Integer.parseInt(p.get("num")) : PAGE_SIZE;
        int page = p.containsKey("page") ? Math.max(1, Integer.parseInt(p.get("page"))) : 1;
        // E.g. page 2 with num 5 copies items 5 to 9; a page past the end gives an empty array.
        return copy(all, (page - 1) * num, page * num);
    }

    private static JsonArray copy(JsonArray all, int from, int to) {
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), to); i++) {
            JsonObject o = all.get(i).getAsJsonObject().deepCopy();
            // The body is removed only from the copy; the stored item keeps it for the article
            // calls.
            o.remove("body");
            out.add(o);
        }
        return out;
    }

    /** [{list: items}], the shape of the hot list and the video list. */
    private static JsonArray listOf(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("list", items);
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** A small PNG of one colour, taken from its name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
        // The low 24 bits of the name's hash are the RGB colour, so the same name always gives the
        // same picture.
        int rgb = name.hashCode() & 0xFFFFFF;
        for (int x = 0; x < img.getWidth(); x++) {
            for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The exact length is known, so the response is sent with a fixed Content-Length rather
        // than chunked.
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }

    /** Adds the URL-encoded pairs of a query or form body to p. */
    private static void parse(String s, Map<String, String> p) {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            // A pair without '=' gets an empty value, and a later duplicate key replaces an
            // earlier one; URLDecoder also turns '+' into a space.
            p.put(URLDecoder.decode(k, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Missing keys and JSON nulls both give null; a number gives its text, e.g. "likes" 3
        // gives "3".
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A refused call: answered with this code and message. */
    private static class Refused extends RuntimeException {
        /**
         * Sent as the envelope's code, e.g. 401 when the token no longer matches.
         */
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}

// Stand-in for the game's servers: user accounts, save transfer, action log, banners, news and
// the data-pack download. Used by the start command and the tests; it is not the real service.
// It runs in-process on 127.0.0.1 (HTTP on port 80, HTTPS on port 443); the host names are
// mapped to 127.0.0.1 by stubs/hosts, and stubs/server.jks holds the self-signed certificate.
package standin;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class GameServer {

    /** Size of one save block, in bytes. */
    public static final int SAVE_SIZE = 8192;

    private static final String APPID = "YOUR_APP_ID";
    private static final int BANNERS = 4;
    private static final SecureRandom random = new SecureRandom();

    /** One user account; fields are guarded by the store lock. */
    private static final class User {
        final String id;
        final String secret;
        byte[] save;
        User(String id, String secret) { this.id = id; this.secret = secret; }
    }

    private static GameServer instance;

    // ---- state shared by all requests (lives as long as the JVM) ----
    private static final Object store = new Object();
    private static final Map<String, User> usersById = new HashMap<>();
    private static final Map<String, User> usersByHash = new HashMap<>();   // md5(id) -> user
    private static final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private static final List<String> actions = Collections.synchronizedList(new ArrayList<>());
    private static final Set<String> refused = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private static final AtomicInteger downloadFailures = new AtomicInteger();
    private static volatile Consumer<String> listener;
    private static byte[] zipCache;

    private final HttpServer http;
    private final HttpsServer https;

    private GameServer(HttpServer http, HttpsServer https) {
        this.http = http;
        this.https = https;
    }

    // ---- Public API ----

    /** Starts the HTTP (80) and HTTPS (443) servers once per JVM and returns the instance. */
    public static synchronized GameServer start() {
        if (instance != null) return instance;
        GameServer[] made = new GameServer[1];
        Exception[] error = new Exception[1];
        // Start from a daemon thread: the servers' dispatcher threads inherit the daemon flag,
        // so they never keep the JVM alive on their own.
        Thread t = new Thread(() -> {
            try { made[0] = create(); } catch (Exception e) { error[0] = e; }
        }, "standin-start");
        t.setDaemon(true);
        t.start();
        try { t.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        if (made[0] == null) throw new IllegalStateException("stand-in server failed to start", error[0]);
        instance = made[0];
        return instance;
    }

    /** While on, the route (file name of the path without ".php": "save", "dandy_sd.zip", ...) answers 500 "NG,". */
    public static void refuse(String route, boolean on) {
        if (on) refused.add(route); else refused.remove(route);
    }

    /** While set (null clears), the route answers 200 with this text instead of its own reply. */
    public static void answer(String route, String reply) {
        if (reply != null) answers.put(route, reply); else answers.remove(route);
    }

    /** Makes the next n requests for dandy_sd.zip answer HTTP 500. */
    public static void failDownloads(int n) { downloadFailures.set(n); }

    /** Thread-safe list of "server: METHOD URL -> STATUS REPLY" lines, one per answered request. */
    public static List<String> log() { return log; }

    /** Sets (or clears, with null) a listener that receives every new log line. */
    public static void setListener(Consumer<String> l) { listener = l; }

    /** Snapshot of the query strings received by actionlog.php, oldest first. */
    public static List<String> actionLog() {
        synchronized (actions) { return new ArrayList<>(actions); }
    }

    /** True when a user with this id was created. */
    public static boolean userExists(String userId) {
        synchronized (store) { return usersById.containsKey(userId); }
    }

    /** True when the user with this id currently holds a save. */
    public static boolean hasSave(String userId) {
        synchronized (store) {
            User u = usersById.get(userId);
            return u != null && u.save != null;
        }
    }

    /** Stops both servers; a later start() starts new ones. The store is kept. Normally not needed. */
    public void stop() {
        synchronized (GameServer.class) {
            http.stop(0);
            https.stop(0);
            if (instance == this) instance = null;
        }
    }

    // ---- Server setup ----

    private static GameServer create() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer s : new HttpServer[] { http, https }) {
            s.createContext("/", GameServer::handle);
            s.setExecutor(pool);
            s.start();
        }
        return new GameServer(http, https);
    }

    /** SSL context whose key store is the same file the client uses as trust store. */
    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("javax.net.ssl.trustStore", "stubs/server.jks");
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(Paths.get(path))) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- Request handling ----

    private static void handle(HttpExchange ex) {
        try {
            route(ex);
        } catch (Exception e) {
            try { text(ex, 500, "NG,"); } catch (Exception ignored) { /* reply already started */ }
        } finally {
            ex.close();
        }
    }

    private static void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);     // e.g. "save.php", "1.png"
        String route = name.endsWith(".php") ? name.substring(0, name.length() - 4) : name;
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();

        if (refused.contains(route)) { text(ex, 500, "NG,"); return; }
        if (answers.containsKey(route)) { text(ex, 200, answers.get(route)); return; }
        switch (path) {
            case "/bin/create_user.php" -> text(ex, 200, createUser());
            case "/bin/get_secret.php" -> text(ex, 200, getSecret(q));
            case "/bin/save.php" -> text(ex, 200, save(q, body));
            case "/bin/load.php" -> load(ex, q);
            case "/bin/change_user.php" -> text(ex, 200, changeUser(q));
            case "/bin/actionlog.php" -> {
                actions.add(ex.getRequestURI().getRawQuery());
                text(ex, 200, "OK,");
            }
            case "/bin/banner_ex.php" -> text(ex, 200, bannerList());
            case "/bin/information_ex.php" -> send(ex, 200, "text/html; charset=utf-8", NEWS_HTML, false);
            case "/appli/dandyshot_and_en/data/002/dandy_sd.zip" -> download(ex);
            default -> {
                if (path.matches("/banner/[1-" + BANNERS + "]\\.png")) banner(ex, name);
                else text(ex, 404, "NG,");
            }
        }
    }

    private static String createUser() {
        synchronized (store) {
            // 10 digits, numbered in order from 1000000001, so that an input file can name a user
            String id = Long.toString(1_000_000_001L + usersById.size());
            User u = new User(id, String.format("%016x", random.nextLong()));
            usersById.put(id, u);
            usersByHash.put(md5(id), u);
            return "OK," + id + ",";
        }
    }

    private static String getSecret(Map<String, String> q) {
        synchronized (store) {
            User u = usersByHash.get(q.get("xuuid"));
            // agam tells an unknown user from a failed request by a second field
            return u == null ? "NG,unknown user," : "OK," + u.secret + ",";
        }
    }

    private static String save(Map<String, String> q, byte[] body) {
        synchronized (store) {
            User u = authorised(q);
            if (u == null || body.length != SAVE_SIZE) return "NG,";
            u.save = body;
            return "OK,";
        }
    }

    private static void load(HttpExchange ex, Map<String, String> q) throws IOException {
        byte[] data;
        synchronized (store) {
            User u = authorised(q);
            data = u == null ? null : u.save;
        }
        if (data == null) text(ex, 200, "NG,");
        else send(ex, 200, "application/octet-stream", data, true);
    }

    /** Moves the old user's save to the new user; both keep their ids and secrets. */
    private static String changeUser(Map<String, String> q) {
        synchronized (store) {
            User now = usersByHash.get(q.get("xuuid"));
            User old = usersByHash.get(q.get("xuuid_old"));
            if (now == null || old == null || now == old || old.save == null) return "NG,";
            now.save = old.save;
            old.save = null;
            return "OK,";
        }
    }

    /** The user named by xuuid, if xsecret matches md5(appid + id + secret); else null. */
    private static User authorised(Map<String, String> q) {
        User u = usersByHash.get(q.get("xuuid"));
        if (u == null || !md5(APPID + u.id + u.secret).equals(q.get("xsecret"))) return null;
        return u;
    }

    private static String bannerList() {
        StringBuilder sb = new StringBuilder("OK,");
        for (int i = 1; i <= BANNERS; i++) {
            sb.append("http://apps.example/banner/").append(i).append(".png,");
            sb.append("http://www.banner.example/").append(i).append(',');
        }
        return sb.toString();
    }

    /** Serves stubs/banner/N.png (folder from system property "banner.dir"). */
    private static void banner(HttpExchange ex, String name) throws IOException {
        Path file = Paths.get(System.getProperty("banner.dir", "stubs/banner"), name);
        if (!Files.isRegularFile(file)) { text(ex, 404, "NG,"); return; }
        send(ex, 200, "image/png", Files.readAllBytes(file), true);
    }

    private static void download(HttpExchange ex) throws IOException {
        if (downloadFailures.getAndUpdate(n -> n > 0 ? n - 1 : 0) > 0) { text(ex, 500, "NG,"); return; }
        send(ex, 200, "application/zip", dataPack(), true);
    }

    /** Zip of every file under "datapack.dir" (default "datapack"), built once and cached. */
    private static synchronized byte[] dataPack() throws IOException {
        if (zipCache != null) return zipCache;
        Path dir = Paths.get(System.getProperty("datapack.dir", "datapack")).toAbsolutePath();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(buf)) {
            if (Files.isDirectory(dir)) {
                List<Path> files;
                try (Stream<Path> s = Files.walk(dir)) {
                    files = s.filter(Files::isRegularFile).sorted().toList();
                }
                for (Path f : files) {
                    zip.putNextEntry(new ZipEntry(dir.relativize(f).toString().replace('\\', '/')));
                    zip.write(Files.readAllBytes(f));
                    zip.closeEntry();
                }
            }
        }
        zipCache = buf.toByteArray();
        return zipCache;
    }

    private static final byte[] NEWS_HTML = ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>News</title></head>\n"
            + "<body><h1>News</h1>\n<p>Welcome back! There is no new information today.</p>\n"
            + "<p><a href=\"http://www.news.example/1\">Read more</a></p></body></html>\n")
            .getBytes(StandardCharsets.UTF_8);

    // ---- Helpers ----

    private static void text(HttpExchange ex, int status, String reply) throws IOException {
        send(ex, status, "text/plain; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8), false);
    }

    /** Sends a reply with Content-Length and records a log line. */
    private static void send(HttpExchange ex, int status, String type, byte[] data, boolean binary)
            throws IOException {
        String shown = binary ? "<" + data.length + " bytes>" : new String(data, StandardCharsets.UTF_8);
        if (shown.length() > 200) shown = shown.substring(0, 200);
        record("server: " + ex.getRequestMethod() + " " + fullUrl(ex) + " -> " + status + " "
                + shown.replace('\n', ' '));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            // The data pack goes out at about 400 KB a second, like a slow network, so that the
            // game's progress bar has something to show.
            int step = type.equals("application/zip") ? 16384 : data.length;
            for (int i = 0; i < data.length; i += step) {
                out.write(data, i, Math.min(step, data.length - i));
                out.flush();
                if (step != data.length) pause(40);
            }
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void record(String line) {
        log.add(line);
        Consumer<String> l = listener;
        if (l != null) l.accept(line);
    }

    private static String fullUrl(HttpExchange ex) {
        boolean secure = ex instanceof HttpsExchange;
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1";
        String q = ex.getRequestURI().getRawQuery();
        return (secure ? "https://" : "http://") + host + ex.getRequestURI().getRawPath() + (q == null ? "" : "?" + q);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Lowercase hex MD5 of the UTF-8 bytes of s (as the game computes it). */
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

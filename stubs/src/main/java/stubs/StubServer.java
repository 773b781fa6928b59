// Stand-in for the shop's servers (local runs and tests): one HTTPS server on 127.0.0.1:443 that
// answers every address the app calls, routed by Host header and path. Hosts and their roles are
// listed once in src/main/resources/stubs/hosts.txt; the certificate, trust store and hosts file come
// from make-tls.sh. Start alone with main(), or from tests with StubServer.start().
package stubs;

import com.sun.net.httpserver.*;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.imageio.ImageIO;
import javax.net.ssl.*;

/**
 * Runs one HTTPS server whose single handler serves every path; start() builds one instance, which
 * maps hosts to roles from hosts.txt, and signs TLS with the PKCS12 key that keystore() finds.
 * handle() strips the port from the Host header, lowercases it, and decodes the query and body. It
 * then passes them to route(), which branches on the host's role, path and method and hands the
 * work to the shared Shop and Orders objects. An unknown host or path gives 404 and a wrong method
 * gives 405, while an IllegalArgumentException (including a bad number) gives 400 and any other
 * exception gives 500. A 304, a HEAD request or an empty body is sent without a body. The /__test
 * paths change the Shop and Orders state that later requests see, and image paths return generated
 * PNGs cached by size and colour.
 */
public final class StubServer {
    static final class Resp {
        final int code; final String type; final byte[] body;
        Resp(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
        static Resp json(int code, Object o) { return new Resp(code, "application/json; charset=utf-8", Json.write(o).getBytes(StandardCharsets.UTF_8)); }
        static Resp text(int code, String type, String s) { return new Resp(code, type, s.getBytes(StandardCharsets.UTF_8)); }
        static Resp notFound(String why) { return json(404, Json.obj("error", why)); }
    }

    private static HttpsServer server;
    private static boolean log = Boolean.getBoolean("stubs.log");
    private final Map<String, String> roles = new HashMap<>();
    private final Shop shop = new Shop();
    private final Orders orders = new Orders(shop);
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private StubServer() {
        for (String line : Shop.resource("hosts.txt").split("\n")) {
            String[] f = line.trim().split("\\s+");
            if (f.length == 2 && !f[0].startsWith("#")) roles.put(f[0], f[1]);
        }
    }

    /** Starts the stand-in and blocks. */
    public static void main(String[] args) throws Exception {
        log = true;
        start();
        new CountDownLatch(1).await();
    }

    /**
     * Starts the stand-in once per JVM (the System property stubs.started guards it across class
     * loaders, e.g. Robolectric's); a port already in use counts as started by another one.
     */
    public static synchronized void start() {
        if (Boolean.getBoolean("stubs.started")) return;
        int port = Integer.getInteger("stubs.port", 443);
        try {
            StubServer stub = new StubServer();
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 64);
            s.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubs-http"); t.setDaemon(true); return t; }));
            s.createContext("/", stub::handle);
            // Started from a daemon thread so the server's own thread is a daemon too and never keeps a test JVM alive.
            Thread t = new Thread(s::start, "stubs-start");
            t.setDaemon(true);
            t.start();
            t.join();
            server = s;
            System.err.println("stubs: serving " + stub.roles.size() + " hosts on https://127.0.0.1:" + port);
        } catch (BindException e) {
            System.err.println("stubs: port " + port + " already in use, taken as a running stand-in");
        } catch (Exception e) {
            throw new IllegalStateException("stubs: cannot start: " + e, e);
        }
        System.setProperty("stubs.started", "true");
    }

    private static SSLContext sslContext() throws Exception {
        Path ks = keystore();
        char[] pw = System.getProperty("stubs.keystorePassword", "changeit").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) { store.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** -Dstubs.keystore, else target/tls/server.p12 of the module these classes were built in. */
    static Path keystore() {
        List<Path> tried = new ArrayList<>();
        String prop = System.getProperty("stubs.keystore");
        if (prop != null) tried.add(Paths.get(prop));
        else {
            try {
                URL u = StubServer.class.getResource("/stubs/hosts.txt");
                if (u != null && u.getProtocol().equals("file")) // .../stubs/target/classes/stubs/hosts.txt
                    tried.add(Paths.get(u.toURI()).getParent().getParent().getParent().resolve("tls/server.p12"));
                else if (u != null && u.getProtocol().equals("jar")) // jar:file:.../stubs/target/stubs-1.0.jar!/stubs/hosts.txt
                    tried.add(Paths.get(new URI(u.getPath().substring(0, u.getPath().indexOf('!')))).getParent().resolve("tls/server.p12"));
            } catch (URISyntaxException | RuntimeException ignored) { }
            for (String p : List.of("target/tls/server.p12", "stubs/target/tls/server.p12", "../stubs/target/tls/server.p12")) tried.add(Paths.get(p));
        }
        for (Path p : tried) if (Files.isRegularFile(p)) return p;
        throw new IllegalStateException("no keystore at " + tried + " (build the stubs module: make-tls.sh writes target/tls, or set -Dstubs.keystore)");
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            r = route(host, method, path, q, body, ex.getRequestHeaders());
        } catch (IllegalArgumentException e) {
            r = Resp.json(400, Json.obj("error", e.getMessage()));
        } catch (Exception e) {
            r = Resp.json(500, Json.obj("error", e.toString()));
        }
        if (log) System.err.println("stubs: " + method + " https://" + host + ex.getRequestURI() + " -> " + r.code);
        if (r.type != null) ex.getResponseHeaders().set("Content-Type", r.type);
        boolean empty = r.body.length == 0 || r.code == 304 || method.equals("HEAD");
        ex.sendResponseHeaders(r.code, empty ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) { if (!empty) out.write(r.body); }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i), v = i < 0 ? "" : part.substring(i + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static final Pattern SHARD = Pattern.compile("/(.+)/(catalog|v2/filters/only|filters)");
    private static final Pattern DETAILS = Pattern.compile("/([a-z]{2})/(\\d+)\\.json"), SIMILAR = Pattern.compile("/similar/(\\d+)\\.json"),
            FEEDBACKS = Pattern.compile("/ru-feedbacks/(\\d+)\\.json"), SEARCH = Pattern.compile("/(exactmatch|suggests)/[^/]+");

    private Resp route(String host, String method, String path, Map<String, String> q, String body, Headers h) {
        String role = roles.get(host);
        if (role == null) return Resp.notFound("unknown host " + host);
        boolean get = method.equals("GET") || method.equals("HEAD"), post = method.equals("POST");
        Resp wrongMethod = Resp.json(405, Json.obj("error", method + " not allowed"));
        Matcher m;
        switch (role) {
            case "appconfig":
                if (path.equals("/configuration/android/v1.json")) return get ? Resp.json(200, Json.obj("minimal_app_version", shop.config.get("minimal_app_version"))) : wrongMethod;
                if (path.equals("/__test/version")) { // tests only: POST /__test/version?v=x.y.z sets the served minimal_app_version
                    if (!post) return wrongMethod;
                    shop.config.put("minimal_app_version", q.get("v"));
                    return Resp.json(200, Json.obj("minimal_app_version", q.get("v")));
                }
                if (path.endsWith(".pdf")) return get ? page(host, path) : wrongMethod; // the cart's terms document
                break;
            case "remoteconfig":
                if (path.equals("/app/configuration/v2.json")) return get ? Resp.json(200, shop.remoteConfiguration()) : wrongMethod;
                break;
            case "catalog":
                if (!get) return wrongMethod;
                if (path.equals("/v5/api")) {
                    if (String.valueOf(shop.menuVersion).equals(h.getFirst("If-None-Match"))) return new Resp(304, null, new byte[0]);
                    return Resp.json(200, shop.menu());
                }
                if (path.equals("/nm-2-card/catalog")) return Resp.json(200, shop.byIds(q.get("nm")));
                if ((m = SHARD.matcher(path)).matches()) {
                    String kind = m.group(2);
                    if (kind.equals("filters") && (q.get("filters") == null || q.get("filters").isEmpty())) throw new IllegalArgumentException("filters=<key> is required");
                    Map<String, Object> out = kind.equals("catalog") ? shop.catalogPage(m.group(1), q)
                            : shop.filters(m.group(1), q, kind.equals("filters") ? q.get("filters") : null);
                    return out == null ? Resp.notFound("unknown shard " + m.group(1)) : Resp.json(200, out);
                }
                break;
            case "search": // the path starts with the Domain field's own path, then the gender
                if ((m = SEARCH.matcher(path)).matches()) {
                    if (!get) return wrongMethod;
                    return Resp.json(200, m.group(1).equals("exactmatch") ? shop.exactMatch(q.get("query")) : shop.suggests(q.get("query")));
                }
                break;
            case "content":
                if (!get) return wrongMethod;
                if ((m = SIMILAR.matcher(path)).matches()) { Object o = shop.similar(Integer.parseInt(m.group(1))); return o == null ? Resp.notFound("no product") : Resp.json(200, o); }
                if ((m = DETAILS.matcher(path)).matches()) { Object o = shop.details(Integer.parseInt(m.group(2))); return o == null ? Resp.notFound("no product") : Resp.json(200, o); }
                break;
            case "feedbacks":
                if ((m = FEEDBACKS.matcher(path)).matches()) {
                    if (!get) return wrongMethod;
                    Object o = shop.feedbacks(Integer.parseInt(m.group(1)));
                    return o == null ? Resp.notFound("no product") : Resp.json(200, o);
                }
                break;
            case "orders":
                switch (path) {
                    case "/api/v2/stick": return get ? Resp.json(200, orders.sticker()) : wrongMethod;
                    case "/api/v3/order": {
                        if (!post) return wrongMethod;
                        String err = orders.create(q.get("sticker"), Orders.obj(Json.parse(body), "body"));
                        return Resp.json(err == null ? 200 : 400, Json.obj("sticker", err == null ? q.get("sticker") : null, "error", err));
                    }
                    case "/api/v2/status": return get ? Resp.json(200, orders.orderStatus(q.get("id"), q.get("sticker"))) : wrongMethod;
                    case "/__test/payment": return post ? Resp.json(200, orders.setPayment(q.get("id"), q.get("status"), q.get("reason"))) : wrongMethod;
                }
                break;
            case "paykey":
                if (path.equals("/api/v1/public_key")) return get ? Resp.text(200, "text/plain; charset=utf-8", orders.publicKey()) : wrongMethod;
                break;
            case "payment":
                if (path.equals("/api/v1/sign_order")) return post ? Resp.json(200, orders.sign(Orders.obj(Json.parse(body), "body"))) : wrongMethod;
                if (path.equals("/pay/api/v1/payment/status")) return post ? Resp.json(200, orders.paymentStatus(Orders.obj(Json.parse(body), "body"))) : wrongMethod;
                break;
            case "tracking":
                if (path.equals("/api/v1/order")) {
                    if (!get) return wrongMethod;
                    Object o = orders.tracking(q.get("id"), q.get("customer"));
                    return o == null ? Resp.notFound("no such order for this customer") : Resp.json(200, o);
                }
                break;
            case "image": // 5.2 product, colour and review photos
                if (get && path.matches("/.+\\.(jpg|jpeg|png|webp)")) return new Resp(200, "image/png", image(path));
                break;
            case "viewer": // the document viewer the FAQ and the cart's terms link open, wrapping a document's address
                if (!path.equals("/gview")) break;
                if (!get) return wrongMethod;
                String doc = q.get("url");
                if (doc == null || !doc.matches("https?://[^\\s<>\"]+")) throw new IllegalArgumentException("url=<document address> is required");
                return Resp.text(200, "text/html; charset=utf-8", "<!doctype html><html><body><h1>" + doc.replace("&", "&amp;")
                        + "</h1><p>Stand-in document viewer for local runs and tests.</p><a href=\"" + doc.replace("&", "&amp;") + "\">Open</a></body></html>");
            case "page": // WebView pages and the payment return URL
                return get ? page(host, path) : wrongMethod;
            default:
        }
        return Resp.notFound("no " + path + " on " + host);
    }

    /** A placeholder PNG, its size from the size segment, its colour from the id in the name. */
    private byte[] image(String path) {
        boolean small = path.contains("/small/") || path.endsWith("_ms.jpg") || path.contains("/tm/");
        int w = small ? 120 : 450, hgt = small ? 160 : 600;
        Matcher m = Pattern.compile("(\\d+)[^/]*$").matcher(path);
        int seed = m.find() ? Integer.parseInt(m.group(1).length() > 9 ? m.group(1).substring(0, 9) : m.group(1)) : path.hashCode();
        Color c = Color.getHSBColor((Math.floorMod(seed * 37, 360)) / 360f, 0.35f, 0.9f);
        return images.computeIfAbsent(w + "x" + hgt + ":" + c.getRGB(), k -> {
            System.setProperty("java.awt.headless", "true");
            BufferedImage img = new BufferedImage(w, hgt, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(c);
            g.fillRect(0, 0, w, hgt);
            g.setColor(c.darker());
            g.fillOval(w / 4, hgt / 2 - w / 4, w / 2, w / 2);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
            return out.toByteArray();
        });
    }

    private static Resp page(String host, String path) {
        if (List.of("/", "/services/delivery", "/services/item-return", "/product", "/completed/", "/3ds").contains(path) || path.endsWith(".pdf"))
            return Resp.text(200, "text/html; charset=utf-8", "<!doctype html><html><body><h1>" + host + path
                    + "</h1><p>Stand-in page for local runs and tests.</p></body></html>");
        return Resp.notFound("no " + path + " on " + host);
    }
}

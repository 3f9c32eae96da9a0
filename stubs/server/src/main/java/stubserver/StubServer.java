// Stand-in backend replacement for the app's servers: one in-memory HTTP server (JDK httpserver) on
// 127.0.0.1 ports 28888 (mall), 13333 (community, files) and 25555 (share page), a Qiniu-style form
// upload endpoint (port 80 by default), and a tiny DNS responder for the upload SDK's own resolver.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Starts three HttpServers on MALL, COMM and SHARE, an upload socket and a DNS responder, once per
 * JVM. Handlers are kept in system properties, so a copy of this class loaded later takes over
 * ports that are already bound. handle strips trailing slashes and serves /files/ through
 * fileBytes. It merges the JSON body, then the query, where body keys win, and answers /share as
 * HTML. Other paths run checkTicket and then Mall or Comm while holding the State lock. A thrown
 * Reply becomes the response body, and a null reply becomes a 404 with sign 2.
 */
public final class StubServer {
    public static final int MALL = 28888, COMM = 13333, SHARE = 25555;
    private static volatile State state;
    private static String seedText;
    private static boolean started;
    /** The loopback address this process serves on (see address()). */
    static InetAddress ip = InetAddress.getLoopbackAddress();

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on 127.0.0.1:" + MALL + "," + COMM + "," + SHARE + ", upload :" + uploadPort());
        Thread.currentThread().join();
    }

    /** Starts the servers once per JVM. If another copy (another class loader) already holds the ports, it hands requests to this copy. */
    @SuppressWarnings("unchecked")
    public static synchronized void start() {
        if (started) return;
        if (state == null) reset();
        Properties sys = System.getProperties();
        Consumer<HttpExchange> http = StubServer::handle;
        Consumer<Socket> up = Upload::handle;
        sys.put("stubserver.http", http);   // JDK-typed hooks, so a copy loaded later can take over the bound ports
        sys.put("stubserver.upload", up);
        started = true;
        ip = address();
        System.setProperty("stub.ip", ip.getHostAddress());
        try {
            for (int port : new int[]{MALL, COMM, SHARE}) {
                HttpServer s = HttpServer.create(new InetSocketAddress(ip, port), 64);
                s.createContext("/", ex -> ((Consumer<HttpExchange>) System.getProperties().get("stubserver.http")).accept(ex));
                s.setExecutor(Executors.newCachedThreadPool(daemon("stub-http-" + port)));
                s.start();
            }
        } catch (BindException e) {
            System.err.println("stub server: ports already bound (an earlier copy in this JVM now routes to this one; another process would not)");
            return;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        try {
            ServerSocket ss = new ServerSocket(uploadPort(), 64, ip);
            daemon("stub-upload").newThread(() -> {
                while (true) {
                    try {
                        Socket c = ss.accept();
                        daemon("stub-upload-conn").newThread(() -> ((Consumer<Socket>) System.getProperties().get("stubserver.upload")).accept(c)).start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }).start();
        } catch (IOException e) {
            System.err.println("stub server: upload port " + uploadPort() + " not bound: " + e);
        }
        Upload.Dns.start();
    }

    /**
     * 127.0.0.1, unless the JVM resolves names through a hosts file other than the template
     * stubs/hosts (the test build gives target/hosts): then this process takes a loopback address
     * of its own and writes that file from the template, so test runs side by side don't meet.
     */
    static InetAddress address() {
        String hosts = System.getProperty("jdk.net.hosts.file");
        Path template = Paths.get(System.getProperty("stub.hosts", "stubs/hosts")).toAbsolutePath();
        if (hosts == null || Paths.get(hosts).toAbsolutePath().equals(template)) return InetAddress.getLoopbackAddress();
        long pid = ProcessHandle.current().pid();
        String own = "127." + (1 + pid / 65536 % 250) + "." + (pid / 256 % 256) + "." + (1 + pid % 254);
        try {
            Files.writeString(Paths.get(hosts), Files.readString(template).replace("127.0.0.1", own));
            return InetAddress.getByAddress(new byte[]{127, (byte) (1 + pid / 65536 % 250), (byte) (pid / 256 % 256), (byte) (1 + pid % 254)});
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static int uploadPort() {
        return Integer.getInteger("stub.uploadPort", 80);
    }

    static java.util.concurrent.ThreadFactory daemon(String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    /** Reloads the seed data: every test can start from the same state. */
    public static synchronized void reset() {
        try {
            if (seedText == null) seedText = Files.readString(seedPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        state = new State(JSON.parseObject(seedText));
    }

    /** The live state: users, SMS codes, carts, orders, addresses, posts, follows, messages, files, and the hooks. */
    public static State state() {
        if (state == null) reset();
        return state;
    }

    static Path seedPath() {
        String p = System.getProperty("stub.seed");
        if (p != null) return Paths.get(p);
        Path rel = Paths.get("stubs/server/seed.json");
        if (Files.exists(rel)) return rel;
        try {
            Path dir = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParent()) {
                for (Path c : new Path[]{dir.resolve("seed.json"), dir.resolve("stubs/server/seed.json")})
                    if (Files.exists(c)) return c;
            }
        } catch (Exception ignored) {
        }
        throw new IllegalStateException("seed.json not found (set -Dstub.seed=...)");
    }

    // ---------------------------------------------------------------- request plumbing

    /** A failure reply: sign 0 (or 3 = login expired) with a message. */
    static final class Reply extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final JSONObject body;

        Reply(int sign, String msg) {
            super(msg, null, false, false);
            body = new JSONObject(true).fluentPut("sign", sign).fluentPut("message", msg);
        }
    }

    static Reply fail(String msg) {
        return new Reply(0, msg);
    }

    static JSONObject ok(Object d) {
        return ok("成功", d);
    }

    static JSONObject ok(String msg, Object d) {
        JSONObject r = new JSONObject(true).fluentPut("sign", 1).fluentPut("message", msg);
        if (d != null) r.put("d", d);
        return r;
    }

    /** One request: path without trailing slash, merged params (body first, then query), and the uid header. */
    static final class Req {
        final String path;
        final JSONObject p;
        final String uid;

        Req(String path, JSONObject p, String uid) {
            this.path = path;
            this.p = p;
            this.uid = uid;
        }

        String s(String k) {
            Object v = p.get(k);
            return v == null ? "" : v.toString().trim();
        }

        int i(String k, int def) {
            try {
                return s(k).isEmpty() ? def : (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long l(String k) {
            try {
                return s(k).isEmpty() ? 0 : Long.parseLong(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The logged-in caller (community: the explicit param, else the uid header); sign 3 when unknown. */
        JSONObject me(State st, String param) {
            String id = param == null || s(param).isEmpty() ? uid : s(param);
            JSONObject u = st.user(id);
            if (u == null) throw new Reply(3, "登录已过期，请重新登录");
            return u;
        }

        /** The viewer for per-viewer flags, or "" when anonymous. */
        String viewer(String param) {
            String v = s(param);
            return v.isEmpty() ? (uid == null ? "" : uid) : v;
        }
    }

    static void handle(HttpExchange ex) {
        try (ex) {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath();
            while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                sendFile(ex, path.substring(7));
                return;
            }
            JSONObject p = new JSONObject(true);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    p.putAll(JSON.parseObject(text));
                } catch (Exception e) {
                    System.err.println("stub server: bad JSON body on " + path);
                }
            }
            query(uri.getRawQuery(), p);
            String uid = ex.getRequestHeaders().getFirst("uid");
            Req r = new Req(path, p, uid == null || uid.isEmpty() ? null : uid);
            if (path.equals("/share")) {
                send(ex, 200, "text/html; charset=utf-8", Comm.Share.page(state(), r).getBytes(StandardCharsets.UTF_8));
                return;
            }
            State st = state();
            JSONObject reply;
            synchronized (st) {
                try {
                    checkTicket(st, r, ex, text);
                    reply = path.startsWith("/api/") || path.startsWith("/payment/") ? Mall.handle(st, r) : Comm.handle(st, r);
                } catch (Reply e) {
                    reply = e.body;
                }
            }
            if (reply == null) {
                send(ex, 404, "application/json; charset=utf-8", ok("no such endpoint: " + path, null).fluentPut("sign", 2).toJSONString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** GET query taken literally: split on & and =, decode %XX as UTF-8, keep '+'. Body values win. */
    static void query(String raw, JSONObject into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = pct(eq < 0 ? kv : kv.substring(0, eq)), v = eq < 0 ? "" : pct(kv.substring(eq + 1));
            if (!k.isEmpty()) into.putIfAbsent(k, v);
        }
    }

    static String pct(String s) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && isHex(s, i + 1) && isHex(s, i + 2)) {
                b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else b.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    private static boolean isHex(String s, int i) {
        return i < s.length() && Character.digit(s.charAt(i), 16) >= 0;
    }

    /** Ticket check: a ticket that is not md5(token + sorted key+value), nor md5(token), is answered sign 3 (the token was replaced by a later login). */
    static void checkTicket(State st, Req r, HttpExchange ex, String body) {
        String ticket = ex.getRequestHeaders().getFirst("ticket");
        JSONObject u = st.user(r.uid);
        if (ticket == null || u == null) return;
        TreeMap<String, Object> sorted = new TreeMap<>(r.p);
        StringBuilder sb = new StringBuilder(u.getString("token"));
        for (Map.Entry<String, Object> e : sorted.entrySet()) sb.append(e.getKey()).append(e.getValue());
        if (!ticket.equalsIgnoreCase(md5(sb.toString())) && !ticket.equalsIgnoreCase(md5(u.getString("token"))))
            throw new Reply(3, "登录已过期，请重新登录");
    }

    static String md5(String s) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ---------------------------------------------------------------- files

    static void sendFile(HttpExchange ex, String name) throws IOException {
        byte[] b = fileBytes(name);
        send(ex, b == null ? 404 : 200, b == null ? "text/plain" : contentType(name), b == null ? new byte[0] : b);
    }

    /** An uploaded file by key, else a generated solid-colour PNG for a picture the seed or the server names, else null (404). */
    static byte[] fileBytes(String name) {
        name = name.replaceAll("^/+", "");
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        name = pct(name);
        if (name.isEmpty()) return null;
        State st = state();
        synchronized (st) {
            byte[] up = st.files.get(name);
            if (up != null) return up;
            if (!st.named.contains(name)) return null;
        }
        return png(name);
    }

    static String contentType(String name) {
        return name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "image/png";
    }

    private static final Map<String, byte[]> pngs = new HashMap<>();

    static synchronized byte[] png(String name) {
        return pngs.computeIfAbsent(name, n -> {
            float hue = (n.hashCode() & 0xffff) / 65536f;
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(hue, 0.55f, 0.9f);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }
}

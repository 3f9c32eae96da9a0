// Part of the stand-in backend replacement for the app's servers: a Qiniu-style form upload endpoint
// (raw socket HTTP, because the upload SDK reads the "X-Reqid" header case-sensitively) and a tiny DNS
// responder that answers every A query with a CNAME plus this server's loopback address (the SDK's own resolver wants a CNAME).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;

final class Upload {
    static final String AK = "stubak", SECRET = "stub-secret";

    /** An upload token the upload endpoint accepts: ak:sign:base64url({"scope","deadline"}). */
    static String token(long nowMs) {
        String policy = b64(new JSONObject(true).fluentPut("scope", "stub-bucket").fluentPut("deadline", nowMs / 1000 + 3600).toJSONString().getBytes(StandardCharsets.UTF_8));
        return AK + ":" + sign(policy) + ":" + policy;
    }

    static String tokenError(String token, long nowMs) {
        String[] p = token == null ? new String[0] : token.split(":");
        // Only the access key, the signature and, below, the deadline are checked. The scope is
        // never read, so any bucket name passes, unlike Qiniu, which also rejects a token for a
        // bucket it does not have.
        if (p.length != 3 || !p[0].equals(AK) || !p[1].equals(sign(p[2]))) return "bad token";
        JSONObject policy = JSON.parseObject(new String(Base64.getUrlDecoder().decode(p[2]), StandardCharsets.UTF_8));
        return policy.getLongValue("deadline") * 1000 < nowMs ? "expired token" : null;
    }

    static String sign(String policy) {
        // Signs with the MD5 of "secret:policy". Qiniu instead signs with an HMAC-SHA1 of the
        // encoded policy, keyed by the secret key, so tokens made for Qiniu fail here and tokens
        // from token() would fail at Qiniu.
        return b64(digest("MD5", (SECRET + ":" + policy).getBytes(StandardCharsets.UTF_8)));
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    static byte[] digest(String alg, byte[] b) {
        try {
            return MessageDigest.getInstance(alg).digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** One connection: POST multipart (token, key, file) stores the file; GET /<key> or /files/<key> serves it. */
    static void handle(Socket s) {
        try (s) {
            s.setSoTimeout(15000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String head = readHead(in);
            if (head == null) return;
            String[] lines = head.split("\r\n");
            String[] rl = lines[0].split(" ");
            Map<String, String> h = new HashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int c = lines[i].indexOf(':');
                if (c > 0) h.put(lines[i].substring(0, c).trim().toLowerCase(), lines[i].substring(c + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(h.get("expect"))) out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            byte[] body = readBody(in, h);
            if (rl[0].equals("GET")) {
                String path = rl.length > 1 ? rl[1] : "/";
                byte[] f = StubServer.fileBytes(path.startsWith("/files/") ? path.substring(7) : path);
                respond(out, f == null ? 404 : 200, f == null ? "text/plain" : StubServer.contentType(path), f == null ? new byte[0] : f);
                return;
            }
            Map<String, byte[]> form = multipart(body, h.getOrDefault("content-type", ""));
            String token = str(form.get("token")), err = tokenError(token, System.currentTimeMillis());
            byte[] file = form.get("file");
            if (err == null && file == null) err = "file is empty";
            if (err != null) {
                respond(out, 401, "application/json", new JSONObject().fluentPut("error", err).toJSONString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            String hash = etag(file), key = form.containsKey("key") ? str(form.get("key")) : hash;
            State st = StubServer.state();
            synchronized (st) {
                st.files.put(key, file);
            }
            respond(out, 200, "application/json", new JSONObject(true).fluentPut("key", key).fluentPut("hash", hash).toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.err.println("stub upload: " + e);
        }
    }

    static String str(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }

    /** Qiniu's etag for files up to 4 MB: urlsafe base64 of 0x16 + sha1. */
    static String etag(byte[] b) {
        // Applies the single SHA-1 form to files of every size. Qiniu's etag for files over 4 MB
        // uses prefix 0x96 and the SHA-1 of the joined per-4 MB block SHA-1s, so hashes and
        // default keys of large files differ from Qiniu's.
        byte[] sha = digest("SHA-1", b), r = new byte[21];
        r[0] = 0x16;
        System.arraycopy(sha, 0, r, 1, 20);
        return b64(r);
    }

    static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c, n = 0;
        while ((c = in.read()) >= 0) {
            b.write(c);
            n = (c == '\r' || c == '\n') ? n + 1 : 0;
            if (n == 4) return b.toString(StandardCharsets.ISO_8859_1).trim();
        }
        return null;
    }

    static byte[] readBody(InputStream in, Map<String, String> h) throws IOException {
        if ("chunked".equalsIgnoreCase(h.get("transfer-encoding"))) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            while (true) {
                String len = line(in).split(";")[0].trim();
                int n = len.isEmpty() ? 0 : Integer.parseInt(len, 16);
                if (n == 0) {
                    line(in);
                    return b.toByteArray();
                }
                b.write(in.readNBytes(n));
                line(in);
            }
        }
        String cl = h.get("content-length");
        return cl == null ? new byte[0] : in.readNBytes(Integer.parseInt(cl));
    }

    static String line(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') if (c != '\r') sb.append((char) c);
        return sb.toString();
    }

    static Map<String, byte[]> multipart(byte[] body, String type) {
        Map<String, byte[]> form = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return form;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hEnd < 0 || hEnd > next) break;
            String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            Matcher nm = Pattern.compile("name=\"?([^\";\r\n]+)\"?").matcher(headers);
            if (nm.find()) form.put(nm.group(1), Arrays.copyOfRange(body, hEnd + 4, Math.max(hEnd + 4, next - 2)));
            pos = next;
        }
        return form;
    }

    static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = from; i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void respond(OutputStream out, int code, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nX-Reqid: stub" + Long.toHexString(System.nanoTime()) + "\r\nX-Log: stub\r\nCache-Control: no-cache\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    /** Answers every A query with "<name> CNAME stub.local" and "stub.local A <this server's address>", on that address, port 53 (-Dstub.dnsPort). */
    static final class Dns {
        static void start() {
            int port = Integer.getInteger("stub.dnsPort", 53);
            if (port <= 0) return;
            try {
                DatagramSocket sock = new DatagramSocket(new InetSocketAddress(StubServer.ip, port));
                StubServer.daemon("stub-dns").newThread(() -> {
                    byte[] buf = new byte[512];
                    while (true) {
                        try {
                            DatagramPacket p = new DatagramPacket(buf, buf.length);
                            sock.receive(p);
                            byte[] r = answer(Arrays.copyOf(p.getData(), p.getLength()));
                            if (r != null) sock.send(new DatagramPacket(r, r.length, p.getSocketAddress()));
                        } catch (IOException e) {
                            return;
                        }
                    }
                }).start();
            } catch (IOException e) {
                System.err.println("stub server: DNS port " + port + " not bound: " + e);
            }
        }

        static byte[] answer(byte[] q) {
            if (q.length < 17) return null;
            int i = 12;
            while (i < q.length && q[i] != 0) i += (q[i] & 0xff) + 1;
            int qEnd = i + 5;
            if (qEnd > q.length) return null;
            boolean a = q[i + 1] == 0 && q[i + 2] == 1;
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write(q, 0, 2);
            // Unlike a real DNS server, it gives every name the same fixed records with a TTL of
            // 600 seconds, and it answers any non-A question with an empty NOERROR reply instead
            // of that name's records.
            o.writeBytes(new byte[]{(byte) 0x81, (byte) 0x80, 0, 1, 0, (byte) (a ? 2 : 0), 0, 0, 0, 0});
            o.write(q, 12, qEnd - 12);
            if (a) {
                byte[] target = {4, 's', 't', 'u', 'b', 5, 'l', 'o', 'c', 'a', 'l', 0};
                int targetAt = qEnd + 12;
                o.writeBytes(new byte[]{(byte) 0xc0, 12, 0, 5, 0, 1, 0, 0, 2, 88, 0, (byte) target.length});
                o.writeBytes(target);
                o.writeBytes(new byte[]{(byte) (0xc0 | (targetAt >> 8)), (byte) targetAt, 0, 1, 0, 1, 0, 0, 2, 88, 0, 4});
                o.writeBytes(StubServer.ip.getAddress());
            }
            return o.toByteArray();
        }
    }
}

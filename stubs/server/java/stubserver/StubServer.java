package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the three servers the app talks to, which can't be had here: the user's IPTV provider
 * (player_api.php, M3U, streams, catch-up), the maker's panel (multipart POST with a Base64 "data" field)
 * and TMDB. JDK only. It answers from the data files in stubs/server/data and logs each request.
 * Plain HTTP serves the IPTV address the user types; HTTPS (a self-signed key from stubs/server/keys.sh)
 * serves the fixed hosts of the code, which a hosts file of the run points at 127.0.0.1.
 */
public final class StubServer {
    final Data data;
    final List<HttpServer> servers = new ArrayList<>();

    StubServer(Data data) {
        this.data = data;
    }

    /** Starts plain HTTP on httpPort and, with a key store, HTTPS on httpsPort, both on loopback. */
    public static StubServer start(File dataDir, int httpPort, int httpsPort, File keyStore, String pass) throws Exception {
        StubServer stub = new StubServer(new Data(dataDir));
        stub.listen(HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50));
        if (keyStore != null) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore)) {
                ks.load(in, pass.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            stub.listen(https);
        }
        return stub;
    }

    void listen(HttpServer server) {
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        servers.add(server);
    }

    public int port() {
        return servers.get(0).getAddress().getPort();
    }

    public void stop() {
        for (HttpServer server : servers) server.stop(0);
    }

    /** The IPTV address a run types: http://127.0.0.1:8090. */
    public static final int HTTP_PORT = 8090;

    /**
     * For the start command and the tests: the server on its usual ports (HTTPS on 443, the port of the
     * code's https:// addresses), with the key from keys.sh, started once in this JVM.
     */
    public static void ensureRunning() throws Exception {
        try {
            start(new File("stubs/server/data"), HTTP_PORT, 443, new File("target/stub/server.p12"), "changeit");
        } catch (java.net.BindException running) {
            // another Robolectric sandbox of this JVM started it already
        }
    }

    public static void main(String[] args) throws Exception {
        File dir = new File("stubs/server/data");
        int http = Integer.getInteger("stub.http", HTTP_PORT);
        int https = Integer.getInteger("stub.https", 443);
        String keys = System.getProperty("stub.keystore");
        StubServer stub = start(dir, http, https, keys == null ? null : new File(keys), System.getProperty("stub.pass", "changeit"));
        System.out.println("[stub] listening on http://127.0.0.1:" + stub.port() + (keys == null ? "" : " and https port " + https));
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                q.putAll(params(new String(body, StandardCharsets.UTF_8)));
            }
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            Reply r = route(path, q, body, type, host == null ? "127.0.0.1" : host);
            System.out.println("[stub] " + ex.getRequestMethod() + " " + host + path + " " + q.keySet() + " -> " + r.status + " " + r.bytes.length + "b");
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.status, r.bytes.length == 0 ? -1 : r.bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    Reply route(String path, Map<String, String> q, byte[] body, String type, String host) throws Exception {
        if (path.equals("/player_api.php")) return Xtream.api(data, q, host);
        if (path.equals("/get.php")) return Xtream.m3u(data, q, host);
        if (path.startsWith("/live/") || path.startsWith("/movie/") || path.startsWith("/series/")
                || path.startsWith("/timeshift/") || path.equals("/streaming/timeshift.php")) return Xtream.stream(data, path, q);
        if (path.startsWith("/api")) return Panel.api(data, body, type, "http://127.0.0.1:" + port());
        if (path.equals("/uploads/1Mo.dat")) return new Reply(200, "application/octet-stream", new byte[1 << 20]);
        if (path.startsWith("/uploads/") && path.endsWith(".apk")) return new Reply(200, "application/vnd.android.package-archive", Media.apk());
        if (path.startsWith("/uploads/") && path.endsWith(".ovpn")) return new Reply(200, "application/x-openvpn-profile",
                "client\ndev tun\nproto udp\nremote vpn.example 1194\n".getBytes(StandardCharsets.UTF_8));
        if (path.startsWith("/3/")) return Tmdb.api(data, path, q);
        if (path.startsWith("/t/p/")) return new Reply(200, "image/png", Media.png(path));
        if (path.equals("/")) return new Reply(200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
        return Reply.json(404, "{\"error\":\"not found\"}");
    }

    static Map<String, String> params(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** An answer: status, content type, bytes. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply json(int status, String json) {
            return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(Object value) {
            return json(200, Json.write(value));
        }
    }

    /**
     * The data files: tab-separated, a header line naming the columns, "#" lines skipped. They are read
     * from the folder in the system property stub.data when it is set (so a test can serve other data
     * to every sandbox of its JVM), else from the folder the server started with.
     */
    static final class Data {
        final File dir;
        /** Trial accounts the panel made while the server runs. */
        final List<Map<String, String>> trials = new ArrayList<>();

        Data(File dir) {
            this.dir = dir;
        }

        List<Map<String, String>> rows(String name) {
            List<Map<String, String>> rows = new ArrayList<>();
            try {
                File folder = new File(System.getProperty("stub.data", dir.getPath()));
                List<String> lines = Files.readAllLines(new File(folder, name).toPath(), StandardCharsets.UTF_8);
                String[] head = null;
                for (String line : lines) {
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    String[] cells = line.split("\t", -1);
                    if (head == null) {
                        head = cells;
                        continue;
                    }
                    Map<String, String> row = new LinkedHashMap<>();
                    for (int i = 0; i < head.length; i++) row.put(head[i], i < cells.length ? cells[i] : "");
                    rows.add(row);
                }
            } catch (IOException e) {
                throw new IllegalStateException("stub data " + name, e);
            }
            return rows;
        }

        /** Rows whose column equals the value; all rows when the value is null or empty. */
        List<Map<String, String>> where(String name, String column, String value) {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> row : rows(name)) {
                if (value == null || value.isEmpty() || value.equals(row.get(column))) out.add(row);
            }
            return out;
        }

        Map<String, String> first(String name, String column, String value) {
            if (value == null || value.isEmpty()) return null;
            List<Map<String, String>> rows = where(name, column, value);
            return rows.isEmpty() ? null : rows.get(0);
        }
    }

    /** A small JSON writer (maps, lists, strings, numbers, booleans, null) and a reader of flat objects. */
    static final class Json {
        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(sb, v);
            return sb.toString();
        }

        @SuppressWarnings("unchecked")
        static void write(StringBuilder sb, Object v) {
            if (v == null) {
                sb.append("null");
            } else if (v instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, e.getKey());
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (v instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object o : (List<Object>) v) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, o);
                }
                sb.append(']');
            } else if (v instanceof Number || v instanceof Boolean) {
                sb.append(v);
            } else {
                sb.append('"');
                for (char c : v.toString().toCharArray()) {
                    switch (c) {
                        case '"': sb.append("\\\""); break;
                        case '\\': sb.append("\\\\"); break;
                        case '\n': sb.append("\\n"); break;
                        case '\r': sb.append("\\r"); break;
                        case '\t': sb.append("\\t"); break;
                        default:
                            if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                            else sb.append(c);
                    }
                }
                sb.append('"');
            }
        }

        static final Pattern PAIR = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-0-9.a-z]+)");

        /** The string and number members of a flat JSON object, such as the panel's request payload. */
        static Map<String, String> readFlat(String json) {
            Map<String, String> map = new LinkedHashMap<>();
            Matcher m = PAIR.matcher(json);
            while (m.find()) {
                String value = m.group(3) != null ? m.group(3) : m.group(2);
                map.put(unescape(m.group(1)), unescape(value));
            }
            return map;
        }

        static String unescape(String s) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c != '\\' || i + 1 >= s.length()) {
                    sb.append(c);
                    continue;
                }
                char n = s.charAt(++i);
                switch (n) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                    default: sb.append(n);
                }
            }
            return sb.toString();
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(seconds * 1000));
    }

    static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** Media the server makes: a short WAV clip for every stream, a one-colour PNG, the update APK's bytes. */
    static final class Media {
        static byte[] wav(int seconds, int hz) {
            int rate = 8000, n = rate * seconds;
            ByteArrayOutputStream out = new ByteArrayOutputStream(44 + n);
            out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
            le(out, 36 + n, 4);
            out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
            le(out, 16, 4);
            le(out, 1, 2);
            le(out, 1, 2);
            le(out, rate, 4);
            le(out, rate, 4);
            le(out, 1, 2);
            le(out, 8, 2);
            out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
            le(out, n, 4);
            for (int i = 0; i < n; i++) out.write(128 + (int) (40 * Math.sin(2 * Math.PI * hz * i / rate)));
            return out.toByteArray();
        }

        static void le(ByteArrayOutputStream out, int v, int bytes) {
            for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
        }

        /**
         * An image in a colour that follows the path, so that different pictures look different, its lower third
         * in a darker shade of it (as a poster's title band).
         */
        static byte[] png(String path) throws IOException {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(32, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (path.hashCode() & 0x7f7f7f);
            for (int x = 0; x < 32; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, y < 32 ? rgb : (rgb >> 1) & 0x7f7f7f);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }

        /** The update file: a ZIP holding a one-line manifest, which is what an APK is on the outside. */
        static byte[] apk() throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
                zip.write("Manifest-Version: 1.0\n".getBytes(StandardCharsets.US_ASCII));
                zip.closeEntry();
            }
            return out.toByteArray();
        }
    }
}

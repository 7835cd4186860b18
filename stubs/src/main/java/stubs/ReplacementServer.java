/*
 * Stands for the app's remote data servers (the Observatory's data, forecast, warning, image and
 * posting addresses), which can't be reached here. The links in res/values/links.xml point at it.
 *
 * It serves the files under stubs/data (found from the working directory, the project root, or the
 * system property "stubs.data") on http://127.0.0.1:18080 by the path the app asks for, e.g.
 * GET /arwf/HKO.json -> stubs/data/arwf/HKO.json; the query string is ignored. A POST is kept in
 * memory under its path: later GETs of that path return what was posted; the POST itself is
 * answered with the data file of that path when there is one, else with an empty 200. Anything
 * else is 404. A multipart form post keeps its first file (a photo upload reads back as the photo), and each of its
 * text fields under the post's path and the field's name (GET /…/photos/message reads the photo's message).
 * A post to /cwos/login is answered by the sign-in stand-in (SignIn) instead, posts under /cwos/reports/ and to
 * /cwos/session by the reports' stand-in (Reports).
 * A folder's path (ending in /) with posts in it reads back what was posted to the paths in it, one after another
 * (protobuf messages so joined read as one message holding all their repeated entries).
 *
 * It also stands for Facebook's Graph API, whose SDK builds only https://graph.<domain>/ addresses:
 * those requests are sent here under facebook/graph/ (GET /v16.0/1_2 -> stubs/data/facebook/graph/v16.0/1_2).
 *
 * A path whose file is missing is tried again with its dates as patterns, so that dated names follow
 * the clock: GET /astro/tide/QUB_20261214.json -> stubs/data/astro/tide/QUB_yyyyMMdd.json (runs of 12,
 * 10 and 8 digits stand for yyyyMMddHHmm, yyyyMMddHH and yyyyMMdd); failing that, with the file of its folder whose name holds
 * date tokens that give the asked name (satellite/images/sc_infrared_{{-1h:yyyyMMddHH}}00.png), so that frames of a loop stay apart.
 *
 * Text files (and files with no extension) may hold date tokens, so that dates follow the clock: {{+1d:yyyyMMdd}} is tomorrow in
 * Hong Kong time, {{-3h:yyyyMMddHH}} three hours ago, {{+0d:dow}} the day of the week (0 = Sunday).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReplacementServer {
    public static final int PORT = 18080;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/";

    private static final Map<String, byte[]> POSTED = new ConcurrentHashMap<>();
    private static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry("json", "application/json; charset=utf-8"), Map.entry("geojson", "application/json; charset=utf-8"),
            Map.entry("xml", "text/xml; charset=utf-8"), Map.entry("kml", "application/vnd.google-earth.kml+xml; charset=utf-8"),
            Map.entry("txt", "text/plain; charset=utf-8"), Map.entry("csv", "text/csv; charset=utf-8"),
            Map.entry("html", "text/html; charset=utf-8"), Map.entry("js", "application/javascript; charset=utf-8"),
            Map.entry("png", "image/png"), Map.entry("jpg", "image/jpeg"), Map.entry("gif", "image/gif"));
    private static final Pattern TOKEN = Pattern.compile("\\{\\{([+-]\\d+)([dh]):([^}]+)}}");
    private static HttpServer server;

    private ReplacementServer() {
    }

    /** Starts the server once per JVM (later calls only return the base URL). */
    public static synchronized String start() {
        if (server == null) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "replacement-server");
                    t.setDaemon(true);
                    return t;
                }));
                s.createContext("/", ReplacementServer::handle);
                Thread starter = new Thread(s::start); // the dispatcher thread inherits daemon status
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = s;
                routeGraphApi();
            } catch (BindException e) {
                System.err.println("ReplacementServer: port " + PORT + " in use, assuming another instance serves it");
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return BASE_URL;
    }

    /** Sends https://graph.<domain>/... here (other https addresses keep the JDK's handler); once a JVM. */
    private static void routeGraphApi() throws IOException {
        URL https = new URL("https://graph.facebook.com/");
        try {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    if (!u.getHost().startsWith("graph.")) {
                        return new URL(https, u.toString()).openConnection();
                    }
                    // The SDK asks every request for chunked streaming, which makes the JDK's connection
                    // (unlike Android's) write a body: its GETs go out as POSTs, answered with the data file.
                    URLConnection c = new URL(BASE_URL + "facebook/graph" + u.getFile().replace("//", "/")).openConnection();
                    c.setDoOutput(true);
                    return c;
                }
            });
        } catch (Error alreadySet) {
        }
    }

    public static Path dataDir() {
        return Paths.get(System.getProperty("stubs.data", "stubs/data")).toAbsolutePath().normalize();
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Path file = dataDir().resolve(path.replaceFirst("^/+", "")).normalize();
        if (!Files.isRegularFile(file)) {
            file = dataDir().resolve(path.replaceFirst("^/+", "").replaceAll("(?<!\\d)\\d{12}(?!\\d)", "yyyyMMddHHmm")
                    .replaceAll("(?<!\\d)\\d{10}(?!\\d)", "yyyyMMddHH").replaceAll("(?<!\\d)\\d{8}(?!\\d)", "yyyyMMdd")).normalize();
        }
        if (!Files.isRegularFile(file)) {
            file = tokenNamed(dataDir().resolve(path.replaceFirst("^/+", "")).normalize());
        }
        boolean isFile = file.startsWith(dataDir()) && Files.isRegularFile(file);
        byte[] body = null;
        if ("POST".equals(ex.getRequestMethod())) {
            POSTED.put(path, kept(ex, path));
            body = "/cwos/login".equals(path) ? SignIn.answer(POSTED.get(path))
                    : path.startsWith("/cwos/reports/") || "/cwos/session".equals(path) ? Reports.answer(path, POSTED.get(path)) : isFile ? read(file) : new byte[0];
        } else if (POSTED.containsKey(path)) {
            body = POSTED.get(path);
        } else if (isFile) {
            body = read(file);
        }
        if (path.endsWith("/") && !path.startsWith("/cwos/reports/")) {
            ByteArrayOutputStream posts = new ByteArrayOutputStream();
            POSTED.forEach((p, b) -> {
                if (p.startsWith(path) && p.indexOf('/', path.length()) < 0 && p.length() > path.length()) posts.writeBytes(b);
            });
            body = posts.size() > 0 ? posts.toByteArray() : body;
        }
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        ex.getResponseHeaders().set("Content-Type", TYPES.getOrDefault(ext, "application/octet-stream"));
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null || body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null && !"HEAD".equals(ex.getRequestMethod())) {
                out.write(body);
            }
        }
    }

    /** What a POST keeps: its body, or the first file of a multipart form, whose text fields are kept each under path/name. */
    private static byte[] kept(HttpExchange ex, String path) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Matcher b = Pattern.compile("multipart/.*boundary=\"?([^\";]+)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        byte[] file = null;
        if (b.find()) {
            for (String part : ("\r\n" + new String(body, StandardCharsets.ISO_8859_1)).split(Pattern.quote("\r\n--" + b.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile(" name=\"([^\"]+)\"").matcher(head > 0 ? part.substring(0, head) : "");
                if (head > 0 && part.substring(0, head).contains("filename=")) {
                    file = file != null ? file : part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1);
                } else if (name.find()) {
                    POSTED.put(path + "/" + name.group(1), part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1));
                }
            }
        }
        return file != null ? file : body;
    }

    /** What the app posted, by path (a multipart form's text fields under path/name). */
    public static Map<String, byte[]> posted() {
        return java.util.Collections.unmodifiableMap(POSTED);
    }

    /** The file's bytes; in text files, and in files with no known type that hold date tokens, the tokens are replaced. */
    private static byte[] read(Path file) throws IOException {
        byte[] bytes = Files.readAllBytes(file);
        String type = TYPES.getOrDefault(file.toString().substring(file.toString().lastIndexOf('.') + 1), "");
        if (!type.contains("charset") && (type.length() > 0 || !TOKEN.matcher(new String(bytes, StandardCharsets.ISO_8859_1)).find())) {
            return bytes;
        }
        return expand(new String(bytes, StandardCharsets.UTF_8), System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8);
    }

    /** The file of the path's folder whose name, its date tokens replaced now or a minute ago, is the path's name; else the path. */
    private static Path tokenNamed(Path path) throws IOException {
        if (!path.startsWith(dataDir()) || !Files.isDirectory(path.getParent())) {
            return path;
        }
        String name = path.getFileName().toString();
        long now = System.currentTimeMillis();
        try (java.util.stream.Stream<Path> files = Files.list(path.getParent())) {
            return files.filter(f -> f.getFileName().toString().contains("{{") && (name.equals(expand(f.getFileName().toString(), now))
                    || name.equals(expand(f.getFileName().toString(), now - 60_000)))).findFirst().orElse(path);
        }
    }

    /** The text with its date tokens replaced, in Hong Kong time at the given instant. */
    private static String expand(String text, long at) {
        Matcher m = TOKEN.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Hong_Kong"));
            c.setTimeInMillis(at);
            c.add("d".equals(m.group(2)) ? Calendar.DATE : Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(1)));
            String value;
            if ("dow".equals(m.group(3))) {
                value = String.valueOf(c.get(Calendar.DAY_OF_WEEK) - 1);
            } else {
                SimpleDateFormat f = new SimpleDateFormat(m.group(3), Locale.ENGLISH);
                f.setTimeZone(c.getTimeZone());
                value = f.format(c.getTime());
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        return m.appendTail(sb).toString();
    }
}

/*
 * Stand-in for the school's web services, written for this project (the real servers cannot be had).
 * It answers the SOAP 1.1 operations of orbitstudents.asmx and orbitadmin.asmx and the JSON GET
 * endpoints orbitadmin.asmx/<Operation>?..., from the tables in one data file (system property
 * standin.data, default stubs/standin/school-data.json). Each operation is declared once in that file:
 *   "table"   the table it reads or writes
 *   "match"   {request parameter: column}; a row is selected when every listed column equals the parameter
 *   "columns" the keys a selection replies with (a JSON array of the selected rows)
 *   "insert"  true: a row made from the request parameters is added to the table, the reply is "reply"
 *   "otp"     the parameter holding the mobile: when a row matches, a 4-digit code is made for that mobile
 *             and printed (as an SMS would send it), the reply is "reply" with {Column} filled from the row
 *   "verify"/"code"  the parameters holding the mobile and the code to check against the last one made
 *   "reply"/"else"   the reply strings (quotes included) for success and for no row / a wrong code
 *   "all"     a value ("All") that, sent as a parameter or stored in a row, matches anything
 *   "columns" entries "Key=Column" reply with Key the value of Column
 *   "add"     {column: value} added to an inserted row; {today} is dd/MM/yyyy, {id} the row's number
 *   "unique"  columns that an inserted row may not repeat: such an insert replies "else"
 *   "replace" columns whose values an inserted row takes over: rows with the same values are removed first
 *   "update"  {request parameter: column} set on every row that "match" selects; the reply is "reply"
 *   "handler" the class (a SchoolServer.Handler) that computes the reply, for replies no declaration gives
 * "PATH /prefix" declares a GET of another path: "image": true serves a placeholder PNG, else its reply as a page.
 * A GET operation that differs from the SOAP operation of the same name is declared as "GET <Operation>".
 * The app reaches it through -Dhttp.proxyHost/-Dhttp.proxyPort and -Dhttps.proxyHost/-Dhttps.proxyPort, both
 * set to its one port, so requests are routed by path only. That port takes a plain proxy request to the HTTP
 * side and a CONNECT (what an https request sends its proxy) through to the HTTPS side, whose certificate
 * names the app's service hosts. keytool makes that certificate once, in target/standin-tls.p12 (password
 * "standin"), which a client takes as its trust store (-Djavax.net.ssl.trustStore).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class SchoolServer {

    private static final Pattern BODY = Pattern.compile("<(?:[\\w.-]+:)?Body\\b[^>]*>(.*)</(?:[\\w.-]+:)?Body\\s*>",
            Pattern.DOTALL);
    private static final Pattern ELEMENT = Pattern.compile(
            "<(?:[\\w.-]+:)?([\\w.-]+)[^>]*?(?:/>|>(.*?)</(?:[\\w.-]+:)?\\1\\s*>)", Pattern.DOTALL);
    /** The body's one operation, up to its own closing tag (a parameter may bear the operation's name). */
    private static final Pattern OPERATION = Pattern.compile(
            "<(?:[\\w.-]+:)?([\\w.-]+)[^>]*?(?:/>|>(.*)</(?:[\\w.-]+:)?\\1\\s*>)", Pattern.DOTALL);

    public static final String TLS_PASSWORD = "standin";

    private final HttpServer server;
    private final HttpsServer secure;
    private final ServerSocket front;
    private final JsonObject operations;
    private final JsonObject tables;
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private SchoolServer(HttpServer server, HttpsServer secure, ServerSocket front, JsonObject data) {
        this.server = server;
        this.secure = secure;
        this.front = front;
        this.operations = data.getAsJsonObject("operations");
        this.tables = data.getAsJsonObject("tables");
    }

    public static SchoolServer start(int port) throws IOException {
        JsonObject data;
        try (Reader in = new InputStreamReader(Files.newInputStream(
                Paths.get(System.getProperty("standin.data", "stubs/standin/school-data.json"))), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(in, JsonObject.class);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        SchoolServer school = new SchoolServer(http, https,
                new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), data);
        http.createContext("/", school::handle);
        https.createContext("/", school::handle);
        http.start();
        https.start();
        Thread front = new Thread(school::accept, "stand-in proxy");
        front.setDaemon(true);
        front.start();
        return school;
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() throws IOException {
        front.close();
        server.stop(0);
        secure.stop(0);
    }

    /** The trust store that holds the HTTPS side's certificate. */
    public static Path trustStore() {
        return Paths.get("target", "standin-tls.p12");
    }

    /** The HTTPS side's key and certificate, made by the JDK's keytool the first time. */
    private static SSLContext tls() throws IOException {
        char[] password = TLS_PASSWORD.toCharArray();
        try {
            if (!Files.exists(trustStore())) {
                Files.createDirectories(trustStore().getParent());
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=service.example", "-ext", "SAN=dns:service.example,dns:app.school.example",
                        "-storetype", "PKCS12", "-keystore", trustStore().toString(),
                        "-storepass", TLS_PASSWORD, "-keypass", TLS_PASSWORD).inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool could not make " + trustStore());
                }
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(trustStore())) {
                keys.load(in, password);
            }
            // The JDK's own TLS: the JDK's HTTPS server runs its engine, whatever provider a host put first.
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keyManagers.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** The front port: a CONNECT goes through to the HTTPS side, any other request to the HTTP side. */
    private void accept() {
        while (!front.isClosed()) {
            try {
                final Socket client = front.accept();
                Thread relay = new Thread(() -> relay(client), "stand-in relay");
                relay.setDaemon(true);
                relay.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            // The request line and headers end at the first empty line.
            for (int b, ends = 0; ends < 4 && (b = in.read()) >= 0; ) {
                head.write(b);
                ends = (b == '\r' || b == '\n') ? ends + 1 : 0;
            }
            boolean connect = head.toString("ISO-8859-1").startsWith("CONNECT ");
            try (Socket side = new Socket(InetAddress.getLoopbackAddress(),
                    (connect ? secure : server).getAddress().getPort())) {
                if (connect) {
                    c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    side.getOutputStream().write(head.toByteArray());
                }
                Thread back = new Thread(() -> copy(side, c), "stand-in relay back");
                back.setDaemon(true);
                back.start();
                copy(c, side);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // the client or the side closed the connection
        }
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            for (int n; (n = in.read(buffer)) > 0; ) {
                to.getOutputStream().write(buffer, 0, n);
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // the other way closed first
        }
    }

    /** The code last made for this mobile: what the SMS would carry. */
    public String otpFor(String mobile) {
        return otps.get(mobile);
    }

    public static void main(String[] args) throws Exception {
        SchoolServer school = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("School stand-in server on port " + school.port() + " (HTTP and HTTPS proxy), trust store "
                + trustStore().toAbsolutePath() + " (password " + TLS_PASSWORD + ")");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> params = new LinkedHashMap<>();
            if (method.equals("POST") && (path.equals("/orbitstudents.asmx") || path.equals("/orbitadmin.asmx"))) {
                Matcher body = BODY.matcher(read(exchange.getRequestBody()));
                // The operation is taken from the body's first element, and the SOAPAction header
                // is never read, whereas an .asmx service by default picks the operation from that
                // header.
                Matcher op = OPERATION.matcher(body.find() ? body.group(1) : "");
                String name = "";
                String inner = "";
                if (op.find()) {
                    name = op.group(1);
                    inner = op.group(2) == null ? "" : op.group(2);
                }
                Matcher child = ELEMENT.matcher(inner);
                while (child.find()) {
                    params.put(child.group(1), child.group(2) == null ? "" : unescape(child.group(2)));
                }
                send(exchange, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                        + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                        + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
                        + "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
                        + "<" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>"
                        + escape(answer(name, params)) + "</" + name + "Result></" + name + "Response>"
                        + "</soap:Body></soap:Envelope>");
            } else if (method.equals("GET") && path.startsWith("/orbitadmin.asmx/")) {
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    int eq = pair.indexOf('=');
                    params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
                String name = path.substring("/orbitadmin.asmx/".length());
                send(exchange, 200, "application/json; charset=utf-8",
                        answer(operations.has("GET " + name) ? "GET " + name : name, params));
            } else if (method.equals("GET") && route(path) != null) {
                String name = route(path);
                params.put("path", path);
                if (operations.getAsJsonObject(name).has("image")) {
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                    exchange.sendResponseHeaders(200, PLACEHOLDER_PNG.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(PLACEHOLDER_PNG);
                    }
                } else {
                    send(exchange, 200, "text/html; charset=utf-8", answer(name, params));
                }
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            // A failure is answered as plain text with status 500, whereas an .asmx service sends
            // a SOAP fault inside an XML envelope.
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        }
    }

    /** The "PATH /prefix" operation with the longest prefix of this path, or null. */
    private String route(String path) {
        String best = null;
        for (String name : operations.keySet()) {
            if (name.startsWith("PATH ") && path.startsWith(name.substring(5)) && (best == null || name.length() > best.length())) {
                best = name;
            }
        }
        return best;
    }

    /** A table of the data, made empty when it does not exist yet; handlers and tests read and add rows here. */
    public synchronized JsonArray rows(String table) {
        if (!tables.has(table)) {
            tables.add(table, new JsonArray());
        }
        return tables.getAsJsonArray(table);
    }

    /** Whether the row holds each parameter named by the match map; the op's "all" value, sent or stored, matches anything. */
    private static boolean matches(JsonObject op, JsonObject row, Map<String, String> params) {
        if (op.has("match")) {
            for (Map.Entry<String, JsonElement> m : op.getAsJsonObject("match").entrySet()) {
                String wanted = params.get(m.getKey());
                if (op.has("all") && op.get("all").getAsString().equals(wanted)) {
                    continue;
                }
                JsonElement value = row.get(m.getValue().getAsString());
                if (value == null || !(value.getAsString().equals(wanted)
                        || op.has("all") && op.get("all").getAsString().equals(value.getAsString()))) {
                    return false;
                }
            }
        }
        return true;
    }

    synchronized String answer(String name, Map<String, String> params) {
        JsonObject op = operations.getAsJsonObject(name);
        if (op == null) {
            // An unknown name gets this string with status 200, whereas an .asmx service rejects
            // an unknown operation with an error reply.
            return "\"Unknown operation\"";
        }
        if (op.has("handler")) {
            try {
                return ((Handler) Class.forName(op.get("handler").getAsString()).getDeclaredConstructor().newInstance())
                        .answer(this, params);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (op.has("verify")) {
            String code = otps.get(String.valueOf(params.get(op.get("verify").getAsString())));
            return text(op, code != null && code.equals(params.get(op.get("code").getAsString())) ? "reply" : "else");
        }
        if (!op.has("table")) {
            return text(op, "reply");
        }
        JsonArray table = rows(op.get("table").getAsString());
        if (op.has("update")) {
            for (JsonElement element : table) {
                if (matches(op, element.getAsJsonObject(), params)) {
                    for (Map.Entry<String, JsonElement> set : op.getAsJsonObject("update").entrySet()) {
                        element.getAsJsonObject().addProperty(set.getValue().getAsString(), params.get(set.getKey()));
                    }
                }
            }
            return text(op, "reply");
        }
        if (op.has("insert")) {
            for (String key : new String[] {"unique", "replace"}) {
                if (!op.has(key)) {
                    continue;
                }
                for (Iterator<JsonElement> rows = table.iterator(); rows.hasNext(); ) {
                    JsonElement element = rows.next();
                    boolean same = true;
                    for (JsonElement column : op.getAsJsonArray(key)) {
                        JsonElement value = element.getAsJsonObject().get(column.getAsString());
                        same &= value != null && value.getAsString().equals(params.get(column.getAsString()));
                    }
                    if (same && key.equals("unique")) {
                        return text(op, "else");
                    } else if (same) {
                        rows.remove();
                    }
                }
            }
            JsonObject row = new JsonObject();
            for (Map.Entry<String, String> p : params.entrySet()) {
                row.addProperty(p.getKey(), p.getValue());
            }
            if (op.has("add")) {
                for (Map.Entry<String, JsonElement> a : op.getAsJsonObject("add").entrySet()) {
                    row.addProperty(a.getKey(), a.getValue().getAsString()
                            .replace("{today}", new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()))
                            .replace("{id}", String.valueOf(table.size() + 1)));
                }
            }
            table.add(row);
            return text(op, "reply");
        }
        JsonArray selected = new JsonArray();
        for (JsonElement element : table) {
            if (matches(op, element.getAsJsonObject(), params)) {
                selected.add(element);
            }
        }
        if (op.has("otp")) {
            if (selected.size() == 0) {
                return text(op, "else");
            }
            String mobile = params.get(op.get("otp").getAsString());
            String code = String.valueOf(1000 + random.nextInt(9000));
            otps.put(mobile, code);
            System.out.println("OTP for " + mobile + ": " + code);
            String reply = text(op, "reply");
            for (Map.Entry<String, JsonElement> c : selected.get(0).getAsJsonObject().entrySet()) {
                reply = reply.replace("{" + c.getKey() + "}", c.getValue().getAsString());
            }
            return reply;
        }
        JsonArray reply = new JsonArray();
        for (JsonElement row : selected) {
            JsonObject out = new JsonObject();
            for (JsonElement column : op.getAsJsonArray("columns")) {
                String[] key = column.getAsString().split("=", 2);
                JsonElement value = row.getAsJsonObject().get(key[key.length - 1]);
                if (value != null) {
                    out.add(key[0], value);
                }
            }
            reply.add(out);
        }
        return reply.toString();
    }

    /** Computes the reply of an operation declared with "handler": the class name, for replies no declaration gives. */
    public interface Handler {
        String answer(SchoolServer server, Map<String, String> params);
    }

    /** A 1x1 grey PNG: the placeholder served for every image path declared with "image". */
    private static final byte[] PLACEHOLDER_PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGOYCQAAmwCarS5ItAAAAABJRU5ErkJggg==");

    private static String text(JsonObject op, String key) {
        return op.get(key).getAsString();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescape(String s) {
        Matcher m = Pattern.compile("&(#x?)?(\\w+);").matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String e = m.group(2);
            String c = m.group(1) != null
                    ? new String(Character.toChars(Integer.parseInt(e, m.group(1).length() == 2 ? 16 : 10)))
                    : e.equals("lt") ? "<" : e.equals("gt") ? ">" : e.equals("quot") ? "\"" : e.equals("apos") ? "'"
                    : e.equals("amp") ? "&" : m.group();
            m.appendReplacement(out, Matcher.quoteReplacement(c));
        }
        return m.appendTail(out).toString();
    }
}

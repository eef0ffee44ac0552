package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's web service (service.asmx): a small HTTP server on this machine, its data
 * in memory, seeded from stubs/service-data.tsv. A method is called as a form POST to
 * service.asmx/<Method> whose field sRequest holds the request XML; every answer is XML holding one
 * JSON object {"MRRESP":{"STCODE":...,"STMSG":...}}, STCODE "0" for success.
 * Start: java -cp target/classes stubs.ServiceServer PORT [DATA_FILE]
 */
public class ServiceServer {
    final HttpServer server;
    final Map<String, String[]> users = new HashMap<>();
    final Map<String, String[]> services = new HashMap<>();

    public ServiceServer(int port, Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields[0].equals("user")) {
                users.put(fields[1], fields);
            } else if (fields[0].equals("service")) {
                services.put(fields[1], fields);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        ServiceServer server = new ServiceServer(Integer.parseInt(args[0]),
                Path.of(args.length > 1 ? args[1] : "stubs/service-data.tsv"));
        System.out.println("Web service stand-in on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = path.substring(path.lastIndexOf('/') + 1);
        String request = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "sRequest");
        String answer = method.equals("Login") ? login(request) : null;
        byte[] body = answer == null ? new byte[0]
                : ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">" + answer
                + "</string>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Checks user id and password; answers with balance, balance type, user type and the user's services. */
    String login(String request) {
        String[] user = users.get(tag(request, "UID"));
        if (user == null || !user[2].equals(tag(request, "PWD"))) {
            return answer("1", quote("Invalid User ID or Password"), "");
        }
        StringBuilder list = new StringBuilder();
        for (String id : user[7].split(",")) {
            String[] s = services.get(id);
            list.append(list.length() == 0 ? "" : ",").append("{\"ID\":").append(quote(s[1]))
                    .append(",\"NAME\":").append(quote(s[2])).append(",\"SMSCODE\":").append(quote(s[3]))
                    .append(",\"MODE\":").append(quote(s[4])).append(",\"UB\":").append(s[5])
                    .append(",\"TYPE\":").append(quote(s[6])).append('}');
        }
        return answer("0", quote("Login successful"), ",\"BAL\":" + quote(user[3]) + ",\"BALTYPE\":" + user[4]
                + ",\"USERTYPE\":" + user[5] + ",\"SERVICEIDS\":" + quote(user[6]) + ",\"SERVICES\":[" + list + "]");
    }

    static String answer(String code, String message, String more) {
        return "{\"MRRESP\":{\"STCODE\":" + quote(code) + ",\"STMSG\":" + message + more + "}}";
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    static String formField(String form, String name) {
        for (String pair : form.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}

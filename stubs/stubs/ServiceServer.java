package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's web service (service.asmx): a small HTTP server on this machine, its data
 * in memory, seeded from stubs/service-data.tsv. A method is called as a form POST to
 * service.asmx/<Method> whose field sRequest holds the request XML; every answer is XML holding one
 * JSON object {"MRRESP":{"STCODE":...,"STMSG":...}}, STCODE "0" for success. A GET of
 * images/<id>.jpg answers the image of id, drawn in the colour its data row gives.
 * Start: java -cp target/classes stubs.ServiceServer PORT [DATA_FILE]
 */
public class ServiceServer {
    final HttpServer server;
    final Map<String, String[]> users = new HashMap<>();
    final Map<String, String[]> services = new HashMap<>();
    /** Every data row by its kind (first column). */
    final Map<String, List<String[]>> rows = new HashMap<>();

    public ServiceServer(int port, Path data) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            rows.computeIfAbsent(fields[0], kind -> new ArrayList<>()).add(fields);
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
        if (path.contains("/images/")) {
            image(exchange, method.substring(0, method.lastIndexOf('.')));
            return;
        }
        if (path.endsWith("service.asmx")) { // a SOAP 1.2 call: its method is the body's element, sRequest its escaped text
            String envelope = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Matcher call = Pattern.compile("<soap12:Body><(\\w+)").matcher(envelope);
            method = call.find() ? call.group(1) : "";
            String sRequest = tag(envelope, "sRequest").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                    .replace("&#39;", "'").replace("&amp;", "&");
            exchange.setStreams(new java.io.ByteArrayInputStream(("sRequest=" + java.net.URLEncoder.encode(sRequest,
                    StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8)), null); // read below as a form's field
        }
        String request = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "sRequest");
        String answer;
        switch (method) {
            case "Login":
                answer = login(request);
                break;
            case "UB_GetFieldList":
                answer = fieldList(request);
                break;
            case "UB_GetDynamicDetail":
                answer = detailRows(request);
                break;
            case "UB_GetFieldValue":
                answer = bill(request);
                break;
            default:
                answer = null;
        }
        byte[] body = answer == null ? new byte[0]
                : ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">" + answer
                + "</string>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        send(exchange, answer == null ? 404 : 200, body);
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers a JPEG of the image row named id, one solid colour, or 404 when there is none. */
    void image(HttpExchange exchange, String id) throws IOException {
        for (String[] row : rows.getOrDefault("image", List.of())) {
            if (row[1].equals(id)) {
                BufferedImage picture = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 48; x++) {
                    for (int y = 0; y < 48; y++) {
                        picture.setRGB(x, y, Integer.parseInt(row[2], 16));
                    }
                }
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                ImageIO.write(picture, "jpg", jpeg);
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
                send(exchange, 200, jpeg.toByteArray());
                return;
            }
        }
        send(exchange, 404, new byte[0]);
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

    /** The input fields of a utility service: id, name and type (1: the bill amount). */
    String fieldList(String request) {
        StringBuilder list = new StringBuilder();
        for (String[] field : rows.getOrDefault("utility-field", List.of())) {
            if (field[1].equals(tag(request, "SERVICEID"))) {
                list.append(list.length() == 0 ? "" : ",").append("{\"FID\":").append(quote(field[2]))
                        .append(",\"FNAME\":").append(quote(field[3])).append(",\"FTYPE\":").append(field[4]).append('}');
            }
        }
        return list.length() == 0 ? answer("1", quote("No fields for this service"), "") : answer("0", "[" + list + "]", "");
    }

    /** The detail rows of a utility service: the text shown (DF) and its value (VF). */
    String detailRows(String request) {
        StringBuilder list = new StringBuilder();
        for (String[] detail : rows.getOrDefault("utility-detail", List.of())) {
            if (detail[1].equals(tag(request, "SERVICEID"))) {
                list.append(list.length() == 0 ? "" : ",").append("{\"DF\":").append(quote(detail[2]))
                        .append(",\"VF\":").append(quote(detail[3])).append('}');
            }
        }
        return answer("0", "[" + list + "]", "");
    }

    /** The bill of the account typed into the service's first field: its details, and its amount as BAMT. */
    String bill(String request) {
        String service = tag(request, "SERVICEID");
        String account = "";
        for (String[] field : rows.getOrDefault("utility-field", List.of())) {
            if (field[1].equals(service)) {
                account = tag(request, "F" + field[2]);
                break;
            }
        }
        for (String[] bill : rows.getOrDefault("utility-bill", List.of())) {
            if (bill[1].equals(service) && bill[2].equals(account)) {
                return answer("0", "{\"Customer-Name\":" + quote(bill[3]) + ",\"Due-Date\":" + quote(bill[4])
                        + ",\"Bill-Amount\":" + quote(bill[5]) + "}", ",\"BAMT\":" + quote(bill[5]));
            }
        }
        return answer("1", quote("No bill found for account " + account), "");
    }
}

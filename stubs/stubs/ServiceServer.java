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
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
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
        String request = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "sRequest");
        String answer;
        switch (method) {
            case "Login":
                answer = login(request);
                break;
            case "ForgotPassword":
                answer = forgotPassword(request);
                break;
            case "GetTransactionStatus":
                answer = transactionStatus(request);
                break;
            case "GetOfflineTransactionReport":
                answer = offlineReport(request);
                break;
            case "SendChatMessage":
                answer = chat(request);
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

    /** Checks mobile number and SMS pin against the users; the answer says where the password goes. */
    String forgotPassword(String request) {
        String mobile = tag(request, "MOBILENO");
        for (String[] user : users.values()) {
            if (user[8].equals(mobile) && user[9].equals(tag(request, "SMSPIN"))) {
                String email = tag(request, "EMAIL");
                return answer("0", quote("The password of " + user[1] + " has been sent to " + mobile
                        + (email.isEmpty() ? "" : " and " + email)), "");
            }
        }
        return answer("1", quote("Invalid Mobile Number or SMS PIN"), "");
    }

    /** The keys of a transaction's answer, one for each column of its data row from the second on. */
    static final String[] transactionKeys = {"TRNNO", "TRNDATE", "CUSTOMERMOBILE", "AMOUNT", "STATUSTEXT", "SERVICEID",
            "SERVICETYPE", "OPRID", "OPRCODE", "DISCAMT", "DISCPER"};

    /** Answers the transactions of the transaction number asked for or, when it is empty, of the customer mobile. */
    String transactionStatus(String request) {
        String number = tag(request, "TRNNO");
        List<String[]> found = new ArrayList<>();
        for (String[] t : rows.getOrDefault("transaction", List.of())) {
            if (number.isEmpty() ? t[3].equals(tag(request, "MOBILE")) : t[1].equals(number)) {
                found.add(t);
            }
        }
        return transactions(found, "No transaction found");
    }

    /** Answers the transactions dated from FROMDATE to TODATE (dd/MM/yyyy) of a status and operator ("ALL", "0": any). */
    String offlineReport(String request) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        LocalDate from = LocalDate.parse(tag(request, "FROMDATE"), format);
        LocalDate to = LocalDate.parse(tag(request, "TODATE"), format);
        String status = tag(request, "STATUS");
        String operator = tag(request, "OPRID");
        List<String[]> found = new ArrayList<>();
        for (String[] t : rows.getOrDefault("transaction", List.of())) {
            LocalDate date = LocalDate.parse(t[2].substring(0, 10), format);
            if (!date.isBefore(from) && !date.isAfter(to) && (status.equals("ALL") || t[5].equalsIgnoreCase(status))
                    && (operator.equals("0") || t[6].equals(operator))) {
                found.add(t);
            }
        }
        return transactions(found, "No record found");
    }

    /** The transactions as an array in STMSG, each with its service's name; none: the message. */
    String transactions(List<String[]> found, String none) {
        if (found.isEmpty()) {
            return answer("1", quote(none), "");
        }
        StringBuilder list = new StringBuilder();
        for (String[] t : found) {
            list.append(list.length() == 0 ? "{" : ",{").append("\"SERVICENAME\":").append(quote(services.get(t[6])[2]));
            for (int i = 0; i < transactionKeys.length; i++) {
                list.append(",\"").append(transactionKeys[i]).append("\":").append(quote(t[i + 1]));
            }
            list.append('}');
        }
        return answer("0", "[" + list + "]", "");
    }

    /** Answers a chat message with a reply that quotes it. */
    String chat(String request) {
        return answer("0", quote("We have received your message: " + tag(request, "MSG")), "");
    }
}

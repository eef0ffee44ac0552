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
 * service.asmx/<Method> whose field sRequest holds the request XML, or as a SOAP 1.2 POST to
 * service.asmx whose body names the method and holds sRequest escaped; every answer is XML holding
 * one JSON object {"MRRESP":{"STCODE":...,"STMSG":...}}, STCODE "0" for success. A GET of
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
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String request = formField(body, "sRequest");
        if (path.endsWith("service.asmx")) { // a SOAP 1.2 call: its method is the body's element, sRequest its escaped text
            Matcher call = Pattern.compile("<soap12:Body><(\\w+)").matcher(body);
            method = call.find() ? call.group(1) : "";
            request = tag(body, "sRequest").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                    .replace("&#39;", "'").replace("&amp;", "&");
        }
        String answer = switch (method) {
            case "Login" -> login(request);
            case "ForgotPassword" -> forgotPassword(request);
            case "GetTransactionStatus" -> transactionStatus(request);
            case "GetOfflineTransactionReport" -> offlineReport(request);
            case "SendChatMessage" -> chat(request);
            case "EKO_GetBankList" -> bankList();
            case "EKO_VerifyRecipient" -> verifyRecipient(request);
            case "EKO_AddRecipient" -> addRecipient(request);
            case "EKO_VerifyRecipientOTP" -> verifyRecipientCode(request);
            case "EKO_GetIdProofTypes" -> idProofTypes();
            case "EKO_KYCUpload" -> kycUpload(request);
            case "EKO_GetSender" -> sender(request);
            case "UB_GetFieldList" -> fieldList(request);
            case "UB_GetDynamicDetail" -> detailRows(request);
            case "UB_GetFieldValue" -> bill(request);
            default -> null;
        };
        byte[] reply = answer == null ? new byte[0]
                : ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">" + answer
                + "</string>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        send(exchange, answer == null ? 404 : 200, reply);
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers a JPEG of the image row named id, one solid colour, or 404 when there is none. */
    void image(HttpExchange exchange, String id) throws IOException {
        String[] row = find("image", 1, id);
        if (row == null) {
            send(exchange, 404, new byte[0]);
            return;
        }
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

    /** The first row of kind whose column holds value, or null. */
    String[] find(String kind, int column, String value) {
        for (String[] row : rows.getOrDefault(kind, List.of())) {
            if (row[column].equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The account row of bank id and account number, or null. */
    String[] account(String bankId, String accountNo) {
        for (String[] row : rows.getOrDefault("account", List.of())) {
            if (row[1].equals(bankId) && row[2].equals(accountNo)) {
                return row;
            }
        }
        return null;
    }

    /** The banks: id, name, IFSC rule (4: required) and whether their accounts can be verified. */
    String bankList() {
        StringBuilder list = new StringBuilder();
        for (String[] bank : rows.getOrDefault("bank", List.of())) {
            list.append(list.length() == 0 ? "" : ",").append("{\"BANKID\":").append(quote(bank[1]))
                    .append(",\"BANKNAME\":").append(quote(bank[2])).append(",\"IFSCSTATUS\":").append(bank[3])
                    .append(",\"VERIFY\":").append(bank[4]).append('}');
        }
        return answer("0", "[" + list + "]", "");
    }

    /** The holder's name and IFSC of an account, where its bank allows verification. */
    String verifyRecipient(String request) {
        String[] bank = find("bank", 1, tag(request, "BANKID"));
        String[] account = account(tag(request, "BANKID"), tag(request, "ACCNO"));
        if (bank == null) {
            return answer("1", quote("Invalid Bank"), "");
        } else if (!bank[4].equals("1")) {
            return answer("1", quote("Accounts of " + bank[2] + " cannot be verified"), "");
        } else if (account == null) {
            return answer("1", quote("Account not found"), "");
        }
        return answer("0", quote("Account verified"), ",\"NAME\":" + quote(account[3]) + ",\"IFSC\":" + quote(account[4]));
    }

    /**
     * Adds a recipient to the sender, not yet confirmed by a one-time code; a name or IFSC left out
     * is the known account's. Answers the new id and the sender's recipients.
     */
    String addRecipient(String request) {
        String sender = tag(request, "SENDER");
        String[] bank = find("bank", 1, tag(request, "BANKID"));
        String[] account = account(tag(request, "BANKID"), tag(request, "ACCNO"));
        String name = tag(request, "NAME").isEmpty() && account != null ? account[3] : tag(request, "NAME");
        String ifsc = tag(request, "IFSC").isEmpty() && account != null ? account[4] : tag(request, "IFSC");
        if (find("sender", 1, sender) == null) {
            return answer("1", quote("Sender not found"), "");
        } else if (bank == null) {
            return answer("1", quote("Invalid Bank"), "");
        } else if (bank[3].equals("4") && ifsc.isEmpty()) {
            return answer("1", quote("IFSC Code required"), "");
        } else if (name.isEmpty()) {
            return answer("1", quote("Please verify the account or enter the recipient's name"), "");
        }
        List<String[]> recipientRows = rows.computeIfAbsent("recipient", kind -> new ArrayList<>());
        int id = 500;
        for (String[] row : recipientRows) {
            if (row[1].equals(sender) && row[3].equals(bank[1]) && row[4].equals(tag(request, "ACCNO"))) {
                return answer("1", quote("Recipient already added"), "");
            }
            id = Math.max(id, Integer.parseInt(row[2]));
        }
        recipientRows.add(new String[]{"recipient", sender, String.valueOf(id + 1), bank[1], tag(request, "ACCNO"),
                name, ifsc, tag(request, "MOBILE"), "0"});
        return answer("0", quote("Recipient added"), ",\"RECID\":" + quote(String.valueOf(id + 1)) + recipients(sender));
    }

    /** Confirms the sender's recipient when the code is the sender's one-time code. */
    String verifyRecipientCode(String request) {
        String sender = tag(request, "SENDER");
        String[] recipient = find("recipient", 2, tag(request, "RECID"));
        String[] code = find("otp", 1, sender);
        if (recipient == null || !recipient[1].equals(sender)) {
            return answer("1", quote("Recipient not found"), "");
        } else if (code == null || !code[2].equals(tag(request, "OTP"))) {
            return answer("1", quote("Invalid OTP"), "");
        }
        recipient[8] = "1";
        return answer("0", quote("Recipient verified"), recipients(sender));
    }

    /** The sender's recipients as a RECIPIENTS key: id, name, account number, whether confirmed. */
    String recipients(String sender) {
        StringBuilder list = new StringBuilder();
        for (String[] row : rows.getOrDefault("recipient", List.of())) {
            if (row[1].equals(sender)) {
                list.append(list.length() == 0 ? "" : ",").append("{\"RECID\":").append(quote(row[2]))
                        .append(",\"NAME\":").append(quote(row[5])).append(",\"ACCNO\":").append(quote(row[4]))
                        .append(",\"VERIFIED\":").append(row[8]).append('}');
            }
        }
        return ",\"RECIPIENTS\":[" + list + "]";
    }

    /** The kinds of ID proof that a KYC upload accepts. */
    String idProofTypes() {
        StringBuilder list = new StringBuilder();
        for (String[] type : rows.getOrDefault("idtype", List.of())) {
            list.append(list.length() == 0 ? "" : ",").append("{\"ID\":").append(type[1]).append(",\"NAME\":")
                    .append(quote(type[2])).append('}');
        }
        return answer("0", "[" + list + "]", "");
    }

    /** Marks the sender's KYC done when a known ID type, an ID number, a proof and a photo came. */
    String kycUpload(String request) {
        String[] sender = find("sender", 1, tag(request, "SENDER"));
        if (sender == null) {
            return answer("1", quote("Sender not found"), "");
        } else if (find("idtype", 1, tag(request, "IDTYPE")) == null || tag(request, "IDNO").isEmpty()) {
            return answer("1", quote("Invalid ID proof"), "");
        } else if ((tag(request, "PROOF1").isEmpty() && tag(request, "PROOF2").isEmpty()) || tag(request, "PHOTO").isEmpty()) {
            return answer("1", quote("A proof and the customer photo are required"), "");
        }
        sender[3] = "1";
        return answer("0", quote("KYC details uploaded"), "");
    }

    /** The sender: name, whether its KYC is done, and its recipients. */
    String sender(String request) {
        String[] sender = find("sender", 1, tag(request, "SENDER"));
        if (sender == null) {
            return answer("1", quote("Sender not found"), "");
        }
        return answer("0", quote("Sender found"), ",\"NAME\":" + quote(sender[2]) + ",\"KYC\":" + sender[3]
                + recipients(sender[1]));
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
        String[] field = find("utility-field", 1, service);
        String account = field == null ? "" : tag(request, "F" + field[2]);
        for (String[] bill : rows.getOrDefault("utility-bill", List.of())) {
            if (bill[1].equals(service) && bill[2].equals(account)) {
                return answer("0", "{\"Customer-Name\":" + quote(bill[3]) + ",\"Due-Date\":" + quote(bill[4])
                        + ",\"Bill-Amount\":" + quote(bill[5]) + "}", ",\"BAMT\":" + quote(bill[5]));
            }
        }
        return answer("1", quote("No bill found for account " + account), "");
    }
}

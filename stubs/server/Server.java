// Stand-in for the app's server: an in-memory JSON API for registration, codes and announcements.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Server {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final SecureRandom random = new SecureRandom();
    private final int pageSize;
    private final HttpServer http;
    private final List<JsonObject> announcements = new ArrayList<>();
    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // token -> contact_no
    private final Map<String, String> sms = new HashMap<>();
    private int recordIds;

    private Server(int port, int pageSize, String announcementsPath) throws IOException {
        if (pageSize < 1) {
            throw new IllegalArgumentException("page size must be at least 1");
        }
        this.pageSize = pageSize;
        String now = LocalDateTime.now().format(TIME);
        try (Reader reader = Files.newBufferedReader(Paths.get(announcementsPath), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(reader).getAsJsonArray()) {
                JsonObject a = new JsonObject();
                a.addProperty("id", announcements.size() + 1);
                a.add("title", e.getAsJsonObject().get("title"));
                a.add("description", e.getAsJsonObject().get("description"));
                a.addProperty("state_id", 1);
                a.addProperty("type_id", 1);
                a.addProperty("created_on", now);
                a.addProperty("created_by_id", 1);
                announcements.add(a);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free port; see port()). */
    public static Server start(int port, int pageSize, String announcementsPath) throws IOException {
        Server server = new Server(port, pageSize, announcementsPath);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8731;
        int pageSize = args.length > 1 ? Integer.parseInt(args[1]) : 10;
        Server server = start(port, pageSize, args.length > 2 ? args[2] : "stubs/announcements.json");
        System.out.println("Server up on http://127.0.0.1:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The text of the last SMS "sent" to that number, or null. */
    public synchronized String lastSms(String contactNo) {
        return sms.get(contactNo);
    }

    private void handle(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] answer = answer(path, query(ex.getRequestURI().getRawQuery()), body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(answer);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    private synchronized String answer(String path, Map<String, String> q, String body) {
        JsonObject out = new JsonObject();
        out.addProperty("url", path);
        out.addProperty("status", 200);
        switch (path) {
            case "api/user/send-otp":
                sendOtp(out, user(body));
                break;
            case "api/user/verify-number":
                verify(out, user(body));
                break;
            case "api/user/otp-list":
            case "api/user/announcement-list":
                String number = tokens.get(q.get("access-token"));
                if (number == null) {
                    error(out, 401, "Your number was registered on another device");
                    out.addProperty("udid_status", 0);
                } else {
                    List<JsonObject> all = path.endsWith("otp-list") ? records.get(number) : announcements;
                    page(out, all, path.endsWith("otp-list"), q.get("page_no"));
                }
                break;
            default:
                error(out, 404, "Not found");
        }
        return out.toString();
    }

    private static JsonObject user(String body) {
        try {
            JsonElement user = JsonParser.parseString(body).getAsJsonObject().get("User");
            return user != null && user.isJsonObject() ? user.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static void error(JsonObject out, int status, String message) {
        out.addProperty("status", status);
        out.addProperty("error", message);
    }

    private void sendOtp(JsonObject out, JsonObject user) {
        String number = text(user, "contact_no");
        if (number.isEmpty()) {
            error(out, 400, "Enter your phone number");
            return;
        }
        JsonObject account = accounts.computeIfAbsent(number, n -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", accounts.size() + 1);
            a.addProperty("contact_no", n);
            a.addProperty("state_id", 1);
            return a;
        });
        String code = String.format("%06d", random.nextInt(1000000));
        JsonObject record = new JsonObject();
        record.addProperty("id", ++recordIds);
        record.addProperty("contact_no", number);
        record.addProperty("code", code);
        record.addProperty("otp_code", code);
        record.addProperty("otp_use", 0);
        record.addProperty("state_id", 1);
        record.addProperty("type_id", 1);
        record.addProperty("created_on", LocalDateTime.now().format(TIME));
        record.add("created_by_id", account.get("id"));
        records.computeIfAbsent(number, n -> new ArrayList<>()).add(record);
        sms.put(number, "Your code: " + code);
        System.out.println("SMS to " + number + ": Your code: " + code);
        out.add("detail", account.deepCopy());
    }

    private void verify(JsonObject out, JsonObject user) {
        String number = text(user, "contact_no");
        List<JsonObject> list = records.get(number);
        JsonObject newest = list == null ? null : list.get(list.size() - 1);
        if (newest == null || newest.get("otp_use").getAsInt() != 0
                || !newest.get("code").getAsString().equals(text(user, "otp_code"))) {
            error(out, 400, "Invalid code");
            return;
        }
        newest.addProperty("otp_use", 1);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = String.format("%032x", new BigInteger(1, bytes));
        tokens.values().remove(number);
        tokens.put(token, number);
        JsonObject detail = accounts.get(number).deepCopy();
        detail.addProperty("access_token", token);
        out.add("detail", detail);
    }

    /** Page pageNo (from 0) of the list, newest first when reversed. */
    private void page(JsonObject out, List<JsonObject> all, boolean reversed, String pageNo) {
        int page;
        try {
            page = Math.max(0, Integer.parseInt(pageNo));
        } catch (NumberFormatException e) {
            page = 0;
        }
        int total = all == null ? 0 : all.size();
        JsonArray list = new JsonArray();
        int from = (int) Math.min(total, (long) page * pageSize);
        for (int i = from; i < Math.min(total, from + pageSize); i++) {
            list.add(all.get(reversed ? total - 1 - i : i));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("pageCount", (total + pageSize - 1) / pageSize);
        meta.addProperty("totalCount", total);
        meta.addProperty("currentPage", page);
        out.add("list", list);
        out.add("_meta", meta);
    }
}

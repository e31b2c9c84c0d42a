// Stand-in for the app's backend (no part of the app: run by `java` for the start command and compiled
// with the tests only). JDK HttpServer + Gson; data (config, countries, seed users, spots) from data.json
// beside this file; registered users, tokens and SMS codes live in memory. Replies: {"code","msg","data"},
// code 0 = success, 1 = refused (msg says why).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendServer {
    static class Spot { long id; String title, poster, url, tag; boolean vip, international, userUpload; long countryId; }
    static class User { String userName, password, token; long expireTime; List<String> features = new ArrayList<>(); }
    static class Country { long id; String name; }
    static class Data { Map<String, String> config; List<Country> countries; List<User> users; List<Spot> spots; }
    static class Search { String keyword, tag; Boolean international, userUpload; Long countryId; int pageIndex; int pageSize = 20; }
    static class Refused extends RuntimeException { Refused(String msg) { super(msg); } }

    private static final long TOKEN_MS = 7L * 24 * 3600 * 1000;
    private final Gson gson = new Gson();
    private final Data data;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        data = gson.fromJson(readData(), Data.class);
        for (User u : data.users) users.put(u.userName, u);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Port 0 takes a free loopback port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to a phone, as the phone would show it. */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + server.url());
    }

    private static String readData() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("data.json");
        for (String p : new String[]{"stubs/server/backend/data.json", "../stubs/server/backend/data.json"}) {
            if (in == null && new File(p).isFile()) in = new FileInputStream(p);
        }
        if (in == null) throw new FileNotFoundException("backend/data.json");
        try (InputStream i = in) {
            return new String(i.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject json = body.isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
            if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
                return;
            }
            if (path.startsWith("/spot/")) {
                Spot s = data.spots.stream().filter(x -> path.equals("/spot/" + x.id)).findFirst().orElse(null);
                if (s == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + s.title
                        + "</title></head><body><h2>" + s.title + "</h2><img width=\"100%\" src=\"/files/" + s.poster
                        + "\"></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object result;
            switch (path) {
                case "/api/config":
                    Map<String, String> config = new HashMap<>(data.config);
                    config.put("mapvr_image_url_prefix", base + config.get("mapvr_image_url_prefix"));
                    result = config;
                    break;
                case "/api/countries":
                    result = data.countries;
                    break;
                case "/api/sms/send":
                    result = sendCode(str(json, "phone"));
                    break;
                case "/api/user/register":
                    result = register(str(json, "userName"), str(json, "password"), json.has("code") ? str(json, "code") : null);
                    break;
                case "/api/user/login":
                    result = login(str(json, "userName"), str(json, "password"));
                    break;
                case "/api/spot/search":
                    result = search(gson.fromJson(body.isEmpty() ? "{}" : body, Search.class), base);
                    break;
                default:
                    reply(ex, 404, "no such path: " + path, null);
                    return;
            }
            reply(ex, 0, "ok", result);
        } catch (Refused e) {
            reply(ex, 1, e.getMessage(), null);
        } catch (Exception e) {
            reply(ex, 500, "server error: " + e, null);
        }
    }

    private static String str(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString().trim() : "";
    }

    private void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Refused("请输入正确的手机号");
        if (users.containsKey(phone)) throw new Refused("该手机号已注册");
    }

    private Object sendCode(String phone) {
        checkPhone(phone);
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("[sms] code for " + phone + ": " + code);
        return null;
    }

    /** By code, or plain when the config does not ask for codes. */
    private Object register(String phone, String password, String code) {
        checkPhone(phone);
        if (password.isEmpty()) throw new Refused("密码不能为空");
        if ((code != null || "true".equals(data.config.get("need_verification_code")))
                && (code == null || !code.equals(codes.get(phone)))) throw new Refused("验证码错误");
        User user = new User();
        user.userName = phone;
        user.password = password;
        if (users.putIfAbsent(phone, user) != null) throw new Refused("该手机号已注册");
        codes.remove(phone);
        return login(phone, password);
    }

    /** A new token with its expiry and the user's features (none: nothing pays here). */
    private Object login(String name, String password) {
        User user = users.get(name);
        if (user == null) throw new Refused("用户不存在");
        if (!user.password.equals(password)) throw new Refused("密码错误");
        user.token = UUID.randomUUID().toString();
        user.expireTime = System.currentTimeMillis() + TOKEN_MS;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userName", user.userName);
        out.put("token", user.token);
        out.put("expireTime", user.expireTime);
        out.put("features", user.features);
        return out;
    }

    private Object search(Search q, String base) {
        String keyword = q.keyword == null ? "" : q.keyword.trim().toLowerCase();
        List<Spot> hits = data.spots.stream().filter(s -> s.title.toLowerCase().contains(keyword)
                && (q.tag == null || q.tag.isEmpty() || q.tag.equals(s.tag))
                && (q.international == null || q.international == s.international)
                && (q.userUpload == null || q.userUpload == s.userUpload)
                && (q.countryId == null || q.countryId == 0 || q.countryId == s.countryId)).collect(Collectors.toList());
        int size = Math.max(1, Math.min(q.pageSize, 100));
        int from = Math.min(Math.max(q.pageIndex, 0) * size, hits.size());
        List<JsonObject> content = new ArrayList<>();
        for (Spot s : hits.subList(from, Math.min(from + size, hits.size()))) {
            JsonObject o = gson.toJsonTree(s).getAsJsonObject();
            o.addProperty("url", base + "spot/" + s.id);
            content.add(o);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("content", content);
        page.put("pageIndex", q.pageIndex);
        page.put("pageSize", size);
        page.put("total", hits.size());
        return page;
    }

    /** Images (.png/.jpg) are drawn for any name; other files come from files/ beside data.json. */
    private void file(HttpExchange ex, String name) throws IOException {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            BufferedImage img = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
            g.fillRect(0, 0, 480, 320);
            g.setColor(Color.WHITE);
            for (int i = 0; i < 480; i += 40) g.drawLine(i, 0, i + 120, 320);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            boolean png = lower.endsWith(".png");
            ImageIO.write(img, png ? "png" : "jpg", out);
            send(ex, 200, png ? "image/png" : "image/jpeg", out.toByteArray());
            return;
        }
        File f = new File(new File("stubs/server/backend/files").isDirectory() ? "stubs/server/backend/files" : "../stubs/server/backend/files", name);
        if (name.contains("..") || !f.isFile()) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
    }

    private void reply(HttpExchange ex, int code, String msg, Object data) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        out.put("data", data);
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

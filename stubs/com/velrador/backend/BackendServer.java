// Stand-in for the app's backend: serves UrlUtils' paths from backend-data.json in memory.
package com.velrador.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velrador.app.utils.xxteautil.XXTEA;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** The backend stand-in on 127.0.0.1 and a free port; its state lives as long as the instance. */
public class BackendServer {
    /** Record fields the app reads as numbers; the app posts every field as text. */
    private static final String NUMERIC = " id technicianId hasChanged companyId groupId powerResult testStandard"
            + " batteryType status alreadyChangeStatus chargeDate manufactureDate createTime installDate testTime"
            + " batteryLife surveyCCA powerVoltage ratedValue maxVoltage voltageValue internalResistance startAbility"
            + " startVoltage voltagePercent conductance ccaresult batteryId chargeAmount type ";
    private static final int PAGE = 20;
    private static final Company NO_COMPANY = new Company();

    private final HttpServer http;
    private final Data data;
    private final Random random = new Random();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<JsonObject> records = new ArrayList<>();
    private final List<Map<String, String>> emails = new ArrayList<>();
    private final List<Map<String, String>> opinions = new ArrayList<>();
    private final Set<String> read = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** The starting data (backend-data.json). */
    static class Data {
        float standVoltagePercent;
        List<Company> companies;
        List<User> users;
        Map<String, JsonObject> batteries;
        List<Message> messages;
        JsonObject version;
        JsonObject warranty;
    }

    /** A technician account. */
    public static class User {
        public int id;
        public int companyId;
        public String phone = "";
        public String email = "";
        public String password = "";
        public String nickName = "";
        public String jobNumber = "";
    }

    static class Company {
        int id;
        int leaderId;
        String name = "";
        String invitationCode = "";
        String logo = "";
        String publicityPicture = "";
        String companyPhone = "";
    }

    static class Message {
        int id;
        String title;
        String content;
        long createTime;
    }

    private BackendServer() throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/com/velrador/backend/backend-data.json"), UTF_8)) {
            data = new Gson().fromJson(in, Data.class);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server with the starting data. */
    public static BackendServer start() throws IOException {
        BackendServer server = new BackendServer();
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT", the value for the system property velrador.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sent to a phone, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The sendEmail requests received, as their params. */
    public List<Map<String, String>> emails() {
        return emails;
    }

    /** The feedback received, as its params. */
    public List<Map<String, String>> opinions() {
        return opinions;
    }

    /** The stored records, in the shape the app reads (hidden ones have "hidden": true). */
    public List<JsonObject> records() {
        return records;
    }

    public List<User> users() {
        return data.users;
    }

    /** The app version offered at /api/common/version (changeable by tests). */
    public JsonObject version() {
        return data.version;
    }

    /** Sends a new message to every technician. */
    public synchronized void addMessage(String title, String content) {
        Message m = new Message();
        m.id = data.messages.size() + 1;
        m.title = title;
        m.content = content;
        m.createTime = System.currentTimeMillis();
        data.messages.add(m);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/v2", "");
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        Object reply;
        try {
            if (type.startsWith("multipart/")) {
                reply = upload(type, body);
            } else {
                p.putAll(form(new String(body, UTF_8)));
                reply = route(path, p);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = reply(400, e.toString());
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply : String.valueOf(reply).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** The reply to one request: a JSON element, a plain body, file bytes, or null (not found). */
    private Object route(String path, Map<String, String> p) {
        User me = tokens.get(p.get("token"));
        if (path.startsWith("/api/u/") && me == null) {
            return reply(401, "token not valid, please log in again");
        }
        switch (path) {
            case "/api/passport/sendCode":
                // The six-digit code is only printed to standard output and kept for lastCode, so
                // no message reaches the phone, unlike the backend this imitates, whose sendCode
                // delivers the code to that phone.
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(p.get("phone"), code);
                System.out.println("backend: verification code for " + p.get("phone") + ": " + code);
                return reply(200, "code sent");
            case "/api/passport/register":
                if (!code(p)) {
                    return reply(400, "wrong verification code");
                }
                if (user(p.get("phone")) != null) {
                    return reply(400, "this phone is already registered");
                }
                User u = new User();
                u.id = data.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                u.phone = p.get("phone");
                u.password = p.get("password");
                data.users.add(u);
                return login(u);
            case "/api/passport/login":
                for (User x : data.users) {
                    if ((x.phone.equals(p.get("userName")) || x.email.equals(p.get("userName"))) && x.password.equals(p.get("password"))) {
                        return login(x);
                    }
                }
                return reply(400, "wrong account or password");
            case "/api/passport/forgetPassword":
                u = user(p.get("phone"));
                if (u == null || !code(p)) {
                    return reply(400, u == null ? "this phone is not registered" : "wrong verification code");
                }
                u.password = p.get("password");
                return reply(200, "password reset");
            case "/api/u/technician/getTechnician":
                return technician(me);
            case "/api/u/technician/allTechnician":
                JsonArray list = new JsonArray();
                for (User x : data.users) {
                    if (me.companyId != 0 && x.companyId == me.companyId) {
                        list.add(detail(x));
                    }
                }
                JsonObject r = reply(200, "ok");
                r.add("data", list);
                return r;
            case "/api/u/technician/getCompany":
            case "/api/u/technician/invitationCode":
                Company c = null;
                for (Company x : data.companies) {
                    if (x.invitationCode.equalsIgnoreCase(p.get("invitationCode"))) {
                        c = x;
                    }
                }
                if (c == null) {
                    return reply(404, "invitation code not found");
                }
                if (path.endsWith("invitationCode")) {
                    me.companyId = c.id;
                }
                return company(c);
            case "/api/u/technician/createInvitationCode":
                c = company(me);
                if (c == NO_COMPANY) {
                    return reply(400, "not in a company");
                }
                if (c.invitationCode.isEmpty()) {
                    c.invitationCode = Integer.toString(100000 + random.nextInt(900000));
                }
                return company(c);
            case "/api/u/technician/companyQuit":
                me.companyId = 0;
                return reply(200, "left the company");
            case "/api/u/technician/quit":
                tokens.remove(p.get("token"));
                return reply(200, "logged out");
            case "/api/u/technician/updateName":
                me.nickName = p.get("name");
                return technician(me);
            case "/api/u/technician/updateJobNumber":
                me.jobNumber = p.get("jobNumber");
                return technician(me);
            case "/api/u/technician/updateEmail":
                me.email = p.get("email");
                return technician(me);
            case "/api/u/technician/updatePassword":
                if (!me.password.equals(p.get("oldPassword"))) {
                    return reply(400, "wrong old password");
                }
                me.password = p.get("newPassword");
                return technician(me);
            case "/api/u/message/list":
                list = new JsonArray();
                List<Message> messages = new ArrayList<>(data.messages);
                messages.sort(Comparator.comparingLong((Message m) -> m.createTime).reversed());
                for (Message m : page(messages, p)) {
                    JsonObject o = new Gson().toJsonTree(m).getAsJsonObject();
                    o.addProperty("isRead", read.contains(me.id + ":" + m.id) ? 1 : 0);
                    list.add(o);
                }
                r = reply(200, "ok");
                JsonObject pageList = new JsonObject();
                pageList.add("list", list);
                r.add("messageMiddleDomainPageList", pageList);
                return r;
            case "/api/u/message/read":
                read.add(me.id + ":" + p.get("id"));
                return reply(200, "ok");
            case "/api/u/message/noReadMessageCount":
                return data.messages.stream().filter(m -> !read.contains(me.id + ":" + m.id)).count();
            case "/api/u/opinion/create":
                opinions.add(p);
                return reply(200, "thank you for your feedback");
            case "/api/u/detection/record":
                r = reply(200, "saved");
                r.add("detectionRecordDomain", save(me, p));
                return r;
            case "/api/u/detection/getAllRecord":
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject x : sorted("true".equals(p.get("createTime")))) {
                    if (x.get("technicianId").getAsInt() == me.id && matches(x, p.get("key"), p.get("searchKey"))) {
                        found.add(x);
                    }
                }
                return list(array(page(found, p)));
            case "/api/detection/getRecord":
                return list(array(vehicle(p)));
            case "/api/detection/getOneRecord":
            case "/api/u/detection/getOneRecord":
                found = vehicle(p);
                if (found.isEmpty()) {
                    return reply(404, "no record for this vehicle");
                }
                r = reply(200, "ok");
                r.add("detectionRecordDomain", found.get(0));
                return r;
            case "/api/detection/hidden":
                r = record(p.get("id"));
                if (r == null) {
                    return reply(404, "record not found");
                }
                r.addProperty("hidden", true);
                return reply(200, "deleted");
            case "/api/u/detection/sendEmail":
                // The request is only stored for emails() and printed, so no e-mail goes out,
                // unlike the backend this imitates, whose sendEmail sends the e-mail before
                // replying that it was sent.
                emails.add(p);
                System.out.println("backend: e-mail request " + p);
                return reply(200, "e-mail sent");
            case "/api/u/warranty-switch/detail":
                r = reply(200, "ok");
                r.add("data", data.warranty);
                return r;
            case "/api/common/version":
                JsonObject v = data.version.deepCopy();
                v.addProperty("link", url() + "/v2" + v.get("link").getAsString());
                list = new JsonArray();
                list.add(v);
                return list;
            case "/api/battery/getBattery":
                JsonObject battery = data.batteries.get(p.get("barcode"));
                if (battery == null) {
                    return reply(404, "battery not found");
                }
                r = reply(200, "ok");
                r.add("batteryResponse", battery);
                return r;
            case "/api/battery/decodeTwo":
                return decodeTwo(p.get("barcode"));
            case "/report":
                return record(p.get("id"));
            case "/download/velrador.apk":
                // This path gives a fixed short text body in place of an installable apk file,
                // which is what the backend this imitates serves here.
                return "apk stand-in".getBytes(UTF_8);
            default:
                return path.startsWith("/upload/") ? files.get(path.substring(8)) : null;
        }
    }

    private static JsonObject reply(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject list(JsonArray list) {
        JsonObject r = reply(200, "ok");
        r.add("list", list);
        return r;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static <T> List<T> page(List<T> items, Map<String, String> p) {
        int from = Math.min(items.size(), (Integer.parseInt(p.getOrDefault("pageIndex", "1")) - 1) * PAGE);
        return items.subList(from, Math.min(items.size(), from + PAGE));
    }

    private boolean code(Map<String, String> p) {
        return p.get("code") != null && p.get("code").equals(codes.get(p.get("phone")));
    }

    private User user(String phone) {
        for (User u : data.users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private Company company(User u) {
        for (Company c : data.companies) {
            if (c.id == u.companyId) {
                return c;
            }
        }
        return NO_COMPANY;
    }

    private static JsonObject company(Company c) {
        JsonObject r = reply(200, "ok");
        r.add("companyResponse", new Gson().toJsonTree(c));
        return r;
    }

    private JsonObject login(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        JsonObject r = technician(u);
        r.addProperty("token", token);
        return r;
    }

    private JsonObject technician(User u) {
        JsonObject r = reply(200, "ok");
        r.add("loginDetailResponse", detail(u));
        return r;
    }

    /** The profile fields of loginDetailResponse. */
    private JsonObject detail(User u) {
        Company c = company(u);
        JsonObject d = new JsonObject();
        d.addProperty("id", u.id);
        d.addProperty("userName", u.phone);
        d.addProperty("phone", u.phone);
        d.addProperty("email", u.email);
        d.addProperty("nickName", u.nickName);
        d.addProperty("jobNumber", u.jobNumber);
        d.addProperty("companyId", c.id);
        d.addProperty("companyName", c.name);
        d.addProperty("logo", c.logo);
        d.addProperty("publicityPicture", c.publicityPicture);
        d.addProperty("invitationCode", c.invitationCode);
        d.addProperty("companyPhone", c.companyPhone);
        d.addProperty("isPrincipal", c != NO_COMPANY && c.leaderId == u.id ? 1 : 0);
        d.addProperty("standVoltagePercent", data.standVoltagePercent);
        return d;
    }

    /** Stores a posted record, or updates the one its recordId names. */
    private JsonObject save(User me, Map<String, String> p) {
        JsonObject r = record(p.get("recordId"));
        if (r == null) {
            int id = records.size() + 1;
            r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("createTime", System.currentTimeMillis());
            r.addProperty("code", String.format("%08d", id));
            r.addProperty("printQrCodeUrl", url() + "/v2/report?id=" + id);
            r.addProperty("technicianId", me.id);
            r.addProperty("companyId", me.companyId);
            records.add(r);
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = e.getKey().equals("CCAResult") ? "ccaresult" : e.getKey().equals("username") ? "userName" : e.getKey();
            if (NUMERIC.contains(" " + k + " ")) {
                r.add(k, number(e.getValue()));
            } else if (!k.equals("token") && !k.equals("recordId")) {
                r.addProperty(k, e.getValue());
            }
        }
        r.add("submitType", r.get("type"));
        r.addProperty("hasSubmit", false);
        return r;
    }

    private static JsonPrimitive number(String s) {
        double d;
        try {
            d = Double.parseDouble(s);
        } catch (RuntimeException e) {
            d = 0;
        }
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
    }

    private JsonObject record(String id) {
        for (JsonObject r : records) {
            if (r.get("id").getAsString().equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** The visible records, by createTime. */
    private List<JsonObject> sorted(boolean newestFirst) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : records) {
            if (!r.has("hidden")) {
                l.add(r);
            }
        }
        Comparator<JsonObject> byTime = Comparator.comparingLong(r -> r.get("createTime").getAsLong());
        l.sort(newestFirst ? byTime.reversed() : byTime);
        return l;
    }

    /** The visible records of the vehicle named by carPlate or carVin, newest first. */
    private List<JsonObject> vehicle(Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : sorted(true)) {
            for (String f : new String[]{"carPlate", "carVin"}) {
                if (p.get(f) != null && !p.get(f).isEmpty() && r.has(f) && p.get(f).equals(r.get(f).getAsString()) && !l.contains(r)) {
                    l.add(r);
                }
            }
        }
        return l;
    }

    /** True if key is empty, or found in one of the searchKey fields (e.g. "car_plate,c_c_a_result"; empty: any field). */
    private static boolean matches(JsonObject r, String key, String searchKey) {
        if (key == null || key.isEmpty()) {
            return true;
        }
        List<String> fields = searchKey == null || searchKey.isEmpty() ? null
                : Arrays.asList(searchKey.replace("_", "").toLowerCase().split(","));
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if ((fields == null || fields.contains(e.getKey().toLowerCase())) && e.getValue().getAsString().contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** Decodes the charger's fixed-width message: "[w0, ..., w10, checkCode]". */
    private static String decodeTwo(String message) {
        String[] parts = new String[11];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = message.substring(i * 10, i * 10 + 10);
        }
        StringBuilder s = new StringBuilder("[");
        for (int w : Arrays.copyOf(XXTEA.getXXTEAB(parts), 11)) {
            s.append(w).append(", ");
        }
        return s.append(message, 112, 120).append("]").toString();
    }

    /** Keeps the first file of a multipart body and returns its relative URL. */
    private JsonObject upload(String type, byte[] body) {
        String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String s = new String(body, ISO_8859_1);
        int name = s.indexOf("filename=\"") + 10;
        int start = s.indexOf("\r\n\r\n", name) + 4;
        String file = (files.size() + 1) + "-" + s.substring(name, s.indexOf('"', name)).replaceAll(".*[/\\\\]", "");
        files.put(file, Arrays.copyOfRange(body, start, s.indexOf(boundary, start)));
        JsonObject r = reply(200, "uploaded");
        r.addProperty("fileUrl", "/upload/" + file);
        return r;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
        return m;
    }
}

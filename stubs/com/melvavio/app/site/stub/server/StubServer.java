// Stand-in for the app's backend server (the HTTP API that api.ApiService declares), which can't
// be had. In-memory state, seed data from seed.json beside this file, served on loopback.
// Run alone: StubServer.main([port [seed.json path]]); in-process: StubServer.start(), which also
// points the app at it (system property eby.api.base). Verification codes are written to its log.
package com.melvavio.app.site.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StubServer {

    public static final String BASE_URL_PROPERTY = "eby.api.base";
    private static final String SEED_PATH = "stubs/com/melvavio/app/site/stub/server/seed.json";
    private static final int CANCELLED = 0;

    private final HttpServer server;
    private final JsonObject seed;
    private final String baseUrl;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();

    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Consumer> consumers = new HashMap<>();
    private final Map<String, Consumer> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Set<String> registrations = new HashSet<>();
    private final List<String> feedback = new ArrayList<>();
    private int nextId = 1;

    static class Consumer {
        int id;
        String phone, name = "", sex = "1", headUrl = "", registrationId;
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Integer> carModelIds = new ArrayList<>();
        int defaultModelId;
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Set<String> usedCoupons = new HashSet<>();
    }

    static class Order {
        int id, status;
        Consumer consumer;
        String addTime, carPosition, name, phone, invoice, serviceItems, settlePrice, code;
        double total;
        Object items, charges;
    }

    /** An answer other than success: FAIL with a message, under an HTTP status. */
    static class Refusal extends RuntimeException {
        final int http;

        Refusal(int http, String message) {
            super(message);
            this.http = http;
        }
    }

    public StubServer(int port, String seedPath) throws IOException {
        seed = loadSeed(seedPath);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
        log("serving on " + baseUrl);
    }

    /** Starts a stand-in on a free loopback port and points the app's ApiService at it. */
    public static StubServer start() throws IOException {
        StubServer stub = new StubServer(0, null);
        System.setProperty(BASE_URL_PROPERTY, stub.baseUrl);
        return stub;
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : null);
        System.out.println("Start the app with -D" + BASE_URL_PROPERTY + "=" + stub.baseUrl);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to this phone (also written to the log). */
    public synchronized String verifyCode(String phone) {
        return codes.get(phone);
    }

    /** Logs in the consumer with this phone, as user/login does, and returns the token. */
    public synchronized String loginToken(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, consumer(phone));
        return token;
    }

    private static JsonObject loadSeed(String path) throws IOException {
        InputStream in = path != null ? new FileInputStream(path) : StubServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream(SEED_PATH);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void log(String message) {
        System.out.println("[stub-server] " + message);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Map<String, String> p = params(exchange, body);
            Consumer c = tokens.get(exchange.getRequestHeaders().getFirst("t"));
            if (path.startsWith("images/")) {
                send(exchange, 200, "image/png", image(path));
            } else if (path.startsWith("files/")) {
                byte[] file = files.get(path.substring(6));
                if (file == null) {
                    throw new Refusal(404, "文件不存在");
                }
                send(exchange, 200, "application/octet-stream", file);
            } else if (path.startsWith("pages/")) {
                send(exchange, 200, "text/html; charset=utf-8", page(path.substring(6)));
            } else {
                Object data = route(path, p, c, body);
                ok(exchange, data);
            }
        } catch (Refusal r) {
            Map<String, Object> answer = m("status", "FAIL", "message", r.getMessage());
            send(exchange, r.http, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            log("error on " + path + ": " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> p, Consumer c, byte[] body) {
        switch (path) {
            case "user/verifyCode": return sendCode(p.get("phone"), p.get("channel"));
            case "user/login": return login(required(p, "phone"), required(p, "code"));
            case "consumer/info": return consumerInfo(user(c));
            case "consumer/update": return updateConsumer(user(c), p.get("name"), p.get("sex"));
            case "consumer/headImage": return headImage(user(c), body);
            case "file/upload": return store("photo", body);
            case "address/list": return m("addresses", user(c).addresses);
            case "address/add": return saveAddress(user(c), null, p);
            case "address/update": return saveAddress(user(c), address(c, p.get("id")), p);
            case "address/default": return defaultAddress(user(c), address(c, p.get("id")));
            case "carModel/add": return addCarModel(user(c), intParam(p, "modelId"));
            case "car/brands": return brands(p.get("mergeDate"));
            case "car/series": return series(p.get("brandId"));
            case "car/models": return models(intParam(p, "seriesId"));
            case "region/cities": return cities();
            case "region/tree": return m("region", regionTree());
            case "home/data": return homeData(p.get("city"));
            case "home/adLayers": return m("adLayers", banners(seed.getAsJsonObject("adLayers").getAsJsonArray("layers"), null));
            case "maintain/data": return maintainData(c, intParam(p, "carModelId"), p.get("city"));
            case "maintain/detail": return quote(c, intParam(p, "carModelId"), p.get("city"), p.get("oilModel"),
                    p.get("code"), p.get("codeType"), ids(p.get("productIds"))).data;
            case "maintain/coupons": return availableCoupons(user(c), ids(p.get("productIds")));
            case "product/check": return checkProduct(intParam(p, "productId"), ids(p.get("productIds")));
            case "order/book": return book(user(c), p);
            case "order/list": return orderList(user(c));
            case "order/detail": return orderDetail(order(user(c), intParam(p, "orderId")));
            case "order/cancel": return cancel(order(user(c), intParam(p, "orderId")));
            case "message/list": return messages(user(c), intParam(p, "pageIndex"), intParam(p, "pageSize"));
            case "message/detail": return readMessage(user(c), intParam(p, "messageId"));
            case "message/readAll": return readAll(user(c));
            case "feedback": return feedback(c, required(p, "content"));
            case "app/version": return version(required(p, "version"));
            case "device/registration": return register(required(p, "registrationId"));
            case "device/bind": user(c).registrationId = required(p, "registrationId"); return null;
            case "activity/url": return abs("pages/activity") + "?consumerId=" + user(c).id;
            default: throw new Refusal(404, "没有这个接口: " + path);
        }
    }

    private void ok(HttpExchange exchange, Object data) throws IOException {
        Map<String, Object> answer = m("status", "SUCCESS", "message", "成功", "data", data);
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> params(HttpExchange exchange, byte[] body) {
        Map<String, String> p = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), p);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void decode(String query, Map<String, String> p) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String required(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(400, "缺少参数: " + key);
        }
        return value.trim();
    }

    private static int intParam(Map<String, String> p, String key) {
        String value = p.get(key);
        try {
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "参数无效: " + key);
        }
    }

    private static List<Integer> ids(String csv) {
        List<Integer> ids = new ArrayList<>();
        if (csv != null) {
            for (String id : csv.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
        }
        return ids;
    }

    private static Consumer user(Consumer c) {
        if (c == null) {
            throw new Refusal(401, "请先登录");
        }
        return c;
    }

    private static Map<String, Object> m(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put((String) keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    private String abs(String path) {
        return path == null || path.isEmpty() || path.contains("://") ? path : baseUrl + path;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f));
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private byte[] page(String name) {
        JsonElement title = seed.getAsJsonObject("pages").get(name);
        if (title == null) {
            throw new Refusal(404, "页面不存在");
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title.getAsString() + "</title></head><body><h1>"
                + title.getAsString() + "</h1></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    // ---- login and consumer ----

    private Object sendCode(String phone, String channel) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Refusal(200, "手机号码格式不正确");
        }
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        codes.put(phone, code);
        log("verification code for " + phone + " (" + channel + "): " + code);
        return null;
    }

    private Object login(String phone, String code) {
        if (!code.equals(codes.get(phone))) {
            throw new Refusal(200, "验证码错误");
        }
        codes.remove(phone);
        Consumer c = consumer(phone);
        String token = UUID.randomUUID().toString();
        tokens.put(token, c);
        return m("consumerId", String.valueOf(c.id), "hasCar", c.carModelIds.isEmpty() ? "0" : "1",
                "name", c.name, "phone", c.phone, "t", token);
    }

    private Consumer consumer(String phone) {
        Consumer c = consumers.get(phone);
        if (c == null) {
            c = new Consumer();
            c.id = nextId++;
            c.phone = phone;
            for (JsonElement e : seed.getAsJsonArray("welcomeMessages")) {
                addMessage(c, string(e, "title"), string(e, "description"), string(e, "content"));
            }
            consumers.put(phone, c);
        }
        return c;
    }

    private void addMessage(Consumer c, String title, String description, String content) {
        c.messages.add(0, m("id", nextId++, "title", title, "description", description, "content", content,
                "contentType", "text", "sendTime", now(), "readStatus", 0));
    }

    private Object consumerInfo(Consumer c) {
        int unread = 0;
        for (Map<String, Object> message : c.messages) {
            unread += (Integer) message.get("readStatus") == 0 ? 1 : 0;
        }
        String address = "";
        for (Map<String, Object> a : c.addresses) {
            if ((Integer) a.get("select") == 1) {
                address = "" + a.get("cityName") + a.get("districtName") + a.get("customerAddress");
            }
        }
        Map<String, Object> car = null;
        if (c.defaultModelId != 0) {
            JsonObject[] found = findModel(c.defaultModelId);
            String logo = abs("images/brand-" + found[0].get("id").getAsInt());
            car = m("brandName", string(found[0], "name"), "serialName", string(found[1], "name"),
                    "modelId", c.defaultModelId, "modelName", string(found[2], "name"), "logo", logo,
                    "smallLogo", logo, "mileage", "", "roadTime", "");
        }
        return m("address", address, "carModel", car,
                "consumer", m("name", c.name, "sex", c.sex, "tel", c.phone, "headUrl", c.headUrl),
                "couponCount", seed.getAsJsonArray("coupons").size() - c.usedCoupons.size(),
                "hasCarModel", car != null, "hotline", string(seed, "hotline"), "msgCount", unread);
    }

    private Object updateConsumer(Consumer c, String name, String sex) {
        if (name == null || name.trim().isEmpty()) {
            throw new Refusal(200, "请填写姓名");
        }
        if (!"1".equals(sex) && !"2".equals(sex)) {
            throw new Refusal(200, "性别无效");
        }
        c.name = name.trim();
        c.sex = sex;
        return null;
    }

    private Object headImage(Consumer c, byte[] body) {
        c.headUrl = (String) store("head-" + c.id, body);
        return c.headUrl;
    }

    private Object store(String prefix, byte[] body) {
        if (body.length == 0) {
            throw new Refusal(200, "图片为空");
        }
        String name = prefix + "-" + (nextId++) + ".jpg";
        files.put(name, body);
        return abs("files/" + name);
    }

    // ---- addresses ----

    private Map<String, Object> address(Consumer c, String id) {
        for (Map<String, Object> a : user(c).addresses) {
            if (String.valueOf(a.get("id")).equals(id)) {
                return a;
            }
        }
        throw new Refusal(200, "地址不存在");
    }

    private Object saveAddress(Consumer c, Map<String, Object> a, Map<String, String> p) {
        String cityName = required(p, "cityName");
        String districtName = required(p, "districtName");
        String street = required(p, "address");
        JsonObject city = findCity(cityName);
        boolean districtFound = false;
        for (JsonElement d : city == null ? new JsonArray() : city.getAsJsonArray("districts")) {
            districtFound |= districtName.equals(string(d, "name"));
        }
        if (!districtFound) {
            throw new Refusal(200, "城市和区县不匹配");
        }
        if (a == null) {
            a = m("id", (long) nextId++, "select", c.addresses.isEmpty() ? 1 : 0);
            c.addresses.add(a);
        }
        a.put("cityName", cityName);
        a.put("districtName", districtName);
        a.put("customerAddress", street);
        return a;
    }

    private Object defaultAddress(Consumer c, Map<String, Object> chosen) {
        for (Map<String, Object> a : c.addresses) {
            a.put("select", a == chosen ? 1 : 0);
        }
        return null;
    }

    // ---- regions, brands, car models ----

    private JsonObject findCity(String name) {
        for (JsonElement region : seed.getAsJsonArray("regions")) {
            for (JsonElement city : region.getAsJsonObject().getAsJsonArray("cities")) {
                if (name != null && (name.equals(string(city, "name")) || name.equals(string(city, "shortName")))) {
                    return city.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Object cities() {
        List<Object> regions = new ArrayList<>();
        for (JsonElement region : seed.getAsJsonArray("regions")) {
            for (JsonElement city : region.getAsJsonObject().getAsJsonArray("cities")) {
                if (city.getAsJsonObject().get("service").getAsBoolean()) {
                    regions.add(m("id", string(city, "id"), "parent_id", string(region, "id"),
                            "regionName", string(city, "shortName"), "region_name", string(city, "name")));
                }
            }
        }
        return m("regions", regions);
    }

    private List<Object> regionTree() {
        List<Object> regions = new ArrayList<>();
        for (JsonElement region : seed.getAsJsonArray("regions")) {
            List<Object> cities = new ArrayList<>();
            for (JsonElement city : region.getAsJsonObject().getAsJsonArray("cities")) {
                List<Object> districts = new ArrayList<>();
                for (JsonElement d : city.getAsJsonObject().getAsJsonArray("districts")) {
                    districts.add(m("id", string(d, "id"), "parent_id", string(city, "id"), "region_name", string(d, "name")));
                }
                cities.add(m("id", string(city, "id"), "parent_id", string(region, "id"),
                        "region_name", string(city, "name"), "districts", districts));
            }
            regions.add(m("id", string(region, "id"), "region_name", string(region, "name"), "cities", cities));
        }
        return regions;
    }

    private Map<String, Object> brand(JsonObject brand) {
        return m("id", brand.get("id").getAsInt(), "name", string(brand, "name"),
                "smallLogo", abs("images/brand-" + brand.get("id").getAsInt()));
    }

    private Object brands(String mergeDate) {
        String current = string(seed, "brandMergeDate");
        if (current.equals(mergeDate)) {
            return m("mergeDate", current, "mergeStatus", 0);
        }
        Map<String, List<Object>> byLetter = new TreeMap<>();
        List<Object> hot = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("brands")) {
            JsonObject brand = e.getAsJsonObject();
            byLetter.computeIfAbsent(string(brand, "letter"), k -> new ArrayList<>()).add(brand(brand));
            if (brand.get("hot").getAsBoolean()) {
                hot.add(brand(brand));
            }
        }
        return m("brands", byLetter, "hotBrands", hot, "mergeDate", current, "mergeStatus", 1);
    }

    private Object series(String brandId) {
        for (JsonElement e : seed.getAsJsonArray("brands")) {
            JsonObject brand = e.getAsJsonObject();
            if (brand.get("id").getAsString().equals(brandId)) {
                List<Object> serials = new ArrayList<>();
                for (JsonElement s : brand.getAsJsonArray("series")) {
                    serials.add(m("id", s.getAsJsonObject().get("id").getAsInt(), "name", string(s, "name")));
                }
                Map<String, Object> answer = brand(brand);
                answer.put("serials", serials);
                return answer;
            }
        }
        throw new Refusal(200, "品牌不存在");
    }

    private Object models(int seriesId) {
        for (JsonElement b : seed.getAsJsonArray("brands")) {
            for (JsonElement s : b.getAsJsonObject().getAsJsonArray("series")) {
                if (s.getAsJsonObject().get("id").getAsInt() == seriesId) {
                    List<Object> models = new ArrayList<>();
                    for (JsonElement model : s.getAsJsonObject().getAsJsonArray("models")) {
                        models.add(m("id", model.getAsJsonObject().get("id").getAsInt(), "name", string(model, "name"),
                                "brandName", string(b, "name"), "serialName", string(s, "name")));
                    }
                    return m("carModels", models);
                }
            }
        }
        throw new Refusal(200, "车系不存在");
    }

    /** brand, series and model of a model id, or null. */
    private JsonObject[] findModel(int modelId) {
        for (JsonElement b : seed.getAsJsonArray("brands")) {
            for (JsonElement s : b.getAsJsonObject().getAsJsonArray("series")) {
                for (JsonElement model : s.getAsJsonObject().getAsJsonArray("models")) {
                    if (model.getAsJsonObject().get("id").getAsInt() == modelId) {
                        return new JsonObject[]{b.getAsJsonObject(), s.getAsJsonObject(), model.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    private Map<String, Object> consumerCarModel(Consumer c, int modelId) {
        JsonObject[] found = findModel(modelId);
        if (found == null) {
            return null;
        }
        return m("brandName", string(found[0], "name"), "serialName", string(found[1], "name"), "modelId", modelId,
                "modelName", string(found[2], "name"), "smallLogo", abs("images/brand-" + found[0].get("id").getAsInt()),
                "isDefault", c != null && c.defaultModelId == modelId ? 1 : 0);
    }

    private List<Object> carModelList(Consumer c) {
        List<Object> list = new ArrayList<>();
        if (c != null) {
            for (int id : c.carModelIds) {
                list.add(consumerCarModel(c, id));
            }
        }
        return list;
    }

    private Object addCarModel(Consumer c, int modelId) {
        if (findModel(modelId) == null) {
            throw new Refusal(200, "车型不存在");
        }
        if (!c.carModelIds.contains(modelId)) {
            c.carModelIds.add(modelId);
        }
        c.defaultModelId = modelId;
        return consumerCarModel(c, modelId);
    }

    // ---- home ----

    private List<Object> banners(JsonArray seedBanners, String city) {
        List<Object> list = new ArrayList<>();
        JsonObject cityObject = findCity(city);
        for (JsonElement e : seedBanners) {
            JsonObject banner = e.getAsJsonObject().deepCopy();
            JsonArray cities = banner.getAsJsonArray("cities");
            if (cities != null && (cityObject == null || !cities.contains(cityObject.get("shortName")))) {
                continue;
            }
            banner.remove("cities");
            for (String key : new String[]{"img", "greyImg", "coverImg", "url"}) {
                if (banner.has(key)) {
                    banner.addProperty(key, abs(banner.get(key).getAsString()));
                }
            }
            list.add(banner);
        }
        return list;
    }

    private Object homeData(String city) {
        JsonObject seedBanners = seed.getAsJsonObject("banners");
        List<Object> hotProducts = new ArrayList<>();
        for (JsonElement id : seed.getAsJsonArray("hotProducts")) {
            JsonObject product = product(id.getAsInt());
            if (supported(product, city)) {
                double price = itemPrice(product, 0, null);
                hotProducts.add(m("title", string(product, "productName"), "subtitle", string(product, "subTitle"),
                        "img", abs("images/product-" + id.getAsInt()), "url", abs("pages/maintain") + "?productId=" + id.getAsInt(),
                        "settlePrice", money(price), "originPrice", money(price * 1.2)));
            }
        }
        JsonObject layers = seed.getAsJsonObject("adLayers");
        return m("topBanner", banners(seedBanners.getAsJsonArray("topBanner"), city),
                "menuBanner", banners(seedBanners.getAsJsonArray("menuBanner"), city),
                "productBanner", hotProducts,
                "activityBanner", banners(seedBanners.getAsJsonArray("activityBanner"), city),
                "adBanner", banners(seedBanners.getAsJsonArray("adBanner"), city),
                "adLayers", banners(layers.getAsJsonArray("layers"), city),
                "updateTime", string(layers, "updateTime"),
                "hotActivityUrl", abs(string(seed, "hotActivityUrl")));
    }

    // ---- maintenance and prices ----

    private JsonObject product(int id) {
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal(200, "商品不存在: " + id);
    }

    private boolean supported(JsonObject product, String city) {
        JsonObject cityObject = findCity(city == null || city.isEmpty() ? string(seed, "defaultCity") : city);
        if (cityObject == null || !cityObject.get("service").getAsBoolean()) {
            return false;
        }
        JsonArray cities = product.getAsJsonArray("cities");
        return cities == null || cities.contains(cityObject.get("shortName"));
    }

    private JsonObject oilModel(String model) {
        JsonArray oils = seed.getAsJsonArray("oilModels");
        for (JsonElement oil : oils) {
            if (string(oil, "model").equals(model) || oil.getAsJsonObject().get("id").getAsString().equals(model)) {
                return oil.getAsJsonObject();
            }
        }
        return oils.get(0).getAsJsonObject();
    }

    /** Price of one product for a car model (its oil capacity) and an oil model. */
    private double itemPrice(JsonObject product, int modelId, JsonObject oil) {
        return (Double) serviceProducts(product, modelId, oil == null ? oilModel(null) : oil)[1];
    }

    /** [list of ServiceProduct, total price] */
    private Object[] serviceProducts(JsonObject product, int modelId, JsonObject oil) {
        JsonObject[] model = findModel(modelId);
        int liters = model == null ? 4 : model[2].get("oilLiters").getAsInt();
        List<Object> list = new ArrayList<>();
        double total = 0;
        for (JsonElement e : product.getAsJsonArray("components")) {
            JsonObject component = e.getAsJsonObject();
            int cateId = component.get("cateId").getAsInt();
            if (cateId == 1) {
                List<Object> shows = new ArrayList<>();
                for (JsonElement o : seed.getAsJsonArray("oilModels")) {
                    shows.add(m("cateId", string(o, "cateId"), "model", string(o, "model"), "s", o.equals(oil) ? 1 : 0));
                }
                double price = oil.get("pricePerLiter").getAsDouble();
                total += price * liters;
                list.add(m("cateId", cateId, "cateName", string(component, "cateName"), "productName", string(oil, "model"),
                        "price", money(price), "count", liters, "oilModelShow", shows));
            } else {
                double price = component.get("price").getAsDouble();
                int count = component.get("count").getAsInt();
                total += price * count;
                list.add(m("cateId", cateId, "cateName", string(component, "cateName"),
                        "productName", string(component, "productName"), "price", money(price), "count", count));
            }
        }
        return new Object[]{list, total};
    }

    private Object maintainData(Consumer c, int modelId, String city) {
        if (modelId == 0 && c != null) {
            modelId = c.defaultModelId;
        }
        List<Object> products = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            if (supported(product, city)) {
                double price = itemPrice(product, modelId, null);
                int id = product.get("id").getAsInt();
                products.add(m("id", id, "productName", string(product, "productName"), "subTitle", string(product, "subTitle"),
                        "price", price, "showPrice", money(price), "originPrice", money(price * 1.2),
                        "thumbUrl", abs("images/product-" + id), "coverImg", abs("images/cover-" + id)));
            }
        }
        return m("carModel", modelId == 0 ? null : consumerCarModel(c, modelId), "carModelList", carModelList(c),
                "productList", products);
    }

    static class Quote {
        Map<String, Object> data;
        double goods, settle;
        List<String> names = new ArrayList<>();
        String code;
        boolean allSupported = true;
    }

    private Quote quote(Consumer c, int modelId, String city, String oilModel, String code, String codeType,
                        List<Integer> productIds) {
        if (modelId == 0 && c != null) {
            modelId = c.defaultModelId;
        }
        Quote q = new Quote();
        JsonObject oil = oilModel(oilModel);
        List<Object> items = new ArrayList<>();
        List<String> componentIds = new ArrayList<>();
        for (int id : productIds) {
            JsonObject product = product(id);
            boolean support = supported(product, city);
            Object[] products = serviceProducts(product, modelId, oil);
            items.add(m("productId", id, "itemName", string(product, "productName"), "price", money((Double) products[1]),
                    "support", support, "canDelete", product.get("canDelete").getAsBoolean(), "serviceProducts", products[0]));
            if (support) {
                q.goods += (Double) products[1];
                q.names.add(string(product, "productName"));
                for (JsonElement component : product.getAsJsonArray("components")) {
                    boolean isOil = component.getAsJsonObject().get("cateId").getAsInt() == 1;
                    componentIds.add(isOil ? oil.get("id").getAsString() : component.getAsJsonObject().get("id").getAsString());
                }
            }
            q.allSupported &= support;
        }
        JsonObject activity = seed.getAsJsonObject("activity");
        boolean eligible = q.goods >= activity.get("minTotal").getAsDouble();
        Map<String, Object> act = m("name", eligible ? string(activity, "name") : "", "codeType", string(activity, "codeType"),
                "discountPrice", "-￥" + money(activity.get("amount").getAsDouble()),
                "used", eligible && (code == null || code.isEmpty()) && string(activity, "codeType").equals(codeType));
        JsonObject coupon = code == null || code.isEmpty() ? null : usableCoupon(c, code, q.names);
        Map<String, Object> codeCoupon = m("code", coupon == null ? "" : code, "codeType", "2",
                "name", coupon == null ? "" : string(coupon, "packageName"),
                "discountPrice", coupon == null ? "" : "-￥" + money(coupon.get("amount").getAsDouble()), "used", coupon != null);
        double discount = coupon != null ? coupon.get("amount").getAsDouble()
                : (Boolean) act.get("used") ? activity.get("amount").getAsDouble() : 0;
        double fee = q.goods > 0 ? seed.get("serviceFee").getAsDouble() : 0;
        List<Object> charges = new ArrayList<>(Arrays.asList(m("name", "商品费用", "price", "￥" + money(q.goods)),
                m("name", "上门服务费", "price", "￥" + money(fee))));
        if (discount > 0) {
            charges.add(m("name", coupon != null ? string(coupon, "packageName") : string(activity, "name"),
                    "price", "-￥" + money(discount)));
        }
        q.settle = Math.max(0, q.goods + fee - discount);
        q.code = coupon == null ? null : code;
        q.data = m("items", items, "charges", charges, "settlePrice", money(q.settle), "oilModel", string(oil, "model"),
                "componentIds", String.join(",", componentIds), "actCoupon", act, "codeCoupon", codeCoupon,
                "codeRule", abs("pages/coupon_rule"), "carModel", modelId == 0 ? null : consumerCarModel(c, modelId),
                "carModelList", carModelList(c));
        return q;
    }

    /** The coupon with this code if the consumer may still use it on one of these items. */
    private JsonObject usableCoupon(Consumer c, String code, List<String> itemNames) {
        if (c == null || c.usedCoupons.contains(code)) {
            return null;
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            String targets = string(e, "targetItems");
            if (string(e, "code").equals(code)) {
                if (targets.isEmpty()) {
                    return e.getAsJsonObject();
                }
                for (String name : itemNames) {
                    if (Arrays.asList(targets.split(",")).contains(name)) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private Object availableCoupons(Consumer c, List<Integer> productIds) {
        List<String> names = new ArrayList<>();
        for (int id : productIds) {
            names.add(string(product(id), "productName"));
        }
        List<Object> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            if (usableCoupon(c, string(e, "code"), names) != null) {
                list.add(m("code", string(e, "code"), "packageName", string(e, "packageName"),
                        "expireTime", string(e, "expireTime"), "targetItems", string(e, "targetItems")));
            }
        }
        return m("couponList", list);
    }

    private Object checkProduct(int productId, List<Integer> selected) {
        JsonObject product = product(productId);
        if (selected.contains(productId)) {
            return m("passFlag", false, "message", "已选择" + string(product, "productName"));
        }
        for (int id : selected) {
            for (JsonElement excluded : product.getAsJsonArray("excludes")) {
                if (excluded.getAsInt() == id) {
                    return m("passFlag", false, "message",
                            string(product, "productName") + "与" + string(product(id), "productName") + "不能同时选择");
                }
            }
        }
        return m("passFlag", true);
    }

    // ---- orders ----

    private Object book(Consumer c, Map<String, String> p) {
        int modelId = intParam(p, "carModelId");
        if (findModel(modelId) == null) {
            throw new Refusal(200, "请选择车型");
        }
        String phone = required(p, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal(200, "手机号码格式不正确");
        }
        List<Integer> productIds = ids(required(p, "productIds"));
        String oil = null;
        for (int id : ids(p.get("componentIds"))) {
            for (JsonElement o : seed.getAsJsonArray("oilModels")) {
                oil = o.getAsJsonObject().get("id").getAsInt() == id ? string(o, "model") : oil;
            }
        }
        String cityName = required(p, "cityName");
        Quote q = quote(c, modelId, cityName, oil, p.get("code"), p.get("codeType"), productIds);
        if (!q.allSupported) {
            throw new Refusal(200, "所选服务在" + cityName + "暂不支持");
        }
        Order order = new Order();
        order.id = nextId++;
        order.consumer = c;
        order.status = 1;
        order.addTime = now();
        order.name = required(p, "name");
        order.phone = phone;
        order.carPosition = cityName + required(p, "districtName") + required(p, "address");
        order.invoice = p.get("invoice");
        order.serviceItems = String.join("、", q.names);
        order.settlePrice = money(q.settle);
        order.total = q.goods + seed.get("serviceFee").getAsDouble();
        order.code = q.code;
        order.items = q.data.get("items");
        order.charges = q.data.get("charges");
        orders.put(order.id, order);
        if (q.code != null) {
            c.usedCoupons.add(q.code);
        }
        addMessage(c, "预约成功", order.serviceItems, "您已成功预约" + order.serviceItems + ", 订单号" + order.id + ", 技师出发前会联系您。");
        log("order " + order.id + " booked by " + c.phone + ": " + order.serviceItems + " ￥" + order.settlePrice);
        return m("orderId", order.id);
    }

    private static String statusDesc(int status) {
        switch (status) {
            case CANCELLED: return "已取消";
            case 1: return "已预约";
            case 2: return "技师已出发";
            case 3: return "技师已到达";
            case 4: return "服务中";
            default: return "已完成";
        }
    }

    private Order order(Consumer c, int id) {
        Order order = orders.get(id);
        if (order == null || order.consumer != c) {
            throw new Refusal(200, "订单不存在");
        }
        return order;
    }

    private Object orderList(Consumer c) {
        List<Object> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.consumer == c) {
                list.add(m("id", order.id, "addTime", order.addTime, "serviceItems", order.serviceItems,
                        "statusDesc", statusDesc(order.status)));
            }
        }
        Collections.reverse(list);
        return m("orders", list, "everyDaySkipe", banners(seed.getAsJsonObject("banners").getAsJsonArray("everyDaySkipe"), null));
    }

    private Object orderDetail(Order order) {
        Map<String, Object> o = m("id", order.id, "addTime", order.addTime, "carPosition", order.carPosition,
                "consumerName", order.name, "consumerPhone", order.phone, "invoice", order.invoice, "payType", "上门付款",
                "serviceTime", "", "settlePrice", order.settlePrice, "status", order.status,
                "statusDesc", statusDesc(order.status), "totlePrice", order.total);
        List<Object> items = new ArrayList<>();
        for (Object item : (List<?>) order.items) {
            Map<?, ?> i = (Map<?, ?>) item;
            items.add(m("itemName", i.get("itemName"), "price", i.get("price"), "serviceProducts", i.get("serviceProducts")));
        }
        return m("order", o, "items", items, "charges", order.charges, "appraiseUrl", abs("pages/appraise") + "?orderId=" + order.id,
                "assistPhone", string(seed, "assistPhone"), "tips", "技师出发前会电话联系您");
    }

    private Object cancel(Order order) {
        if (order.status != 1) {
            throw new Refusal(200, "订单" + statusDesc(order.status) + ", 无法取消");
        }
        order.status = CANCELLED;
        if (order.code != null) {
            order.consumer.usedCoupons.remove(order.code);
        }
        addMessage(order.consumer, "预约已取消", order.serviceItems, "订单" + order.id + "已取消。");
        return null;
    }

    // ---- messages, feedback, version, devices ----

    private Object messages(Consumer c, int pageIndex, int pageSize) {
        int size = pageSize > 0 ? pageSize : 10;
        int from = Math.min(pageIndex * size, c.messages.size());
        return m("messageList", new ArrayList<>(c.messages.subList(from, Math.min(from + size, c.messages.size()))),
                "totalCount", c.messages.size());
    }

    /** One of the consumer's messages, which counts as read from then on. */
    private Object readMessage(Consumer c, int id) {
        for (Map<String, Object> message : c.messages) {
            if ((Integer) message.get("id") == id) {
                message.put("readStatus", 1);
                return m("message", message);
            }
        }
        throw new Refusal(200, "消息不存在");
    }

    private Object readAll(Consumer c) {
        for (Map<String, Object> message : c.messages) {
            message.put("readStatus", 1);
        }
        return null;
    }

    private Object feedback(Consumer c, String content) {
        feedback.add((c == null ? "anonymous" : c.phone) + ": " + content);
        log("feedback from " + (c == null ? "anonymous" : c.phone) + ": " + content);
        return null;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i].trim()) : 0) - (i < y.length ? Integer.parseInt(y[i].trim()) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private Object version(String version) {
        JsonObject app = seed.getAsJsonObject("app");
        try {
            return m("needUpdate", compareVersions(string(app, "versionString"), version) > 0,
                    "updateForce", compareVersions(version, string(app, "minVersion")) < 0 ? 1 : 0,
                    "version", app.get("version").getAsInt(), "versionString", string(app, "versionString"),
                    "title", string(app, "title"), "description", string(app, "description"),
                    "resourceUrl", abs(string(app, "resourceUrl")));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "版本号无效");
        }
    }

    private Object register(String registrationId) {
        registrations.add(registrationId);
        log("device registered: " + registrationId);
        return null;
    }

    private static String string(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null ? "" : value.getAsString();
    }
}

// Stand-in for the vendor's cloud HTTP API, which both programs call (the SDK's foundation/http Cloud.kt and the
// older app's http.HttpManage), for the image server of the app's data/images and for the Amazon token exchange.
// It is not those services: a small server on 127.0.0.1, on a free port, that keeps accounts, cloud devices
// (homes/places with their extended properties), subscriptions, shares, firmware, data points and images in
// memory and computes every answer from the requests it has received. Errors come back as
// {"error":{"msg","code"}} with the HTTP status that is the code's first three digits.
package standin.cloud;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CloudStandIn {

    /**
     * The camera product ids given to cameras bound through service/ipc. The SDK's CameraTuya shares its
     * product id with the Sol hub, which the app reads as a location, so a Tuya camera gets CameraYi's.
     */
    static final String YI_CAMERA_PRODUCT_ID = "160fa6b2279f03e9160fa6b2279f4802";
    static final String TUYA_CAMERA_PRODUCT_ID = YI_CAMERA_PRODUCT_ID;
    static final int TOKEN_LIFETIME_SECONDS = 7200;
    static final String IMAGE_PATH = "/v1/image";
    static final String AMAZON_TOKEN_PATH = "/auth/o2/token";
    static final String[] PROPERTIES = {"oneapp.cloud.url", "daldemex.cloud.url", "oneapp.image.url", "oneapp.amazon.token.url", "xlink.cm.host"};

    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final Map<String, String> mailbox = new HashMap<>();
    private final Map<String, String> twoFactorCodes = new HashMap<>();
    private final Map<String, Object[]> emailChangeCodes = new HashMap<>();
    private final Map<Integer, Device> devices = new LinkedHashMap<>();
    private final Map<String, Share> shares = new LinkedHashMap<>();
    private final Map<Integer, Firmware> firmware = new LinkedHashMap<>();
    private final Map<String, Integer> ipcTokens = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final java.util.Set<String> usedAmazonCodes = new java.util.HashSet<>();
    private final List<String> buriedDataPoints = new ArrayList<>();
    private int nextId = 1;

    private CloudStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cloud-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port. */
    public static CloudStandIn start() {
        try {
            CloudStandIn standIn = new CloudStandIn();
            standIn.server.start();
            return standIn;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base URL, e.g. http://127.0.0.1:40123 (the cloud API is served at its root). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points oneapp.cloud.url and daldemex.cloud.url at the cloud API, oneapp.image.url at the image endpoint, oneapp.amazon.token.url at the token exchange and xlink.cm.host (host:port) at the Wi-Fi SDK's cloud calls. */
    public CloudStandIn setSystemProperties() {
        String[] values = propertyValues();
        for (int i = 0; i < PROPERTIES.length; i++) System.setProperty(PROPERTIES[i], values[i]);
        return this;
    }

    /** Stops the server and clears the properties that still point at it. */
    public void stop() {
        String[] values = propertyValues();
        for (int i = 0; i < PROPERTIES.length; i++) {
            if (values[i].equals(System.getProperty(PROPERTIES[i]))) System.clearProperty(PROPERTIES[i]);
        }
        server.stop(0);
        executor.shutdownNow();
    }

    private String[] propertyValues() {
        return new String[]{url(), url(), url() + IMAGE_PATH, url() + AMAZON_TOKEN_PATH, "127.0.0.1:" + server.getAddress().getPort()};
    }

    // ---- plain methods for tests and starts ----

    /** Adds an account as user_register would; twoFactor makes it a version 2 account that signs in with a mailed code. Returns its user id. */
    public synchronized int addAccount(String email, String password, String nickname, boolean twoFactor) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("email", email);
        body.put("password", password);
        body.put("nickname", nickname);
        body.put("version", twoFactor ? 2 : 1);
        return register(body).id;
    }

    /** The last code mailed to this address (two-factor, e-mail change, activation or password reset), or null. */
    public synchronized String lastCode(String email) {
        return mailbox.get(email.toLowerCase());
    }

    /** Lets every access token issued so far expire, so the next call is refused with the refresh code. */
    public synchronized void expireTokens() {
        for (Session s : sessions.values()) s.expiresAt = 0;
    }

    /** Publishes a firmware image that upgrade/firmware/check offers to devices of this product, type and identify below its version. */
    public synchronized void addFirmware(String productId, int type, int identify, int version, byte[] image) {
        Firmware f = new Firmware();
        f.id = nextId++;
        f.productId = productId;
        f.type = type;
        f.identify = identify;
        f.version = version;
        f.image = image.clone();
        firmware.put(f.id, f);
    }

    /** Sets data points of a cloud device, as a device reports them; each call is kept as a snapshot. */
    public synchronized void setDataPoints(int deviceId, Map<Integer, ?> values) {
        Device d = devices.get(deviceId);
        if (d == null) throw new IllegalArgumentException("no device " + deviceId);
        d.dataPoints.putAll(values);
        d.snapshots.add(new Snapshot(nextId++, System.currentTimeMillis(), new TreeMap<>(d.dataPoints)));
    }

    /** Records which voice skills are linked to an account (user/bind_info reports them). */
    public synchronized void bindVoiceSkills(String email, boolean alexa, boolean google) {
        Account a = accountByEmail(email);
        if (a == null) throw new IllegalArgumentException("no account " + email);
        a.alexaSkill = alexa;
        a.googleAction = google;
    }

    /** The buried data point records received so far, as JSON texts. */
    public synchronized List<String> buriedDataPoints() {
        return new ArrayList<>(buriedDataPoints);
    }

    /** Runs the stand-in alone (for trying it by hand) and prints its base URL. */
    public static void main(String[] args) throws InterruptedException {
        CloudStandIn standIn = start();
        System.out.println(standIn.url());
        Thread.currentThread().join();
    }

    // ---- state ----

    static final class Account {
        int id, version, source;
        String email, password, nickname, corpId, localLang, authorize, createDate, properties;
        boolean valid, alexaSkill, googleAction;
    }

    static final class Session {
        int userId;
        long expiresAt;
    }

    static final class Device {
        int id, accessKey, firmwareVersion, mcuVersion;
        String name, mac, productId, firmwareMod, mcuMod, createDate, properties;
        final Map<Integer, Object[]> subscribers = new LinkedHashMap<>(); // user id -> {role, date}
        final Map<Integer, Object> dataPoints = new TreeMap<>();
        final List<Snapshot> snapshots = new ArrayList<>();
    }

    static final class Snapshot {
        final int id;
        final long time;
        final Map<Integer, Object> values;

        Snapshot(int id, long time, Map<Integer, Object> values) {
            this.id = id;
            this.time = time;
            this.values = values;
        }
    }

    static final class Share {
        String id, code, state, mode, authority;
        int deviceId, fromId, toId;
        long genDate, expireDate;
    }

    static final class Firmware {
        int id, type, identify, version, downloads;
        String productId;
        byte[] image;
    }

    /** A refusal: code as the callers map it (HttpError / ErrorEntity), HTTP status from its first three digits. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Reply {
        int status = 200;
        String type = "application/json";
        byte[] body;
        String etag;

        static Reply json(Object value) {
            Reply r = new Reply();
            r.body = Json.write(value).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply raw(String json) {
            Reply r = new Reply();
            r.body = json.getBytes(StandardCharsets.UTF_8);
            return r;
        }
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                if (path.equals(IMAGE_PATH)) {
                    reply = image(ex.getRequestMethod(), query, body, ex.getRequestHeaders());
                } else if (path.equals(AMAZON_TOKEN_PATH) && ex.getRequestMethod().equals("POST")) {
                    reply = amazonToken(body, ex.getRequestHeaders());
                } else {
                    reply = route(ex.getRequestMethod(), path, body, ex.getRequestHeaders());
                }
            }
        } catch (Fail f) {
            Map<String, Object> error = map("msg", f.getMessage(), "code", f.code);
            reply = Reply.json(path.equals(IMAGE_PATH) ? map("data", map("error", error)) : map("error", error));
            reply.status = f.code / 10000;
        } catch (RuntimeException e) {
            reply = Reply.json(map("error", map("msg", "bad request: " + e, "code", 4001001)));
            reply.status = 400;
        }
        if (reply.etag != null) ex.getResponseHeaders().set("ETag", reply.etag);
        if (reply.status == 304 || reply.body == null) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private Reply route(String method, String path, byte[] raw, Headers headers) {
        String[] p = path.replaceAll("^/+|/+$", "").split("/+");
        String route = method + " " + String.join("/", p);
        String text = new String(raw, StandardCharsets.UTF_8);
        switch (route) {
            case "POST user_auth": return Reply.json(signIn(object(text), false));
            case "POST user_auth/two_factor": return Reply.json(signIn(object(text), true));
            case "POST user_register": {
                Account a = register(object(text));
                return Reply.json(map("email", a.email, "status", a.valid ? 1 : 0));
            }
            case "POST user/token/refresh": return Reply.json(refresh(object(text)));
            case "POST user/password/forgot": {
                mail(existing(str(object(text), "email")).email);
                return Reply.json(map());
            }
            case "PUT user/password/reset": return Reply.json(changePassword(caller(headers), object(text)));
            case "POST user/version": {
                Map<String, Object> b = object(text);
                return Reply.json(map("user_version", checkPassword(str(b, "account"), str(b, "pwd")).version));
            }
            case "POST user_email_activate/send": {
                mail(existing(str(object(text), "email")).email);
                return Reply.json(map());
            }
            case "POST two_factor/email/verifycode": {
                Account a = existing(str(object(text), "email"));
                twoFactorCodes.put(a.email.toLowerCase(), mail(a.email));
                return Reply.json(map());
            }
            case "POST user/email_verifycode/send": return Reply.json(sendEmailChangeCode(object(text)));
            case "POST user/email/modify": return Reply.json(modifyEmail(object(text)));
            case "GET user/bind_info": {
                Account a = caller(headers);
                return Reply.json(map("alexaSkill", a.alexaSkill, "googleAction", a.googleAction));
            }
            case "GET share/device/list": return Reply.json(listShares(caller(headers)));
            case "POST share/device/valid": return Reply.json(share(caller(headers), object(text)));
            case "POST share/device/accept": return Reply.json(answerShare(caller(headers), object(text), true));
            case "POST share/device/deny": return Reply.json(answerShare(caller(headers), object(text), false));
            case "POST share/device/cancel": return Reply.json(cancelShare(caller(headers), object(text), true));
            case "POST share/device/guest/cancel": return Reply.json(cancelShare(caller(headers), object(text), false));
            case "POST xlink/subscribe": return Reply.json(subscribeWifiDevice(object(text)));
            case "POST service/ipc/device/add": return Reply.json(ipcAdd(caller(headers), object(text)));
            case "POST service/ipc/device/add/success": return Reply.json(ipcSubscribe(caller(headers), object(text)));
            case "POST service/ipc/user/token": return Reply.json(ipcUserToken(caller(headers), object(text)));
            case "POST buried_datapoint": {
                caller(headers);
                Object body = Json.parse(text);
                List<?> records = body instanceof List ? (List<?>) body : List.of(body);
                for (Object r : records) buriedDataPoints.add(Json.write(r));
                return Reply.json(map("count", records.size()));
            }
            default:
                break;
        }
        if (p.length == 4 && method.equals("DELETE") && route.startsWith("DELETE share/device/delete/")) {
            return Reply.json(deleteShare(caller(headers), p[3]));
        }
        if (p.length == 2 && p[0].equals("firmware") && method.equals("GET")) {
            Firmware f = firmware.get(intOf(p[1], -1));
            if (f == null) throw new Fail(4041013, "no firmware " + p[1]);
            f.downloads++;
            Reply r = new Reply();
            r.type = "application/octet-stream";
            r.body = f.image;
            return r;
        }
        if (p[0].equals("user") && p.length >= 2) return userRoute(method, p, text, headers);
        if (p[0].equals("product") && p.length >= 3) return productRoute(method, p, text, headers);
        if (p[0].equals("upgrade") && p.length >= 4 && p[1].equals("firmware") && method.equals("POST")) {
            Account a = caller(headers);
            Device d = subscribed(a, device(intOf(p[3], -1)));
            if (p[2].equals("check")) return Reply.json(checkFirmware(object(text)));
            if (p[2].equals("report")) return Reply.json(reportFirmware(d, a, object(text)));
        }
        throw new Fail(4040000, "no endpoint " + method + " " + path);
    }

    private Reply userRoute(String method, String[] p, String text, Headers headers) {
        Account a = caller(headers);
        if (a.id != intOf(p[1], -1)) throw new Fail(4031001, "access denied for user " + p[1]);
        String rest = method + " " + String.join("/", java.util.Arrays.copyOfRange(p, 2, p.length));
        switch (rest) {
            case "GET ": return Reply.json(userJson(a));
            case "PUT ": {
                Map<String, Object> b = object(text);
                if (b.containsKey("nickname")) a.nickname = str(b, "nickname");
                if (b.containsKey("local_lang")) a.localLang = str(b, "local_lang");
                return Reply.json(userJson(a));
            }
            case "GET property": return Reply.raw(a.properties == null ? "{}" : a.properties);
            case "POST property": {
                object(text);
                a.properties = text;
                return Reply.raw(text);
            }
            case "GET subscribe/devices": {
                List<Object> list = new ArrayList<>();
                for (Device d : devices.values()) if (d.subscribers.containsKey(a.id)) list.add(deviceJson(d, a.id));
                return Reply.json(map("list", list));
            }
            case "POST register_device": return Reply.json(registerDevice(a, object(text)));
            case "POST unsubscribe": {
                Device d = subscribed(a, device(intOf(object(text).get("device_id"), -1)));
                unsubscribe(d, a.id);
                return Reply.json(map());
            }
            default: throw new Fail(4040000, "no endpoint " + method + " /user/" + String.join("/", java.util.Arrays.copyOfRange(p, 1, p.length)));
        }
    }

    private Reply productRoute(String method, String[] p, String text, Headers headers) {
        Account a = caller(headers);
        String productId = p[1];
        if (p[2].equals("v_device")) {
            if (method.equals("POST") && p.length == 3) return Reply.json(setVirtualDataPoints(a, productId, Json.parse(text)));
            if (method.equals("GET") && p.length == 4) {
                Device d = subscribed(a, device(productId, intOf(p[3], -1)));
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map.Entry<Integer, Object> e : d.dataPoints.entrySet()) out.put(String.valueOf(e.getKey()), e.getValue());
                return Reply.json(out);
            }
        }
        if (!p[2].equals("device") || p.length < 4) throw new Fail(4040000, "no endpoint " + method);
        int id = intOf(p[3], -1);
        String rest = method + " " + (p.length > 4 ? p[4] : "");
        if (rest.equals("POST property") && devices.get(id) == null) throw new Fail(4001034, "device " + id + " does not exist");
        Device d = subscribed(a, device(productId, id));
        switch (rest) {
            case "GET ": return Reply.json(deviceJson(d, a.id));
            case "PUT ": {
                String name = str(object(text), "name");
                if (name.isEmpty()) throw new Fail(4001001, "[name] must not be empty");
                d.name = name;
                return Reply.json(map("id", d.id, "name", d.name, "mac", d.mac, "product_id", d.productId, "access_key", d.accessKey));
            }
            case "GET property":
                if (d.properties == null) throw new Fail(4041009, "extended properties of device " + id + " do not exist");
                return Reply.raw(d.properties);
            case "POST property": {
                object(text);
                d.properties = text;
                return Reply.raw(text);
            }
            case "POST snapshot": return Reply.json(snapshots(d, object(text)));
            default: throw new Fail(4040000, "no endpoint " + method);
        }
    }

    // ---- accounts ----

    private Account register(Map<String, Object> b) {
        String email = str(b, "email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(4001001, "[email] is not a valid e-mail address");
        if (str(b, "password").isEmpty()) throw new Fail(4001001, "[password] must not be empty");
        if (accountByEmail(email) != null) throw new Fail(4001006, "e-mail " + email + " is already registered");
        Account a = new Account();
        a.id = nextId++;
        a.email = email;
        a.password = str(b, "password");
        a.nickname = str(b, "nickname");
        a.localLang = b.containsKey("local_lang") ? str(b, "local_lang") : "en-us";
        a.corpId = str(b, "corp_id");
        a.source = intOf(b.get("source"), 1);
        a.version = intOf(b.get("version"), 1);
        a.authorize = token(8);
        a.createDate = Instant.now().toString();
        accounts.put(a.id, a);
        return a;
    }

    private Account accountByEmail(String email) {
        for (Account a : accounts.values()) if (a.email.equalsIgnoreCase(email)) return a;
        return null;
    }

    private Account existing(String email) {
        Account a = accountByEmail(email);
        if (a == null) throw new Fail(4041011, "user " + email + " not found");
        return a;
    }

    private Account checkPassword(String email, String password) {
        Account a = existing(email);
        if (!a.password.equals(password)) throw new Fail(4001007, "wrong password");
        return a;
    }

    private String mail(String email) {
        String code = String.format("%06d", random.nextInt(1000000));
        mailbox.put(email.toLowerCase(), code);
        return code;
    }

    private Map<String, Object> signIn(Map<String, Object> b, boolean twoFactor) {
        Account a = checkPassword(str(b, "email"), str(b, "password"));
        if (twoFactor) {
            String expected = twoFactorCodes.get(a.email.toLowerCase());
            if (expected == null || !expected.equals(str(b, "two_factor"))) throw new Fail(4001001, "[two_factor] verification code is wrong");
            twoFactorCodes.remove(a.email.toLowerCase());
            a.valid = true;
            a.version = 2;
        } else if (a.version >= 2) {
            throw new Fail(4001008, "user version error: this account signs in with a two-factor code");
        }
        return issueTokens(a);
    }

    private Map<String, Object> issueTokens(Account a) {
        Session s = new Session();
        s.userId = a.id;
        s.expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000L;
        String access = token(16);
        String refresh = token(16);
        sessions.put(access, s);
        refreshTokens.put(refresh, a.id);
        return map("access_token", access, "refresh_token", refresh, "user_id", a.id, "expire_in", TOKEN_LIFETIME_SECONDS, "authorize", a.authorize);
    }

    private Map<String, Object> refresh(Map<String, Object> b) {
        String old = str(b, "refresh_token");
        Integer userId = refreshTokens.get(old);
        if (userId == null || !accounts.containsKey(userId)) throw new Fail(4001010, "refresh token is illegal");
        Map<String, Object> tokens = issueTokens(accounts.get(userId));
        if (Boolean.TRUE.equals(b.get("renew_all"))) {
            refreshTokens.remove(old);
        } else {
            refreshTokens.remove((String) tokens.get("refresh_token"));
            tokens.put("refresh_token", old);
        }
        return map("access_token", tokens.get("access_token"), "refresh_token", tokens.get("refresh_token"), "expire_in", TOKEN_LIFETIME_SECONDS);
    }

    /** The account whose Access-Token the request carries; a missing, unknown or expired token is refused with the codes that make the callers refresh. */
    private Account caller(Headers headers) {
        String token = headers.getFirst("Access-Token");
        if (token == null || token.isEmpty()) throw new Fail(4031002, "access token is required");
        Session s = sessions.get(token);
        if (s == null || !accounts.containsKey(s.userId)) throw new Fail(4031003, "access token is invalid");
        if (s.expiresAt < System.currentTimeMillis()) throw new Fail(4031022, "access token expired, refresh it");
        return accounts.get(s.userId);
    }

    private Map<String, Object> changePassword(Account a, Map<String, Object> b) {
        if (!a.password.equals(str(b, "old_password"))) throw new Fail(4001007, "wrong password");
        if (str(b, "new_password").isEmpty()) throw new Fail(4001001, "[new_password] must not be empty");
        a.password = str(b, "new_password");
        return map();
    }

    private Map<String, Object> sendEmailChangeCode(Map<String, Object> b) {
        Account a = checkPassword(str(b, "account"), str(b, "password"));
        String newEmail = str(b, "email");
        if (!newEmail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(4001001, "[email] is not a valid e-mail address");
        if (accountByEmail(newEmail) != null) throw new Fail(4001006, "e-mail " + newEmail + " is already registered");
        emailChangeCodes.put(newEmail.toLowerCase(), new Object[]{a.id, mail(newEmail)});
        return map();
    }

    private Map<String, Object> modifyEmail(Map<String, Object> b) {
        Account a = checkPassword(str(b, "account"), str(b, "password"));
        String newEmail = str(b, "email");
        Object[] pending = emailChangeCodes.get(newEmail.toLowerCase());
        if (pending == null || !pending[0].equals(a.id) || !pending[1].equals(str(b, "verifycode"))) {
            throw new Fail(4001001, "[verifycode] verification code is wrong");
        }
        if (accountByEmail(newEmail) != null) throw new Fail(4001006, "e-mail " + newEmail + " is already registered");
        emailChangeCodes.remove(newEmail.toLowerCase());
        a.email = newEmail;
        a.valid = true;
        if (!Boolean.FALSE.equals(b.get("upgrade"))) a.version = 2;
        return issueTokens(a);
    }

    private Map<String, Object> userJson(Account a) {
        return map("id", a.id, "email", a.email, "nickname", a.nickname, "status", a.valid ? 1 : 0, "source", a.source,
                "corp_id", a.corpId, "authorize_code", a.authorize, "create_date", a.createDate, "region_id", 1,
                "is_vaild", a.valid, "local_lang", a.localLang);
    }

    // ---- devices ----

    private Device device(int id) {
        Device d = devices.get(id);
        if (d == null) throw new Fail(4041008, "device " + id + " does not exist");
        return d;
    }

    private Device device(String productId, int id) {
        Device d = devices.get(id);
        if (d == null || !d.productId.equals(productId)) throw new Fail(4041008, "device " + id + " of product " + productId + " does not exist");
        return d;
    }

    private Device subscribed(Account a, Device d) {
        if (!d.subscribers.containsKey(a.id)) throw new Fail(4031010, "device " + d.id + " is not subscribed by this user");
        return d;
    }

    private Device deviceByMac(String productId, String mac) {
        for (Device d : devices.values()) if (d.productId.equals(productId) && d.mac.equalsIgnoreCase(mac)) return d;
        return null;
    }

    private Device createDevice(Account owner, String productId, String mac, String name, int accessKey) {
        Device d = new Device();
        d.id = nextId++;
        d.productId = productId;
        d.mac = mac;
        d.name = name;
        d.accessKey = accessKey;
        d.createDate = Instant.now().toString();
        d.subscribers.put(owner.id, new Object[]{0, d.createDate});
        devices.put(d.id, d);
        return d;
    }

    private Map<String, Object> registerDevice(Account a, Map<String, Object> b) {
        String mac = str(b, "mac");
        String productId = str(b, "product_id");
        if (mac.isEmpty()) throw new Fail(4001001, "[mac] must not be empty");
        if (productId.isEmpty()) throw new Fail(4001001, "[product_id] must not be empty");
        if (deviceByMac(productId, mac) != null) throw new Fail(4001021, "mac " + mac + " already exists");
        Device d = createDevice(a, productId, mac, str(b, "name"), intOf(b.get("access_key"), 0));
        return map("mac", d.mac, "name", d.name, "device_id", d.id, "product_id", d.productId, "access_key", d.accessKey);
    }

    /**
     * The Wi-Fi SDK stand-in's call when a user subscribes to a Wi-Fi device (a hub): the user of its signed-in
     * session (user id and authorize key) gets the device under the device's own id, with an empty set of
     * extended properties until a program writes them.
     */
    private Map<String, Object> subscribeWifiDevice(Map<String, Object> b) {
        Account a = accounts.get(intOf(b.get("user_id"), -1));
        if (a == null || !a.authorize.equals(str(b, "authorize"))) throw new Fail(4031003, "authorize key is invalid");
        int id = intOf(b.get("device_id"), -1);
        Device d = devices.get(id);
        if (d == null) {
            d = new Device();
            d.id = id;
            d.productId = str(b, "product_id");
            d.mac = d.name = str(b, "mac");
            d.accessKey = intOf(b.get("access_key"), 0);
            d.createDate = Instant.now().toString();
            d.properties = "{}";
            devices.put(id, d);
            nextId = Math.max(nextId, id + 1);
        }
        d.subscribers.putIfAbsent(a.id, new Object[]{0, Instant.now().toString()});
        return deviceJson(d, a.id);
    }

    private void unsubscribe(Device d, int userId) {
        d.subscribers.remove(userId);
        if (d.subscribers.isEmpty()) devices.remove(d.id);
    }

    private Map<String, Object> deviceJson(Device d, int userId) {
        Object[] sub = d.subscribers.get(userId);
        Map<String, Object> m = map("id", d.id, "name", d.name, "mac", d.mac, "product_id", d.productId,
                "access_key", d.accessKey, "active_date", d.createDate, "firmware_version", d.firmwareVersion,
                "is_online", false, "is_active", true, "mcu_version", d.mcuVersion, "create_time", d.createDate,
                "role", sub == null ? 1 : sub[0], "subscribe_date", sub == null ? d.createDate : sub[1]);
        if (d.firmwareMod != null) m.put("firmware_mod", d.firmwareMod);
        if (d.mcuMod != null) m.put("mcu_mod", d.mcuMod);
        return m;
    }

    private Map<String, Object> setVirtualDataPoints(Account a, String productId, Object body) {
        List<?> items = body instanceof List ? (List<?>) body : List.of(body);
        for (Object o : items) {
            Map<String, Object> item = asObject(o);
            Device d = deviceByMac(productId, str(item, "mac"));
            if (d == null) throw new Fail(4041008, "no device with mac " + str(item, "mac"));
            subscribed(a, d);
        }
        for (Object o : items) {
            Map<String, Object> item = asObject(o);
            Map<Integer, Object> values = new TreeMap<>();
            Object points = item.get("datapoints");
            if (points instanceof List) {
                for (Object dp : (List<?>) points) values.put(intOf(asObject(dp).get("index"), -1), asObject(dp).get("value"));
            }
            setDataPoints(deviceByMac(productId, str(item, "mac")).id, values);
        }
        return map("count", items.size());
    }

    private Map<String, Object> snapshots(Device d, Map<String, Object> b) {
        List<Integer> wanted = new ArrayList<>();
        if (b.get("datapoint") instanceof List) for (Object o : (List<?>) b.get("datapoint")) wanted.add(intOf(o, -1));
        Map<String, Object> date = b.get("date") instanceof Map ? asObject(b.get("date")) : map();
        long begin = longOf(date.get("begin"), Long.MIN_VALUE);
        long end = longOf(date.get("end"), Long.MAX_VALUE);
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Snapshot s : d.snapshots) {
            if (s.time < begin || s.time > end) continue;
            Map<String, Object> item = map("_id", String.valueOf(s.id), "device_id", String.valueOf(d.id),
                    "snapshot_date", Instant.ofEpochMilli(s.time).toString());
            boolean any = wanted.isEmpty();
            for (Map.Entry<Integer, Object> e : s.values.entrySet()) {
                if (wanted.isEmpty() || wanted.contains(e.getKey())) {
                    item.put(String.valueOf(e.getKey()), e.getValue());
                    any = true;
                }
            }
            if (any) matching.add(item);
        }
        int offset = Math.max(0, Math.min(intOf(b.get("offset"), 0), matching.size()));
        int limit = intOf(b.get("limit"), matching.size());
        List<Object> page = new ArrayList<>(matching.subList(offset, Math.min(matching.size(), offset + Math.max(0, limit))));
        return map("count", matching.size(), "list", page);
    }

    // ---- firmware ----

    private Map<String, Object> checkFirmware(Map<String, Object> b) {
        String productId = str(b, "product_id");
        int type = intOf(b.get("type"), -1);
        int identify = intOf(b.get("identify"), -1);
        int current = intOf(b.get("current_version"), 0);
        Firmware best = null;
        for (Firmware f : firmware.values()) {
            if (f.productId.equals(productId) && f.type == type && f.identify == identify && f.version > current
                    && (best == null || f.version > best.version)) best = f;
        }
        if (best == null) throw new Fail(4041013, "no upgrade task for product " + productId + " above version " + current);
        return map("id", String.valueOf(best.id), "name", "firmware " + best.version, "description", "version " + best.version,
                "status", 1, "type", best.type, "identify", best.identify, "product_id", best.productId,
                "from_version", current, "from_version_url", "", "from_version_md5", "", "from_version_size", 0,
                "target_version", best.version, "target_version_url", url() + "/firmware/" + best.id,
                "target_version_md5", md5(best.image), "target_version_size", best.image.length, "upgrade_count", best.downloads);
    }

    private Map<String, Object> reportFirmware(Device d, Account a, Map<String, Object> b) {
        if (b.containsKey("firmware_mod")) d.firmwareMod = str(b, "firmware_mod");
        if (b.containsKey("firmware_version")) d.firmwareVersion = intOf(b.get("firmware_version"), d.firmwareVersion);
        if (b.containsKey("mcu_mod")) d.mcuMod = str(b, "mcu_mod");
        if (b.containsKey("mcu_version")) d.mcuVersion = intOf(b.get("mcu_version"), d.mcuVersion);
        return deviceJson(d, a.id);
    }

    // ---- shares ----

    private Share share(String code) {
        Share s = shares.get(code);
        if (s == null) throw new Fail(4001001, "[invite_code] " + code + " is unknown");
        if (s.state.equals("pending") && s.expireDate < System.currentTimeMillis()) s.state = "overtime";
        return s;
    }

    private Map<String, Object> share(Account a, Map<String, Object> b) {
        Device d = device(intOf(b.get("device_id"), -1));
        Object[] sub = d.subscribers.get(a.id);
        if (sub == null || !sub[0].equals(0)) throw new Fail(4031006, "only the device's admin can share it");
        Account to = existing(str(b, "user"));
        if (to.id == a.id) throw new Fail(4001001, "[user] cannot share with oneself");
        if (d.subscribers.containsKey(to.id)) throw new Fail(4031009, "the user already has this device");
        Share s = new Share();
        s.id = String.valueOf(nextId++);
        s.code = token(8);
        s.state = "pending";
        s.deviceId = d.id;
        s.fromId = a.id;
        s.toId = to.id;
        s.mode = str(b, "mode");
        s.authority = str(b, "authority");
        s.genDate = System.currentTimeMillis();
        int expire = intOf(b.get("expire"), 0);
        s.expireDate = s.genDate + (expire > 0 ? expire : 7200) * 1000L;
        shares.put(s.code, s);
        return map("invite_code", s.code);
    }

    private void requireActive(Share s) {
        if (s.state.equals("accept")) throw new Fail(4031009, "the share has already been accepted");
        if (!s.state.equals("pending")) throw new Fail(4031008, "the share is " + s.state);
    }

    private Map<String, Object> answerShare(Account a, Map<String, Object> b, boolean accept) {
        Share s = share(str(b, "invite_code"));
        if (s.toId != a.id) throw new Fail(4031006, "the share is not for this user");
        requireActive(s);
        Device d = devices.get(s.deviceId);
        if (accept && d == null) {
            s.state = "invalid";
            throw new Fail(4041008, "device " + s.deviceId + " does not exist");
        }
        s.state = accept ? "accept" : "deny";
        if (accept) d.subscribers.put(a.id, new Object[]{1, Instant.now().toString()});
        return map();
    }

    private void revoke(Share s) {
        Device d = devices.get(s.deviceId);
        if (s.state.equals("accept") && d != null && d.subscribers.containsKey(s.toId)) unsubscribe(d, s.toId);
    }

    private Map<String, Object> cancelShare(Account a, Map<String, Object> b, boolean admin) {
        Share s = share(str(b, "invite_code"));
        if ((admin ? s.fromId : s.toId) != a.id) throw new Fail(4031006, "the share cannot be cancelled by this user");
        if (!s.state.equals("pending") && !s.state.equals("accept")) throw new Fail(4031008, "the share is " + s.state);
        revoke(s);
        s.state = "cancel";
        return map();
    }

    private Map<String, Object> deleteShare(Account a, String code) {
        Share s = share(code);
        if (s.fromId != a.id && s.toId != a.id) throw new Fail(4031006, "the share cannot be deleted by this user");
        revoke(s);
        shares.remove(code);
        return map();
    }

    private List<Object> listShares(Account a) {
        List<Object> list = new ArrayList<>();
        for (Share s : new ArrayList<>(shares.values())) {
            if (s.fromId != a.id && s.toId != a.id) continue;
            share(s.code);
            Account from = accounts.get(s.fromId), to = accounts.get(s.toId);
            Device d = devices.get(s.deviceId);
            list.add(map("id", s.id, "invite_code", s.code, "state", s.state, "device_id", s.deviceId,
                    "device_name", d == null ? "" : d.name, "to_user", to.email, "from_user", from.email,
                    "user_id", to.id, "from_id", from.id, "to_name", to.nickname, "from_name", from.nickname,
                    "gen_date", s.genDate, "expire_date", s.expireDate));
        }
        return list;
    }

    // ---- cameras ----

    private Map<String, Object> ipcAdd(Account a, Map<String, Object> b) {
        if (!String.valueOf(a.id).equals(str(b, "user_id"))) throw new Fail(4031001, "user_id is not the signed-in user");
        if (!md5(a.password.getBytes(StandardCharsets.UTF_8)).equals(str(b, "password"))) throw new Fail(4001007, "wrong password");
        String token = token(8);
        ipcTokens.put(token, a.id);
        String zone = str(b, "timeZoneId");
        String region = zone.startsWith("America/") ? "AZ" : zone.startsWith("Europe/") ? "EU" : "AY";
        return map("tuyauserid", "u" + a.id, "region", region, "token", token);
    }

    private Map<String, Object> ipcSubscribe(Account a, Map<String, Object> b) {
        String productId;
        String name;
        if (b.containsKey("token")) {
            if (!Integer.valueOf(a.id).equals(ipcTokens.remove(str(b, "token")))) throw new Fail(4001001, "[token] is not a pairing token of this user");
            productId = TUYA_CAMERA_PRODUCT_ID;
            name = str(b, "model");
        } else {
            productId = YI_CAMERA_PRODUCT_ID;
            name = str(b, "sn");
        }
        String mac = str(b, "mac");
        if (mac.isEmpty()) throw new Fail(4001001, "[mac] must not be empty");
        Device d = deviceByMac(productId, mac);
        if (d == null) {
            d = createDevice(a, productId, mac, name.isEmpty() ? mac : name, 0);
        } else if (!d.subscribers.containsKey(a.id)) {
            d.subscribers.put(a.id, new Object[]{0, Instant.now().toString()});
        }
        return map("deviceId", String.valueOf(d.id));
    }

    private Map<String, Object> ipcUserToken(Account a, Map<String, Object> b) {
        String supplier = b.containsKey("supplier") ? str(b, "supplier") : str(b, "countryCode");
        return map("userToken", token(16), "ipcSupplier", intOf(supplier, 0), "suserid", String.valueOf(a.id));
    }

    // ---- image server ----

    private Reply image(String method, Map<String, String> query, byte[] body, Headers headers) {
        Account a = caller(headers);
        String scope;
        if (query.containsKey("userId")) {
            if (!query.get("userId").equals(String.valueOf(a.id))) throw new Fail(4031001, "access denied for user " + query.get("userId"));
            scope = "user:" + a.id;
        } else if (query.containsKey("locationId")) {
            Device d = devices.get(intOf(query.get("locationId"), -1));
            if (d == null || !d.subscribers.containsKey(a.id)) throw new Fail(4031010, "location " + query.get("locationId") + " is not subscribed by this user");
            scope = "location:" + d.id;
        } else {
            scope = "";
        }
        String path = query.getOrDefault("path", "");
        if (path.isEmpty()) throw new Fail(4001001, "[path] must not be empty");
        String key = scope + "/" + path;
        byte[] stored = images.get(key);
        Reply r = Reply.json(map());
        switch (method) {
            case "GET":
                if (stored == null) throw new Fail(4001281, "file does not exist");
                r.etag = md5(stored);
                if (r.etag.equals(headers.getFirst("If-None-Match"))) {
                    r.status = 304;
                } else {
                    r.type = "application/octet-stream";
                    r.body = stored;
                }
                return r;
            case "POST":
                if (body.length == 0) throw new Fail(4001001, "[body] image must not be empty");
                images.put(key, body);
                r.etag = md5(body);
                return r;
            case "DELETE":
                if (stored == null) throw new Fail(4001281, "file does not exist");
                images.remove(key);
                return r;
            default:
                throw new Fail(4040000, "no endpoint " + method);
        }
    }

    // ---- Amazon token exchange (OAuth authorization_code grant) ----

    private Reply amazonToken(byte[] raw, Headers headers) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        Map<String, Object> b = new LinkedHashMap<>();
        if (text.startsWith("{")) b.putAll(object(text));
        else b.putAll(parseForm(text));
        // The checks test presence only and stop at the first failure. Any non-empty client_id and
        // redirect_uri pass, and neither client_secret nor the Authorization header is ever read.
        // A code only has to be new to this exchange, not issued by anyone. An OAuth 2.0
        // authorization server such as Amazon's does more: it authenticates the client, requires
        // the same redirect_uri as the authorization request, and accepts only codes it issued to
        // that client.
        String error = null;
        // Only the authorization_code grant is accepted here. A refresh_token grant, which
        // Amazon's token endpoint also serves under OAuth 2.0, gets unsupported_grant_type in this
        // stub.
        if (!"authorization_code".equals(b.get("grant_type"))) error = "unsupported_grant_type";
        else if (str(b, "client_id").isEmpty()) error = "invalid_client";
        else if (str(b, "redirect_uri").isEmpty()) error = "invalid_request";
        else if (str(b, "code").isEmpty() || !usedAmazonCodes.add(str(b, "code"))) error = "invalid_grant";
        if (error != null) {
            Reply r = Reply.json(map("error", error, "error_description", "the token request was refused: " + error));
            r.status = 400;
            return r;
        }
        // The issued tokens are random and recorded nowhere, so a later refresh or check of them
        // is not possible here, unlike with the real token service.
        return Reply.json(map("access_token", token(24), "refresh_token", token(24), "token_type", "bearer", "expires_in", 3600));
    }

    // ---- helpers ----

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }

    static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> object(String text) {
        return asObject(text.trim().isEmpty() ? map() : Json.parse(text));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asObject(Object o) {
        if (!(o instanceof Map)) throw new Fail(4001001, "a JSON object is expected");
        return (Map<String, Object>) o;
    }

    static String str(Map<String, ?> m, String key) {
        Object v = m.get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : String.valueOf(v);
    }

    static int intOf(Object v, int fallback) {
        return (int) longOf(v, fallback);
    }

    static long longOf(Object v, long fallback) {
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? fallback : Long.parseLong(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** A small JSON reader and writer: objects as LinkedHashMap, arrays as ArrayList, integers as Long, other numbers as Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.space();
            if (j.i != j.s.length()) throw j.error();
            return v;
        }

        private RuntimeException error() {
            return new Fail(4001001, "malformed JSON at " + i);
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            space();
            if (i >= s.length()) throw error();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                space();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    space();
                    if (s.charAt(i) != '"') throw error();
                    String k = string();
                    space();
                    if (s.charAt(i++) != ':') throw error();
                    m.put(k, value());
                    space();
                    char n = s.charAt(i++);
                    if (n == '}') return m;
                    if (n != ',') throw error();
                }
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                space();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    space();
                    char n = s.charAt(i++);
                    if (n == ']') return l;
                    if (n != ',') throw error();
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw error();
            try {
                return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
            } catch (NumberFormatException e) {
                throw error();
            }
        }

        private String string() {
            StringBuilder b = new StringBuilder();
            i++;
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof Map) {
                b.append('{');
                Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) v).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<?, ?> e = it.next();
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                    if (it.hasNext()) b.append(',');
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                for (int k = 0; k < ((List<?>) v).size(); k++) {
                    if (k > 0) b.append(',');
                    write(((List<?>) v).get(k), b);
                }
                b.append(']');
            } else if (v instanceof Number || v instanceof Boolean) {
                b.append(v);
            } else {
                String str = v.toString();
                b.append('"');
                for (int k = 0; k < str.length(); k++) {
                    char c = str.charAt(k);
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}

package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the shop's server, which can't be had: a plain HTTP server on 127.0.0.1 that keeps
 * everything in memory, seeded from stubs/shopserver/seed.json, and answers the app's API
 * (common.ApiHelper) with {code, message, data}, 200 meaning success. The user is known from the
 * uid and token headers. SMS codes are "sent" to the outbox: printed, and readable by a test.
 *
 * Run alone: java shopserver.ShopServer [port]
 */
public class ShopServer {

    private static final Gson GSON = new Gson();

    private final HttpServer mServer;
    private final Random mRandom = new Random();
    private final List<String[]> mOutbox = new ArrayList<>();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, User> mUsersByTel = new LinkedHashMap<>();
    private final Map<Integer, User> mUsersById = new HashMap<>();
    private JsonObject mSeed;
    private int mNextUserId;
    private boolean mVersionUpdate;
    private boolean mMustUpdate;

    static class User {
        int id;
        String tel;
        String pwd;
        String payPwd;
        String token;
        String nickname;
        String headpic;
        String invitecode;
        int inviterId;
        double balance;
        int point;
    }

    /** One call's parameters and caller. */
    static class Call {
        Map<String, String> params = new HashMap<>();
        User user;

        String str(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        int num(String key) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** A refusal, answered with its code and message. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private ShopServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        reset();
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.mServer.start();
        System.out.println("[shopserver] listening on " + server.baseUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Back to the seed: the seeded accounts only, no codes, no update. */
    public synchronized void reset() throws IOException {
        try (Reader reader = new FileReader(new File(dir(), "seed.json"))) {
            mSeed = GSON.fromJson(reader, JsonObject.class);
        }
        mOutbox.clear();
        mCodes.clear();
        mUsersByTel.clear();
        mUsersById.clear();
        mNextUserId = 1000;
        JsonObject version = mSeed.getAsJsonObject("version");
        mVersionUpdate = version.get("update").getAsInt() == 1;
        mMustUpdate = version.get("must").getAsInt() == 1;
        for (JsonElement element : mSeed.getAsJsonArray("users")) {
            JsonObject seed = element.getAsJsonObject();
            User user = addUser(seed.get("tel").getAsString(), md5(seed.get("password").getAsString()));
            user.nickname = seed.get("nickname").getAsString();
            user.balance = seed.get("balance").getAsDouble();
            user.point = seed.get("point").getAsInt();
            user.invitecode = seed.get("invitecode").getAsString();
        }
    }

    private static File dir() {
        return new File(System.getProperty("shopserver.dir", "stubs/shopserver"));
    }

    /** Makes the preload announce a new version (forced or not). */
    public synchronized void setVersionUpdate(boolean update, boolean must) {
        mVersionUpdate = update;
        mMustUpdate = must;
    }

    /** Every SMS sent so far, as {phone, code}. */
    public synchronized List<String[]> outbox() {
        return new ArrayList<>(mOutbox);
    }

    /** The last code sent to this phone, or null. */
    public synchronized String lastCode(String tel) {
        for (int i = mOutbox.size() - 1; i >= 0; i--) {
            if (mOutbox.get(i)[0].equals(tel)) {
                return mOutbox.get(i)[1];
            }
        }
        return null;
    }

    private User addUser(String tel, String pwd) {
        User user = new User();
        user.id = mNextUserId++;
        user.tel = tel;
        user.pwd = pwd;
        user.nickname = "用户" + tel.substring(tel.length() - 4);
        user.invitecode = "QL" + user.id;
        mUsersByTel.put(tel, user);
        mUsersById.put(user.id, user);
        return user;
    }

    // ------------------------------------------------------------------ transport

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("static/")) {
                serveStatic(exchange, path.substring("static/".length()));
                return;
            }
            Call call = new Call();
            parse(exchange.getRequestURI().getRawQuery(), call.params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, "UTF-8"), call.params);
            }
            String uid = exchange.getRequestHeaders().getFirst("uid");
            String token = exchange.getRequestHeaders().getFirst("token");
            Object data;
            int code = 200;
            String message = "成功";
            synchronized (this) {
                User user = uid == null ? null : mUsersById.get(parseInt(uid));
                call.user = user != null && token != null && token.equals(user.token) ? user : null;
                try {
                    Object[] result = dispatch(path, call);
                    message = (String) result[0];
                    data = result[1];
                } catch (Refusal refusal) {
                    code = refusal.code;
                    message = refusal.getMessage();
                    data = null;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", code);
            reply.addProperty("message", message);
            if (data != null) {
                reply.add("data", GSON.toJsonTree(data));
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes("UTF-8"));
        } catch (UnsupportedOperationException e) {
            send(exchange, 404, "text/plain", ("no such call: " + path).getBytes("UTF-8"));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
        }
    }

    private void serveStatic(HttpExchange exchange, String name) throws IOException {
        if (name.equals("qlbuy.apk")) {
            // The update package: generated bytes of the seed's size.
            byte[] apk = new byte[mSeed.getAsJsonObject("version").get("size").getAsInt()];
            new Random(7).nextBytes(apk);
            send(exchange, 200, "application/vnd.android.package-archive", apk);
            return;
        }
        File file = new File(new File(dir(), "static"), name);
        if (!file.isFile() || name.contains("..")) {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
            return;
        }
        send(exchange, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object[] ok(String message, Object data) {
        return new Object[]{message, data};
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static User signedIn(Call call) {
        if (call.user == null) {
            throw new Refusal(401, "请先登录");
        }
        return call.user;
    }

    private static String money(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format("%.2f", amount);
    }

    // ------------------------------------------------------------------ the API

    private Object[] dispatch(String path, Call call) {
        switch (path) {
            case "api/splash":
                return splash();
            case "api/preload":
                return preload();
            case "api/sms/code":
                return smsCode(call);
            case "api/user/signup":
                return signUp(call);
            case "api/user/signin":
                return signIn(call);
            case "api/user/password":
                return forgetPassword(call);
            case "api/user/paypassword":
                return setPayPassword(call);
            case "api/user/account":
                return account(call);
            default:
                throw new UnsupportedOperationException(path);
        }
    }

    private Object[] account(Call call) {
        User user = signedIn(call);
        return ok("成功", map("nickname", user.nickname, "headpic", user.headpic, "point", user.point,
                "balance", money(user.balance), "set_paypwd", user.payPwd == null ? 0 : 1,
                "invitecode", user.invitecode));
    }

    private Object[] splash() {
        JsonObject splash = mSeed.getAsJsonObject("splash");
        return ok("成功", map("imgurl", baseUrl() + splash.get("img").getAsString(),
                "isopen", splash.get("isopen").getAsInt(),
                "title", splash.get("title").getAsString(),
                "url", splash.get("url").getAsString()));
    }

    private Object[] preload() {
        JsonObject version = mSeed.getAsJsonObject("version");
        JsonArray filters = mSeed.getAsJsonArray("filters");
        return ok("成功", map("fdata", filters,
                "needupdate", 0,
                "version_update", mVersionUpdate ? 1 : 0,
                "must_update", mMustUpdate ? 1 : 0,
                "download_url", baseUrl() + "static/qlbuy.apk",
                "update_desc", version.get("desc").getAsString()));
    }

    /** type 1: sign-up, the phone must be new; type 2: password, the phone must have an account. */
    private Object[] smsCode(Call call) {
        String tel = call.str("tel");
        int type = call.num("type");
        if (!tel.matches("^1\\d{10}$")) {
            throw new Refusal(400, "手机号格式不正确");
        }
        if (type == 1 && mUsersByTel.containsKey(tel)) {
            throw new Refusal(400, "该手机号已注册");
        }
        if (type == 2 && !mUsersByTel.containsKey(tel)) {
            throw new Refusal(400, "该手机号尚未注册");
        }
        if (type != 1 && type != 2) {
            throw new Refusal(400, "验证码类型不正确");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(tel + "#" + type, code);
        mOutbox.add(new String[]{tel, code});
        System.out.println("[shopserver] SMS to " + tel + ": " + code);
        return ok("验证码已发送", null);
    }

    private void useCode(String tel, int type, String code) {
        String expected = mCodes.get(tel + "#" + type);
        if (expected == null || !expected.equals(code)) {
            throw new Refusal(400, "验证码错误");
        }
        mCodes.remove(tel + "#" + type);
    }

    private static void checkPassword(String pwd) {
        if (!pwd.matches("^[0-9a-f]{32}$")) {
            throw new Refusal(400, "密码格式不正确");
        }
    }

    private Object[] signUp(Call call) {
        String tel = call.str("tel");
        if (mUsersByTel.containsKey(tel)) {
            throw new Refusal(400, "该手机号已注册");
        }
        checkPassword(call.str("pwd"));
        User inviter = null;
        if (!call.str("invitecode").isEmpty()) {
            for (User user : mUsersByTel.values()) {
                if (user.invitecode.equalsIgnoreCase(call.str("invitecode"))) {
                    inviter = user;
                }
            }
            if (inviter == null) {
                throw new Refusal(400, "邀请码不存在");
            }
        }
        useCode(tel, 1, call.str("code"));
        User user = addUser(tel, call.str("pwd"));
        user.inviterId = inviter == null ? 0 : inviter.id;
        user.token = UUID.randomUUID().toString();
        return ok("注册成功", map("user_id", user.id, "token", user.token, "set_paypwd", 0));
    }

    private Object[] signIn(Call call) {
        User user = mUsersByTel.get(call.str("tel"));
        if (user == null || !user.pwd.equals(call.str("pwd"))) {
            throw new Refusal(400, "手机号或密码错误");
        }
        user.token = UUID.randomUUID().toString();
        return ok("登录成功", map("user_id", user.id, "token", user.token,
                "set_paypwd", user.payPwd == null ? 0 : 1,
                "balance", money(user.balance), "invitecode", user.invitecode));
    }

    private Object[] forgetPassword(Call call) {
        String tel = call.str("tel");
        User user = mUsersByTel.get(tel);
        if (user == null) {
            throw new Refusal(400, "该手机号尚未注册");
        }
        checkPassword(call.str("pwd"));
        useCode(tel, 2, call.str("code"));
        user.pwd = call.str("pwd");
        user.token = null;
        return ok("密码已重置，请重新登录", null);
    }

    private Object[] setPayPassword(Call call) {
        User user = signedIn(call);
        if (!user.tel.equals(call.str("tel"))) {
            throw new Refusal(400, "手机号与账号不符");
        }
        checkPassword(call.str("pwd"));
        if (!call.str("pwd").equals(call.str("pwd_confirm"))) {
            throw new Refusal(400, "两次输入的支付密码不一致");
        }
        useCode(user.tel, 2, call.str("code"));
        user.payPwd = call.str("pwd");
        return ok("支付密码设置成功", map("set_paypwd", 1));
    }
}

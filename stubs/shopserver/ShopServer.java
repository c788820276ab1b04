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
    private JsonArray mFilters;
    private boolean mFiltersChanged;
    private final Map<Integer, Goods> mGoods = new LinkedHashMap<>();
    private final Map<Integer, Period> mPeriods = new LinkedHashMap<>();
    private final List<RedPacket> mRedPackets = new ArrayList<>();
    private int mNextGpid;
    private int mNextCode;
    private long mRevealMillis;
    private final List<Unboxing> mUnboxings = new ArrayList<>();
    private final List<Address> mAddresses = new ArrayList<>();
    private final Map<String, byte[]> mUploads = new HashMap<>();
    private long mShipMillis;
    private final Map<String, Order> mOrders = new LinkedHashMap<>();
    private final List<String> mFeedback = new ArrayList<>();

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
        String checkedInDay;
        double commission;
        List<Map<String, Object>> commissionLog = new ArrayList<>();
        List<Integer> shares = new ArrayList<>();
    }

    /** A commodity; its shares are sold period by period. */
    static class Goods {
        int gid;
        String title;
        int category;
        int eachprice;
        int total;
        int type;
        int openGpid;
    }

    /** One period of a commodity, with its joins and, once sold out, its winner. */
    static class Period {
        int gpid;
        int issue;
        Goods goods;
        int sold;
        int nextGpid;
        long soldOutAt;
        long revealAt;
        List<Join> joins = new ArrayList<>();
        Join winner;
        String luckyno;
        /** the prize's delivery: address chosen, shipped, confirmed, posted (0 = not yet) */
        long appliedAt;
        long confirmedAt;
        long sharedAt;
        Address address;

        boolean revealed(long now) {
            return winner != null && now >= revealAt;
        }

        /** 2 selling, 4 sold out and waiting for the reveal, 5 revealed */
        int status(long now) {
            return winner == null ? 2 : revealed(now) ? 5 : 4;
        }
    }

    static class Address {
        int id;
        User owner;
        String surname;
        String tel;
        String location;
        String address;
    }

    /** A recharge order; only a paid one credits the balance, once. */
    static class Order {
        String outTradeNo;
        User user;
        int type;
        double amount;
        long at;
        boolean paid;
        /** the payment service (Alipay or WeChat) told the shop the order was paid */
        boolean payerPaid;
    }

    /** A winner's post about the prize. */
    static class Unboxing {
        User user;
        Period period;
        String text;
        List<String> imgs = new ArrayList<>();
        long at;
    }

    /** A user's purchase of shares in a period, each share with its lucky code. */
    static class Join {
        User user;
        Period period;
        int times;
        long at;
        List<String> codes = new ArrayList<>();
    }

    static class RedPacket {
        int id;
        User owner;
        String title;
        int discount;
        int minprice;
        long endAt;
        boolean used;

        boolean usable(long now) {
            return !used && now < endAt;
        }
    }

    /** One call's parameters and caller. */
    static class Call {
        Map<String, String> params = new HashMap<>();
        User user;

        List<byte[]> files = new ArrayList<>();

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
        mServer.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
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
        mFilters = mSeed.getAsJsonArray("filters");
        mFiltersChanged = false;
        mGoods.clear();
        mPeriods.clear();
        mUnboxings.clear();
        mAddresses.clear();
        mUploads.clear();
        mOrders.clear();
        mFeedback.clear();
        mShipMillis = mSeed.get("ship_seconds").getAsLong() * 1000;
        mRedPackets.clear();
        mNextGpid = 1001;
        mNextCode = 10000001;
        mRevealMillis = mSeed.get("reveal_seconds").getAsLong() * 1000;
        for (JsonElement element : mSeed.getAsJsonArray("users")) {
            JsonObject seed = element.getAsJsonObject();
            User user = addUser(seed.get("tel").getAsString(), md5(seed.get("password").getAsString()));
            user.nickname = seed.get("nickname").getAsString();
            user.balance = seed.get("balance").getAsDouble();
            user.point = seed.get("point").getAsInt();
            user.invitecode = seed.get("invitecode").getAsString();
            user.headpic = seed.get("headpic").getAsString();
            if (seed.has("commission")) {
                user.commission = seed.get("commission").getAsDouble();
                logCommission(user, "邀请奖励", "已到账", "+" + money(user.commission));
            }
        }
        // every commodity: its past periods, sold out to the seed buyer and revealed, then the open one
        User buyer = mUsersByTel.get(mSeed.get("seed_buyer").getAsString());
        long past = System.currentTimeMillis() - 86400000L;
        for (JsonElement element : mSeed.getAsJsonArray("goods")) {
            JsonObject seed = element.getAsJsonObject();
            Goods goods = new Goods();
            goods.gid = seed.get("gid").getAsInt();
            goods.title = seed.get("title").getAsString();
            goods.category = seed.get("category").getAsInt();
            goods.eachprice = seed.get("eachprice").getAsInt();
            goods.total = seed.get("total").getAsInt();
            goods.type = seed.get("type").getAsInt();
            mGoods.put(goods.gid, goods);
            openPeriod(goods);
            for (int i = 0; i < seed.get("history").getAsInt(); i++) {
                Period period = mPeriods.get(goods.openGpid);
                join(buyer, period, goods.total, past + i * 3600000L);
                period.revealAt = period.soldOutAt;
                period.appliedAt = period.revealAt + 600000L;
                period.confirmedAt = period.appliedAt + 3 * 3600000L;
                addUnboxing(period);
                period.sharedAt = period.confirmedAt + 600000L;
            }
            if (seed.get("sold").getAsInt() > 0) {
                join(buyer, mPeriods.get(goods.openGpid), seed.get("sold").getAsInt(), past);
            }
        }
        mUnboxings.sort((a, b) -> Long.compare(b.at, a.at));
    }

    private static File dir() {
        return new File(System.getProperty("shopserver.dir", "stubs/shopserver"));
    }

    /** Makes the preload announce a new version (forced or not). */
    public synchronized void setVersionUpdate(boolean update, boolean must) {
        mVersionUpdate = update;
        mMustUpdate = must;
    }

    /** Replaces the home filters (keys 1, 2, …); the preload then tells the app to store them anew. */
    public synchronized void setFilters(String... names) {
        mFilters = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject filter = new JsonObject();
            filter.addProperty("key", i + 1);
            filter.addProperty("value", names[i]);
            mFilters.add(filter);
        }
        mFiltersChanged = true;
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
        user.headpic = "static/avatar.png";
        mUsersByTel.put(tel, user);
        mUsersById.put(user.id, user);
        // every new account gets the seed's red packets
        for (JsonElement element : mSeed.getAsJsonArray("redpackets")) {
            JsonObject seed = element.getAsJsonObject();
            RedPacket packet = new RedPacket();
            packet.id = mRedPackets.size() + 1;
            packet.owner = user;
            packet.title = seed.get("title").getAsString();
            packet.discount = seed.get("discount").getAsInt();
            packet.minprice = seed.get("minprice").getAsInt();
            packet.endAt = System.currentTimeMillis() + seed.get("days").getAsLong() * 86400000L;
            mRedPackets.add(packet);
        }
        return user;
    }

    private void addUnboxing(Period period) {
        JsonObject seed = mSeed.getAsJsonObject("unboxing");
        Unboxing unboxing = new Unboxing();
        unboxing.user = period.winner.user;
        unboxing.period = period;
        unboxing.text = seed.get("text").getAsString();
        for (JsonElement img : seed.getAsJsonArray("imgs")) {
            unboxing.imgs.add(img.getAsString());
        }
        unboxing.at = period.revealAt + 3600000L;
        mUnboxings.add(unboxing);
    }

    /** The feedback received, as sent. */
    public synchronized List<String> feedback() {
        return new ArrayList<>(mFeedback);
    }

    /** The channels (1 QQ, 2 WeChat, 4 Weibo) of the shares this phone's user reported. */
    public synchronized List<Integer> shares(String tel) {
        return new ArrayList<>(mUsersByTel.get(tel).shares);
    }

    /** WeChat's notice that an order was paid (what WeChat's server tells the shop). */
    public synchronized void wechatPaid(String outTradeNo) {
        mOrders.get(outTradeNo).payerPaid = true;
    }

    /** Alipay's notice that an order was paid (what Alipay's server tells the shop). */
    public synchronized void alipayPaid(String outTradeNo) {
        mOrders.get(outTradeNo).payerPaid = true;
    }

    /** How long the shop takes to ship a prize once its address is chosen. */
    public synchronized void setShipSeconds(int seconds) {
        mShipMillis = seconds * 1000L;
    }

    /** How long a sold-out period waits before its winner is revealed. */
    public synchronized void setRevealSeconds(int seconds) {
        mRevealMillis = seconds * 1000L;
    }

    private Period openPeriod(Goods goods) {
        Period period = new Period();
        period.gpid = mNextGpid++;
        period.goods = goods;
        Period last = goods.openGpid == 0 ? null : mPeriods.get(goods.openGpid);
        period.issue = last == null ? 1 : last.issue + 1;
        if (last != null) {
            last.nextGpid = period.gpid;
        }
        goods.openGpid = period.gpid;
        mPeriods.put(period.gpid, period);
        return period;
    }

    /** Takes the shares, gives each its lucky code; a sold-out period is drawn and the next opens. */
    private Join join(User user, Period period, int times, long at) {
        Join join = new Join();
        join.user = user;
        join.period = period;
        join.times = times;
        join.at = at;
        for (int i = 0; i < times; i++) {
            join.codes.add(String.valueOf(mNextCode++));
        }
        period.joins.add(join);
        period.sold += times;
        if (period.sold >= period.goods.total) {
            List<String> all = new ArrayList<>();
            for (Join each : period.joins) {
                all.addAll(each.codes);
            }
            period.luckyno = all.get(mRandom.nextInt(all.size()));
            for (Join each : period.joins) {
                if (each.codes.contains(period.luckyno)) {
                    period.winner = each;
                }
            }
            period.soldOutAt = at;
            period.revealAt = at + mRevealMillis;
            openPeriod(period.goods);
        }
        return join;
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
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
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
        if (mUploads.containsKey(name)) {
            send(exchange, 200, "image/png", mUploads.get(name));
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
        // one call a connection: no idle connection for a client to find closed or stalled
        exchange.getResponseHeaders().set("Connection", "close");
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

    /** Form fields go to the parameters, file parts to the call's files. */
    private static void parseMultipart(byte[] body, String boundary, Call call) throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes("UTF-8");
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes("UTF-8"), start);
            String headers = new String(body, start, headerEnd - start, "UTF-8");
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (headers.contains("filename=")) {
                call.files.add(content);
            } else if (name.find()) {
                call.params.put(name.group(1), new String(content, "UTF-8"));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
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
            case "api/user/checkin":
                return checkIn(call);
            case "api/category/list":
                return categories();
            case "api/home/banner":
                return list(mSeed.getAsJsonArray("banners"), "img");
            case "api/home/menu":
                return list(mSeed.getAsJsonArray("menus"), "icon");
            case "api/home/rollmsg":
                return rollMessages();
            case "api/commodity/list":
                return commodityList(call);
            case "api/commodity/recommend":
                return recommend();
            case "api/commodity/detail":
                return detail(period(call.num("gpid")), call.user);
            case "api/commodity/buymore":
                return buyMore(call);
            case "api/commodity/joinrecord":
                return joinRecord(call);
            case "api/commodity/winningrecord":
                return winningRecord(call);
            case "api/winning/find":
                return winningFind(call);
            case "api/unboxing/list":
                return unboxingList(call);
            case "api/winning/list":
                return winningList(call);
            case "api/redpacket/count":
                return redPacketCount(call);
            case "api/redpacket/list":
                return redPacketList(call);
            case "api/user/paypassword/check":
                return checkPayPassword(call);
            case "api/order/buy":
                return buy(call);
            case "api/record/going":
                return records(call, false);
            case "api/record/end":
                return records(call, true);
            case "api/prize/list":
                return prizes(call);
            case "api/prize/detail":
                return prizeDetail(call);
            case "api/prize/address":
                return prizeAddress(call);
            case "api/prize/confirm":
                return prizeConfirm(call);
            case "api/unboxing/add":
                return unboxingAdd(call);
            case "api/unboxing/mine":
                return unboxingMine(call);
            case "api/recharge/payway":
                return ok("成功", java.util.Arrays.asList(map("type", 1), map("type", 2)));
            case "api/recharge/info":
                return rechargeInfo();
            case "api/recharge/order":
                return rechargeOrder(call);
            case "api/recharge/alipay/return":
                return alipayReturn(call);
            case "api/recharge/wechat/status":
                return wechatStatus(call);
            case "api/recharge/record":
                return rechargeRecord(call);
            case "api/invite/info":
                return invite(call);
            case "api/invite/share":
                signedIn(call).shares.add(call.num("channel"));
                return ok("分享成功", null);
            case "api/invite/commission":
                return commissionLog(call);
            case "api/invite/exchange":
                return exchange(call);
            case "api/invite/withdraw":
                return withdraw(call);
            case "api/feedback":
                signedIn(call);
                if (call.str("content").trim().isEmpty()) {
                    throw new Refusal(400, "请填写反馈内容");
                }
                mFeedback.add(call.str("content"));
                return ok("感谢您的反馈", null);
            case "api/address/list":
                return addressList(call);
            case "api/address/add":
                return addressAdd(call);
            case "api/address/delete":
                return addressDelete(call);
            default:
                throw new UnsupportedOperationException(path);
        }
    }

    private Object[] account(Call call) {
        User user = signedIn(call);
        return ok("成功", map("nickname", user.nickname, "headpic", url(user.headpic), "point", user.point,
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
        return ok("成功", map("fdata", mFilters,
                "needupdate", mFiltersChanged ? 1 : 0,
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

    // ------------------------------------------------------------------ the shop

    private static String time(long at) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(at));
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    private String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path;
    }

    /** Page n (from 1) of rows, as the list calls answer it. */
    private <T> List<T> page(List<T> rows, int page) {
        int size = mSeed.get("page_size").getAsInt();
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    /** A page of a list; past its end an empty page with "没有更多了". */
    private static Object[] listed(List<Map<String, Object>> rows) {
        return ok(rows.isEmpty() ? "没有更多了" : "成功", rows);
    }

    private Period period(int gpid) {
        Period period = mPeriods.get(gpid);
        if (period == null) {
            throw new Refusal(404, "商品不存在");
        }
        return period;
    }

    private Map<String, Object> row(Period period) {
        return map("gtitle", period.goods.title, "gthumbimg", url("static/goods.png"),
                "eachprice", period.goods.eachprice, "type", period.goods.type,
                "percent", period.sold * 100 / period.goods.total, "gpid", period.gpid,
                "next_gpid", period.nextGpid, "remaintimes", period.goods.total - period.sold,
                "totaltimes", period.goods.total);
    }

    private Object[] list(JsonArray rows, String imageKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.addProperty(imageKey, url(row.get(imageKey).getAsString()));
            out.add(row);
        }
        return ok("成功", out);
    }

    private Object[] categories() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement element : mSeed.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            out.add(map("img", url(category.get("img").getAsString()), "cname", category.get("name").getAsString(),
                    "category_id", category.get("id").getAsInt()));
        }
        return ok("成功", out);
    }

    private Object[] rollMessages() {
        List<Map<String, Object>> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Period period : mPeriods.values()) {
            if (period.revealed(now)) {
                out.add(map("content", "恭喜" + period.winner.user.nickname + "获得" + period.goods.title));
            }
        }
        return ok("成功", out);
    }

    /** The open periods; category 0 or 1 is every category. filter: 1 popularity, 2 newest,
     *  3 progress, 4 price (sort 0 ascending, otherwise descending). */
    private Object[] commodityList(Call call) {
        final int filter = call.num("filter_id");
        final int sort = call.num("sort");
        int category = call.num("category_id");
        List<Period> open = new ArrayList<>();
        for (Goods goods : mGoods.values()) {
            if (category <= 1 || goods.category == category) {
                open.add(mPeriods.get(goods.openGpid));
            }
        }
        java.util.Comparator<Period> order;
        switch (filter) {
            case 1:
                order = (a, b) -> b.sold - a.sold;
                break;
            case 2:
                order = (a, b) -> b.gpid - a.gpid;
                break;
            case 3:
                order = (a, b) -> b.sold * 100 / b.goods.total - a.sold * 100 / a.goods.total;
                break;
            case 4:
                order = sort == 0 ? (a, b) -> price(a) - price(b) : (a, b) -> price(b) - price(a);
                break;
            default:
                order = (a, b) -> a.goods.gid - b.goods.gid;
        }
        open.sort(order);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Period period : page(open, call.num("page"))) {
            out.add(row(period));
        }
        return listed(out);
    }

    private static int price(Period period) {
        return period.goods.eachprice * period.goods.total;
    }

    private Object[] recommend() {
        List<Period> open = new ArrayList<>();
        for (Goods goods : mGoods.values()) {
            open.add(mPeriods.get(goods.openGpid));
        }
        open.sort((a, b) -> b.sold * 100 / b.goods.total - a.sold * 100 / a.goods.total);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Period period : open.subList(0, Math.min(4, open.size()))) {
            out.add(row(period));
        }
        return ok("成功", out);
    }

    private Map<String, Object> winner(Period period) {
        return map("headpic", url(period.winner.user.headpic), "nickname", period.winner.user.nickname,
                "joinintimes", String.valueOf(period.winner.times), "luckyno", period.luckyno);
    }

    /** A period as the detail screen reads it, with the caller's own shares. */
    private Object[] detail(Period period, User user) {
        long now = System.currentTimeMillis();
        Map<String, Object> data = row(period);
        data.put("gid", period.goods.gid);
        data.put("calculationDetails", "http://api.shop.example/h5/good/calculation?gpid=" + period.gpid);
        data.put("imgurl", "http://api.shop.example/h5/good/info?gid=" + period.goods.gid);
        List<String> imgs = new ArrayList<>();
        imgs.add(url("static/goods.png"));
        imgs.add(url("static/banner.png"));
        data.put("gimgs", imgs);
        data.put("issue", period.issue);
        data.put("status", period.status(now));
        data.put("kai_time", period.winner == null ? 0 : Math.max(0, (period.revealAt - now + 999) / 1000));
        if (period.revealed(now)) {
            data.put("opened_at", time(period.revealAt));
            data.put("winner", winner(period));
        }
        if (user != null) {
            int times = 0;
            List<String> codes = new ArrayList<>();
            for (Join join : period.joins) {
                if (join.user == user) {
                    times += join.times;
                    codes.addAll(join.codes);
                }
            }
            data.put("ownInfo", map("times", times, "luckyno", codes));
        }
        return ok("成功", data);
    }

    /** The open period of a commodity: b names it by one of its periods or by its gid; 0 means a. */
    private Object[] buyMore(Call call) {
        int id = call.num("next_gpid") != 0 ? call.num("next_gpid") : call.num("gpid");
        Period period = mPeriods.get(id);
        Goods goods = period != null ? period.goods : mGoods.get(id);
        if (goods == null) {
            throw new Refusal(404, "商品不存在");
        }
        return detail(mPeriods.get(goods.openGpid), call.user);
    }

    private Object[] joinRecord(Call call) {
        List<Join> joins = new ArrayList<>(period(call.num("gpid")).joins);
        java.util.Collections.reverse(joins);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Join join : page(joins, call.num("page"))) {
            out.add(map("nickname", join.user.nickname, "times", join.times, "created_at", time(join.at),
                    "headpic", url(join.user.headpic)));
        }
        return listed(out);
    }

    private Object[] winningRecord(Call call) {
        long now = System.currentTimeMillis();
        List<Period> drawn = new ArrayList<>();
        for (Period period : mPeriods.values()) {
            if (period.goods.gid == call.num("gid") && period.revealed(now)) {
                drawn.add(0, period);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Period period : page(drawn, call.num("page"))) {
            Map<String, Object> row = winner(period);
            row.put("title", "[第" + period.issue + "期] " + period.goods.title);
            row.put("gtitle", period.goods.title);
            row.put("opened_at", time(period.revealAt));
            out.add(row);
        }
        return listed(out);
    }

    private Object[] winningFind(Call call) {
        Period period = period(call.num("gpid"));
        if (!period.revealed(System.currentTimeMillis())) {
            throw new Refusal(400, "正在计算中，请稍候");
        }
        Map<String, Object> data = winner(period);
        data.put("status", 5);
        data.put("opened_at", time(period.revealAt));
        return ok("成功", data);
    }

    /** The sold-out periods, newest first: those counting down (4) and those revealed (5). */
    private Object[] winningList(Call call) {
        long now = System.currentTimeMillis();
        List<Period> soldOut = new ArrayList<>();
        for (Period period : mPeriods.values()) {
            if (period.winner != null) {
                soldOut.add(period);
            }
        }
        soldOut.sort((a, b) -> Long.compare(b.soldOutAt, a.soldOutAt));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Period period : page(soldOut, call.num("page"))) {
            boolean revealed = period.revealed(now);
            out.add(map("gthumbimg", url("static/goods.png"), "gtitle", period.goods.title,
                    "issue", String.valueOf(period.issue), "joinintimes", String.valueOf(period.winner.times),
                    "status", period.status(now), "nickname", revealed ? period.winner.user.nickname : null,
                    "luckyno", revealed ? period.luckyno : null, "opened_at", revealed ? time(period.revealAt) : null,
                    "kai_time", revealed ? 0 : (period.revealAt - now + 999) / 1000, "gp_id", period.gpid));
        }
        return listed(out);
    }

    private Object[] unboxingList(Call call) {
        int gid = call.num("gid");
        List<Map<String, Object>> out = new ArrayList<>();
        List<Unboxing> posts = new ArrayList<>();
        for (Unboxing unboxing : mUnboxings) {
            if (gid == 0 || unboxing.period.goods.gid == gid) {
                posts.add(unboxing);
            }
        }
        for (Unboxing unboxing : page(posts, call.num("page"))) {
            out.add(unboxingRow(unboxing));
        }
        return listed(out);
    }

    private Map<String, Object> unboxingRow(Unboxing unboxing) {
        List<String> imgs = new ArrayList<>();
        for (String img : unboxing.imgs) {
            imgs.add(url(img));
        }
        return map("headpic", url(unboxing.user.headpic), "title", "[第" + unboxing.period.issue + "期] "
                        + unboxing.period.goods.title, "nickname", unboxing.user.nickname, "text", unboxing.text,
                "created_at", time(unboxing.at), "luckyno", unboxing.period.luckyno,
                "issue", String.valueOf(unboxing.period.issue), "imgs", imgs);
    }

    /** The caller's red packets: type 1 usable (for an order of amount, when above 0), 2 used or expired. */
    private List<RedPacket> redPackets(User user, int type, int amount) {
        long now = System.currentTimeMillis();
        List<RedPacket> out = new ArrayList<>();
        for (RedPacket packet : mRedPackets) {
            if (packet.owner == user && (type == 1
                    ? packet.usable(now) && (amount <= 0 || (amount >= packet.minprice && amount > packet.discount))
                    : !packet.usable(now))) {
                out.add(packet);
            }
        }
        return out;
    }

    private Object[] redPacketCount(Call call) {
        return ok("成功", map("count", redPackets(signedIn(call), 1, call.num("amount")).size()));
    }

    private Object[] redPacketList(Call call) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (RedPacket packet : page(redPackets(signedIn(call), call.num("type"), call.num("amount")), call.num("page"))) {
            out.add(map("discount", packet.discount, "minprice", packet.minprice, "title", packet.title,
                    "end_at", time(packet.endAt), "coupon_id", packet.id));
        }
        return listed(out);
    }

    private Object[] checkIn(Call call) {
        User user = signedIn(call);
        if (today().equals(user.checkedInDay)) {
            throw new Refusal(400, "今天已经签到过了，明天再来吧");
        }
        user.checkedInDay = today();
        int points = mSeed.get("checkin_points").getAsInt();
        user.point += points;
        return ok("签到成功，获得" + points + "积分", null);
    }

    private Object[] checkPayPassword(Call call) {
        User user = signedIn(call);
        if (user.payPwd == null || !user.payPwd.equals(call.str("pin"))) {
            throw new Refusal(400, "支付密码错误");
        }
        return ok("成功", null);
    }

    /** Checks the pay password, the shares left, the red packet and the balance, then buys. */
    private Object[] buy(Call call) {
        User user = signedIn(call);
        Period period = period(call.num("gpid"));
        int num = call.num("num");
        if (user.payPwd != null && !user.payPwd.equals(call.str("pin"))) {
            throw new Refusal(400, "支付密码错误");
        }
        if (period.winner != null) {
            throw new Refusal(400, "本期已售罄，请参与下一期");
        }
        if (num <= 0 || num > period.goods.total - period.sold) {
            throw new Refusal(400, "剩余次数不足");
        }
        int amount = num * period.goods.eachprice;
        RedPacket packet = null;
        if (call.num("coupon_id") != 0) {
            for (RedPacket each : redPackets(user, 1, amount)) {
                if (each.id == call.num("coupon_id")) {
                    packet = each;
                }
            }
            if (packet == null) {
                throw new Refusal(400, "红包不可用");
            }
        }
        double cost = amount - (packet == null ? 0 : packet.discount);
        if (user.balance < cost) {
            throw new Refusal(400, "余额不足，请充值");
        }
        user.balance -= cost;
        if (packet != null) {
            packet.used = true;
        }
        join(user, period, num, System.currentTimeMillis());
        User inviter = mUsersById.get(user.inviterId);
        if (inviter != null && cost > 0) {
            // the inviter earns commission on the invitee's purchases
            double earned = Math.round(cost * mSeed.get("commission_rate").getAsDouble() * 100) / 100.0;
            inviter.commission += earned;
            logCommission(inviter, "好友" + user.nickname + "购买商品", "已到账", "+" + money(earned));
        }
        return ok("购买成功", map("balance", money(user.balance), "gthumbimg", url("static/goods.png")));
    }

    // ------------------------------------------------------------------ the user's records and prizes

    /** The caller's shares per period: ongoing ones (still selling), or ended ones (revealed). */
    private Object[] records(Call call, boolean ended) {
        User user = signedIn(call);
        long now = System.currentTimeMillis();
        List<Period> periods = new ArrayList<>();
        for (Period period : mPeriods.values()) {
            boolean mine = false;
            for (Join join : period.joins) {
                mine |= join.user == user;
            }
            if (mine && (ended ? period.revealed(now) : period.winner == null)) {
                periods.add(0, period);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Period period : page(periods, call.num("page"))) {
            int times = 0;
            List<String> codes = new ArrayList<>();
            for (Join join : period.joins) {
                if (join.user == user) {
                    times += join.times;
                    codes.addAll(join.codes);
                }
            }
            Map<String, Object> row = map("gpid", period.gpid, "next_gpid", period.nextGpid,
                    "cover", url("static/goods.png"), "title", period.goods.title,
                    "issue", String.valueOf(period.issue), "times", times, "luckyarray", codes,
                    "percent", period.sold * 100 / period.goods.total);
            if (ended) {
                row.putAll(winner(period));
                row.put("opened_at", time(period.revealAt));
            }
            out.add(row);
        }
        return listed(out);
    }

    /** 1 won, 2 address chosen, 3 shipped, 4 received, 5 posted */
    private int step(Period period, long now) {
        if (period.sharedAt != 0) {
            return 5;
        }
        if (period.confirmedAt != 0) {
            return 4;
        }
        if (period.appliedAt != 0) {
            return now >= period.appliedAt + mShipMillis ? 3 : 2;
        }
        return 1;
    }

    private List<Period> prizesOf(User user) {
        long now = System.currentTimeMillis();
        List<Period> prizes = new ArrayList<>();
        for (Period period : mPeriods.values()) {
            if (period.revealed(now) && period.winner.user == user) {
                prizes.add(0, period);
            }
        }
        return prizes;
    }

    private Period prize(Call call) {
        Period period = period(call.num("gpid"));
        if (!prizesOf(signedIn(call)).contains(period)) {
            throw new Refusal(400, "这不是您的奖品");
        }
        return period;
    }

    private Object[] prizes(Call call) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Period period : page(prizesOf(signedIn(call)), call.num("page"))) {
            out.add(map("gthumbimg", url("static/goods.png"), "gtitle", period.goods.title, "luckyno", period.luckyno,
                    "issue", String.valueOf(period.issue), "opened_at", time(period.revealAt),
                    "currentsetp", step(period, now), "gpid", period.gpid));
        }
        return listed(out);
    }

    private static String timeOrEmpty(long at) {
        return at == 0 ? "" : time(at);
    }

    private Object[] prizeDetail(Call call) {
        Period period = prize(call);
        long now = System.currentTimeMillis();
        int step = step(period, now);
        long sendAt = step >= 3 ? period.appliedAt + mShipMillis : 0;
        Address address = period.address;
        return ok("成功", map(
                "good_status", map("currentsetp", step, "opened_at", time(period.revealAt),
                        "applied_at", timeOrEmpty(period.appliedAt), "send_at", timeOrEmpty(sendAt),
                        "confirmed_at", timeOrEmpty(period.confirmedAt), "shared_at", timeOrEmpty(period.sharedAt)),
                "good_info", map("gtitle", period.goods.title, "issue", String.valueOf(period.issue),
                        "joinintimes", period.winner.times, "luckyno", period.luckyno,
                        "opened_at", time(period.revealAt), "gthumbimg", url("static/goods.png")),
                "address", address == null ? map("name", "", "tel", "", "address", "")
                        : map("name", address.surname, "tel", address.tel, "address", address.location + " " + address.address),
                "delivery", step >= 3 ? map("gtitle", period.goods.title, "channel", "顺丰速运",
                        "number", "SF" + (100000000L + period.gpid)) : map("gtitle", "", "channel", "", "number", "")));
    }

    private Object[] prizeAddress(Call call) {
        Period period = prize(call);
        Address chosen = null;
        for (Address address : mAddresses) {
            if (address.id == call.num("address_id") && address.owner == period.winner.user) {
                chosen = address;
            }
        }
        if (chosen == null) {
            throw new Refusal(400, "地址不存在");
        }
        if (period.appliedAt != 0) {
            throw new Refusal(400, "已选择收货地址");
        }
        period.address = chosen;
        period.appliedAt = System.currentTimeMillis();
        return ok("收货地址已确认，等待发货", null);
    }

    private Object[] prizeConfirm(Call call) {
        Period period = prize(call);
        if (step(period, System.currentTimeMillis()) != 3) {
            throw new Refusal(400, "奖品尚未发货");
        }
        period.confirmedAt = System.currentTimeMillis();
        return ok("已确认收货", null);
    }

    private Object[] unboxingAdd(Call call) {
        Period period = prize(call);
        if (step(period, System.currentTimeMillis()) != 4) {
            throw new Refusal(400, "确认收货后才能晒单");
        }
        if (call.str("text").trim().isEmpty() || call.files.isEmpty()) {
            throw new Refusal(400, "请填写晒单内容并添加照片");
        }
        Unboxing unboxing = new Unboxing();
        unboxing.user = period.winner.user;
        unboxing.period = period;
        unboxing.text = call.str("text");
        for (byte[] file : call.files) {
            String name = "upload/" + (mUploads.size() + 1) + ".png";
            mUploads.put(name, file);
            unboxing.imgs.add("static/" + name);
        }
        unboxing.at = System.currentTimeMillis();
        mUnboxings.add(0, unboxing);
        period.sharedAt = unboxing.at;
        return ok("晒单成功", null);
    }

    private Object[] unboxingMine(Call call) {
        User user = signedIn(call);
        List<Unboxing> mine = new ArrayList<>();
        for (Unboxing unboxing : mUnboxings) {
            if (unboxing.user == user) {
                mine.add(unboxing);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Unboxing unboxing : page(mine, call.num("page"))) {
            out.add(unboxingRow(unboxing));
        }
        return listed(out);
    }

    private Object[] addressList(Call call) {
        User user = signedIn(call);
        List<Address> mine = new ArrayList<>();
        for (Address address : mAddresses) {
            if (address.owner == user) {
                mine.add(0, address);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Address address : page(mine, call.num("page"))) {
            out.add(map("surname", address.surname, "tel", address.tel, "location", address.location,
                    "address", address.address, "address_id", address.id));
        }
        return listed(out);
    }

    private Object[] addressAdd(Call call) {
        User user = signedIn(call);
        if (call.str("surname").trim().isEmpty() || call.str("address").trim().isEmpty()
                || call.str("location").trim().isEmpty() || !call.str("tel").matches("^1\\d{10}$")) {
            throw new Refusal(400, "请检查收货信息");
        }
        Address address = new Address();
        address.id = mAddresses.isEmpty() ? 1 : mAddresses.get(mAddresses.size() - 1).id + 1;
        address.owner = user;
        address.surname = call.str("surname");
        address.tel = call.str("tel");
        address.location = call.str("location");
        address.address = call.str("address");
        mAddresses.add(address);
        return ok("地址已添加", null);
    }

    private Object[] addressDelete(Call call) {
        User user = signedIn(call);
        for (Address address : new ArrayList<>(mAddresses)) {
            if (address.id == call.num("address_id") && address.owner == user) {
                mAddresses.remove(address);
                return ok("地址已删除", null);
            }
        }
        throw new Refusal(400, "地址不存在");
    }

    // ------------------------------------------------------------------ recharge

    private Object[] rechargeInfo() {
        JsonObject recharge = mSeed.getAsJsonObject("recharge");
        List<Map<String, Object>> amounts = new ArrayList<>();
        for (JsonElement amount : recharge.getAsJsonArray("amounts")) {
            amounts.add(map("money", amount.getAsInt()));
        }
        List<Map<String, Object>> notes = new ArrayList<>();
        for (JsonElement note : recharge.getAsJsonArray("notes")) {
            notes.add(map("line", note.getAsString()));
        }
        return ok("成功", map("banner", url(recharge.get("banner").getAsString()), "money_list", amounts, "note", notes));
    }

    /** type 1 Alipay, 2 WeChat; the order waits for its payment. */
    private Object[] rechargeOrder(Call call) {
        User user = signedIn(call);
        int type = call.num("type");
        double amount;
        try {
            amount = Double.parseDouble(call.str("price"));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "充值金额不正确");
        }
        if (amount < 5 || (type != 1 && type != 2)) {
            throw new Refusal(400, "充值金额不正确");
        }
        Order order = new Order();
        order.outTradeNo = "R" + System.currentTimeMillis() + mOrders.size();
        order.user = user;
        order.type = type;
        order.amount = amount;
        order.at = System.currentTimeMillis();
        mOrders.put(order.outTradeNo, order);
        return ok("成功", map("out_trade_no", order.outTradeNo,
                "ali", type == 1 ? "out_trade_no=" + order.outTradeNo + "&total_amount=" + money(amount) : null,
                "wxpay", type == 2 ? map("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109",
                        "prepayid", "wx" + order.outTradeNo, "packages", "Sign=WXPay",
                        "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "timestamp", String.valueOf(order.at / 1000), "sign", md5(order.outTradeNo)) : null));
    }

    private Object[] credit(Order order) {
        if (!order.paid) {
            order.paid = true;
            order.user.balance += order.amount;
        }
        return ok("充值成功", map("set_paypwd", order.user.payPwd == null ? 0 : 1));
    }

    private Order order(Call call, String outTradeNo) {
        Order order = mOrders.get(outTradeNo);
        if (order == null || order.user != signedIn(call)) {
            throw new Refusal(400, "订单不存在");
        }
        return order;
    }

    /** Alipay's answer as the app got it: its status and its result, which names the order. */
    private Object[] alipayReturn(Call call) {
        if (!"9000".equals(call.str("result_status"))) {
            throw new Refusal(400, "支付未完成");
        }
        JsonObject result = GSON.fromJson(call.str("result"), JsonObject.class);
        Order order = order(call, result.get("out_trade_no").getAsString());
        if (!order.payerPaid) {
            throw new Refusal(400, "订单未支付");
        }
        return credit(order);
    }

    private Object[] wechatStatus(Call call) {
        Order order = order(call, call.str("out_trade_no"));
        if (!order.payerPaid) {
            throw new Refusal(400, "订单未支付");
        }
        return credit(order);
    }

    private Object[] rechargeRecord(Call call) {
        User user = signedIn(call);
        List<Order> mine = new ArrayList<>();
        for (Order order : mOrders.values()) {
            if (order.user == user) {
                mine.add(0, order);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order order : page(mine, call.num("page"))) {
            out.add(map("amount", money(order.amount), "created_at", time(order.at), "ptype", order.paid ? order.type : 0));
        }
        return listed(out);
    }

    // ------------------------------------------------------------------ invitations and commission

    private static void logCommission(User user, String desc, String status, String amount) {
        user.commissionLog.add(0, map("operate_desc", desc, "status", status,
                "created_at", time(System.currentTimeMillis()), "commision", amount));
    }

    private Object[] invite(Call call) {
        User user = signedIn(call);
        int invited = 0;
        for (User each : mUsersByTel.values()) {
            if (each.inviterId == user.id) {
                invited++;
            }
        }
        JsonObject invite = mSeed.getAsJsonObject("invite");
        List<Map<String, Object>> notes = new ArrayList<>();
        for (JsonElement note : invite.getAsJsonArray("notes")) {
            notes.add(map("line", note.getAsString()));
        }
        return ok("成功", map("invitenum", invited, "commision", money(user.commission), "tel", user.tel,
                "invitecode", user.invitecode, "url", invite.get("url").getAsString(),
                "desc", invite.get("desc").getAsString(), "note", notes, "banner", url(invite.get("banner").getAsString())));
    }

    private Object[] commissionLog(Call call) {
        return listed(page(signedIn(call).commissionLog, call.num("page")));
    }

    /** Commission into balance, in whole amounts up to the commission held. */
    private Object[] exchange(Call call) {
        User user = signedIn(call);
        int price = call.num("price");
        if (price <= 0 || price > user.commission) {
            throw new Refusal(400, "超出可兑换范围");
        }
        user.commission -= price;
        user.balance += price;
        logCommission(user, "兑换趣乐币", "已兑换", "-" + price);
        return ok("兑换成功", null);
    }

    /** A withdrawal to an Alipay account, from 100 up to the commission held. */
    private Object[] withdraw(Call call) {
        User user = signedIn(call);
        double price;
        try {
            price = Double.parseDouble(call.str("price"));
        } catch (NumberFormatException e) {
            throw new Refusal(400, "提现金额不正确");
        }
        if (call.str("alipay").trim().isEmpty()) {
            throw new Refusal(400, "请填写支付宝账号");
        }
        if (price < 100 || price > user.commission) {
            throw new Refusal(400, "超出可提现范围");
        }
        user.commission -= price;
        logCommission(user, "提现到支付宝" + call.str("alipay"), "处理中", "-" + money(price));
        return ok("提现申请已提交", null);
    }
}

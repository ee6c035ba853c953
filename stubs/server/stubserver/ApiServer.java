/*
 * Stand-in for the app's own API server, which can't be had here. It answers every path that the
 * app's service interfaces call, doing the work in memory, seeded from stubs/server/data.json.
 * Start it with the README's command; the app reaches it through the system property
 * culturalHk.server. Verification codes are printed on the console (it stands in for the SMS gateway).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public class ApiServer {
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** The whole state: the lists of data.json, plus "codes" (phone to its last code). */
    public final JsonObject db;
    private final HttpServer http;
    private final Random random = new Random();

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API server at " + server.url());
    }

    /** Starts on the port, 0 for a free one. */
    public ApiServer(int port) throws IOException {
        try (InputStream in = new FileInputStream("stubs/server/data.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        long now = System.currentTimeMillis();
        for (JsonObject score : list("scores")) {
            score.addProperty("time", now - score.remove("daysAgo").getAsLong() * DAY);
        }
        db.add("codes", new JsonObject());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = exchange.getRequestBody().read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        String text = body.toString("UTF-8");
        Map<String, String> p = new HashMap<>();
        if (text.startsWith("{")) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            for (String key : json.keySet()) {
                p.put(key, json.get(key).getAsString());
            }
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        JsonObject answer = answer(exchange.getRequestURI().getPath(), p);
        byte[] out = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, Map<String, String> p) {
        String phone = p.get("userMobileNo");
        JsonObject user = find("users", "userId", p.get("userId"));
        switch (path) {
            case "/appUser/registerCode.do":
                return sendCode(phone, false);
            case "/appUser/forgetPswCode.do":
                return sendCode(phone, true);
            case "/appUser/register.do": {
                if (!codeMatches(phone, p.get("code"))) {
                    return fail("验证码错误");
                }
                if (find("users", "userTelephone", phone) != null) {
                    return fail("该手机号已注册");
                }
                JsonObject added = new JsonObject();
                added.addProperty("userId", String.valueOf(db.getAsJsonArray("users").size() + 1));
                added.addProperty("userName", p.get("userName"));
                added.addProperty("userTelephone", phone);
                added.addProperty("password", p.get("userPwd"));
                db.getAsJsonArray("users").add(added);
                return ok(null);
            }
            case "/appUser/login.do": {
                JsonObject found = find("users", "userTelephone", phone);
                if (found == null || !str(found, "password").equals(p.get("userPwd"))) {
                    return fail("手机号或密码错误");
                }
                JsonObject data = new JsonObject();
                data.addProperty("userId", str(found, "userId"));
                return ok(data);
            }
            case "/appUser/thirdLogin.do": {
                JsonObject found = find("users", "operId", p.get("operId"));
                if (found == null) {
                    found = new JsonObject();
                    found.addProperty("userId", String.valueOf(db.getAsJsonArray("users").size() + 1));
                    found.addProperty("operId", p.get("operId"));
                    found.addProperty("registerOrigin", p.get("registerOrigin"));
                    found.addProperty("userName", p.get("userNickName"));
                    found.addProperty("userHeadImgUrl", p.get("userHeadImgUrl"));
                    found.addProperty("userSex", p.get("userSex"));
                    db.getAsJsonArray("users").add(found);
                }
                return ok(publicUser(found));
            }
            case "/appUser/userInfo.do":
                return user == null ? fail("用户不存在") : ok(publicUser(user));
            case "/appUser/editUserInfo.do":
                if (user == null) {
                    return fail("用户不存在");
                }
                for (String key : new String[]{"userSex", "userName", "userTelephone", "userHeadImgUrl"}) {
                    if (p.containsKey(key)) {
                        user.addProperty(key, p.get(key));
                    }
                }
                return ok(null);
            case "/appUser/editPassword.do":
                if (user == null || !str(user, "password").equals(p.get("password"))) {
                    return fail("原密码错误");
                }
                user.addProperty("password", p.get("newPassword"));
                return ok(null);
            case "/appUser/resetPassword.do": {
                JsonObject found = find("users", "userTelephone", phone);
                if (found == null || !codeMatches(phone, p.get("code"))) {
                    return fail("验证码错误");
                }
                found.addProperty("password", p.get("newPassword"));
                return ok(null);
            }
            case "/appUser/setUserTag.do":
                if (user == null) {
                    return fail("用户不存在");
                }
                user.addProperty("userSelectTag", p.get("userSelectTag"));
                return ok(null);
            case "/appUser/collectList.do": {
                JsonArray data = new JsonArray();
                for (JsonObject fav : filter("favourites", o -> str(o, "userId").equals(p.get("userId")) && eq(o, "collectType", p.get("collectType")))) {
                    boolean venue = "1".equals(str(fav, "collectType"));
                    JsonObject item = venue ? find("venues", "venueId", str(fav, "relateId")) : find("activities", "activityId", str(fav, "relateId"));
                    JsonObject row = new JsonObject();
                    row.addProperty("relateId", str(fav, "relateId"));
                    row.addProperty("name", item == null ? "" : str(item, venue ? "venueName" : "activityName"));
                    row.addProperty("address", item == null ? "" : str(item, venue ? "venueAddress" : "activityAddress"));
                    data.add(row);
                }
                return ok(page(data, p.get("pageIndex"), p.get("pageNum")));
            }
            case "/appUser/cancelCollect.do":
                for (JsonObject fav : list("favourites")) {
                    if (str(fav, "userId").equals(p.get("userId")) && str(fav, "collectType").equals(p.get("collectType"))
                            && str(fav, "relateId").equals(p.get("relateId"))) {
                        db.getAsJsonArray("favourites").remove(fav);
                        return ok(null);
                    }
                }
                return fail("未收藏");
            case "/appActivity/activityList.do":
                return ok(page(filter("activities", o -> eq(o, "tagId", p.get("tagId"))
                        && eq(o, "activityIsReservation", p.get("activityIsReservation"))
                        && str(o, "activityName").contains(p.getOrDefault("activityName", ""))),
                        p.get("pageIndex"), p.get("pageNum"), "1".equals(p.get("sortType")) ? "activityStartTime" : null));
            case "/appActivity/activityTagList.do":
                return ok(db.get("actTags"));
            case "/appIndex/activityList.do":
                return ok(toArray(filter("activities", o -> o.get("home").getAsBoolean())));
            case "/appIndex/bannerList.do":
                return ok(toArray(filter("banners", o -> eq(o, "advertPostion", p.get("advertPostion")) && eq(o, "advertType", p.get("advertType")))));
            case "/appIndex/brandList.do":
                return ok(db.get("brands"));
            case "/appVenue/venueList.do":
                return ok(page(filter("venues", o -> eq(o, "tagId", p.get("tagId"))
                        && str(o, "venueName").contains(p.getOrDefault("venueName", ""))), p.get("pageIndex"), p.get("pageNum"), null));
            case "/appVenue/venueTagList.do": {
                JsonObject answer = ok(db.get("venueTags"));
                answer.addProperty("status", "0");
                return answer;
            }
            case "/appClub/clubList.do":
            case "/appClub/recruitClubList.do": {
                boolean recruiting = path.startsWith("/appClub/recruit");
                return ok(page(filter("clubs", o -> eq(o, "clubType", p.get("clubType")) && eq(o, "activityAreaName", p.get("activityAreaName"))
                        && (!recruiting || o.get("recruiting").getAsBoolean())), p.get("pageIndex"), p.get("pageNum"),
                        "1".equals(p.get("orderBy")) ? "clubLevel" : null));
            }
            case "/appClub/clubTagList.do":
                return ok(db.get("clubTags"));
            case "/appArea/areaList.do":
                return ok(toArray(filter("areas", o -> eq(o, "type", p.get("type")))));
            case "/appReview/reviewList.do":
                return ok(page(filter("reviews", o -> eq(o, "reviewTypeId", p.get("reviewTypeId")) && eq(o, "activityAreaId", p.get("activityAreaId"))),
                        p.get("pageIndex"), p.get("pageNum"), null));
            case "/appScore/lastScoreList.do":
            case "/appScore/scoreList.do": {
                long from = path.startsWith("/appScore/last") ? System.currentTimeMillis() - 30 * DAY : 0;
                List<JsonObject> records = filter("scores", o -> str(o, "userId").equals(p.get("userId")) && o.get("time").getAsLong() >= from);
                records.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
                JsonArray data = new JsonArray();
                for (JsonObject record : records) {
                    JsonObject row = record.deepCopy();
                    row.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(record.get("time").getAsLong())));
                    data.add(row);
                }
                return ok(page(data, p.get("pageIndex"), p.get("pageNum")));
            }
            case "/appScore/shareAddScore.do": {
                if (user == null) {
                    return fail("用户不存在");
                }
                JsonObject record = new JsonObject();
                record.addProperty("userId", p.get("userId"));
                record.addProperty("integralChange", "+5");
                record.addProperty("changeReason", "分享：" + p.get("shareLink"));
                record.addProperty("time", System.currentTimeMillis());
                db.getAsJsonArray("scores").add(record);
                return ok(null);
            }
            case "/appVersion/checkVersion.do": {
                JsonObject latest = db.getAsJsonObject("version");
                JsonObject answer = ok(newer(str(latest, "versionNo"), p.get("versionNo")) ? latest : null);
                answer.addProperty("msg", answer.has("data") ? "有新版本" : "已是最新版本");
                return answer;
            }
            case "/appLive/liveDetail.do": {
                JsonObject live = find("lives", "liveActivityId", p.get("liveActivityId"));
                return live == null ? fail("直播不存在") : ok(live);
            }
            default:
                return null;
        }
    }

    private JsonObject sendCode(String phone, boolean forLostPassword) {
        if (phone == null || phone.isEmpty()) {
            return fail("手机号不能为空");
        }
        boolean registered = find("users", "userTelephone", phone) != null;
        if (registered != forLostPassword) {
            return fail(registered ? "该手机号已注册" : "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        db.getAsJsonObject("codes").addProperty(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok(null);
    }

    private boolean codeMatches(String phone, String code) {
        JsonElement last = phone == null ? null : db.getAsJsonObject("codes").get(phone);
        return last != null && last.getAsString().equals(code);
    }

    /** True when version a is above b, comparing the dotted numbers one by one. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private List<JsonObject> filter(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = list(name);
        out.removeIf(test.negate());
        return out;
    }

    private JsonObject find(String name, String key, String value) {
        List<JsonObject> found = filter(name, o -> value != null && value.equals(str(o, key)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** An empty or missing filter value lets everything through. */
    private static boolean eq(JsonObject o, String key, String want) {
        return want == null || want.isEmpty() || want.equals(str(o, key));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** Sorted by the key, largest first, when one is given; then pageNum rows from offset pageIndex. */
    private static JsonArray page(List<JsonObject> items, String pageIndex, String pageNum, String sortKey) {
        if (sortKey != null) {
            items.sort((a, b) -> str(b, sortKey).compareTo(str(a, sortKey)));
        }
        return page(toArray(items), pageIndex, pageNum);
    }

    private static JsonArray page(JsonArray items, String pageIndex, String pageNum) {
        int from = pageIndex == null || pageIndex.isEmpty() ? 0 : Integer.parseInt(pageIndex);
        int size = pageNum == null || pageNum.isEmpty() ? items.size() : Integer.parseInt(pageNum);
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "200");
        answer.addProperty("msg", "成功");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "500");
        answer.addProperty("msg", msg);
        return answer;
    }
}

/*
 * Part of the servers' stand-in (see StandInServer): the app-level endpoints of the shop and lessons
 * servers (user role, app update, home banner, course lists, study history, textbooks and essay
 * books, error reports) and the token renewal of the account server. Content comes from
 * stubs/server/data/lessons.json, books.json and home.json; study history and error reports are
 * kept in memory.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Home {

    private static final String SHOP = "shop.store.example/api/";
    /** Courses of one 猜你喜欢 set. */
    private static final int LIKE_SET = 6;

    private static final JsonObject HOME = StandInServer.data("home.json").getAsJsonObject();
    private static final JsonObject CATALOGUE = StandInServer.data("lessons.json").getAsJsonObject();
    private static final JsonObject BOOKS = StandInServer.data("books.json").getAsJsonObject();
    private static final JsonArray VERSIONS = HOME.getAsJsonArray("versions").deepCopy();
    /** Per user id, newest first. */
    private static final Map<String, List<JsonObject>> HISTORY = new HashMap<>();
    private static final Map<String, Accounts.User> REFRESH_TOKENS = new HashMap<>();
    private static final List<String> ERROR_REPORTS = new ArrayList<>();
    private static int likeSets;

    static {
        JsonArray seeds = HOME.getAsJsonArray("history");
        for (int i = seeds.size() - 1; i >= 0; i--) {
            JsonObject seed = seeds.get(i).getAsJsonObject();
            record(seed.get("user").getAsString(), seed.get("goods_id").getAsInt(), seed.get("title").getAsString(),
                    seed.get("duration").getAsInt(), seed.get("update_time").getAsString());
        }
    }

    static void register() {
        StandInServer.on("api.lessons.example/v1/user/index/view", Home::userRole);
        StandInServer.on(SHOP + "v2.appver/index", Home::update);
        StandInServer.on(SHOP + "v2.appver/appdebug", Home::errorReport);
        StandInServer.on(SHOP + "v2.adv/index", Home::banners);
        StandInServer.on(SHOP + "v2.index/index", call -> sections());
        StandInServer.on(SHOP + "v2.index/more", Home::more);
        StandInServer.on(SHOP + "v2.exgoods/guessyoulike", call -> nextLikeSet());
        StandInServer.on(SHOP + "v2.learn/learnlog", call -> history(Accounts.user(call)));
        StandInServer.on(SHOP + "v2.learn/recommend", Home::recommend);
        StandInServer.on("api.lessons.example/v1/book/index/index", Home::book);
        StandInServer.on("sso.account.example/renewal", Home::renew);
    }

    /** The catalogue's course with this goods id, or null. */
    public static JsonObject lesson(int goodsId) {
        for (JsonElement lesson : CATALOGUE.getAsJsonArray("lessons")) {
            if (lesson.getAsJsonObject().get("goods_id").getAsInt() == goodsId) {
                return lesson.getAsJsonObject();
            }
        }
        return null;
    }

    /** Records that the user studied a part (title) of the course for some seconds; it goes to the top of the history. */
    public static void recordStudy(Accounts.User user, int goodsId, String title, int duration) {
        if (lesson(goodsId) == null) {
            throw new StandInServer.Refusal(404, "课程不存在");
        }
        record(user.id, goodsId, title, duration,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
    }

    private static synchronized void record(String userId, int goodsId, String title, int duration, String time) {
        List<JsonObject> history = HISTORY.computeIfAbsent(userId, key -> new ArrayList<>());
        history.removeIf(entry -> entry.get("goods_id").getAsInt() == goodsId);
        JsonObject entry = lesson(goodsId).deepCopy();
        entry.addProperty("title", title);
        entry.addProperty("duration", duration);
        entry.addProperty("update_time", time);
        entry.addProperty("time", time.split(" ")[0]);
        history.add(0, entry);
    }

    private static synchronized List<JsonObject> history(Accounts.User user) {
        return new ArrayList<>(HISTORY.getOrDefault(user.id, new ArrayList<>()));
    }

    /** A refresh token for the account, to hand out with its access token (header Refresh_Token). */
    public static synchronized String refreshToken(Accounts.User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        REFRESH_TOKENS.put(token, user);
        return token;
    }

    /** Adds a release of the app, as if it had just been published. */
    public static synchronized void publish(String type, int code, String content, String path, int force) {
        JsonObject version = new JsonObject();
        version.addProperty("type", type);
        version.addProperty("code", code);
        version.addProperty("content", content);
        version.addProperty("path", path);
        version.addProperty("is_force", force);
        VERSIONS.add(version);
    }

    /** Takes back the releases of this type newer than code. */
    public static synchronized void withdraw(String type, int code) {
        for (int i = VERSIONS.size() - 1; i >= 0; i--) {
            JsonObject version = VERSIONS.get(i).getAsJsonObject();
            if (version.get("type").getAsString().equals(type) && version.get("code").getAsInt() > code) {
                VERSIONS.remove(i);
            }
        }
    }

    public static synchronized List<String> errorReports() {
        return new ArrayList<>(ERROR_REPORTS);
    }

    private static Object userRole(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        JsonObject role = new JsonObject();
        role.addProperty("role", user.role);
        role.addProperty("module", user.module);
        role.addProperty("mobile", user.mobile);
        role.add("userinfo", Accounts.info(user));
        return role;
    }

    /**
     * The newest release above the caller's version code, forced when any release it skips is;
     * without one, an answer with no path.
     */
    private static synchronized Object update(StandInServer.Call call) {
        int code = number(call, "code");
        JsonObject newest = null;
        int force = 0;
        for (JsonElement element : VERSIONS) {
            JsonObject version = element.getAsJsonObject();
            if (version.get("type").getAsString().equals(call.param("type")) && version.get("code").getAsInt() > code) {
                force = Math.max(force, version.get("is_force").getAsInt());
                if (newest == null || version.get("code").getAsInt() > newest.get("code").getAsInt()) {
                    newest = version;
                }
            }
        }
        JsonObject answer = new JsonObject();
        if (newest == null) {
            answer.addProperty("content", "当前已是最新版本");
            return answer;
        }
        answer.add("content", newest.get("content"));
        answer.add("path", newest.get("path"));
        answer.addProperty("is_force", force);
        return answer;
    }

    private static synchronized Object errorReport(StandInServer.Call call) {
        if (call.body.isEmpty()) {
            throw new StandInServer.Refusal(400, "缺少错误信息");
        }
        ERROR_REPORTS.add(call.body);
        return ERROR_REPORTS.size();
    }

    private static Object banners(StandInServer.Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement banner : HOME.getAsJsonArray("banners")) {
            if (banner.getAsJsonObject().get("cid").getAsString().equals(call.param("cid"))) {
                found.add(banner);
            }
        }
        return found;
    }

    private static JsonArray lessonsOf(String cateId) {
        JsonArray found = new JsonArray();
        for (JsonElement lesson : CATALOGUE.getAsJsonArray("lessons")) {
            if (lesson.getAsJsonObject().get("cate_id").getAsString().equals(cateId)) {
                found.add(lesson);
            }
        }
        return found;
    }

    private static Object sections() {
        JsonArray sections = new JsonArray();
        for (JsonElement element : CATALOGUE.getAsJsonArray("cates")) {
            JsonObject section = element.getAsJsonObject().deepCopy();
            section.add("child", lessonsOf(section.get("id").getAsString()));
            sections.add(section);
        }
        return sections;
    }

    private static Object more(StandInServer.Call call) {
        String cateId = call.param("excate_id");
        if (cateId == null || cateId.isEmpty()) {
            throw new StandInServer.Refusal(400, "缺少分类");
        }
        return lessonsOf(cateId);
    }

    /** Each call gives the next set of the catalogue, going round it. */
    private static synchronized Object nextLikeSet() {
        JsonArray lessons = CATALOGUE.getAsJsonArray("lessons");
        JsonArray set = new JsonArray();
        int start = likeSets++ * LIKE_SET;
        for (int i = 0; i < Math.min(LIKE_SET, lessons.size()); i++) {
            set.add(lessons.get((start + i) % lessons.size()));
        }
        return set;
    }

    /** Best-selling courses the caller has not studied yet. */
    private static Object recommend(StandInServer.Call call) {
        Accounts.User user = Accounts.userOrNull(call);
        List<JsonObject> studied = user == null ? new ArrayList<>() : history(user);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : CATALOGUE.getAsJsonArray("lessons")) {
            JsonObject lesson = element.getAsJsonObject();
            if (studied.stream().noneMatch(entry -> entry.get("goods_id").equals(lesson.get("goods_id")))) {
                found.add(lesson);
            }
        }
        found.sort((a, b) -> Integer.compare(b.get("sales_sum").getAsInt(), a.get("sales_sum").getAsInt()));
        return found.subList(0, Math.min(LIKE_SET, found.size()));
    }

    /** The units and lessons of a textbook, e.g. nianji "3S"; a grade the data lacks has none. */
    private static Object book(StandInServer.Call call) {
        String nianji = call.param("nianji");
        if (nianji == null || nianji.isEmpty()) {
            throw new StandInServer.Refusal(400, "缺少年级");
        }
        String grade = nianji.toUpperCase(Locale.ROOT);
        JsonElement units = BOOKS.get(grade);
        if (units == null) {
            return new JsonArray();
        }
        // bookxuhao "lxyzwk" asks for the grade's essay book instead of the textbook ("jc")
        return "lxyzwk".equals(call.param("bookxuhao")) ? Jsb.essayBook(grade, units.getAsJsonArray()) : units;
    }

    /** A new access token and refresh token, in the answer's headers, for a refresh token; the old one is spent. */
    private static Object renew(StandInServer.Call call) {
        Accounts.User user;
        synchronized (Home.class) {
            user = REFRESH_TOKENS.remove(String.valueOf(call.param("refresh-token")));
        }
        if (user == null) {
            throw new StandInServer.Refusal(401, "登录已过期，请重新登录");
        }
        call.answerHeaders.put("Access_token", Accounts.login(user.mobile));
        call.answerHeaders.put("Refresh_Token", refreshToken(user));
        call.answerHeaders.put("UserId", user.id);
        return user.id;
    }

    private static int number(StandInServer.Call call, String name) {
        try {
            return Integer.parseInt(call.param(name));
        } catch (NumberFormatException e) {
            throw new StandInServer.Refusal(400, "参数错误：" + name);
        }
    }
}

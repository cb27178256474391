/*
 * Part of the servers' stand-in (see StandInServer): the quiz and breaking-through endpoints of
 * api.lessons.example/v1/zici/... and www.quiz.example/api/v1/problems/... . Question groups come
 * from stubs/server/data/quiz_breaking.json and quiz_sentence.json; the scores and results the app
 * saves are kept per user in memory, and ranks are computed from them and the made-up scores of
 * other users in quiz_ranks.json. A book's score is the number of its questions answered right.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Quiz {

    private static final String ZICI = "api.lessons.example/v1/zici/";
    private static final String PROBLEMS = "www.quiz.example/api/v1/problems/";
    private static final JsonObject BREAKING = StandInServer.data("quiz_breaking.json").getAsJsonObject();
    private static final JsonObject SENTENCE = StandInServer.data("quiz_sentence.json").getAsJsonObject();

    /** userid -> name, and shuji -> userid -> made-up score, for users other than the accounts. */
    private static final Map<String, String> NAMES = new HashMap<>();
    private static final Map<String, Map<String, Integer>> SEEDED = new HashMap<>();
    /** shuji -> userid -> ids of the questions answered right. */
    private static final Map<String, Map<String, Set<String>>> RIGHT = new HashMap<>();
    /** userid -> quiz group -> the records saved for it (the latest save). */
    private static final Map<String, Map<String, JsonArray>> SENTENCE_RECORDS = new HashMap<>();

    static {
        for (JsonElement e : StandInServer.data("quiz_ranks.json").getAsJsonArray()) {
            JsonObject seed = e.getAsJsonObject();
            NAMES.put(seed.get("userid").getAsString(), seed.get("username").getAsString());
            SEEDED.computeIfAbsent(seed.get("shuji").getAsString(), k -> new HashMap<>())
                    .put(seed.get("userid").getAsString(), seed.get("score").getAsInt());
        }
    }

    public static void register() {
        StandInServer.on(ZICI + "shizi-xztyd", call -> paper("shizi", call));
        StandInServer.on(ZICI + "chengyu", call -> paper("CYSZ", call));
        StandInServer.on(ZICI + "save-shizi-xztyd", Quiz::saveBreaking);
        StandInServer.on(ZICI + "save-chengyu", Quiz::saveBreaking);
        StandInServer.on(ZICI + "rank", Quiz::breakingResult);
        StandInServer.on(ZICI + "rank-list", Quiz::nationalList);
        StandInServer.on(ZICI + "myranklist", Quiz::myRank);
        StandInServer.on(ZICI + "schb", Quiz::drawQuestions);
        StandInServer.on(ZICI + "saveschb", Quiz::saveDraw);
        StandInServer.on(PROBLEMS + "index/index", Quiz::polyQuestions);
        StandInServer.on(PROBLEMS + "index/rank", Quiz::polyResult);
        StandInServer.on(PROBLEMS + "index/mutiluserdati", Quiz::savePoly);
        StandInServer.on(PROBLEMS + "problems/group", Quiz::sentenceGroups);
        StandInServer.on(PROBLEMS + "problems/list", Quiz::sentenceTopics);
        StandInServer.on(PROBLEMS + "problems/save", Quiz::saveSentence);
    }

    private static List<JsonObject> papers(String shuji) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : BREAKING.getAsJsonArray("papers")) {
            if (shuji.equals(str(e.getAsJsonObject(), "shuji"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /**
     * The group named by nianji/xueqi/danyuan/zhu; a parameter the call leaves out matches the first
     * group (the user's grade when logged in). The counts of units and of groups in the unit come
     * from the book's groups.
     */
    private static JsonObject paper(String shuji, StandInServer.Call call) {
        Accounts.User user = Accounts.userOrNull(call);
        List<JsonObject> book = papers(shuji);
        String nianji = call.param("nianji");
        if (nianji == null && user != null && shuji.equals("shizi")) {
            nianji = user.nianji;
        }
        JsonObject found = null;
        for (JsonObject paper : book) {
            if (matches(paper, "nianji", nianji) && matches(paper, "xueqi", call.param("xueqi"))
                    && matches(paper, "danyuan", call.param("danyuan")) && matches(paper, "zhu", call.param("zhu"))) {
                found = paper;
                break;
            }
        }
        if (found == null && call.param("zhu") == null && !book.isEmpty()) {
            found = book.get(0);
        }
        if (found == null) {
            throw new StandInServer.Refusal(404, "没有更多练习了");
        }
        Set<String> units = new HashSet<>();
        int groups = 0;
        for (JsonObject paper : book) {
            if (str(paper, "nianji").equals(str(found, "nianji")) && str(paper, "xueqi").equals(str(found, "xueqi"))) {
                units.add(str(paper, "danyuan"));
                if (str(paper, "danyuan").equals(str(found, "danyuan"))) {
                    groups++;
                }
            }
        }
        JsonObject answer = found.deepCopy();
        answer.remove("shuji");
        answer.addProperty("danyuanshu", units.size());
        answer.addProperty("zhushu", groups);
        return answer;
    }

    private static boolean matches(JsonObject item, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase(str(item, key));
    }

    private static String str(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static synchronized void addRight(String shuji, Accounts.User user, List<String> ids) {
        NAMES.put(user.id, user.name);
        Set<String> right = RIGHT.computeIfAbsent(shuji, k -> new HashMap<>()).computeIfAbsent(user.id, k -> new HashSet<>());
        for (String id : ids) {
            if (!id.isEmpty()) {
                right.add(id);
            }
        }
    }

    private static List<String> split(String joined) {
        return joined == null || joined.isEmpty() ? new ArrayList<>() : Arrays.asList(joined.split(","));
    }

    /** The body of a literacy or idiom save: CommitBreakingResult. */
    private static Object saveBreaking(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        JsonObject result = call.json();
        addRight(str(result, "shuji"), user, split(str(result, "zhengque")));
        return scoreOf(str(result, "shuji"), user.id);
    }

    private static synchronized JsonObject scoreOf(String shuji, String userId) {
        JsonObject score = new JsonObject();
        score.addProperty("defeng", scores(shuji).getOrDefault(userId, 0));
        return score;
    }

    /** userid -> score in the book, best first. */
    private static synchronized Map<String, Integer> scores(String shuji) {
        Map<String, Integer> all = new HashMap<>(SEEDED.getOrDefault(shuji, new HashMap<>()));
        RIGHT.getOrDefault(shuji, new HashMap<>()).forEach((id, right) -> all.merge(id, right.size(), Integer::sum));
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(all.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        Map<String, Integer> ranked = new LinkedHashMap<>();
        sorted.forEach(e -> ranked.put(e.getKey(), e.getValue()));
        return ranked;
    }

    private static String levelOf(int right, int total) {
        float share = total == 0 ? 0 : (float) right / total;
        return share < 0.4 ? "小白" : share < 0.7 ? "能手" : share < 1 ? "高手" : "学霸";
    }

    /** The level in the group asked for, and the words the user has got right in the book. */
    private static Object breakingResult(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        String shuji = call.param("shuji") == null ? "shizi" : call.param("shuji");
        JsonObject paper = paper(shuji, call);
        Set<String> right;
        synchronized (Quiz.class) {
            right = RIGHT.getOrDefault(shuji, new HashMap<>()).getOrDefault(user.id, new HashSet<>());
        }
        int inPaper = 0;
        JsonArray questions = paper.getAsJsonArray("question");
        for (JsonElement q : questions) {
            if (right.contains(str(q.getAsJsonObject(), "id"))) {
                inPaper++;
            }
        }
        JsonObject testData = new JsonObject();
        testData.addProperty("rank", levelOf(inPaper, questions.size()));
        JsonObject data = new JsonObject();
        data.addProperty("allword", right.size());
        data.add("testData", testData);
        return data;
    }

    private static Object nationalList(StandInServer.Call call) {
        JsonArray list = new JsonArray();
        scores(String.valueOf(call.param("shuji"))).forEach((id, score) -> {
            if (list.size() < 50) {
                JsonObject row = new JsonObject();
                row.addProperty("userid", id);
                row.addProperty("username", NAMES.getOrDefault(id, ""));
                row.addProperty("defeng", String.valueOf(score));
                list.add(row);
            }
        });
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The user's place: one more than the number of users with a higher score. */
    private static Object myRank(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        Map<String, Integer> scores = scores(String.valueOf(call.param("shuji")));
        int mine = scores.getOrDefault(user.id, 0);
        int rank = 1;
        for (int score : scores.values()) {
            if (score > mine) {
                rank++;
            }
        }
        JsonObject userdata = new JsonObject();
        userdata.addProperty("username", user.name);
        userdata.addProperty("defeng", String.valueOf(mine));
        userdata.addProperty("rank", String.valueOf(rank));
        JsonObject data = new JsonObject();
        data.add("userdata", userdata);
        return data;
    }

    private static Object drawQuestions(StandInServer.Call call) {
        JsonElement book = BREAKING.getAsJsonObject("draw").get(String.valueOf(call.param("bookname")));
        if (book == null) {
            throw new StandInServer.Refusal(404, "没有这本绘本的题目");
        }
        JsonObject data = new JsonObject();
        data.add("timu", book);
        return data;
    }

    /** The body: bookname and the ids answered right (zhengque) and wrong (cuowu). */
    private static Object saveDraw(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        JsonObject result = call.json();
        addRight(str(result, "bookname"), user, split(str(result, "zhengque")));
        return scoreOf(str(result, "bookname"), user.id);
    }

    private static List<JsonObject> polyOf(StandInServer.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : BREAKING.getAsJsonArray("poly")) {
            JsonObject q = e.getAsJsonObject();
            if (matches(q, "grade", call.param("grade")) && matches(q, "vol", call.param("vol"))
                    && matches(q, "units", call.param("units"))) {
                found.add(q);
            }
        }
        return found;
    }

    private static Object polyQuestions(StandInServer.Call call) {
        List<JsonObject> found = polyOf(call);
        if (found.isEmpty()) {
            throw new StandInServer.Refusal(404, "没有多音字练习");
        }
        return found;
    }

    /** The body: the answers of a polyphonic run (SavePolyModel list); right ones score. */
    private static Object savePoly(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        List<String> right = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(call.body.isEmpty() ? "[]" : call.body).getAsJsonArray()) {
            if ("1".equals(str(e.getAsJsonObject(), "is_ok"))) {
                right.add(str(e.getAsJsonObject(), "problems_id"));
            }
        }
        addRight("poly", user, right);
        return scoreOf("poly", user.id);
    }

    /** The user's right answers in the unit asked for, and the level they make. */
    private static Object polyResult(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        List<JsonObject> unit = polyOf(call);
        Set<String> right;
        synchronized (Quiz.class) {
            right = RIGHT.getOrDefault("poly", new HashMap<>()).getOrDefault(user.id, new HashSet<>());
        }
        int score = 0;
        for (JsonObject q : unit) {
            if (right.contains(str(q, "id"))) {
                score++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("score", score);
        data.addProperty("rankname", levelOf(score, unit.size()));
        return data;
    }

    private static Object sentenceGroups(StandInServer.Call call) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : SENTENCE.getAsJsonArray("groups")) {
            if (matches(e.getAsJsonObject(), "cate_id", call.param("cate_id"))) {
                JsonObject group = e.getAsJsonObject().deepCopy();
                group.remove("cate_id");
                groups.add(group);
            }
        }
        return groups;
    }

    private static Object sentenceTopics(StandInServer.Call call) {
        JsonArray topics = new JsonArray();
        for (JsonElement e : SENTENCE.getAsJsonArray("topics")) {
            if (str(e.getAsJsonObject(), "group_id").equals(call.param("group_id"))) {
                topics.add(e);
            }
        }
        if (topics.size() == 0) {
            throw new StandInServer.Refusal(404, "没有题目");
        }
        return topics;
    }

    /** The body: the answer records of a quiz run; the answer holds the score of the right ones. */
    private static Object saveSentence(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        JsonArray records = JsonParser.parseString(call.body.isEmpty() ? "[]" : call.body).getAsJsonArray();
        int score = 0;
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            if ("1".equals(str(record, "is_ok"))) {
                score += Integer.parseInt(str(record, "score").isEmpty() ? "0" : str(record, "score"));
            }
        }
        synchronized (Quiz.class) {
            SENTENCE_RECORDS.computeIfAbsent(user.id, k -> new HashMap<>()).put(String.valueOf(call.param("group_id")), records);
        }
        JsonObject data = new JsonObject();
        data.addProperty("score", score);
        return data;
    }

    /** What the user last saved for a quiz group (for tests). */
    public static synchronized JsonArray sentenceRecords(String userId, String groupId) {
        return SENTENCE_RECORDS.getOrDefault(userId, new HashMap<>()).get(groupId);
    }
}

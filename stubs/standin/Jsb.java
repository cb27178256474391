/*
 * Part of the servers' stand-in (see StandInServer): the textbook section of the lessons server
 * (教师帮): a lesson's recommended videos (讲讲阅读 of stubs/server/data/teacher_read.json, 你读我诵,
 * 主题阅读), a unit's writing videos, essays and model essays, 名师课例, the 专家小课 and 每日听单
 * albums, and 学霸小卷. Content comes from stubs/server/data/jsb.json, keyed to the lessons and units
 * of books.json. What the caller has paid for comes back free; buying goes through the pay orders'
 * endpoints, which find the items here in KEJIAN and ALBUMS.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Jsb {

    private static final String BOOK = "api.lessons.example/v1/book/";
    private static final int PAGE = 10;
    private static final JsonObject DATA = StandInServer.data("jsb.json").getAsJsonObject();
    private static final JsonObject READ = StandInServer.data("teacher_read.json").getAsJsonObject();
    /** Every item sold one by one (kind "kejian"), grouped: id, filename, imgurl, details {jiage, is_free}. */
    public static final JsonObject KEJIAN = new JsonObject();
    /** The albums sold whole (kind "album"): id, title, poster, price, is_free and the episodes (list). */
    public static final JsonArray ALBUMS = new JsonArray();

    static {
        for (String section : new String[]{"ndws", "ztyd", "unit"}) {
            for (Map.Entry<String, JsonElement> group : DATA.getAsJsonObject(section).entrySet()) {
                KEJIAN.add(section + "/" + group.getKey(), group.getValue());
            }
        }
        KEJIAN.add("mskl", DATA.get("mskl"));
        for (Map.Entry<String, JsonElement> grade : DATA.getAsJsonObject("xueba").getAsJsonObject("papers").entrySet()) {
            KEJIAN.add("xueba/" + grade.getKey(), grade.getValue());
        }
        for (Map.Entry<String, JsonElement> kind : DATA.getAsJsonObject("albums").entrySet()) {
            ALBUMS.addAll(kind.getValue().getAsJsonArray());
        }
    }

    static void register() {
        StandInServer.on(BOOK + "guess/kejianguess", Jsb::lessonGuess);
        StandInServer.on(BOOK + "guess/danyuanguess", call -> owned(call, group("unit", unitKey(call))));
        StandInServer.on(BOOK + "index/ndwsorztyd", Jsb::ndwsOrZtyd);
        StandInServer.on(BOOK + "index/zwindex", call -> unitItems("essays", call));
        StandInServer.on(BOOK + "index/jjzw", call -> essayGuide(String.valueOf(call.param("bookid"))));
        StandInServer.on(BOOK + "index/lxyyzw", call -> unitItems("yzw", call));
        StandInServer.on(BOOK + "index/mskl", call -> page(DATA.getAsJsonArray("mskl"), call, "id", "filename", "imgurl"));
        StandInServer.on(BOOK + "index/mskl_detail", Jsb::msklDetail);
        StandInServer.on(BOOK + "album/zjxk", call -> albums("zjxk", call));
        StandInServer.on(BOOK + "album/mrtd", call -> albums("mrtd", call));
        StandInServer.on(BOOK + "album/mrtdzjxk_list", Jsb::album);
        StandInServer.on(BOOK + "index/xbbook", call -> grades());
        StandInServer.on(BOOK + "index/xblist", Jsb::papers);
        StandInServer.on(BOOK + "index/xbdetail", Jsb::paper);
    }

    /** Copies of the items, free for a caller who has paid for them. */
    private static List<JsonObject> owned(StandInServer.Call call, JsonArray items) {
        Accounts.User user = Accounts.userOrNull(call);
        List<JsonObject> copies = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject copy = element.getAsJsonObject().deepCopy();
            if (Purchases.has(user, "kejian", copy.get("id").getAsString())) {
                copy.getAsJsonObject("details").addProperty("is_free", 1);
            }
            copies.add(copy);
        }
        return copies;
    }

    private static JsonArray group(String section, String key) {
        JsonObject groups = DATA.getAsJsonObject(section);
        return key != null && groups.has(key) ? groups.getAsJsonArray(key) : new JsonArray();
    }

    /** "3S-1" for nianji 3S and danyuan 1. */
    private static String unitKey(StandInServer.Call call) {
        String nianji = call.param("nianji");
        if (nianji == null || nianji.isEmpty()) {
            throw new StandInServer.Refusal(400, "缺少年级");
        }
        return nianji.toUpperCase() + "-" + call.param("danyuan");
    }

    /** A unit's items; without danyuan, those of every unit of the grade. */
    private static List<JsonElement> unitItems(String section, StandInServer.Call call) {
        String danyuan = call.param("danyuan");
        List<JsonElement> items = new ArrayList<>();
        if (danyuan != null && !danyuan.isEmpty()) {
            group(section, unitKey(call)).forEach(items::add);
            return items;
        }
        String grade = unitKey(call).replaceAll("-.*", "") + "-";
        for (Map.Entry<String, JsonElement> unit : DATA.getAsJsonObject(section).entrySet()) {
            if (unit.getKey().startsWith(grade)) {
                unit.getValue().getAsJsonArray().forEach(items::add);
            }
        }
        return items;
    }

    /** A lesson's 讲讲阅读, 你读我诵 and 主题阅读 videos, as the lesson page lists them. */
    private static JsonObject lessonGuess(StandInServer.Call call) {
        String lesson = String.valueOf(call.param("bookid"));
        JsonObject guess = new JsonObject();
        JsonArray read = new JsonArray();
        for (JsonObject video : owned(call, READ.has(lesson) ? READ.getAsJsonArray(lesson) : new JsonArray())) {
            video.addProperty("username", "乐小语");
            read.add(video);
        }
        guess.add("lxyjjyd", read);
        for (String section : new String[]{"ndws", "ztyd"}) {
            JsonArray found = new JsonArray();
            for (JsonObject item : owned(call, group(section, lesson))) {
                item.getAsJsonObject("details").add("suoyouren", item.remove("suoyouren"));
                found.add(item);
            }
            guess.add(section, found);
        }
        return guess;
    }

    /** A lesson's 你读我诵 (type ndws) or 主题阅读 (type ztyd): each item is the lesson's courseware. */
    private static List<JsonObject> ndwsOrZtyd(StandInServer.Call call) {
        String type = String.valueOf(call.param("type"));
        if (!type.equals("ndws") && !type.equals("ztyd")) {
            throw new StandInServer.Refusal(400, "未知的类型");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : owned(call, group(type, String.valueOf(call.param("bookid"))))) {
            JsonObject details = item.getAsJsonObject("details");
            JsonObject row = new JsonObject();
            row.add("id", item.get("id"));
            row.add("kewenname", item.get("filename"));
            JsonObject rowDetails = new JsonObject();
            rowDetails.add("isFree", details.get("is_free"));
            rowDetails.add("jiage", details.get("jiage"));
            rowDetails.add("suoyouren", item.get("suoyouren"));
            row.add("details", rowDetails);
            JsonObject kejian = new JsonObject();
            for (String field : new String[]{"id", "imgurl", "kejianurl", "neirong"}) {
                kejian.add(field, item.get(field));
            }
            row.add("kejian", kejian);
            rows.add(row);
        }
        return rows;
    }

    /** A writing lesson's essay guide: its essays, each under its group as the child type. */
    private static List<JsonObject> essayGuide(String lesson) {
        List<JsonObject> guide = new ArrayList<>();
        for (Map.Entry<String, JsonElement> unit : DATA.getAsJsonObject("essays").entrySet()) {
            for (JsonElement element : unit.getValue().getAsJsonArray()) {
                JsonObject essay = element.getAsJsonObject();
                if (essay.get("kewen_id").getAsString().equals(lesson)) {
                    JsonObject piece = new JsonObject();
                    piece.add("childtype", essay.get("lxygroup"));
                    for (String field : new String[]{"filename", "lxyvideo", "neirong"}) {
                        piece.add(field, essay.get(field));
                    }
                    guide.add(piece);
                }
            }
        }
        return guide;
    }

    /**
     * The essay book of a grade: the textbook's units that have essays, each with its essay lesson's
     * id and the essays' names grouped by kind (kewenname), the child type the essay page shows.
     */
    static JsonArray essayBook(String grade, JsonArray units) {
        JsonArray book = new JsonArray();
        for (JsonElement element : units) {
            JsonObject unit = element.getAsJsonObject();
            JsonArray essays = group("essays", grade + "-" + unit.get("danyuan").getAsString());
            if (essays.isEmpty()) {
                continue;
            }
            Map<String, JsonArray> kinds = new LinkedHashMap<>();
            for (JsonElement essay : essays) {
                JsonObject file = new JsonObject();
                file.add("filename", essay.getAsJsonObject().get("filename"));
                kinds.computeIfAbsent(essay.getAsJsonObject().get("lxygroup").getAsString(), kind -> new JsonArray()).add(file);
            }
            JsonArray child = new JsonArray();
            kinds.forEach((kind, files) -> {
                JsonObject group = new JsonObject();
                group.addProperty("kewenname", kind);
                group.add("child", files);
                child.add(group);
            });
            JsonObject row = new JsonObject();
            row.add("id", essays.get(0).getAsJsonObject().get("kewen_id"));
            row.add("danyuan", unit.get("danyuan"));
            row.add("danyuanname", unit.get("danyuanname"));
            row.add("child", child);
            book.add(row);
        }
        return book;
    }

    /** Page "page" (from 1) of the items, with only the given fields. */
    private static List<JsonObject> page(JsonArray items, StandInServer.Call call, String... fields) {
        int page;
        try {
            page = Integer.parseInt(call.param("page"));
        } catch (NumberFormatException e) {
            throw new StandInServer.Refusal(400, "页码错误");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int i = (page - 1) * PAGE; i >= 0 && i < Math.min(items.size(), page * PAGE); i++) {
            JsonObject row = new JsonObject();
            for (String field : fields) {
                row.add(field, items.get(i).getAsJsonObject().get(field));
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject kejian(String section, String id) {
        for (Map.Entry<String, JsonElement> group : KEJIAN.entrySet()) {
            if (group.getKey().startsWith(section)) {
                for (JsonElement item : group.getValue().getAsJsonArray()) {
                    if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return item.getAsJsonObject();
                    }
                }
            }
        }
        throw new StandInServer.Refusal(404, "资源不存在");
    }

    private static JsonObject msklDetail(StandInServer.Call call) {
        JsonArray one = new JsonArray();
        one.add(kejian("mskl", String.valueOf(call.param("id"))));
        JsonObject lesson = owned(call, one).get(0);
        JsonObject details = lesson.remove("details").getAsJsonObject();
        lesson.add("jiage", details.get("jiage"));
        lesson.add("is_free", details.get("is_free"));
        return lesson;
    }

    private static List<JsonObject> albums(String kind, StandInServer.Call call) {
        return page(DATA.getAsJsonObject("albums").getAsJsonArray(kind), call, "id", "title", "poster", "poster2");
    }

    /** An album with its episodes; free for a caller who has bought it. */
    private static JsonObject album(StandInServer.Call call) {
        String id = String.valueOf(call.param("albumid"));
        for (JsonElement element : ALBUMS) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                JsonObject album = element.getAsJsonObject().deepCopy();
                if (Purchases.has(Accounts.userOrNull(call), "album", id)) {
                    album.addProperty("is_free", 1);
                }
                return album;
            }
        }
        throw new StandInServer.Refusal(404, "专辑不存在");
    }

    private static JsonObject xueba() {
        return DATA.getAsJsonObject("xueba");
    }

    /** The grades with papers, with the downloads of their papers. */
    private static List<JsonObject> grades() {
        List<JsonObject> grades = new ArrayList<>();
        for (JsonElement element : xueba().getAsJsonArray("grades")) {
            JsonObject grade = element.getAsJsonObject().deepCopy();
            int down = 0;
            for (JsonElement paper : xueba().getAsJsonObject("papers").getAsJsonArray(grade.get("nianji").getAsString())) {
                down += paper.getAsJsonObject().get("down").getAsInt();
            }
            grade.addProperty("down", String.valueOf(down));
            grades.add(grade);
        }
        return grades;
    }

    private static List<JsonObject> papers(StandInServer.Call call) {
        String nianji = String.valueOf(call.param("nianji")).toUpperCase();
        JsonObject papers = xueba().getAsJsonObject("papers");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : papers.has(nianji) ? papers.getAsJsonArray(nianji) : new JsonArray()) {
            JsonObject paper = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String field : new String[]{"id", "filename", "down"}) {
                row.add(field, paper.get(field));
            }
            JsonObject details = new JsonObject();
            details.add("jiage", paper.getAsJsonObject("details").get("jiage"));
            row.add("details", details);
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject paper(StandInServer.Call call) {
        JsonArray one = new JsonArray();
        one.add(kejian("xueba", String.valueOf(call.param("id"))));
        return owned(call, one).get(0);
    }
}

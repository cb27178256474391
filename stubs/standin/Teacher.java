/*
 * Part of the servers' stand-in (see StandInServer): the teachers' section of the lessons server
 * (lesson read-aloud audio, 讲讲阅读 and 讲讲写字 videos, courseware and its pages, the order for one
 * paid item of these or of the textbook section) and the search across the sections, the shop's
 * lessons included. Content comes from stubs/server/data/teacher_*.json by lesson id, with the
 * textbooks of books.json, the textbook section's jsb.json and the courses of lessons.json. An order
 * made here stays unpaid; an item the caller has paid for comes back free.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the lessons server's teacher-section calls and the searches across sections from JSON
 * read once, when the class loads, so edits to the data files only show after a new JVM. Handlers
 * that add or remove fields work on a deep copy, so the loaded data stays the same from call to
 * call. LESSONS, built in the static block from books.json, links each video, courseware or guide
 * to its lesson, giving the book name, grade and unit that the search rows carry. Purchases are
 * looked up through Accounts and Purchases, and orders are made through Orders.
 */
public class Teacher {

    private static final String JSB = "api.lessons.example/v1/";
    private static final JsonObject ALOUD = StandInServer.data("teacher_aloud.json").getAsJsonObject();
    private static final JsonObject READ = StandInServer.data("teacher_read.json").getAsJsonObject();
    private static final JsonObject WRITE = StandInServer.data("teacher_write.json").getAsJsonObject();
    private static final JsonObject COURSEWARE = StandInServer.data("teacher_courseware.json").getAsJsonObject();
    private static final JsonObject JSB_DATA = StandInServer.data("jsb.json").getAsJsonObject();
    private static final JsonArray COURSES = StandInServer.data("lessons.json").getAsJsonObject().getAsJsonArray("lessons");
    /** The textbooks' lessons by id, in book order. */
    private static final Map<String, JsonObject> LESSONS = new LinkedHashMap<>();

    static {
        for (Map.Entry<String, JsonElement> book : StandInServer.data("books.json").getAsJsonObject().entrySet()) {
            for (JsonElement unit : book.getValue().getAsJsonArray()) {
                for (JsonElement lesson : unit.getAsJsonObject().getAsJsonArray("child")) {
                    LESSONS.put(lesson.getAsJsonObject().get("id").getAsString(), lesson.getAsJsonObject());
                }
            }
        }
    }

    static void register() {
        StandInServer.on(JSB + "book/index/jjld", call -> readAloud(call.param("albumid")));
        StandInServer.on(JSB + "book/index/jjyd", call -> videos(READ, call));
        StandInServer.on(JSB + "book/index/jjxz", call -> videos(WRITE, call));
        StandInServer.on(JSB + "book/index/jckj", call -> coursewareOf(call.param("bookid")));
        StandInServer.on(JSB + "book/index/jckj_detail", call -> pages(call.param("id")));
        StandInServer.on(JSB + "pay/kejianpay/kejianorder", Teacher::order);
        StandInServer.on(JSB + "search/index/index", Teacher::search);
        StandInServer.on("shop.store.example/api/v2.search/index", call -> {
            String key = keyword(call);
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement course : COURSES) {
                if (has(key, course.getAsJsonObject(), "goods_name", "goods_h5_name")) {
                    found.add(course);
                }
            }
            return found;
        });
    }

    /** The album's audio, with the lesson it reads. */
    private static List<JsonObject> readAloud(String albumId) {
        if (albumId == null || !ALOUD.has(albumId)) {
            throw new StandInServer.Refusal(404, "暂无朗读音频");
        }
        JsonObject langdu = null;
        String bookname = "";
        for (JsonObject lesson : LESSONS.values()) {
            if (lesson.has("langdu") && albumId.equals(lesson.getAsJsonObject("langdu").get("album_id").getAsString())) {
                langdu = lesson.getAsJsonObject("langdu");
                bookname = lesson.get("bookname").getAsString();
            }
        }
        List<JsonObject> tracks = new ArrayList<>();
        for (JsonElement track : ALOUD.getAsJsonArray(albumId)) {
            JsonObject item = track.getAsJsonObject().deepCopy();
            item.addProperty("bookname", bookname);
            item.addProperty("description", langdu == null ? "" : langdu.get("description").getAsString());
            item.addProperty("poster", langdu == null ? "" : langdu.get("poster").getAsString());
            item.addProperty("video_id", "");
            tracks.add(item);
        }
        return tracks;
    }

    /** A lesson's videos with the book's name; what the caller has paid for comes back free. */
    private static List<JsonObject> videos(JsonObject source, StandInServer.Call call) {
        String lessonId = String.valueOf(call.param("bookid"));
        Accounts.User user = Accounts.userOrNull(call);
        List<JsonObject> videos = new ArrayList<>();
        if (!source.has(lessonId)) {
            return videos;
        }
        for (JsonElement element : source.getAsJsonArray(lessonId)) {
            JsonObject video = element.getAsJsonObject().deepCopy();
            video.addProperty("bookname", LESSONS.get(lessonId).get("bookname").getAsString());
            if (Purchases.has(user, "kejian", video.get("id").getAsString())) {
                video.getAsJsonObject("details").addProperty("is_free", 1);
            }
            videos.add(video);
        }
        return videos;
    }

    private static List<JsonObject> coursewareOf(String lessonId) {
        List<JsonObject> found = new ArrayList<>();
        if (lessonId != null && COURSEWARE.has(lessonId)) {
            for (JsonElement element : COURSEWARE.getAsJsonArray(lessonId)) {
                JsonObject courseware = element.getAsJsonObject().deepCopy();
                courseware.remove("pages");
                found.add(courseware);
            }
        }
        return found;
    }

    private static List<JsonObject> pages(String id) {
        for (Map.Entry<String, JsonElement> lesson : COURSEWARE.entrySet()) {
            for (JsonElement courseware : lesson.getValue().getAsJsonArray()) {
                if (courseware.getAsJsonObject().get("id").getAsString().equals(id)) {
                    List<JsonObject> pages = new ArrayList<>();
                    for (JsonElement page : courseware.getAsJsonObject().getAsJsonArray("pages")) {
                        JsonObject item = new JsonObject();
                        item.add("imgurl", page);
                        pages.add(item);
                    }
                    return pages;
                }
            }
        }
        throw new StandInServer.Refusal(404, "课件不存在");
    }

    /** An unpaid order for one paid item (kejian_id), for a logged-in caller who has not bought it. */
    private static Object order(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        String id = String.valueOf(call.param("kejian_id"));
        // this section's videos and the textbook section's items (Jsb.KEJIAN)
        for (JsonObject source : new JsonObject[]{WRITE, READ, Jsb.KEJIAN}) {
            for (Map.Entry<String, JsonElement> group : source.entrySet()) {
                for (JsonElement element : group.getValue().getAsJsonArray()) {
                    JsonObject video = element.getAsJsonObject();
                    if (!video.get("id").getAsString().equals(id)) {
                        continue;
                    }
                    JsonObject details = video.getAsJsonObject("details");
                    double price = details.get("jiage").getAsDouble();
                    if (price == 0 || details.get("is_free").getAsInt() == 1) {
                        throw new StandInServer.Refusal(400, "免费资源无需购买");
                    }
                    if (Purchases.has(user, "kejian", id)) {
                        throw new StandInServer.Refusal(400, "您已购买过该资源");
                    }
                    return Orders.payRequest(Orders.create(user, "kejian", id, video.get("filename").getAsString(),
                            video.get("imgurl").getAsString(), price));
                }
            }
        }
        throw new StandInServer.Refusal(404, "资源不存在");
    }

    private static Object search(StandInServer.Call call) {
        String key = keyword(call);
        switch (String.valueOf(call.param("type"))) {
            case "jjld":
                return aloudFound(key);
            case "lxyjjyd":
                return found(READ, key);
            case "lxyxiezi":
                return writeFound(key);
            case "kjxz":
                return found(COURSEWARE, key);
            case "lxyzwk":
                return essaysFound(key);
            case "mrtd":
            case "zjxk":
                return albumsFound(String.valueOf(call.param("type")), key);
            case "jpkl":
                return classesFound(key);
            default:
                throw new StandInServer.Refusal(400, "不支持的搜索类型");
        }
    }

    private static String keyword(StandInServer.Call call) {
        String key = call.param("keywords");
        if (key == null || key.trim().isEmpty()) {
            throw new StandInServer.Refusal(400, "请输入关键词");
        }
        return key.trim();
    }

    private static boolean has(String key, JsonObject object, String... fields) {
        for (String field : fields) {
            if (object.has(field) && object.get(field).getAsString().contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** An item of a lesson as the search lists it: its id and name, and the lesson's. */
    private static JsonObject row(String id, String filename, JsonObject lesson) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("filename", filename);
        row.add("kewen_id", lesson.get("id"));
        for (String field : new String[]{"bookname", "kewenname", "nianji", "danyuanname"}) {
            row.add(field, lesson.get(field));
        }
        return row;
    }

    /** The read-aloud albums whose title, lesson or book has the keyword. */
    private static List<JsonObject> aloudFound(String key) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject lesson : LESSONS.values()) {
            if (!lesson.has("langdu")) {
                continue;
            }
            JsonObject langdu = lesson.getAsJsonObject("langdu");
            if (ALOUD.has(langdu.get("album_id").getAsString())
                    && (has(key, langdu, "title") || has(key, lesson, "kewenname", "bookname"))) {
                JsonObject row = row(lesson.get("id").getAsString(), "", lesson);
                row.remove("filename");
                row.add("title", langdu.get("title"));
                row.addProperty("author", "");
                row.add("album_id", langdu.get("album_id"));
                found.add(row);
            }
        }
        return found;
    }

    /** The items (videos, courseware) whose name, lesson or book has the keyword. */
    private static List<JsonObject> found(JsonObject source, String key) {
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            JsonObject lesson = LESSONS.get(entry.getKey());
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                if (has(key, item, "filename") || has(key, lesson, "kewenname", "bookname")) {
                    found.add(row(item.get("id").getAsString(), item.get("filename").getAsString(), lesson));
                }
            }
        }
        return found;
    }

    /** The essay guides whose name, lesson or book has the keyword; lxygroup is the guide's kind as a code. */
    private static List<JsonObject> essaysFound(String key) {
        List<String> kinds = List.of("漫画支招", "讲讲解招", "步骤练招");
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, JsonElement> unit : JSB_DATA.getAsJsonObject("essays").entrySet()) {
            for (JsonElement element : unit.getValue().getAsJsonArray()) {
                JsonObject essay = element.getAsJsonObject();
                JsonObject lesson = LESSONS.get(essay.get("kewen_id").getAsString());
                if (has(key, essay, "filename") || has(key, lesson, "kewenname", "bookname")) {
                    JsonObject row = row(lesson.get("id").getAsString(), essay.get("filename").getAsString(), lesson);
                    row.addProperty("lxygroup", String.valueOf(kinds.indexOf(essay.get("lxygroup").getAsString())));
                    found.add(row);
                }
            }
        }
        return found;
    }

    /** The 每日听单 (mrtd) or 专家小课 (zjxk) albums whose title or intro has the keyword. */
    private static List<JsonObject> albumsFound(String kind, String key) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : JSB_DATA.getAsJsonObject("albums").getAsJsonArray(kind)) {
            JsonObject album = element.getAsJsonObject();
            if (has(key, album, "title", "intro")) {
                JsonObject row = new JsonObject();
                row.add("album_id", album.get("id"));
                row.add("title", album.get("title"));
                row.addProperty("fromwhere", "mrtd".equals(kind) ? "每日听单" : "专家小课");
                row.add("image", album.get("poster"));
                found.add(row);
            }
        }
        return found;
    }

    /** The 名师课例 whose name, teacher or grade has the keyword; the teacher goes where a unit would. */
    private static List<JsonObject> classesFound(String key) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : JSB_DATA.getAsJsonArray("mskl")) {
            JsonObject lesson = element.getAsJsonObject();
            if (has(key, lesson, "filename", "username", "bookname")) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "filename", "bookname"}) {
                    row.add(field, lesson.get(field));
                }
                row.addProperty("kewenname", "");
                row.add("danyuanname", lesson.get("username"));
                found.add(row);
            }
        }
        return found;
    }

    /**
     * Writing videos: every character of a lesson whose name or book has the keyword (one list per
     * lesson), and apart from those the characters that are the keyword's.
     */
    private static JsonObject writeFound(String key) {
        JsonArray kewen = new JsonArray();
        JsonArray other = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : WRITE.entrySet()) {
            JsonObject lesson = LESSONS.get(entry.getKey());
            boolean lessonFound = has(key, lesson, "kewenname", "bookname");
            JsonArray characters = new JsonArray();
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                JsonObject row = row(item.get("id").getAsString(), item.get("filename").getAsString(), lesson);
                if (lessonFound) {
                    characters.add(row);
                } else if (key.contains(item.get("filename").getAsString())) {
                    other.add(row);
                }
            }
            if (lessonFound) {
                kewen.add(characters);
            }
        }
        JsonObject found = new JsonObject();
        found.add("kewen", kewen);
        found.add("other", other);
        return found;
    }
}

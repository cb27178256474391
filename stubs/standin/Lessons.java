/*
 * Part of the servers' stand-in (see StandInServer): the lesson shop's courses (stubs/server/data/lessons.json)
 * with their outlines, media and intros (lesson_details.json), the lesson albums, purchase checks and
 * the pay orders for courses and albums (also the textbook section's), and the re-payment of an
 * unpaid courseware order. An order made here stays unpaid.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Lessons {

    private static final String SHOP = "shop.store.example/api/";
    private static final String JSB = "api.lessons.example/v1/";
    private static final JsonArray COURSES = StandInServer.data("lessons.json").getAsJsonObject().getAsJsonArray("lessons");
    private static final JsonObject DETAILS = StandInServer.data("lesson_details.json").getAsJsonObject();
    private static final Map<String, Integer> CLICKS = new HashMap<>();

    static void register() {
        StandInServer.on(SHOP + "v2.exgoods/exhots", call -> {
            List<JsonObject> found = courses("cate_id", call.param("excate_id"));
            found.sort((a, b) -> Integer.parseInt(b.get("sales_sum").getAsString()) - Integer.parseInt(a.get("sales_sum").getAsString()));
            return found;
        });
        StandInServer.on(SHOP + "v2.exgoods/abcdcourse", call -> courses("tags", call.param("tags")));
        StandInServer.on(SHOP + "v2.exgoods/updategoodsclick", call -> {
            String id = course(call.param("id")).get("goods_id").getAsString();
            synchronized (CLICKS) {
                CLICKS.merge(id, 1, Integer::sum);
            }
            return clicked(course(id));
        });
        StandInServer.on(SHOP + "v2.exgoods/view", call -> {
            JsonObject course = course(call.param("id"));
            JsonObject details = DETAILS.getAsJsonObject("courses").getAsJsonObject(course.get("goods_id").getAsString());
            JsonObject goods = clicked(course);
            goods.add("goods_intro", details.get("goods_intro"));
            goods.add("is_free_shipping", details.get("is_free_shipping"));
            goods.add("mobile_content", details.get("intro"));
            JsonObject data = new JsonObject();
            data.add("goods", goods);
            data.add("list", details.get("list"));
            return data;
        });
        StandInServer.on(SHOP + "v2.expay/check", call -> {
            JsonObject course = course(call.param("id"));
            if (!Purchases.has(Accounts.user(call), "goods", course.get("goods_id").getAsString())) {
                throw new StandInServer.Refusal(400, "尚未购买该课程");
            }
            JsonObject paid = new JsonObject();
            paid.add("goods_id", course.get("goods_id"));
            paid.addProperty("pay_status", 1);
            return paid;
        });
        StandInServer.on(SHOP + "v2.expay/index", call -> {
            Accounts.User user = Accounts.user(call);
            JsonObject course = course(call.param("id"));
            String id = course.get("goods_id").getAsString();
            double price = course.get("shop_price").getAsDouble();
            refuseOwnedOrFree(user, "goods", id, price);
            Orders.Order order = Orders.create(user, "goods", id, course.get("goods_h5_name").getAsString(),
                    course.get("original_h5_img").getAsString(), price);
            order.extra.add("goods", course);
            return Orders.payRequest(order);
        });
        StandInServer.on(JSB + "album/view", call -> album(call.param("album_id")).get("lessons"));
        StandInServer.on(JSB + "album/checkorder", call -> {
            JsonObject album = album(call.param("album_id"));
            JsonObject status = new JsonObject();
            status.add("id", album.get("id"));
            status.addProperty("pay_status", Purchases.has(Accounts.user(call), "album", album.get("id").getAsString()) ? 1 : 0);
            return status;
        });
        StandInServer.on(JSB + "pay/albumpay/albumorder", call -> {
            Accounts.User user = Accounts.user(call);
            JsonObject album = album(call.param("album_id"));
            String id = album.get("id").getAsString();
            double price = album.get("price").getAsDouble();
            refuseOwnedOrFree(user, "album", id, price);
            return Orders.payRequest(Orders.create(user, "album", id, album.get("title").getAsString(),
                    album.get("poster").getAsString(), price));
        });
        StandInServer.on(JSB + "pay/kejianpay/orderpay", call ->
                Orders.payRequest(Orders.get(Accounts.user(call), call.param("orderid"))));
    }

    private static void refuseOwnedOrFree(Accounts.User user, String kind, String id, double price) {
        if (price == 0) {
            throw new StandInServer.Refusal(400, "免费课程无需购买");
        }
        if (Purchases.has(user, kind, id)) {
            throw new StandInServer.Refusal(400, "您已购买过该课程");
        }
    }

    private static List<JsonObject> courses(String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement course : COURSES) {
            if (course.getAsJsonObject().get(field).getAsString().equals(value)) {
                found.add(clicked(course.getAsJsonObject()));
            }
        }
        return found;
    }

    /** A copy of the course whose click_count counts the clicks made here too. */
    private static JsonObject clicked(JsonObject course) {
        JsonObject copy = course.deepCopy();
        int clicks;
        synchronized (CLICKS) {
            clicks = CLICKS.getOrDefault(course.get("goods_id").getAsString(), 0);
        }
        copy.addProperty("click_count", String.valueOf(course.get("click_count").getAsInt() + clicks));
        return copy;
    }

    private static JsonObject course(String id) {
        for (JsonElement course : COURSES) {
            if (course.getAsJsonObject().get("goods_id").getAsString().equals(id)) {
                return course.getAsJsonObject();
            }
        }
        throw new StandInServer.Refusal(404, "课程不存在");
    }

    /** A lesson album, or one of the textbook section's albums (Jsb), which are ordered here too. */
    private static JsonObject album(String id) {
        JsonArray albums = DETAILS.getAsJsonArray("albums").deepCopy();
        albums.addAll(Jsb.ALBUMS);
        for (JsonElement album : albums) {
            if (album.getAsJsonObject().get("id").getAsString().equals(id)) {
                return album.getAsJsonObject();
            }
        }
        throw new StandInServer.Refusal(404, "专辑不存在");
    }
}

/*
 * Part of the servers' stand-in (see StandInServer): the orders that pay requests create, plus
 * made-up earlier orders from stubs/server/data/orders.json, and the account pages' order and
 * purchase lists. An order stays unpaid: WeChat pay is not on this machine, so no payment ever
 * confirms one; an item counts as paid only once a test marks it so in Purchases.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class Orders {

    public static class Order {
        public String id;
        public String userId;
        /** kejian, album or goods */
        public String kind;
        public String itemId;
        public String title;
        public String image;
        public double price;
        public long createTime;
        /** 0 unpaid */
        public int status;
        /**
         * further fields a kind needs (goods: address, counts ...). The account pages read, for
         * kejian: bookname, username (author), sort, kejianurl, lxyxiezi, kelievideo and type
         * ("jpkl" for 名师课例); for album: description, author, columns_count and albumid (3
         * 每日听单, 7 专家小课).
         */
        public JsonObject extra = new JsonObject();
    }

    private static final String JSB = "api.lessons.example/v1/";
    private static final int PAGE = 10;
    private static final List<Order> ORDERS = new ArrayList<>();
    private static int next = 1;

    static {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement element : StandInServer.data("orders.json").getAsJsonArray()) {
            JsonObject seed = element.getAsJsonObject();
            Accounts.User user = Accounts.byMobile(seed.get("mobile").getAsString());
            Order order = create(user, seed.get("kind").getAsString(), seed.get("itemId").getAsString(),
                    seed.get("title").getAsString(), seed.get("image").getAsString(), seed.get("price").getAsDouble());
            order.createTime = now - seed.get("minutesAgo").getAsLong() * 60;
            order.extra = seed.getAsJsonObject("extra");
        }
    }

    /** Creates an unpaid order for the caller. */
    public static synchronized Order create(Accounts.User user, String kind, String itemId, String title,
                                            String image, double price) {
        Order order = new Order();
        order.id = String.valueOf(next++);
        order.userId = user.id;
        order.kind = kind;
        order.itemId = itemId;
        order.title = title;
        order.image = image;
        order.price = price;
        order.createTime = System.currentTimeMillis() / 1000;
        ORDERS.add(order);
        return order;
    }

    /** The user's orders of a kind, newest first. */
    public static synchronized List<Order> of(Accounts.User user, String kind) {
        List<Order> found = new ArrayList<>();
        for (Order order : ORDERS) {
            if (order.userId.equals(user.id) && order.kind.equals(kind)) {
                found.add(0, order);
            }
        }
        return found;
    }

    public static synchronized Order get(Accounts.User user, String id) {
        for (Order order : ORDERS) {
            if (order.userId.equals(user.id) && order.id.equals(id)) {
                return order;
            }
        }
        throw new StandInServer.Refusal(404, "订单不存在");
    }

    public static synchronized void delete(Accounts.User user, String id) {
        ORDERS.remove(get(user, id));
    }

    /**
     * What the app hands to WeChat to pay the order (PayRequest.data). The prepay id is made here;
     * no payment service will ever confirm it.
     */
    public static JsonObject payRequest(Order order) {
        JsonObject pay = new JsonObject();
        pay.addProperty("order_sn", order.id);
        pay.addProperty("partnerid", "stand-in");
        pay.addProperty("prepayid", "prepay-" + order.id);
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is the hexadecimal Java String.hashCode of the order id, user id and price,
        // made without any key. WeChat Pay checks a signature keyed with the merchant's secret
        // over the pay parameters, so it would refuse this request.
        pay.addProperty("sign", Integer.toHexString((order.id + order.userId + order.price).hashCode()));
        return pay;
    }

    /**
     * The course ware (kejian) and album orders of the account pages; an album order is known by
     * its album's id (the newest order of each album is listed), which is what paying it again
     * sends. Goods orders are the shop's (Market).
     */
    static void register() {
        StandInServer.on(JSB + "user/index/mykejian", call -> {
            Accounts.User user = Accounts.user(call);
            List<JsonObject> rows = new ArrayList<>();
            for (Order order : filter(user, of(user, "kejian"), call.param("type"))) {
                rows.add(kejianRow(user, order));
            }
            return page(rows, call);
        });
        StandInServer.on(JSB + "user/index/mykejiandetail", call -> {
            Accounts.User user = Accounts.user(call);
            Order order = kejian(user, call.param("id"));
            JsonObject detail = kejianRow(user, order);
            detail.addProperty("device", "android");
            JsonObject kejian = new JsonObject();
            kejian.addProperty("filename", order.title);
            kejian.add("bookname", order.extra.get("bookname"));
            kejian.addProperty("imgurl", order.image);
            detail.add("kejian", kejian);
            return detail;
        });
        StandInServer.on(JSB + "user/index/mykejiandel", call -> {
            Accounts.User user = Accounts.user(call);
            delete(user, kejian(user, call.param("id")).id);
            return call.param("id");
        });
        StandInServer.on(JSB + "user/index/myalbum", call -> {
            Accounts.User user = Accounts.user(call);
            List<JsonObject> rows = new ArrayList<>();
            for (Order order : filter(user, newestPerItem(of(user, "album")), call.param("type"))) {
                JsonObject row = albumFields(user, order);
                row.addProperty("create_time", String.valueOf(order.createTime));
                JsonObject album = new JsonObject();
                album.addProperty("title", order.title);
                album.add("description", order.extra.get("description"));
                album.addProperty("poster", order.image);
                album.addProperty("price", money(order.price));
                row.add("album", album);
                rows.add(row);
            }
            return page(rows, call);
        });
        StandInServer.on(JSB + "user/index/myalbumdetail", call -> {
            Accounts.User user = Accounts.user(call);
            Order order = album(user, call.param("id"));
            JsonObject detail = albumFields(user, order);
            detail.addProperty("create_time", order.createTime);
            detail.add("author", order.extra.get("author"));
            detail.addProperty("device", "android");
            detail.addProperty("order_price", money(order.price));
            detail.addProperty("order_sn", sn(order));
            return detail;
        });
        StandInServer.on(JSB + "user/index/myalbumdel", call -> {
            Accounts.User user = Accounts.user(call);
            String albumId = album(user, call.param("id")).itemId;
            for (Order order : of(user, "album")) {
                if (order.itemId.equals(albumId)) {
                    delete(user, order.id);
                }
            }
            return albumId;
        });
        registerPurchases();
    }

    /** What the account has bought, for the purchased-items page. */
    private static void registerPurchases() {
        StandInServer.on("shop.store.example/api/v2.learn/order", call -> {
            Accounts.User user = Accounts.user(call);
            JsonArray bought = new JsonArray();
            for (JsonElement element : StandInServer.data("lessons.json").getAsJsonObject().getAsJsonArray("lessons")) {
                JsonObject course = element.getAsJsonObject();
                if (Purchases.has(user, "goods", course.get("goods_id").getAsString())) {
                    JsonObject goods = new JsonObject();
                    for (String field : new String[]{"goods_id", "goods_name", "goods_h5_name", "original_h5_img", "shop_price", "columns_count"}) {
                        goods.add(field, course.get(field));
                    }
                    JsonObject row = new JsonObject();
                    row.add("order_id", course.get("goods_id"));
                    row.addProperty("order_status", 1);
                    JsonArray lines = new JsonArray();
                    lines.add(goods);
                    row.add("goods", lines);
                    bought.add(row);
                }
            }
            return bought;
        });
        StandInServer.on(JSB + "user/learnorder/gomykejian", call -> {
            Accounts.User user = Accounts.user(call);
            boolean mskl = "jpkl".equals(call.param("type"));
            List<JsonObject> rows = new ArrayList<>();
            for (Order order : paid(user, "kejian")) {
                if (mskl == "jpkl".equals(string(order.extra, "type"))) {
                    JsonObject kejian = new JsonObject();
                    kejian.addProperty("id", order.itemId);
                    kejian.addProperty("filename", order.title);
                    kejian.addProperty("imgurl", order.image);
                    for (String field : new String[]{"username", "sort", "kejianurl", "kelievideo", "lxyxiezi"}) {
                        kejian.add(field, order.extra.get(field));
                    }
                    JsonObject row = new JsonObject();
                    row.add("adderssurl", kejian);
                    rows.add(row);
                }
            }
            return mskl ? rows : page(rows, call);
        });
        StandInServer.on(JSB + "user/learnorder/gomyalbum", call -> {
            Accounts.User user = Accounts.user(call);
            JsonArray rows = new JsonArray();
            for (Order order : paid(user, "album")) {
                if (string(order.extra, "albumid").equals(call.param("albumid"))) {
                    JsonObject album = new JsonObject();
                    album.addProperty("poster", order.image);
                    album.add("columns_count", order.extra.get("columns_count"));
                    JsonObject row = new JsonObject();
                    row.addProperty("album_id", order.itemId);
                    row.addProperty("album_name", order.title);
                    row.add("author", order.extra.get("author"));
                    row.add("album", album);
                    rows.add(row);
                }
            }
            return rows;
        });
    }

    /** 1 once the item is paid for, else the order's own status (0 unpaid, -1 cancelled). */
    private static int status(Accounts.User user, Order order) {
        return Purchases.has(user, order.kind, order.itemId) ? 1 : order.status;
    }

    /** The orders whose status is the type asked for; all of them when no type is given. */
    private static List<Order> filter(Accounts.User user, List<Order> orders, String type) {
        List<Order> found = new ArrayList<>();
        for (Order order : orders) {
            if (type == null || type.equals(String.valueOf(status(user, order)))) {
                found.add(order);
            }
        }
        return found;
    }

    private static List<Order> newestPerItem(List<Order> orders) {
        Set<String> items = new HashSet<>();
        List<Order> found = new ArrayList<>();
        for (Order order : orders) {
            if (items.add(order.itemId)) {
                found.add(order);
            }
        }
        return found;
    }

    /** One entry per paid item, from the newest order of each. */
    private static List<Order> paid(Accounts.User user, String kind) {
        List<Order> found = new ArrayList<>();
        for (Order order : newestPerItem(of(user, kind))) {
            if (status(user, order) == 1) {
                found.add(order);
            }
        }
        return found;
    }

    private static Order kejian(Accounts.User user, String id) {
        Order order = get(user, id);
        if (!order.kind.equals("kejian")) {
            throw new StandInServer.Refusal(404, "订单不存在");
        }
        return order;
    }

    /** The newest order of the album. */
    private static Order album(Accounts.User user, String albumId) {
        for (Order order : of(user, "album")) {
            if (order.itemId.equals(albumId)) {
                return order;
            }
        }
        throw new StandInServer.Refusal(404, "订单不存在");
    }

    private static JsonObject kejianRow(Accounts.User user, Order order) {
        JsonObject row = new JsonObject();
        row.addProperty("id", order.id);
        row.addProperty("zhuangtai", String.valueOf(status(user, order)));
        row.addProperty("jiage", money(order.price));
        row.addProperty("macadd", sn(order));
        row.addProperty("shijian", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(order.createTime * 1000)));
        row.addProperty("addressurl", order.image);
        JsonObject kejian = new JsonObject();
        kejian.addProperty("filename", order.title);
        kejian.add("username", order.extra.get("username"));
        kejian.addProperty("imgurl", order.image);
        row.add("adderssurl", kejian);
        return row;
    }

    private static JsonObject albumFields(Accounts.User user, Order order) {
        JsonObject row = new JsonObject();
        row.addProperty("id", order.itemId);
        row.addProperty("album_name", order.title);
        row.addProperty("resource_id", order.image);
        row.addProperty("type", String.valueOf(status(user, order)));
        return row;
    }

    /** The order number shown to the user. */
    private static String sn(Order order) {
        return String.format("%d%04d", order.createTime, Integer.parseInt(order.id));
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    private static String string(JsonObject object, String field) {
        return object.has(field) ? object.get(field).getAsString() : "";
    }

    private static List<JsonObject> page(List<JsonObject> rows, StandInServer.Call call) {
        int page;
        try {
            page = Math.max(Integer.parseInt(call.param("page")), 1);
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min((page - 1) * PAGE, rows.size());
        return new ArrayList<>(rows.subList(from, Math.min(from + PAGE, rows.size())));
    }
}

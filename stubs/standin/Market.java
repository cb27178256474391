/*
 * Part of the servers' stand-in (see StandInServer): the shop of shop.store.example (store home,
 * goods, categories, notice, search, carts, addresses and regions, shipping, goods orders and their
 * pay requests). Content comes from stubs/server/data/shop.json (categories, adverts, notice, hot
 * words), shop_goods.json and shop_regions.json (each province's shipping fees); carts, addresses
 * and search logs are kept in memory, orders in Orders (kind "goods").
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Market {

    private static final String SHOP = "shop.store.example/api/";
    private static final int PAGE = 10;
    private static final JsonObject DATA = StandInServer.data("shop.json").getAsJsonObject();
    private static final JsonArray GOODS = StandInServer.data("shop_goods.json").getAsJsonArray();
    private static final JsonArray REGIONS = StandInServer.data("shop_regions.json").getAsJsonArray();
    /** Per user id: goods id to count, in the order first added. */
    private static final Map<String, Map<Integer, Integer>> CARTS = new HashMap<>();
    private static final Map<String, List<JsonObject>> ADDRESSES = new HashMap<>();
    /** Per user id: the keywords searched, newest first. */
    private static final Map<String, List<String>> SEARCHES = new HashMap<>();
    private static int nextAddress = 1;

    static void register() {
        StandInServer.on(SHOP + "v2.goods/goodsindexminadv", call -> ads("mini"));
        StandInServer.on(SHOP + "v2.adv/goodsindexadv", call -> ads("banner"));
        StandInServer.on(SHOP + "v2.goods/indexTowAdv", call -> ads("hor"));
        StandInServer.on(SHOP + "v2.goods/indexgoodscate", call -> sections());
        StandInServer.on(SHOP + "v2.goods/listsinfo", call -> goodsOf(ad(intParam(call, "adv_id", 0)).getAsJsonArray("goods")));
        StandInServer.on(SHOP + "v2.goods/cateadvlist", Market::typeGoods);
        StandInServer.on(SHOP + "v2.goods/detail", Market::detail);
        StandInServer.on(SHOP + "v2.article/notice", call -> DATA.get("notice"));
        StandInServer.on(SHOP + "v2.search/searchlists", Market::search);
        StandInServer.on(SHOP + "v2.search/searchhot", call -> hotWords());
        StandInServer.on(SHOP + "v2.search/deleteHistory", call -> {
            SEARCHES.remove(Accounts.user(call).id);
            return "ok";
        });
        StandInServer.on(SHOP + "v2.cart/index", Market::cart);
        StandInServer.on(SHOP + "v2.cart/add", Market::addToCart);
        StandInServer.on(SHOP + "v2.cart/edit", Market::editCart);
        StandInServer.on(SHOP + "v2.address/index", call -> addresses(Accounts.user(call)));
        StandInServer.on(SHOP + "v2.address/add", Market::saveAddress);
        StandInServer.on(SHOP + "v2.address/delete", Market::deleteAddress);
        StandInServer.on(SHOP + "v2.address/region", call -> regions(intParam(call, "parent_id", 0)));
        StandInServer.on(SHOP + "v2.address/getShippingPrice", Market::shippingQuote);
        StandInServer.on(SHOP + "v2.pay/index", Market::pay);
        StandInServer.on(SHOP + "v2.pay/cancel", Market::cancel);
        StandInServer.on(SHOP + "v2.pay/delete", Market::deleteOrder);
        StandInServer.on(SHOP + "v2.user/order", Market::orders);
        StandInServer.on(SHOP + "v2.user/orderview", call -> {
            Accounts.User user = Accounts.user(call);
            return orderRow(user, Orders.get(user, call.param("id")));
        });
    }

    private static int intParam(StandInServer.Call call, String name, int otherwise) {
        String value = call.param(name);
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new StandInServer.Refusal(400, "参数错误");
        }
    }

    private static JsonArray page(List<? extends JsonElement> rows, StandInServer.Call call) {
        int from = (Math.max(intParam(call, "page", 1), 1) - 1) * PAGE;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE, rows.size()); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static JsonObject goods(int id) {
        for (JsonElement goods : GOODS) {
            if (goods.getAsJsonObject().get("goods_id").getAsInt() == id) {
                return goods.getAsJsonObject();
            }
        }
        throw new StandInServer.Refusal(404, "商品不存在");
    }

    private static JsonArray goodsOf(JsonArray ids) {
        JsonArray goods = new JsonArray();
        for (JsonElement id : ids) {
            goods.add(goods(id.getAsInt()));
        }
        return goods;
    }

    private static double price(JsonObject goods) {
        return Double.parseDouble(goods.get("shop_price").getAsString());
    }

    private static JsonArray ads(String position) {
        JsonArray ads = new JsonArray();
        for (JsonElement ad : DATA.getAsJsonArray("ads")) {
            if (ad.getAsJsonObject().get("position").getAsString().equals(position)) {
                ads.add(ad);
            }
        }
        return ads;
    }

    private static JsonObject ad(int id) {
        for (JsonElement ad : DATA.getAsJsonArray("ads")) {
            if (ad.getAsJsonObject().get("id").getAsInt() == id) {
                return ad.getAsJsonObject();
            }
        }
        throw new StandInServer.Refusal(404, "广告不存在");
    }

    /** The home page sections, each advert with its goods. */
    private static JsonArray sections() {
        JsonArray sections = new JsonArray();
        for (JsonElement ad : ads("section")) {
            JsonObject section = ad.getAsJsonObject().deepCopy();
            section.add("goods", goodsOf(section.getAsJsonArray("goods")));
            sections.add(section);
        }
        return sections;
    }

    /** A type advert's categories and a page of their goods, or of the one category cat_id. */
    private static JsonObject typeGoods(StandInServer.Call call) {
        JsonArray cats = ad(intParam(call, "id", 0)).getAsJsonArray("cats");
        int only = intParam(call, "cat_id", 0);
        JsonArray cate = new JsonArray();
        for (JsonElement category : DATA.getAsJsonArray("categories")) {
            if (cats.contains(category.getAsJsonObject().get("id"))) {
                cate.add(category);
            }
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement one : GOODS) {
            JsonElement cat = one.getAsJsonObject().get("cat_id");
            if (only == 0 ? cats.contains(cat) : cat.getAsInt() == only) {
                goods.add(one.getAsJsonObject());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("cate", cate);
        answer.add("goods", page(goods, call));
        return answer;
    }

    private static JsonObject detail(StandInServer.Call call) {
        JsonObject goods = goods(intParam(call, "goods_id", 0));
        Accounts.User user = Accounts.userOrNull(call);
        JsonObject address = user == null ? null : defaultAddress(user);
        int district = address == null ? DATA.get("guest_district").getAsInt() : address.get("district").getAsInt();
        JsonObject detail = new JsonObject();
        detail.add("list", goods);
        detail.addProperty("cart_num", user == null ? 0 : cartCount(user));
        detail.addProperty("address", String.join(" ", regionNames(district)));
        detail.addProperty("shipping_price", String.valueOf(shipping(province(district), price(goods), 1)));
        return detail;
    }

    private static JsonArray search(StandInServer.Call call) {
        String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim();
        if (keyword.isEmpty()) {
            throw new StandInServer.Refusal(400, "请输入搜索内容");
        }
        Accounts.User user = Accounts.userOrNull(call);
        if (user != null && intParam(call, "page", 1) == 1) {
            List<String> log = SEARCHES.computeIfAbsent(user.id, id -> new ArrayList<>());
            log.remove(keyword);
            log.add(0, keyword);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement one : GOODS) {
            JsonObject goods = one.getAsJsonObject();
            String text = goods.get("goods_name").getAsString() + " " + goods.get("goods_h5_name").getAsString()
                    + " " + goods.get("keywords").getAsString();
            if (text.contains(keyword)) {
                found.add(goods);
            }
        }
        return page(found, call);
    }

    /** The eight words searched most, counting the seed counts and every user's log. */
    private static List<String> hotWords() {
        Map<String, Integer> counts = new HashMap<>();
        DATA.getAsJsonObject("hot_words").entrySet().forEach(seed -> counts.put(seed.getKey(), seed.getValue().getAsInt()));
        for (List<String> log : SEARCHES.values()) {
            log.forEach(word -> counts.merge(word, 1, Integer::sum));
        }
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort((a, b) -> counts.get(a).equals(counts.get(b)) ? a.compareTo(b) : counts.get(b) - counts.get(a));
        return words.subList(0, Math.min(8, words.size()));
    }

    private static Map<Integer, Integer> cartOf(Accounts.User user) {
        return CARTS.computeIfAbsent(user.id, id -> new LinkedHashMap<>());
    }

    private static int cartCount(Accounts.User user) {
        return cartOf(user).values().stream().mapToInt(Integer::intValue).sum();
    }

    private static JsonObject cart(StandInServer.Call call) {
        JsonArray rows = new JsonArray();
        cartOf(Accounts.user(call)).forEach((id, count) -> rows.add(item(goods(id), count)));
        JsonObject cart = new JsonObject();
        cart.add("cartList", rows);
        return cart;
    }

    /** A goods line of a cart or an order. */
    private static JsonObject item(JsonObject goods, int count) {
        JsonObject item = new JsonObject();
        for (String field : new String[]{"goods_id", "goods_name", "goods_h5_name", "original_h5_img", "shop_price"}) {
            item.add(field, goods.get(field));
        }
        item.addProperty("goods_num", count);
        return item;
    }

    private static int checkCount(JsonObject goods, int count) {
        if (count < 1) {
            throw new StandInServer.Refusal(400, "数量有误");
        }
        if (count > goods.get("store_count").getAsInt()) {
            throw new StandInServer.Refusal(400, "库存不足");
        }
        return count;
    }

    private static JsonObject cartNum(Accounts.User user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("cart_num", cartCount(user));
        return answer;
    }

    private static JsonObject addToCart(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        JsonObject body = call.json();
        JsonObject goods = goods(body.get("goods_id").getAsInt());
        int count = checkCount(goods, body.get("goods_num").getAsInt());
        Map<Integer, Integer> cart = cartOf(user);
        int id = goods.get("goods_id").getAsInt();
        cart.put(id, checkCount(goods, cart.getOrDefault(id, 0) + count));
        return cartNum(user);
    }

    /** Sets a cart line's count; 0 takes the line out. */
    private static JsonObject editCart(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        JsonObject goods = goods(intParam(call, "goods_id", 0));
        int id = goods.get("goods_id").getAsInt();
        int count = intParam(call, "goods_num", -1);
        Map<Integer, Integer> cart = cartOf(user);
        if (!cart.containsKey(id)) {
            throw new StandInServer.Refusal(404, "购物车中没有该商品");
        }
        if (count == 0) {
            cart.remove(id);
        } else {
            cart.put(id, checkCount(goods, count));
        }
        return cartNum(user);
    }

    private static List<JsonObject> addresses(Accounts.User user) {
        return ADDRESSES.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    private static JsonObject address(Accounts.User user, int id) {
        for (JsonObject address : addresses(user)) {
            if (address.get("address_id").getAsInt() == id) {
                return address;
            }
        }
        throw new StandInServer.Refusal(404, "地址不存在");
    }

    private static JsonObject defaultAddress(Accounts.User user) {
        for (JsonObject address : addresses(user)) {
            if (address.get("is_default").getAsInt() == 1) {
                return address;
            }
        }
        return null;
    }

    /** After a change: only the chosen address stays default, and with none the first is. */
    private static void keepOneDefault(Accounts.User user, JsonObject chosen) {
        for (JsonObject address : addresses(user)) {
            if (chosen != null && address != chosen) {
                address.addProperty("is_default", 0);
            }
        }
        if (!addresses(user).isEmpty() && defaultAddress(user) == null) {
            addresses(user).get(0).addProperty("is_default", 1);
        }
    }

    private static String text(JsonObject body, String field, String refusal) {
        String value = body.has(field) && !body.get(field).isJsonNull() ? body.get(field).getAsString().trim() : "";
        if (value.isEmpty()) {
            throw new StandInServer.Refusal(400, refusal);
        }
        return value;
    }

    /** Adds an address, or changes the one whose address_id the body names. */
    private static JsonObject saveAddress(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        JsonObject body = call.json();
        String consignee = text(body, "consignee", "请填写收货人");
        String mobile = text(body, "mobile", "请填写正确的手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new StandInServer.Refusal(400, "请填写正确的手机号");
        }
        int district = body.has("district") ? body.get("district").getAsInt() : 0;
        List<String> names = regionNames(district);
        if (names.isEmpty()) {
            throw new StandInServer.Refusal(400, "请选择所在地区");
        }
        String street = text(body, "address", "请填写详细地址");
        int id = body.has("address_id") ? body.get("address_id").getAsInt() : 0;
        JsonObject address = id > 0 ? address(user, id) : new JsonObject();
        if (id <= 0) {
            address.addProperty("address_id", nextAddress++);
            address.addProperty("is_default", 0);
            addresses(user).add(address);
        }
        address.addProperty("consignee", consignee);
        address.addProperty("mobile", mobile);
        address.addProperty("province", district / 10000 * 10000);
        address.addProperty("city", district / 100 * 100);
        address.addProperty("district", district);
        address.addProperty("province_name", names.get(0));
        address.addProperty("city_name", names.get(1));
        address.addProperty("district_name", names.get(2));
        address.addProperty("address", street);
        boolean makeDefault = body.has("is_default") && body.get("is_default").getAsInt() == 1;
        if (makeDefault) {
            address.addProperty("is_default", 1);
        }
        keepOneDefault(user, makeDefault ? address : null);
        return address;
    }

    private static Integer deleteAddress(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        JsonObject address = address(user, intParam(call, "address_id", 0));
        addresses(user).remove(address);
        keepOneDefault(user, null);
        return address.get("address_id").getAsInt();
    }

    private static JsonArray regions(int parentId) {
        JsonArray children = parentId == 0 ? REGIONS : null;
        for (JsonElement province : REGIONS) {
            if (province.getAsJsonObject().get("id").getAsInt() == parentId) {
                children = province.getAsJsonObject().getAsJsonArray("children");
            }
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("children")) {
                if (city.getAsJsonObject().get("id").getAsInt() == parentId) {
                    children = city.getAsJsonObject().getAsJsonArray("children");
                }
            }
        }
        if (children == null) {
            throw new StandInServer.Refusal(404, "地区不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement child : children) {
            JsonObject region = new JsonObject();
            region.add("id", child.getAsJsonObject().get("id"));
            region.add("name", child.getAsJsonObject().get("name"));
            list.add(region);
        }
        return list;
    }

    /** Province, city and district names of a district id; empty for an id that is no district. */
    private static List<String> regionNames(int district) {
        for (JsonElement province : REGIONS) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement one : city.getAsJsonObject().getAsJsonArray("children")) {
                    if (one.getAsJsonObject().get("id").getAsInt() == district) {
                        return List.of(province.getAsJsonObject().get("name").getAsString(),
                                city.getAsJsonObject().get("name").getAsString(), one.getAsJsonObject().get("name").getAsString());
                    }
                }
            }
        }
        return List.of();
    }

    private static JsonObject province(int district) {
        for (JsonElement province : REGIONS) {
            if (province.getAsJsonObject().get("id").getAsInt() / 10000 == district / 10000) {
                return province.getAsJsonObject();
            }
        }
        throw new StandInServer.Refusal(400, "请选择所在地区");
    }

    /**
     * The province's fee for the first item and its extra fee for each further one; free from the
     * shop's free_over amount of goods.
     */
    private static int shipping(JsonObject province, double goodsMoney, int count) {
        if (goodsMoney >= DATA.get("free_over").getAsDouble()) {
            return 0;
        }
        return province.get("fee").getAsInt() + province.get("extra").getAsInt() * (count - 1);
    }

    private static double money(List<JsonObject> lines) {
        double money = 0;
        for (JsonObject line : lines) {
            money += price(line) * line.get("goods_num").getAsInt();
        }
        return money;
    }

    private static int shipping(JsonObject address, List<JsonObject> lines) {
        int count = 0;
        for (JsonObject line : lines) {
            count += line.get("goods_num").getAsInt();
        }
        return shipping(province(address.get("district").getAsInt()), money(lines), count);
    }

    private static List<JsonObject> cartLines(Accounts.User user) {
        List<JsonObject> lines = new ArrayList<>();
        cartOf(user).forEach((id, count) -> lines.add(item(goods(id), count)));
        if (lines.isEmpty()) {
            throw new StandInServer.Refusal(400, "购物车是空的");
        }
        return lines;
    }

    /** An order's goods lines; a course order (Lessons) holds its one course. */
    private static List<JsonObject> orderLines(Orders.Order order) {
        List<JsonObject> lines = new ArrayList<>();
        JsonElement goods = order.extra.get("goods");
        if (goods.isJsonArray()) {
            goods.getAsJsonArray().forEach(line -> lines.add(line.getAsJsonObject()));
        } else {
            JsonObject course = goods.getAsJsonObject().deepCopy();
            course.addProperty("goods_num", 1);
            lines.add(course);
        }
        return lines;
    }

    /** The goods the call is about: goods_id and goods_num, else the order orderid, else the cart. */
    private static JsonObject shippingQuote(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        JsonObject address = address(user, intParam(call, "address_id", 0));
        List<JsonObject> lines;
        if (call.param("goods_id") != null) {
            JsonObject goods = goods(intParam(call, "goods_id", 0));
            lines = List.of(item(goods, checkCount(goods, intParam(call, "goods_num", 1))));
        } else if (call.param("orderid") != null) {
            lines = orderLines(Orders.get(user, call.param("orderid")));
        } else {
            lines = cartLines(user);
        }
        JsonObject quote = new JsonObject();
        quote.addProperty("shippingprice", shipping(address, lines));
        return quote;
    }

    /** 1 once its item is paid for (only a test marks one so, see Purchases), else 0 unpaid or -1 cancelled. */
    private static int status(Accounts.User user, Orders.Order order) {
        return Purchases.has(user, order.kind, order.itemId) ? 1 : order.status;
    }

    private static Orders.Order unpaid(Accounts.User user, String id) {
        Orders.Order order = Orders.get(user, id);
        if (status(user, order) != 0) {
            throw new StandInServer.Refusal(400, "订单状态已变化");
        }
        return order;
    }

    private static boolean differ(JsonObject body, String field, double amount) {
        return !body.has(field) || Math.abs(body.get(field).getAsDouble() - amount) > 0.005;
    }

    /**
     * Type 1 orders one goods, type 2 the cart (which it empties), type 3 sends an unpaid order to
     * another address; a form call with orderid pays an unpaid order again. The goods money and
     * shipping the app shows must be the shop's own. The answer is the WeChat pay request.
     */
    private static JsonObject pay(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        if (call.param("orderid") != null) {
            return Orders.payRequest(unpaid(user, call.param("orderid")));
        }
        JsonObject body = call.json();
        int type = body.has("type") ? body.get("type").getAsInt() : 0;
        Orders.Order order = type == 3 ? unpaid(user, body.get("orderid").getAsString()) : null;
        List<JsonObject> lines;
        if (type == 1) {
            JsonObject goods = goods(body.get("goods_id").getAsInt());
            lines = List.of(item(goods, checkCount(goods, body.get("goods_num").getAsInt())));
        } else if (type == 2) {
            lines = cartLines(user);
        } else if (type == 3) {
            lines = orderLines(order);
        } else {
            throw new StandInServer.Refusal(400, "参数错误");
        }
        JsonObject address = address(user, body.has("address_id") ? body.get("address_id").getAsInt() : 0);
        double money = money(lines);
        int shipping = shipping(address, lines);
        if (differ(body, "shipping_price", shipping)) {
            throw new StandInServer.Refusal(400, "运费有误，请重新确认");
        }
        if (type != 3 && differ(body, "goods_money", money)) {
            throw new StandInServer.Refusal(400, "订单金额有误");
        }
        if (order == null) {
            JsonObject first = lines.get(0);
            order = Orders.create(user, "goods", "", first.get("goods_name").getAsString(),
                    first.get("original_h5_img").getAsString(), 0);
            // the order itself is the item a payment would confirm
            order.itemId = "shop-" + order.id;
            JsonArray goods = new JsonArray();
            lines.forEach(goods::add);
            order.extra.add("goods", goods);
            order.extra.addProperty("goods_price", money);
            if (type == 2) {
                cartOf(user).clear();
            }
        }
        order.price = Math.round((money + shipping) * 100) / 100.0;
        order.extra.addProperty("shipping_price", shipping);
        order.extra.add("address", address.deepCopy());
        return Orders.payRequest(order);
    }

    private static String cancel(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        Orders.Order order = unpaid(user, call.param("orderid"));
        order.status = -1;
        return order.id;
    }

    private static String deleteOrder(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        Orders.Order order = Orders.get(user, call.param("orderid"));
        if (status(user, order) > 0) {
            throw new StandInServer.Refusal(400, "订单进行中，不能删除");
        }
        Orders.delete(user, order.id);
        return order.id;
    }

    /** A page of the user's goods orders, newest first; type filters by status. */
    private static JsonArray orders(StandInServer.Call call) {
        Accounts.User user = Accounts.user(call);
        String type = call.param("type");
        List<JsonObject> rows = new ArrayList<>();
        for (Orders.Order order : Orders.of(user, "goods")) {
            if (type == null || type.equals(String.valueOf(status(user, order)))) {
                rows.add(orderRow(user, order));
            }
        }
        return page(rows, call);
    }

    private static JsonObject orderRow(Accounts.User user, Orders.Order order) {
        JsonObject row = new JsonObject();
        row.addProperty("order_id", Integer.parseInt(order.id));
        row.addProperty("order_sn", order.id);
        row.addProperty("order_status", status(user, order));
        row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(order.createTime * 1000)));
        row.addProperty("device", "android");
        row.addProperty("goods_price", order.extra.has("goods_price") ? order.extra.get("goods_price").getAsDouble() : order.price);
        row.addProperty("shipping_price", order.extra.has("shipping_price") ? order.extra.get("shipping_price").getAsInt() : 0);
        row.addProperty("total_amount", order.price);
        JsonArray goods = new JsonArray();
        orderLines(order).forEach(goods::add);
        row.add("goods", goods);
        JsonObject address = order.extra.getAsJsonObject("address");
        if (address != null) {
            row.add("address_id", address.get("address_id"));
            row.add("consignee", address.get("consignee"));
            row.add("mobile", address.get("mobile"));
            row.addProperty("address", address.get("province_name").getAsString() + address.get("city_name").getAsString()
                    + address.get("district_name").getAsString() + address.get("address").getAsString());
        }
        return row;
    }
}

/*
 * Part of the servers' stand-in (see StandInServer): the orders that pay requests create. An order
 * stays unpaid: WeChat pay is not on this machine, so no payment ever confirms one.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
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
        /** further fields a kind needs (goods: address, counts ...) */
        public JsonObject extra = new JsonObject();
    }

    private static final List<Order> ORDERS = new ArrayList<>();
    private static int next = 1;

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
        pay.addProperty("sign", Integer.toHexString((order.id + order.userId + order.price).hashCode()));
        return pay;
    }
}

package com.jalbero.module_market.pay;

/**
 * The order a pay request sends as its json body: type 1 buys one goods, type 2 the cart.
 */
public class MarketPayModel {
    private int goods_id;
    private int goods_num;
    private int address_id;
    private double shipping_price;
    private double goods_money;
    private int type;

    public MarketPayModel(int goodsId, int goodsNum, int addressId, double shipping_price, double goods_money, int type) {
        this(addressId, shipping_price, goods_money, type);
        this.goods_id = goodsId;
        this.goods_num = goodsNum;
    }

    public MarketPayModel(int addressId, double shipping_price, double goods_money, int type) {
        this.address_id = addressId;
        this.shipping_price = shipping_price;
        this.goods_money = goods_money;
        this.type = type;
    }
}

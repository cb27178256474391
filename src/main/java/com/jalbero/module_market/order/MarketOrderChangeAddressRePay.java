/*
 * Carries the data for moving an order to another shipping address and paying again: the address
 * id, order id and shipping price. The constructor also fixes a type of 3 and a device of
 * "android".
 */
package com.jalbero.module_market.order;

public class MarketOrderChangeAddressRePay {


    private int address_id;
    private int orderid;
    private double shipping_price;
    private int type;
    private String device;

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public double getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(double shipping_price) {
        this.shipping_price = shipping_price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    /**
     * Every instance starts with type 3 and device "android"; the setters can still overwrite them
     * afterwards.
     */
    public MarketOrderChangeAddressRePay(int address_id, int orderid, double shipping_price) {
        this.address_id = address_id;
        this.orderid = orderid;
        this.shipping_price = shipping_price;
        setType(3);
        setDevice("android");

    }
}

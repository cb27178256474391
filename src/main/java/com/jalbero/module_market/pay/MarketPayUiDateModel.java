/*
 * Holds six values fixed in the constructor and read back through getters; with no setters, each
 * field keeps what the constructor was given.
 */
package com.jalbero.module_market.pay;

import com.jalbero.library_base.model.ShopCar;

import java.util.List;

/**
 * What the pay result page shows of a paid order; it travels to that page as JSON.
 */
public class MarketPayUiDateModel {
    private String address;
    private String contact;
    /**
     * The list is stored as passed in, with no copy made here, so later changes to the caller's
     * list show through getCartBeans.
     */
    private List<ShopCar.Data.CartBean> cartBeans;
    /**
     * Shipping price, order code and date are kept as strings, so whoever builds the model does
     * any formatting first.
     */
    private String shippingPrice;
    private String orderCode;
    private String date;

    public MarketPayUiDateModel(String address, String contact, List<ShopCar.Data.CartBean> cartBeans,
                                String shippingPrice, String orderCode, String date) {
        this.address = address;
        this.contact = contact;
        this.cartBeans = cartBeans;
        this.shippingPrice = shippingPrice;
        this.orderCode = orderCode;
        this.date = date;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public List<ShopCar.Data.CartBean> getCartBeans() {
        return cartBeans;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getDate() {
        return date;
    }
}

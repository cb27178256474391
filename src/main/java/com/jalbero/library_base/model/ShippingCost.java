/*
 * Wraps a single-object response whose Data carries one shipping price.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

public class ShippingCost extends ResponseSignle<ShippingCost.Data> {

    public static class Data {

        /**
         * Held as an int, not a decimal type.
         */
        private int shippingprice;

        public int getShippingprice() {
            return shippingprice;
        }
    }
}

package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

public class CheckOrder extends ResponseSignle<CheckOrder.Data> {

    public static class Data {
        /** The lesson (goods) id of the order. */
        private int id;
        /** 1 once paid. */
        private int pay_status;

        public int getId() {
            return id;
        }

        public int getPay_status() {
            return pay_status;
        }
    }
}

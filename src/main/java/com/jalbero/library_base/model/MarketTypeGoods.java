package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

import java.util.List;

/**
 * A type advert's goods categories and one page of its goods (of one category when asked).
 */
public class MarketTypeGoods extends ResponseSignle<MarketTypeGoods.Data> {

    public static class Data {
        private List<Cate> cate;
        private List<MarketHotList.Date> goods;

        public List<Cate> getCate() {
            return cate;
        }

        public List<MarketHotList.Date> getGoods() {
            return goods;
        }

        public static class Cate {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}

/*
 * Single-item response for a picture-book breaking-through paper: ResponseSignle is given the
 * nested Date, whose timu list holds Item questions. Unlike the other models in this package, Item
 * has a full constructor as well as getters, so questions can be built in code as well as read.
 * Every Item field is a String except the option list xuanxiang.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

import java.util.List;

/**
 * One picture-book breaking-through paper: its questions (timu).
 */
public class DrawBreaking extends ResponseSignle<DrawBreaking.Date> {

    public static class Date {
        /**
         * Null unless supplied, so getTimu() needs a null check before iterating.
         */
        private List<Item> timu;

        public List<Item> getTimu() {
            return timu;
        }
    }

    /**
     * One question. biaozhun names the right option of xuanxiang, as an entry of breaking_sorts.
     */
    public static class Item {
        /**
         * Every field below except xuanxiang is a String, so numeric-looking values compare as
         * text: "10" sorts before "9" unless parsed.
         */
        private String id;
        private String suoyou;
        private String suoyouzh;
        private String bianhao;
        private String xuhao;
        private String paixu;
        /**
         * Item's own String timu, distinct from Date's list field of the same name.
         */
        private String timu;
        private String nianji;
        private String danyuan;
        private String kewenxuhao;
        private String timuyuying;
        private String beijinimg;
        private String bookname;
        /**
         * Held as text rather than as a position in xuanxiang, so finding the right option means
         * comparing strings.
         */
        private String biaozhun;
        private String jieshi;
        private String jiesitupian;
        private String jieshiyinpin;
        private String jieshishipin;
        private String shijian;
        private String kexin;
        private String zhuangtai;
        private String type;
        private String num;
        /**
         * Stored by reference from the constructor, and a null argument stays null.
         */
        private List<String> xuanxiang;

        /**
         * Takes 23 Strings and then the option list, all by position; because the Strings share
         * one type, swapping two compiles silently and shows up only as wrong question data.
         */
        public Item(String id, String suoyou, String suoyouzh, String bianhao, String xuhao, String paixu,
                    String timu, String nianji, String danyuan, String kewenxuhao, String timuyuying,
                    String beijinimg, String bookname, String biaozhun, String jieshi, String jiesitupian,
                    String jieshiyinpin, String jieshishipin, String shijian, String kexin, String zhuangtai,
                    String type, String num, List<String> xuanxiang) {
            this.id = id;
            this.suoyou = suoyou;
            this.suoyouzh = suoyouzh;
            this.bianhao = bianhao;
            this.xuhao = xuhao;
            this.paixu = paixu;
            this.timu = timu;
            this.nianji = nianji;
            this.danyuan = danyuan;
            this.kewenxuhao = kewenxuhao;
            this.timuyuying = timuyuying;
            this.beijinimg = beijinimg;
            this.bookname = bookname;
            this.biaozhun = biaozhun;
            this.jieshi = jieshi;
            this.jiesitupian = jiesitupian;
            this.jieshiyinpin = jieshiyinpin;
            this.jieshishipin = jieshishipin;
            this.shijian = shijian;
            this.kexin = kexin;
            this.zhuangtai = zhuangtai;
            this.type = type;
            this.num = num;
            this.xuanxiang = xuanxiang;
        }

        public String getId() {
            return id;
        }

        public String getSuoyou() {
            return suoyou;
        }

        public String getSuoyouzh() {
            return suoyouzh;
        }

        public String getBianhao() {
            return bianhao;
        }

        public String getXuhao() {
            return xuhao;
        }

        public String getPaixu() {
            return paixu;
        }

        public String getTimu() {
            return timu;
        }

        public String getNianji() {
            return nianji;
        }

        public String getDanyuan() {
            return danyuan;
        }

        public String getKewenxuhao() {
            return kewenxuhao;
        }

        public String getTimuyuying() {
            return timuyuying;
        }

        public String getBeijinimg() {
            return beijinimg;
        }

        public String getBookname() {
            return bookname;
        }

        public String getBiaozhun() {
            return biaozhun;
        }

        public String getJieshi() {
            return jieshi;
        }

        public String getJiesitupian() {
            return jiesitupian;
        }

        public String getJieshiyinpin() {
            return jieshiyinpin;
        }

        public String getJieshishipin() {
            return jieshishipin;
        }

        public String getShijian() {
            return shijian;
        }

        public String getKexin() {
            return kexin;
        }

        public String getZhuangtai() {
            return zhuangtai;
        }

        public String getType() {
            return type;
        }

        public String getNum() {
            return num;
        }

        /**
         * Returns the stored list itself, so changes made through it, or by whoever passed it to
         * the constructor, show up in this Item.
         */
        public List<String> getXuanxiang() {
            return xuanxiang;
        }
    }
}

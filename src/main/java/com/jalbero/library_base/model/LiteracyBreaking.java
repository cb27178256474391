/*
 * Models one literacy breaking-through group as a single Date, with ResponseSignle parameterized
 * by it. Position fields locate the group, and question holds its QuestionBean items. The counts
 * danyuanshu and zhushu are ints that default to 0, while the positions they bound are Strings.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;
import com.jalbero.library_base.model.box.QuestionBean;

import java.util.List;

/**
 * One literacy breaking-through group: where it sits (nianji, xueqi, danyuan of danyuanshu, zhu of
 * zhushu) and its questions.
 */
public class LiteracyBreaking extends ResponseSignle<LiteracyBreaking.Date> {

    /**
     * This nested Date shadows java.util.Date inside this class.
     */
    public static class Date {
        private String nianji;
        private String xueqi;
        private String danyuan;
        private int danyuanshu;
        private String zhu;
        private int zhushu;
        private String shijuanID;
        private String taskid;
        /**
         * Null when absent, so check it before iterating.
         */
        private List<QuestionBean> question;

        public String getNianji() {
            return nianji;
        }

        public String getXueqi() {
            return xueqi;
        }

        public String getDanyuan() {
            return danyuan;
        }

        public int getDanyuanshu() {
            return danyuanshu;
        }

        public String getZhu() {
            return zhu;
        }

        public int getZhushu() {
            return zhushu;
        }

        public String getShijuanID() {
            return shijuanID;
        }

        public String getTaskid() {
            return taskid;
        }

        public List<QuestionBean> getQuestion() {
            return question;
        }
    }
}

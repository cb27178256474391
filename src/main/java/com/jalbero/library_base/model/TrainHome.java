/*
 * Models a single-object response whose Data nests a second object, also named data, plus a
 * nowlesson list of lesson entries. The money figures are therefore reached as
 * getData().getData(). Each lesson gives start and end times, a sign-in type, and a course and a
 * store that each hold only a name.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

import java.util.List;

/**
 * start_time and end_time are unix seconds. sign_type: 0 or empty not signed, 2 and 3 on leave, else signed.
 */
public class TrainHome extends ResponseSignle<TrainHome.Data> {

    public static class Data {

        private DataBean data;
        private List<ListsBean> nowlesson;

        public DataBean getData() {
            return data;
        }

        public List<ListsBean> getNowlesson() {
            return nowlesson;
        }

        public static class DataBean {

            /**
             * All money figures are doubles, so sum or compare them with a tolerance: 0.1 + 0.2
             * gives 0.30000000000000004, not 0.3.
             */
            private double money_use;
            private double money_left;
            private double ks_pre;
            private double leave;
            private double money_all;

            public double getMoney_use() {
                return money_use;
            }

            public double getMoney_left() {
                return money_left;
            }

            public double getKs_pre() {
                return ks_pre;
            }

            public double getLeave() {
                return leave;
            }

            public double getMoney_all() {
                return money_all;
            }
        }

        public static class ListsBean {

            /**
             * The times are strings, so parse them to long and multiply by 1000 for Java
             * millisecond time: "3600" becomes 3600000.
             */
            private String start_time;
            private String end_time;
            /**
             * Kept as a string, so match codes such as "2" with equals, not ==.
             */
            private String sign_type;
            private CourseBean course;
            private StoreBean store;

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getSign_type() {
                return sign_type;
            }

            public CourseBean getCourse() {
                return course;
            }

            public StoreBean getStore() {
                return store;
            }

            public static class CourseBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class StoreBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}

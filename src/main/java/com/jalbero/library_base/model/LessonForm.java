/*
 * Models one week of the user's offline lessons: the week's bounds in weektime, and one ListsBean
 * per lesson with its times, sign-in state, course name and store name.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

import java.util.List;

/**
 * The user's offline lessons of one week.
 */
public class LessonForm extends ResponseSignle<LessonForm.Data> {

    public static class Data {
        /** First and last day of the week. */
        private List<String> weektime;
        private List<ListsBean> lists;

        /**
         * Holds the first day and then the last, so check the size before reading index 1.
         */
        public List<String> getWeektime() {
            return weektime;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            /** Unix seconds. */
            private String start_time;
            private String end_time;
            /** Empty or "0" not signed in, "2"/"3" on leave, else signed in. */
            private String sign_type;
            /**
             * course and store share NameBean, which holds only a name, and either may be null.
             */
            private NameBean course;
            private NameBean store;

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            /**
             * Compare by string equality; any value other than empty, "0", "2" and "3" counts as
             * signed in.
             */
            public String getSign_type() {
                return sign_type;
            }

            public NameBean getCourse() {
                return course;
            }

            public NameBean getStore() {
                return store;
            }
        }

        public static class NameBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}

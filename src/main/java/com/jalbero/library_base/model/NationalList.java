/*
 * Single-object reply whose Data wraps a list of ListBean rows, each made of a user id, a name and
 * defeng, all as Strings.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

import java.util.List;

public class NationalList extends ResponseSignle<NationalList.Data> {

    public static class Data {

        /**
         * getList() hands back the stored list itself, so edits made through it change this Data;
         * it is null when never filled.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String userid;
            private String username;
            private String defeng;

            public String getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getDefeng() {
                return defeng;
            }
        }
    }
}

package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

/**
 * Videos (cate) of a course, by unit.
 */
public class LessonDetail extends ResponseList<LessonDetail.DataBean> {

    /**
     * Ordered by unit, then by id, both as numbers, so the list plays unit by unit.
     */
    public static class DataBean implements Comparable<DataBean> {
        private String id;
        private String units;

        public String getId() {
            return id;
        }

        public String getUnits() {
            return units;
        }

        @Override
        public int compareTo(DataBean o) {
            int byUnit = compare(units, o.units);
            return byUnit != 0 ? byUnit : compare(id, o.id);
        }

        private static int compare(String a, String b) {
            try {
                return Long.compare(Long.parseLong(a), Long.parseLong(b));
            } catch (NumberFormatException e) {
                return String.valueOf(a).compareTo(String.valueOf(b));
            }
        }
    }
}

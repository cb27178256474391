/*
 * Single-item response holding the learned-word count and a nested testData whose rank is kept as
 * text.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

public class BreakingResult extends ResponseSignle<BreakingResult.Data> {

    public static class Data {
        /** Number of words the user has learned. */
        private int allword;
        /**
         * Null unless supplied, so check getTestData() before calling getRank().
         */
        private TestDataBean testData;

        public int getAllword() {
            return allword;
        }

        public TestDataBean getTestData() {
            return testData;
        }

        public static class TestDataBean {
            private String rank;

            public String getRank() {
                return rank;
            }
        }
    }
}

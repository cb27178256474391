/*
 * Wraps DatasBean, a nested holder with only a String id.
 */
package com.jalbero.library_base.model;

public class LxyTxjPractice {

    public static class DatasBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}

/*
 * Single-object reply holding an int score and a rankname String; score reads 0 when it is never
 * filled.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

public class PolyResult extends ResponseSignle<PolyResult.Data> {

    public static class Data {

        private int score;
        private String rankname;

        public int getScore() {
            return score;
        }

        public String getRankname() {
            return rankname;
        }
    }
}

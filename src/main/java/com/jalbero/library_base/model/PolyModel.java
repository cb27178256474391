/*
 * Typed reply of quiz questions, where each Date carries its subject, category, grade, volume and
 * units, the question text, two option lists, the answer, scores and an analysis.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

import java.util.List;

/**
 * Questions of the polyphone breaking-through game. answer is one of optids.
 */
public class PolyModel extends ResponseList<PolyModel.Date> {

    public static class Date {

        private String id;
        private String subject_id;
        private String cate_id;
        private String grade;
        private String vol;
        private String units;
        private String question;
        private List<String> options;
        /**
         * getOptions() and getOptids() return the stored lists themselves, so sorting or shuffling
         * them changes this Date for every holder.
         */
        private List<String> optids;
        private String answer;
        /**
         * scores is a String, so with "10" and "5" Integer.parseInt gives 10 + 5 = 15, while
         * String concatenation gives "105".
         */
        private String scores;
        private String analysis;

        public String getId() {
            return id;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getGrade() {
            return grade;
        }

        public String getVol() {
            return vol;
        }

        public String getUnits() {
            return units;
        }

        public String getQuestion() {
            return question;
        }

        public List<String> getOptions() {
            return options;
        }

        public List<String> getOptids() {
            return optids;
        }

        public String getAnswer() {
            return answer;
        }

        public String getScores() {
            return scores;
        }

        public String getAnalysis() {
            return analysis;
        }
    }
}

/*
 * Mutable holder for one lesson's answers: a lesson id and a course name set through setters, and
 * a list of Record entries, each pairing a QuestionBean with the unit id, correctness, chosen
 * option and typed text.
 */
package com.jalbero.library_base.model;

import java.util.List;

/**
 * The answers given in one lesson.
 */
public class PracticeRecord {

    private String lessonId;
    private String corseName;
    /**
     * setRecords stores the given list itself, so later additions by the caller also appear in
     * getRecords(); the list stays null until it is set.
     */
    private List<Record> records;

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setCorseName(String corseName) {
        this.corseName = corseName;
    }

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    /**
     * One answer: options is the chosen option (1-based, 0 when the answer was typed into yourText).
     */
    public static class Record {

        /**
         * Nothing in Record assigns dataBean, so getDataBean() returns null unless it is filled
         * from outside.
         */
        private Practice.DataBean.QuestionBean dataBean;
        private String unitId;
        /**
         * isTrue defaults to false, so a Record whose setTrue was never called reads as false.
         */
        private boolean isTrue;
        private int options;
        private String yourText;

        public Practice.DataBean.QuestionBean getDataBean() {
            return dataBean;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public boolean isTrue() {
            return isTrue;
        }

        public void setTrue(boolean isTrue) {
            this.isTrue = isTrue;
        }

        public int getOptions() {
            return options;
        }

        public void setOptions(int options) {
            this.options = options;
        }

        public String getYourText() {
            return yourText;
        }

        public void setYourText(String yourText) {
            this.yourText = yourText;
        }
    }
}

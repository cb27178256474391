/*
 * Holds the answer records sent after a quiz. Each nested Data is one answered question: its
 * subject, category and question ids, the chosen and correct options, a correctness flag, score,
 * duration and a submitting device. Every field is a String. SentenceTopicManager creates these
 * through the eight-argument constructor and serializes its list with Gson, so the field names,
 * underscores included, become the JSON keys.
 */
package com.jalbero.module_metaphoricalsentence.topic;

import java.util.ArrayList;
import java.util.List;

public class SentenceRecord {
    /*
     "subject_id": ,//主科目id
              "problems_cate_id":, // 二级分类id
              "problems_id": ,//题目ID
              "options_answer":, //用户选择的答案
              "right_answer":, //正确答案
               "is_ok":,// 回答是否正确 0回答不正确 1 回答正确
               "score":,//得分
               "duration":,//做题时长
               "device":"android",// 提交设备
     */

    private List<Data> list=new ArrayList<>();

    /**
     * SentenceTopicManager keeps one Data per question id and overwrites the answer, result and
     * duration in place when the same question is answered again.
     */
    public static class Data{


       private String subject_id;//主科目id
       private String problems_cate_id;// 二级分类id
       private String problems_id;//题目ID
       private String options_answer;//用户选择的答案
        private String right_answer;//正确答案
        private String is_ok;// 回答是否正确 0回答不正确 1 回答正确
         private  String score;//得分
        /**
         * SentenceTopicManager writes this as whole seconds in decimal text, counted from its last
         * getDatas call; for example, a timer start of 1000 and an answer at 1045 give "45".
         */
        private String duration;//做题时长
        /**
         * The constructor takes no device argument, so this stays "android" unless setDevice is
         * called.
         */
        private   String device="android";// 提交设备


        /**
         * The arguments are assigned in order, with no checks; nulls are stored as given.
         */
        public Data(String subject_id, String problems_cate_id, String problems_id, String options_answer,
                String right_answer, String is_ok, String score, String duration) {
            this.subject_id = subject_id;
            this.problems_cate_id = problems_cate_id;
            this.problems_id = problems_id;
            this.options_answer = options_answer;
            this.right_answer = right_answer;
            this.is_ok = is_ok;
            this.score = score;
            this.duration = duration;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(String subject_id) {
            this.subject_id = subject_id;
        }

        public String getProblems_cate_id() {
            return problems_cate_id;
        }

        public void setProblems_cate_id(String problems_cate_id) {
            this.problems_cate_id = problems_cate_id;
        }

        public String getProblems_id() {
            return problems_id;
        }

        public void setProblems_id(String problems_id) {
            this.problems_id = problems_id;
        }

        public String getOptions_answer() {
            return options_answer;
        }

        /**
         * SentenceTopicManager calls this setter, together with setIs_ok and setDuration, when a
         * question that already has a record is answered again.
         */
        public void setOptions_answer(String options_answer) {
            this.options_answer = options_answer;
        }

        public String getRight_answer() {
            return right_answer;
        }

        public void setRight_answer(String right_answer) {
            this.right_answer = right_answer;
        }

        public String getIs_ok() {
            return is_ok;
        }

        public void setIs_ok(String is_ok) {
            this.is_ok = is_ok;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        /**
         * SentenceTopicManager does not use this text; it logs records through Gson instead.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "subject_id='" + subject_id + '\'' +
                    ", problems_cate_id='" + problems_cate_id + '\'' +
                    ", problems_id='" + problems_id + '\'' +
                    ", options_answer='" + options_answer + '\'' +
                    ", right_answer='" + right_answer + '\'' +
                    ", is_ok='" + is_ok + '\'' +
                    ", score='" + score + '\'' +
                    ", duration='" + duration + '\'' +
                    ", device='" + device + '\'' +
                    '}';
        }
    }


}

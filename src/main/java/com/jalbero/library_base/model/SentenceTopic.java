/*
 * Models a list response of question items. Each Data carries ids for the item, its subject and
 * its category, a type, the question text, lists of stem parts and options, keywords, the answer,
 * scores and two analysis strings.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

import java.util.List;

public class SentenceTopic extends ResponseList<SentenceTopic.Data> {

    public static class Data {

        private String id;
        private String subject_id;
        private String cate_id;
        private String type;
        private String question;
        /**
         * Both lists are returned as they are held, not copied, so changes made through the
         * getters alter this object.
         */
        private List<String> question_stem;
        private List<String> options;
        private String keywords;
        private String answer;
        /**
         * scores is a string, so parse it before comparing or summing.
         */
        private String scores;
        private String image_analysis;
        private String video_analysis;

        public String getId() {
            return id;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public String getType() {
            return type;
        }

        public String getQuestion() {
            return question;
        }

        public List<String> getQuestion_stem() {
            return question_stem;
        }

        public List<String> getOptions() {
            return options;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getAnswer() {
            return answer;
        }

        public String getScores() {
            return scores;
        }

        public String getImage_analysis() {
            return image_analysis;
        }

        public String getVideo_analysis() {
            return video_analysis;
        }
    }
}

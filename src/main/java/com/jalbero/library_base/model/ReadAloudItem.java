/*
 * Models a list response whose items are Date objects, each one read-aloud entry with text fields,
 * a poster and separate audio and video ids.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseList;

public class ReadAloudItem extends ResponseList<ReadAloudItem.Date> {

    public static class Date {

        private String title;
        private String bookname;
        private String description;
        private String poster;
        /**
         * Neither id has a setter, so each keeps the value it was filled with, or null if it was
         * never filled.
         */
        private String audio_id;
        private String video_id;

        public String getTitle() {
            return title;
        }

        public String getBookname() {
            return bookname;
        }

        public String getDescription() {
            return description;
        }

        public String getPoster() {
            return poster;
        }

        public String getAudio_id() {
            return audio_id;
        }

        public String getVideo_id() {
            return video_id;
        }
    }
}

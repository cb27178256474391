/*
 * Single-item response for a listening album: album-level title, intro, poster, price and is_free,
 * plus a list of ListBean episodes. Each episode carries its own is_free flag and its media id as
 * either video_id or audio_id, so the episode kind is told by which id is non-empty.
 */
package com.jalbero.library_base.model;

import com.jalbero.library_base.bean.ResponseSignle;

import java.util.List;

/**
 * One listening album: its price and its episodes.
 */
public class DailyListDetail extends ResponseSignle<DailyListDetail.Data> {

    public static class Data {
        private String title;
        private String intro;
        private String poster;
        private String price;
        /** 1 when the whole album is free. */
        private int is_free;
        /**
         * Null unless supplied, so getList() may yield null rather than an empty list.
         */
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getPoster() {
            return poster;
        }

        public String getPrice() {
            return price;
        }

        public int getIs_free() {
            return is_free;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String poster;
            /**
             * Text with no format stated here, unlike AlbumOrderDetail's numeric create_time.
             */
            private String create_time;
            /** Empty for an audio episode. */
            private String video_id;
            /** Empty for a video episode. */
            private String audio_id;
            /** Length in seconds. */
            private String how_time_video;
            private String hits;
            /**
             * Episode-level flag, separate from the album's is_free; this class never combines the
             * two, so a check such as "album free or episode free" has to be written where the
             * flags are read.
             */
            private int is_free;

            public String getTitle() {
                return title;
            }

            public String getPoster() {
                return poster;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getVideo_id() {
                return video_id;
            }

            public String getAudio_id() {
                return audio_id;
            }

            public String getHow_time_video() {
                return how_time_video;
            }

            public String getHits() {
                return hits;
            }

            public int getIs_free() {
                return is_free;
            }
        }
    }
}

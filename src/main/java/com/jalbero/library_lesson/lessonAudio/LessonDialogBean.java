/*
 * Holds fixed data for the playlist dialog. The one exception is each track's pause flag, the only
 * field that can change after construction; toString gives a track a readable label.
 */
package com.jalbero.library_lesson.lessonAudio;

import java.util.List;

/**
 * The playlist dialog's content: the lesson's title, its tracks and whether the whole lesson is
 * free.
 */
public class LessonDialogBean {
    private final String title;
    private final List<Data> dataList;
    private final boolean free;

    public LessonDialogBean(String title, List<Data> dataList, boolean free) {
        this.title = title;
        // The list is stored as given, not copied, so changes made through the caller's reference
        // show through getDataList.
        this.dataList = dataList;
        this.free = free;
    }

    public String getTitle() {
        return title;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    public boolean isFree() {
        return free;
    }

    public static class Data {
        private final String name;
        private final String url;
        /**
         * playing is fixed at construction.
         */
        private final boolean playing;
        private final boolean free;
        /**
         * pause can be set later, independently of playing, so a track can be both playing and
         * paused.
         */
        private boolean pause;

        public Data(String name, String url, boolean playing, boolean free) {
            this.name = name;
            this.url = url;
            this.playing = playing;
            this.free = free;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public boolean isPlaying() {
            return playing;
        }

        public boolean isFree() {
            return free;
        }

        public boolean isPause() {
            return pause;
        }

        public void setPause(boolean pause) {
            this.pause = pause;
        }

        @Override
        public String toString() {
            // A playing, non-free track named A prints A(playing)(locked). A free track that is
            // not playing prints just A.
            return name + (playing ? "(playing)" : "") + (free ? "" : "(locked)");
        }
    }
}

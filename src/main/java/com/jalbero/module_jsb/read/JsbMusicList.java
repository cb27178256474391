/*
 * Holds one process-wide playlist state: the id now playing and whether it is paused, both set by
 * playMusic. showMusicListDialog uses them to mark that title. The list is rebuilt on every call
 * from TeacherBookTemp's current book, walking each unit's lessons in order and keeping those with
 * a langdu. lastOne and next therefore see the book as it is at that moment. A choice in the
 * dialog is not handled here; it is posted on RxBus as a Data, and onStop dismisses the open
 * dialog.
 */
package com.jalbero.module_jsb.read;

import android.app.Activity;
import android.app.AlertDialog;

import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.library_mvvm.bus.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The current book's readings as a playlist: its lessons that have a langdu, in book order, and
 * which of them plays. Choosing one in the playlist posts its Data on the bus.
 */
public class JsbMusicList {

    /** A lesson chosen in the playlist. */
    public static class Data {
        private final String audioId;
        private final String id;
        private final String title;

        Data(String audioId, String id, String title) {
            this.audioId = audioId;
            this.id = id;
            this.title = title;
        }

        public String getAudioId() {
            return audioId;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Created on first use in getInstance, which is synchronized so two threads never build two.
     */
    private static JsbMusicList instance;
    /**
     * Compared case-insensitively; null marks no title as playing.
     */
    private String playingId;
    private boolean paused;
    private AlertDialog dialog;

    public static synchronized JsbMusicList getInstance() {
        if (instance == null) {
            instance = new JsbMusicList();
        }
        return instance;
    }

    public void playMusic(String id, boolean pause) {
        playingId = id;
        paused = pause;
    }

    /**
     * An empty list when there is no current book.
     */
    private static List<TeacherBook.Date.ChildBeanX> readings() {
        List<TeacherBook.Date.ChildBeanX> readings = new ArrayList<>();
        TeacherBook book = TeacherBookTemp.getInstance().getCurTeacherBook();
        if (book != null) {
            for (TeacherBook.Date date : book.getData()) {
                for (TeacherBook.Date.ChildBeanX child : date.getChild()) {
                    if (child.getLangdu() != null) {
                        readings.add(child);
                    }
                }
            }
        }
        return readings;
    }

    /** The id of the reading step places from id's, or null past either end or when id has none. */
    private static String step(String id, int step) {
        List<TeacherBook.Date.ChildBeanX> readings = readings();
        for (int i = 0; i < readings.size(); i++) {
            // For readings A, B and C: next("B") gives i=1, to=2, so "C"; next("C") gives to=3, so
            // null; lastOne("A") gives to=-1, so null.
            if (readings.get(i).getId().equalsIgnoreCase(id)) {
                int to = i + step;
                return to >= 0 && to < readings.size() ? readings.get(to).getId() : null;
            }
        }
        return null;
    }

    public String lastOne(String id) {
        return step(id, -1);
    }

    public String next(String id) {
        return step(id, 1);
    }

    public void showMusicListDialog(Activity activity, boolean cancelable) {
        final List<TeacherBook.Date.ChildBeanX> readings = readings();
        // titles runs parallel to readings, so the click index points at the same lesson in the
        // captured list.
        String[] titles = new String[readings.size()];
        for (int i = 0; i < titles.length; i++) {
            boolean playing = readings.get(i).getId().equalsIgnoreCase(playingId);
            // Only the matching lesson gets a suffix: paused gives the paused mark, otherwise the
            // playing mark.
            titles[i] = readings.get(i).getKewenname() + (playing ? (paused ? "（已暂停）" : "（播放中）") : "");
        }
        // Kept so onStop can dismiss it; opening the dialog again replaces the reference.
        dialog = new AlertDialog.Builder(activity)
                .setTitle("课文朗读")
                .setCancelable(cancelable)
                .setItems(titles, (d, which) -> {
                    TeacherBook.Date.ChildBeanX child = readings.get(which);
                    // Posts the langdu's album id with the lesson's id and name.
                    RxBus.getDefault().post(new Data(child.getLangdu().getAlbum_id(), child.getId(), child.getKewenname()));
                })
                .show();
    }

    public void onStop() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}

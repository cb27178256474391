/*
 * Holds the shared playback queue: a lesson list, a liked-item list or a single audio URL, plus an
 * index into whichever is active. Each setter empties the other list(s) and resets the index to 0,
 * so the setters leave at most one list non-empty. Every reader checks the lesson list first, then
 * the liked list, then the single URL. MusicPlayer reads getCurUrl and isCurFree to decide what to
 * play, next moves forward, and lastOne steps back after a refused item.
 */
package com.jalbero.library_base.music;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.ProLessonList;
import com.jalbero.library_base.model.YourLikeDetail;

import java.util.ArrayList;
import java.util.List;

public class MusicList {

    /**
     * Set to a fresh empty list by setListBeans, setJsbAudioUrl and clear, but may be null if
     * setProLessonList is given null.
     */
    private volatile List<ProLessonList.Data> proLessonList;
    private volatile List<YourLikeDetail.Data.ListBean> listBeans;
    /**
     * Played only when both lists are empty and index is 0; see getCurUrl.
     */
    private volatile String JsbAudioUrl;
    private volatile int index = 0;
    private static MusicList musicList;

    private MusicList() {
    }

    public static MusicList getInstance() {
        if (musicList == null) {
            synchronized (MusicList.class) {
                musicList = new MusicList();
            }
        }
        return musicList;
    }

    public String getJsbAudioUrl() {
        return JsbAudioUrl;
    }

    /**
     * Starts a single-URL session: both lists are emptied and isFree is forced true, so isCurFree
     * reports the URL as playable.
     */
    public void setJsbAudioUrl(String jsbAudioUrl) {
        JsbAudioUrl = jsbAudioUrl;
        index = 0;
        isFree = true;
        this.listBeans = new ArrayList<>();
        this.proLessonList = new ArrayList<>();
    }

    public void setProLessonList(List<ProLessonList.Data> proLessonList) {
        this.listBeans = new ArrayList<>();
        this.proLessonList = proLessonList;
        index = 0;
    }

    public void setListBeans(List<YourLikeDetail.Data.ListBean> listBeans) {
        this.proLessonList = new ArrayList<>();
        this.listBeans = listBeans;
        index = 0;
    }

    public List<ProLessonList.Data> getProLessonList() {
        return proLessonList;
    }

    public List<YourLikeDetail.Data.ListBean> getListBeans() {
        return listBeans;
    }

    /**
     * Moves the index to the first item whose audio id (lesson list) or path (liked list) equals
     * currentUrl ignoring case; if nothing matches, the index is left as it was.
     */
    public void setCurrentUrl(String currentUrl) {
        if (proLessonList != null && proLessonList.size() > 0) {
            for (int i = 0; i < proLessonList.size(); i++) {
                if (proLessonList.get(i).getAudio_id().equalsIgnoreCase(currentUrl)) {
                    index = i;
                    break;
                }
            }
        }
        if (listBeans != null && listBeans.size() > 0) {
            for (int i = 0; i < listBeans.size(); i++) {
                if (listBeans.get(i).getPath().equalsIgnoreCase(currentUrl)) {
                    index = i;
                    break;
                }
            }
        }
    }

    /**
     * Returns "" once the index runs past the active list, e.g. 3 lessons and index 3; with no
     * lists and index 0 it returns the single URL, which may be null if never set.
     */
    public String getCurUrl() {
        if (proLessonList != null && proLessonList.size() > 0) {
            if (index >= proLessonList.size()) {
                return "";
            } else {
                return proLessonList.get(index).getAudio_id();
            }
        }

        if (listBeans != null && listBeans.size() > 0) {
            if (index >= listBeans.size()) {
                return "";
            } else {
                return listBeans.get(index).getPath();
            }
        }

        if (index == 0) {
            return getJsbAudioUrl();
        }

        return "";
    }

    /**
     * No upper bound: index may reach the list size, where getCurUrl returns "" and playMusic
     * stops. E.g. 2 items, index 1 becomes 2.
     */
    public void next() {
        if (proLessonList != null && proLessonList.size() > 0 || listBeans != null && listBeans.size() > 0) {
            index++;
        }
    }

    /**
     * The isFree flag overrides item data; otherwise a lesson is free when its price parses to 0
     * (so "0" and "0.00" both count), a liked item when is_free is 1, and an index past the end is
     * not free.
     */
    public boolean isCurFree() {
        if (isFree) {
            return true;
        }
        if (proLessonList != null && proLessonList.size() > 0) {
            if (index >= proLessonList.size()) {
                return false;
            } else {
                return !(Double.valueOf(proLessonList.get(index).getPrice()) != 0);
            }
        }

        if (listBeans != null && listBeans.size() > 0) {
            if (index >= listBeans.size()) {
                return false;
            } else {
                return !(listBeans.get(index).getIs_free() != 1);
            }
        }
        return false;
    }

    /**
     * True after setJsbAudioUrl, false after clear; read first by isCurFree.
     */
    private boolean isFree;

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    /**
     * Returns early when the index is past the end of the active list.
     */
    public void updateDate() {
        if (proLessonList != null && proLessonList.size() > 0) {
            if (index >= proLessonList.size()) {
                return;
            } else {
                proLessonList.get(index).getImage();
                proLessonList.get(index).getTitle();
                proLessonList.get(index).getBookname();
            }
        }

        if (listBeans != null && listBeans.size() > 0) {
            if (index >= listBeans.size()) {
                return;
            } else {
                listBeans.get(index).getThumb();
                listBeans.get(index).getTitle();
                listBeans.get(index).getAuthor();
            }
        }
    }

    /**
     * setJsbAudioUrl("") sets isFree to true, so isFree is reset to false only after that call;
     * swapping the order would leave it true.
     */
    public void clear() {
        proLessonList = new ArrayList<>();
        listBeans = new ArrayList<>();
        setJsbAudioUrl("");
        index = 0;
        isFree = false;
    }

    /**
     * Opens the "/lesson/lesson" route for the current item with "float" set to true, passing a
     * lesson under "Date" or a liked item under "like"; an index past the end opens nothing.
     */
    public void goPage() {
        if (proLessonList != null && proLessonList.size() > 0) {
            if (index >= proLessonList.size()) {
                return;
            } else {
                ARouter.getInstance().build("/lesson/lesson")
                        .withParcelable("Date", proLessonList.get(index))
                        .withBoolean("float", true)
                        .navigation();
            }
        }

        if (listBeans != null && listBeans.size() > 0) {
            if (index >= listBeans.size()) {
                return;
            } else {
                ARouter.getInstance().build("/lesson/lesson")
                        .withBoolean("float", true)
                        .withParcelable("like", listBeans.get(index))
                        .navigation();
            }
        }
    }

    /**
     * MusicPlayer calls this to step back off an item that isn't free; the first item has none
     * before it, so index stays 0.
     */
    public void lastOne() {
        if (index > 0) index--;
    }
}

/*
 * Process-wide singleton holding a lesson's track list, the index of the current track, the lesson
 * detail used for unlock checks, and a weak handle on the open playlist dialog. The player asks it
 * for the current, previous or next URL. getNextAudioUrl and getLastAudioUrl move playIndex as a
 * side effect when they return a URL. setThisLesson must be called before those two and
 * showDialog, since they read lessonDetail.
 */
package com.jalbero.library_lesson.lessonAudio;

import android.content.Context;

import com.jalbero.library_base.box.LessonTemp;
import com.jalbero.library_base.model.YourLikeDetail;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LessonAudioConfig {

    /**
     * Returned when the neighbouring track exists but is locked; callers compare it with equals
     * before using the result as a URL.
     */
    public static final String NO_FREE = "NO_FREE";
    /**
     * volatile makes the double-checked lock in getConfig hand out a fully built instance to every
     * thread.
     */
    private static volatile LessonAudioConfig config;
    private List<YourLikeDetail.Data.ListBean> dailyList = new ArrayList<>();
    /**
     * -1 means no track is selected; getAudioUrl then returns an empty string, and hasNext and
     * hasLast are false.
     */
    private int playIndex = -1;
    private YourLikeDetail lessonDetail;
    private WeakReference<LessonAudioDialog> dailyListDialogRef;
    private boolean isPause;

    public static LessonAudioConfig getConfig() {
        if (config == null) {
            synchronized (LessonAudioConfig.class) {
                if (config == null) {
                    config = new LessonAudioConfig();
                }
            }
        }
        return config;
    }

    public void init() {
        dailyList.clear();
        playIndex = -1;
    }

    public boolean isPause() {
        return isPause;
    }

    public List<YourLikeDetail.Data.ListBean> getDailyList() {
        return dailyList;
    }

    /**
     * Copies the items into the config's own list and resets playIndex to -1, so a track must be
     * chosen afterwards with setIndex or setPlayIndex.
     */
    public void setDailyList(List<YourLikeDetail.Data.ListBean> dailyList) {
        init();
        this.dailyList.clear();
        this.dailyList.addAll(dailyList);
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public boolean hasNext() {
        // For a list of 5, index 3 has a next track and index 4 does not.
        return playIndex > -1 && playIndex < dailyList.size() - 1;
    }

    public boolean hasLast() {
        // Index 0 and the unselected -1 both have no previous track.
        return playIndex > 0 && dailyList.size() > 1;
    }

    /**
     * Three results: the next URL with playIndex advanced, NO_FREE with the index unchanged, or an
     * empty string when there is no next track.
     */
    public String getNextAudioUrl() {
        if (hasNext()) {
            if (nextIsFree()) {
                playIndex = playIndex + 1;
                return getAudioUrl();
            }
            return NO_FREE;
        }
        return "";
    }

    public String getLastAudioUrl() {
        if (hasLast()) {
            if (lastIsFree()) {
                playIndex -= 1;
                return getAudioUrl();
            }
            return NO_FREE;
        }
        return "";
    }

    private boolean lastIsFree() {
        // A track is open if the whole lesson is free or bought (LessonTemp) or its own is_free is
        // 1. setThisLesson must have been called first.
        return ApiUtils.isFree(lessonDetail.getData().getGoods().getShop_price())
                || LessonTemp.getInstance().isThisFree()
                ||
                dailyList.get(playIndex - 1).getIs_free() == 1;
    }

    /**
     * Same rule as lastIsFree applied to the following entry; hasNext has already made playIndex +
     * 1 a valid position.
     */
    private boolean nextIsFree() {
        return ApiUtils.isFree(lessonDetail.getData().getGoods().getShop_price())
                || LessonTemp.getInstance().isThisFree()
                ||
                dailyList.get(playIndex + 1).getIs_free() == 1;
    }


    public String getAudioUrl() {
        if (playIndex > -1)
            return dailyList.get(playIndex).getPath();
        return "";
    }

    public void setIndex(int index) {
        this.playIndex = index;
    }

    /**
     * Scans every entry without stopping, so with duplicate paths the last match wins; an unknown
     * URL leaves playIndex unchanged.
     */
    public void setIndex(String url) {
        for (int i = 0; i < dailyList.size(); i++) {
            if (dailyList.get(i).getPath().equals(url)) {
                this.playIndex = i;
            }
        }
    }

    public boolean canLast() {
        return false;

    }

    public void playAudio() {
        if (playIndex > -1) {
            getAudioUrl();
        }

    }

    public boolean isThisLessonFree() {
        // Throws NumberFormatException when the price string is not numeric; a price such as
        // "0.00" counts as free.
        double little = Double.parseDouble(lessonDetail.getData().getGoods().getShop_price());
        return Double.valueOf(little) == 0;
    }

    public void setThisLesson(YourLikeDetail lessonDetail) {
        this.lessonDetail = lessonDetail;
    }


    /**
     * Each row gets the track title and path, whether it is the current track, its own free flag
     * and the current pause state. The lesson-wide unlock passes price and is_free_shipping to
     * ApiUtils.isFree or checks LessonTemp. Only a weak reference is kept, so this long-lived
     * singleton does not hold the dialog and its context alive.
     */
    public void showDialog(Context context) {

        List<LessonDialogBean.Data> datesList = new ArrayList<>();
        for (YourLikeDetail.Data.ListBean bean : dailyList) {
            LessonDialogBean.Data data = new LessonDialogBean.Data(bean.getTitle(),
                    bean.getPath(), bean.getPath().equals(getAudioUrl()), bean.getIs_free() == 1);
            data.setPause(isPause);
            datesList.add(data);
        }
        LogUtils.e("datesList", "get list " + datesList.toString());
        LessonDialogBean jsbBean = new LessonDialogBean(lessonDetail.getData().getGoods().getGoods_h5_name(),
                datesList, ApiUtils.isFree(lessonDetail.getData().getGoods().getShop_price(),
                lessonDetail.getData().getGoods().getIs_free_shipping()) || LessonTemp.getInstance().isThisFree());
        LessonAudioDialog dialog = new LessonAudioDialog(context, jsbBean);
        dailyListDialogRef = new WeakReference<>(dialog);
        dialog.show();
    }

    /**
     * With no dialog shown, or one already collected, only the flag is stored.
     */
    public void setPause(boolean pause) {
        isPause = pause;
        LessonAudioDialog dialog = dailyListDialogRef != null ? dailyListDialogRef.get() : null;
        if (dialog != null) {
            dialog.setPause(getAudioUrl(), pause);
        }
    }
}

package com.jalbero.module_jsb.dailyList;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.jalbero.library_base.model.DailyListDetail;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide playlist of the album the daily player plays: its episodes, the current one, and
 * which may be played (all when the album is free or bought, else the free episodes).
 */
public class DailyListConfig {

    public static final String NO_FREE = "NO_FREE";
    private static DailyListConfig config;
    private final List<DailyListDetail.Data.ListBean> dailyList = new ArrayList<>();
    private DailyListDetail.Data album;
    private boolean albumFree;
    /** -1: none chosen, and getAudioUrl gives "". */
    private int playIndex = -1;
    private boolean isPause;

    public static synchronized DailyListConfig getConfig() {
        if (config == null) {
            config = new DailyListConfig();
        }
        return config;
    }

    public void setAlbum(DailyListDetail.Data album, boolean albumFree, int index) {
        this.album = album;
        this.albumFree = albumFree;
        dailyList.clear();
        dailyList.addAll(album.getList());
        playIndex = index;
    }

    public DailyListDetail.Data getAlbum() {
        return album;
    }

    private boolean isFree(int index) {
        return albumFree || dailyList.get(index).getIs_free() == 1;
    }

    private static String url(DailyListDetail.Data.ListBean bean) {
        return TextUtils.isEmpty(bean.getAudio_id()) ? bean.getVideo_id() : bean.getAudio_id();
    }

    public String getAudioUrl() {
        return playIndex > -1 ? url(dailyList.get(playIndex)) : "";
    }

    /** The next episode's url, which becomes the current one; NO_FREE when it may not be played, "" after the last. */
    public String getNextAudioUrl() {
        return move(playIndex + 1);
    }

    public String getLastAudioUrl() {
        return move(playIndex - 1);
    }

    private String move(int index) {
        if (playIndex < 0 || index < 0 || index >= dailyList.size()) {
            return "";
        }
        if (!isFree(index)) {
            return NO_FREE;
        }
        playIndex = index;
        return getAudioUrl();
    }

    public void setIndex(String url) {
        for (int i = 0; i < dailyList.size(); i++) {
            if (url(dailyList.get(i)).equals(url)) {
                playIndex = i;
            }
        }
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    /**
     * The episodes; choosing one the user may play sends its url to JsbDailyPlayActivity, which
     * toggles the current one or switches to another.
     */
    public void showDialog(Context context) {
        String[] titles = new String[dailyList.size()];
        for (int i = 0; i < titles.length; i++) {
            String state = i == playIndex ? (isPause ? "（已暂停）" : "（播放中）") : isFree(i) ? "" : "（未购买）";
            titles[i] = dailyList.get(i).getTitle() + state;
        }
        new AlertDialog.Builder(context)
                .setTitle(album.getTitle())
                .setItems(titles, (dialog, which) -> {
                    if (isFree(which)) {
                        Messenger.getDefault().sendToTarget(url(dailyList.get(which)), "JsbDailyPlayActivity");
                    } else {
                        ToastUtils.showShort("您尚未购买");
                    }
                })
                .show();
    }
}

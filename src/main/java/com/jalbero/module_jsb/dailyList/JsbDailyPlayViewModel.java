/*
 * Holds the daily player's album title, poster and the current episode's elapsed and total times;
 * only the title and poster are set here, in onCreate, from DailyListConfig.
 */
package com.jalbero.module_jsb.dailyList;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;

/**
 * The daily player's album and the current episode's times, which JsbDailyPlayActivity sets from
 * the player's events.
 */
public class JsbDailyPlayViewModel extends BaseViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> audioCurTime = new ObservableField<>();
    public final ObservableField<String> audioTotalTime = new ObservableField<>();

    public JsbDailyPlayViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Requires DailyListConfig to hold an album already, as JsbPlayActivity sets before
        // opening the player.
        title.set(DailyListConfig.getConfig().getAlbum().getTitle());
        // The player uses poster, not poster2.
        image.set(GlideUtils.getImageUrl(DailyListConfig.getConfig().getAlbum().getPoster()));
    }
}

package com.jalbero.module_jsb.dailyList;

import android.app.Application;

import com.jalbero.module_jsb.zjxk.JsbZjxkDetailViewModel;

/**
 * A 每日听单 album: loaded, shown and bought as a 专家小课 album is.
 */
public class JsbDailyListDetailViewModel extends JsbZjxkDetailViewModel {

    public JsbDailyListDetailViewModel(Application application) {
        super(application);
    }
}

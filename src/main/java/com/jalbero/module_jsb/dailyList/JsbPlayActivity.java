package com.jalbero.module_jsb.dailyList;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jalbero.library_base.model.DailyListDetail;

/**
 * An album's episode (extras json: the album, isFree: the album may be played whole, index): makes
 * the album the daily player's playlist at that episode and opens the daily player in its place.
 */
@Route(path = "/jsb/play")
public class JsbPlayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DailyListDetail.Data album = new Gson().fromJson(getIntent().getStringExtra("json"), DailyListDetail.Data.class);
        DailyListConfig.getConfig().setAlbum(album, getIntent().getBooleanExtra("isFree", false),
                getIntent().getIntExtra("index", 0));
        ARouter.getInstance().build("/jsb/dailyPlay").navigation(this);
        finish();
    }
}

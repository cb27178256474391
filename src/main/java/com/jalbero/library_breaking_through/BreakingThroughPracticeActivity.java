/*
 * Runs a paged quiz screen whose pages come from the view model, and reacts to three messenger
 * events that the view model and its pages post. "practice_size" stores the question count,
 * records the start time, starts a once-a-second elapsed-time ticker in UIHandler and refreshes
 * the counter. "Next_question" moves the pager forward, and on the last page it either leaves or
 * sends the results to be saved. "finish_page" drops the pager and closes. Each page selection
 * refreshes the "n/total" text and progress bar and plays the sound at that page's index.
 */
package com.jalbero.library_breaking_through;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.box.PolyWrongBox;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.config.BreakingThroughConfig;
import com.jalbero.library_base.model.BreakingThroughRecords;
import com.jalbero.library_base.model.CommitBreakingResult;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.box.SavePolyModel;
import com.jalbero.library_base.sound.MediaPlayerHelper;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.SoundUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_breaking_through.databinding.BreakingActivityVpBinding;
import com.jalbero.library_res.wight.PracticeViewPager;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Registered with ARouter under this path, so it is opened by route string.
 */
@Route(path = "/polyphonic/test")
public class BreakingThroughPracticeActivity extends BaseReactiveActivity<BreakingActivityVpBinding, BreakingThroughVPViewModel> {

    /**
     * Drives the elapsed-time ticker; it is created in initData and its queue is emptied in
     * onDestroy.
     */
    private UIHandler uiHandler;

    private PracticeViewPager viewPager;
    private TextView process;
    private ProgressBar progressBar;

    /**
     * Zero-based index of the selected page; setProcess adds one to it for display.
     */
    private int currentIndex = 0;
    private long startTime;
    /**
     * Number of questions, taken from the "practice_size" event; 0 until that event arrives.
     */
    private int totalCount;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.breaking_activity_vp;
    }

    @Override
    public int initVariableId() {
        return com.jalbero.library_breaking_through.BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        uiHandler = new UIHandler(this);

        process = findViewById(R.id.process);
        progressBar = findViewById(R.id.progress);

        String actionType = User.getInstance().getActionType();

        // Without an action type no title or listener setup applies, so the screen closes early.
        if (TextUtils.isEmpty(actionType)) {
            finish();
            return;
        }

        currentIndex = 0;

        // Wrong-book mode overrides the action type for the title; an unrecognised type leaves the
        // title unchanged.
        if (User.RESET_WRONG) {
            process.setText(getResources().getText(R.string.wrong_book));
        } else {
            switch (actionType) {
                case "literacy":
                    // The literacy title depends on the configured book: "shizi" selects the
                    // literacy text, and any other value selects the idioms text.
                    process.setText("shizi".equals(BreakingThroughConfig.getShuji()) ?
                            getResources().getText(R.string.breaking_literacy) :
                            getResources().getText(R.string.breaking_idioms));
                    break;
                case "polyphonic":
                    process.setText(getResources().getText(R.string.poly_test));
                    break;
                case "ResetWrong":
                    process.setText(getResources().getText(R.string.wrong_book));
                    break;
            }
        }


        // The callback is installed before the events are subscribed below, so no event can arrive
        // without a handler.
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String event, Object data) {
                LogUtils.e("breakingActivity", "get Message " + event + "," + data);
                switch (event) {
                    case "Next_question":
                        // The pager is nulled by "finish_page", so a late "Next_question" after
                        // closing is ignored.
                        if (viewPager == null) {
                            return;
                        }
                        int count = viewPager.getCount();
                        // Last-page test, for example with 10 pages and current item 9, 9 >= 9
                        // triggers submission instead of advancing.
                        if (viewPager.getCurrentItem() >= count - 1) {

                            // With no logged-in user nothing is saved; the result screen opens
                            // only outside wrong-book mode.
                            if (!User.getInstance().hasUser()) {
                                if (!User.RESET_WRONG) {
                                    ARouter.getInstance().build("/polyphonic/result").navigation();
                                }
                                finish();
                                return;
                            }

                            ArrayMap<String, String> params = new ArrayMap<>();
                            BreakingThroughVPViewModel breakingThroughVPViewModel = viewModel;
                            String type = User.getInstance().getActionType();

                            // Polyphonic runs post the pending wrong-answer list as JSON. Other
                            // types post a CommitBreakingResult built from the accumulated
                            // records, the paper ID and the configured book.
                            if (type.equals("polyphonic")) {
                                // 使用PolyWrongBox
                                List<SavePolyModel> saveNeeds = PolyWrongBox.getInstance().getAllSaveNeed();
                                String s = new Gson().toJson(saveNeeds);
                                params.put("json", s);
                            } else {
                                User.getInstance().printBreakingRecords();
                                BreakingThroughRecords records = User.getInstance().getBreakingThroughRecords();
                                CommitBreakingResult result = new CommitBreakingResult(records.getDefeng()
                                        , records.getChuowu(),
                                        records.getCuozi(),
                                        records.getZhengque(),
                                        User.getInstance().getLiteracyBreaking().getData().getShijuanID(),
                                        records.getZhu(),
                                        records.getTaskid(),
                                        records.getZhushu(),
                                        BreakingThroughConfig.getShuji());

                                String s = new Gson().toJson(result);
                                params.put("json", s);
                            }
                            // The screen stays open here; the view model's save-response handlers
                            // navigate to the result screen and finish.
                            breakingThroughVPViewModel.showDialog("保存成绩...");

                            LogUtils.v("send", "save result request");
                            breakingThroughVPViewModel.sendNetEvent(BreakingThroughConfig.getRequestSaveScore(), params);
                            return;
                        }
                        // Advancing fires onPageSelected, which updates the progress text and
                        // plays that page's sound.
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

                        // Only polyphonic runs record a time for each step.
                        if (User.getInstance().getActionType().equalsIgnoreCase("polyphonic")) {
                            // 记录测验中每一步的时间
                            User.getInstance().updateRecordTime();
                        }
                        break;
                    case "finish_page":
                        viewPager = null;
                        finish();
                        break;
                    case "practice_size":
                        // The payload is the page count; it is subscribed with Integer.class
                        // above, so the cast matches.
                        int size = (Integer) data;
                        totalCount = size;

                        // The timer starts counting from this event, not from screen creation;
                        // message 2 starts the ticker loop.
                        startTime = System.currentTimeMillis();
                        uiHandler.sendEmptyMessage(2);
                        setProcess();
                        break;
                }
            }
        });
        viewPager = findViewById(R.id.viewPager);
        addMessengerEvent("Next_question");
        addMessengerEvent("finish_page");
        addMessengerEvent("practice_size", Integer.class);
        // Keeps currentIndex in step with swipes as well as with programmatic moves.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
                setProcess();
                SoundUtils.getInstance().playSound(BreakingThroughPracticeActivity.this, i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        viewPager.setCurrentItem(0);
    }

    /**
     * The text is set before the zero check, so "1/0" shows until the count is known. The
     * percentage uses integer division: page index 2 of 8 gives 3*100/8 = 37.
     */
    private void setProcess() {
        BreakingThroughVPViewModel viewModel = (BreakingThroughVPViewModel) this.viewModel;
        viewModel.progress.set((currentIndex + 1) + "/" + totalCount);
        if (totalCount == 0) {
            return;
        }
        int i = (currentIndex + 1) * 100 / totalCount;
        LogUtils.d("progress", "progress " + i);
        progressBar.setProgress(i);
        // The subtitle is refreshed on each page only for literacy or wrong-book runs.
        if (User.getInstance().getActionType().equals("literacy") || User.RESET_WRONG) {
            viewModel.setSubTitle();
        }
    }

    @Override
    protected void onPause() {
        // Stops any playing audio so it does not continue behind another screen.
        MediaPlayerHelper.getInstance().stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending message 2, which would otherwise keep re-posting itself every second
        // after destruction.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        MediaPlayerHelper.getInstance().stop();
        MediaPlayerHelper.getInstance().release();
        super.onDestroy();
    }

    @Override
    protected boolean showFloat() {
        return false;
    }

    /**
     * The handler holds the activity only through a weak reference. Message 1 only logs; message 2
     * refreshes the elapsed time and schedules itself again after 1000 ms.
     */
    private class UIHandler extends Handler {
        private WeakReference<BreakingThroughPracticeActivity> weakReference;

        public UIHandler(BreakingThroughPracticeActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    LogUtils.i("tag", "shoudao xiaoxi ");
                    break;
                case 2:
                    // 每秒刷新一次用时
                    weakReference.get().updateTime();
                    sendEmptyMessageDelayed(2, 1000);
                    break;
            }
        }
    }

    /**
     * Elapsed whole seconds since practice_size, for example 95,400 ms gives 95, formatted by
     * StringUtils.getTimeByLong into the bound time field.
     */
    public void updateTime() {
        long s = (System.currentTimeMillis() - startTime) / 1000;
        viewModel.time.set(StringUtils.getTimeByLong(s));
    }
}

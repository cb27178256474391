/*
 * Drives a full-screen audio player page. On start it plays the URL held by DailyListConfig, then
 * keeps the seek bar, time labels, rotating record image and previous/play/next buttons in step
 * with MusicEvent messages that arrive over RxBus. User input goes the other way: seek bar drags,
 * button clicks, messenger messages and JsbMusicList.Data events become MusicManager calls. The
 * play button's selected state is the shared "is playing" flag read by the toggle, lifecycle and
 * event code. hasComplete decides whether a toggle restarts the track or resumes it.
 */
package com.jalbero.module_jsb.dailyList;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.music.MusicEvent;
import com.jalbero.library_base.music.MusicList;
import com.jalbero.library_base.music.MusicManager;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityDailyPlayBinding;
import com.jalbero.module_jsb.read.JsbMusicList;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 每日一听详情界面
 */
@Route(path = "/jsb/dailyPlay")
public class JsbDailyPlayActivity extends BaseReactiveActivity<JsbActivityDailyPlayBinding, JsbDailyPlayViewModel>
        implements View.OnClickListener {
    /**
     * Created on the first playAnim call and reused afterwards, so the record's rotation pauses
     * and resumes from where it stopped instead of restarting at 0 degrees.
     */
    private ObjectAnimator animator;
    private JsbDailyPlayViewModel playViewModel;
    private AppCompatSeekBar seekBar;
    private TextView counts;
    private ImageView record;
    private ImageView playLast;
    private ImageView playNext;
    private ImageView playList;
    private ImageView playButton;

    /**
     * Non-null once initRxBusReciver has run; that method checks it so its subscriptions are
     * registered only once, although every track change calls it.
     */
    private Disposable musicIpo;
    private Disposable changeMusicIpo;
    private Disposable eventIpo;
    /**
     * Time in milliseconds of the last JsbMusicList.Data event that was acted on, used to drop
     * repeats that arrive within 100 ms.
     */
    private long lastEvent;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_daily_play;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .fullScreen(true)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
        // With a full-screen transparent status bar the layout starts under the status bar, so the
        // top bar is pushed down by the bar's height.
        RelativeLayout top = findViewById(R.id.top);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) top.getLayoutParams();
        params.topMargin = ViewUtils.getStatusBarByReflex(this);
        top.setLayoutParams(params);
        playViewModel = viewModel;
        seekBar = findViewById(R.id.seekBar);
        counts = findViewById(R.id.countsTv);
        record = findViewById(R.id.record);
        playLast = findViewById(R.id.play_last);
        playNext = findViewById(R.id.play_next);
        playList = findViewById(R.id.play_list);
        playButton = findViewById(R.id.play_button);
        playNext.setOnClickListener(this);
        playLast.setOnClickListener(this);
        playList.setOnClickListener(this);
        playButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //这里是如果非手动触发的进度变化，就不进行对当前时间的更新
                if (!fromUser) {
                    return;
                }
                int current = seekBar.getProgress();
                // Only drags reach MusicManager here; setProgress calls made by the event handler
                // return early above, so they are not sent back as seeks.
                MusicManager.getInstance(JsbDailyPlayActivity.this)
                        .progressChanged(current);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Start and end of a drag are forwarded separately, and the final position is
                // passed only on release.
                MusicManager.getInstance(JsbDailyPlayActivity.this)
                        .startTrackingTouch();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int processNow = seekBar.getProgress();
                MusicManager.getInstance(JsbDailyPlayActivity.this)
                        .stopTrackingTouch(processNow);
            }
        });
        // Plays the track currently chosen in DailyListConfig; this call also registers the event
        // subscriptions.
        startAudioService(DailyListConfig.getConfig().getAudioUrl());
    }

    private void initRxBusReciver() {
        if (musicIpo != null) {
            return;
        }
        musicIpo = RxBus.getDefault().toObservable(MusicEvent.class).subscribe(new Consumer<MusicEvent>() {
            @Override
            public void accept(MusicEvent musicEvent) throws Exception {
                // Every case below touches the views, so events are dropped while seekBar is
                // unset.
                if (seekBar == null) {
                    return;
                }
                String value = musicEvent.getEventValue();
                switch (musicEvent.getEventName()) {
                    // At the end of a track the controls show paused and hasComplete is set, so
                    // the next play press calls startPlay rather than resume.
                    case "Music_complete":
                        hasComplete = true;
                        pauseAnim();
                        playButton.setSelected(false);
                        playViewModel.audioTotalTime.set("00:00");
                        MusicManager.getInstance(JsbDailyPlayActivity.this).pause();

                        break;
                    case "Music_play_select":
                        break;
                    case "Music_progress_change"://进度改变
                        if (playButton.isEnabled()) {
                            // The event value is divided by 1000 to match the seek bar's range,
                            // e.g. "65000" sets progress 65. Updates are skipped while the play
                            // button is disabled, which is after stopAudioNow until the next track
                            // reports its length.
                            seekBar.setProgress(Integer.parseInt(value) / 1000);
                        }
                        break;
                    case "Music_progress_duration"://拿到全部时间
                        int total = Integer.parseInt(value) / 1000;
                        // A new length such as "180000" (180) resets progress, sets the max and
                        // re-enables the controls. A track whose length equals the current max
                        // leaves them unchanged; the total-time case below then re-enables them.
                        if (total != seekBar.getMax()) {//与上次不同
                            hasComplete = false;
                            seekBar.setProgress(0);//初始化
                            seekBar.setMax(total);//设置最大值
                            playButton.setEnabled(true);
                            playLast.setEnabled(true);
                            playNext.setEnabled(true);
                            playButton.setSelected(true);
                            seekBar.setEnabled(true);
                            playAnim();
                        }
                        break;
                    case "Music_time_time": //总时间
                        // Second path for re-enabling the controls after stopAudioNow, taken when
                        // the total-time text arrives while they are still disabled.
                        if (!playButton.isEnabled()) {
                            hasComplete = false;
                            playAnim();
                            playButton.setEnabled(true);
                            playLast.setEnabled(true);
                            playNext.setEnabled(true);
                            playButton.setSelected(true);
                            seekBar.setEnabled(true);
                        }
                        playViewModel.audioTotalTime.set(value);
                        break;
                    case "Music_time_cur": //当前播放时间
                        playViewModel.audioCurTime.set(value);
                        break;
                    case "Music_progress_secondary_progress":
                        break;
                }
            }

        });
        addMessengerEvent("JsbDailyPlayActivity");
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String tag, Object msg) {
                switch (tag) {
                    // A message carrying the URL that is already configured toggles play and
                    // pause. Any other URL stops the current track, moves the list index to that
                    // URL and starts it. A non-String message fails the cast, which is caught and
                    // printed.
                    case "JsbDailyPlayActivity":
                        try {
                            String audioUrl = (String) msg;
                            if (audioUrl.equals(DailyListConfig.getConfig().getAudioUrl())) {
                                playNowUrl();
                            } else {
                                stopAudioNow();
                                DailyListConfig.getConfig().setIndex(audioUrl);
                                startAudioService(audioUrl);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        changeMusicIpo = RxBus.getDefault().toObservable(JsbMusicList.Data.class).subscribe(new Consumer<JsbMusicList.Data>() {
            @Override
            public void accept(JsbMusicList.Data data) throws Exception {
                // Drops an event that arrives within 100 ms of the last handled one; e.g. with
                // events at t=1000 and t=1080, only the first toggles playback.
                if (System.currentTimeMillis() - lastEvent <= 100) {
                    return;
                }
                lastEvent = System.currentTimeMillis();
                LogUtils.i("getdata", "data :" + data.getAudioId()
                        + "," + data.getId() + "," + data.getTitle());
                // Each accepted event toggles between resume and pause according to the play
                // button's selected state; the fields of data are only logged.
                if (!playButton.isSelected()) {
                    LogUtils.i("getdata", "resume ");
                    playAnim();
                    playButton.setSelected(true);
                    MusicManager.getInstance(JsbDailyPlayActivity.this)
                            .resume();
                } else {
                    LogUtils.i("getdata", "pause ");
                    pauseAnim();
                    playButton.setSelected(false);
                    MusicManager.getInstance(JsbDailyPlayActivity.this)
                            .pause();
                }
            }
        });
    }

    /**
     * Toggles playback from the play button's selected state. While hasComplete is set, it calls
     * startPlay instead of resume and clears the flag.
     */
    private void playNowUrl() {
        if (playButton.isSelected()) {
            pauseAnim();
            MusicManager.getInstance(JsbDailyPlayActivity.this)
                    .pause();
            playButton.setSelected(false);
        } else {
            playAnim();
            playButton.setSelected(true);
            if (hasComplete) {
                hasComplete = false;
                MusicManager.getInstance(this)
                        .startPlay();
            } else {
                MusicManager.getInstance(this)
                        .resume();
            }
        }
    }

    /**
     * Also stores the playing state in DailyListConfig. The first call builds a linear, endlessly
     * repeating 0 to 359 degree turn of the record lasting 12000 ms per turn; later calls resume
     * that same animator.
     */
    public void playAnim() {
        DailyListConfig.getConfig().setPause(false);
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(record, "rotation", new float[]{0, 359});
            animator.setDuration(12000);
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else {
            animator.resume();
        }
    }

    /**
     * Records the paused state in DailyListConfig even when no animator exists yet.
     */
    public void pauseAnim() {
        DailyListConfig.getConfig().setPause(true);
        if (animator != null) {
            animator.pause();
        }
    }

    /**
     * The URL is handed to MusicList before startPlay, and the subscriptions are made before
     * playback begins.
     */
    private void startAudioService(String url) {
        MusicList.getInstance().setJsbAudioUrl(url);
        initRxBusReciver();
        MusicManager.getInstance(this).startPlay();
    }

    /**
     * Set when a track finishes. Cleared when a new duration or total time arrives, or when
     * playNowUrl restarts the track.
     */
    private boolean hasComplete = false;
    /**
     * Whether the music was playing when the page was last hidden, so showing it again resumes it.
     */
    private boolean resumeOnShow = true;

    @Override
    public void onClick(View v) {
        // The checks are separate ifs on the clicked view's id, and only one of them matches per
        // click.
        if (v.getId() == R.id.play_button) {
            LogUtils.i("music", "play button " + (playButton.isSelected()));
            playNowUrl();
        }
        if (v.getId() == R.id.play_last) {
            String url = DailyListConfig.getConfig().getLastAudioUrl();
            // An empty URL means there is no earlier track, and the value "NO_FREE" marks a track
            // that has not been bought. Both cases only show a toast and leave playback unchanged.
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showShort("已经是第一首了");
                return;
            }
            if (url.equals("NO_FREE")) {
                ToastUtils.showShort("您尚未购买");
                return;
            }
            // Stops first so the old track halts and the controls are disabled before the new one
            // starts.
            stopAudioNow();
            startAudioService(url);
        }
        if (v.getId() == R.id.play_next) {
            String url = DailyListConfig.getConfig().getNextAudioUrl();
            if (TextUtils.isEmpty(url)) {
                ToastUtils.showShort("已经是最后一首了");
                return;
            }
            if (url.equals("NO_FREE")) {
                ToastUtils.showShort("您尚未购买");
                return;
            }
            stopAudioNow();
            startAudioService(url);
        }
        if (v.getId() == R.id.play_list) {
            showListDialog();
        }
    }

    /**
     * Halts the player and puts the page into a loading state: seek bar reset to 0 and disabled,
     * animation paused, and the play, previous and next buttons disabled until a duration or
     * total-time event for the new track enables them again.
     */
    private void stopAudioNow() {
        MusicManager.getInstance(JsbDailyPlayActivity.this)
                .stop();
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        pauseAnim();
        playButton.setEnabled(false);
        playLast.setEnabled(false);
        playNext.setEnabled(false);
    }

    private void showListDialog() {
        DailyListConfig.getConfig().showDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The selected state is read before pausing, because pause here does not change the
        // button.
        resumeOnShow = playButton.isSelected();
        MusicManager.getInstance(this).pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts true, so the first resume after creation also calls resume on the player that
        // initData has just started.
        if (resumeOnShow) {
            MusicManager.getInstance(this).resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the two RxBus subscriptions, then stops the player so the audio does not
        // continue after the page is gone.
        if (musicIpo != null && !musicIpo.isDisposed()) {
            musicIpo.dispose();
        }
        if (changeMusicIpo != null && !changeMusicIpo.isDisposed()) {
            changeMusicIpo.dispose();
        }
        MusicManager.getInstance(this).stop();
    }
}

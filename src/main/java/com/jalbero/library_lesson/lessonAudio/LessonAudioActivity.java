/*
 * Drives an audio lesson player screen. initData lays out a full-screen page, wires the buttons
 * and seek bar to the shared MusicManager, and starts the track that LessonAudioConfig currently
 * points at. Playback state comes back as RxBus MusicEvent messages, which set the seek bar range
 * and position, the time labels and whether the controls are enabled. Taps in the playlist dialog
 * arrive through the Messenger key "LessonAudioActivity". The play button's selected flag records
 * whether audio is playing, and playAnim and pauseAnim keep the spinning record and
 * LessonAudioConfig's pause flag in step with it.
 */
package com.jalbero.library_lesson.lessonAudio;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.YourLikeDetail;
import com.jalbero.library_base.music.MusicEvent;
import com.jalbero.library_base.music.MusicList;
import com.jalbero.library_base.music.MusicManager;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;
import com.jalbero.library_lesson.databinding.LessonActivityAudioBinding;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.ViewUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Registered with ARouter under this path, so other modules open the player by path; the layout
 * and binding variable come from initContentView and initVariableId.
 */
@Route(path = "/lesson/audio")
public class LessonAudioActivity extends BaseReactiveActivity<LessonActivityAudioBinding, LessonAudioViewModel>
        implements View.OnClickListener {


    /**
     * Built on the first playAnim call and afterwards only paused and resumed, so the record keeps
     * its angle across pauses instead of jumping back to zero.
     */
    private ObjectAnimator animator;
    /**
     * Set by a Music_complete event so the next play press in playNowUrl restarts the track with
     * startPlay instead of resume; cleared there and whenever a new duration arrives.
     */
    private boolean hasComplete;
    /**
     * Whether the music was playing when the page was last hidden, so showing it again resumes it.
     */
    private boolean resumeOnShow = true;
    private AppCompatSeekBar seekBar;
    private ImageView playButton;
    private ImageView playLast;
    private ImageView playNext;
    private ImageView playList;
    private ImageView record;
    private LessonAudioViewModel playViewModel;
    private Disposable eventIpo;
    private Disposable changeMusicIpo;
    /**
     * Also serves as the marker that initRxBusReciver has already subscribed.
     */
    private Disposable musicIpo;
    /**
     * Time in milliseconds of the last track event accepted by changeMusicIpo, used to drop
     * repeats that come within 100 ms.
     */
    private long lastEvent;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.lesson_activity_audio;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).fullScreen(true)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
        RelativeLayout top = findViewById(R.id.top);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) top.getLayoutParams();
        // fullScreen with a transparent status bar lets content draw under the status bar, so the
        // top bar is pushed down by the status bar height.
        layoutParams.topMargin = ViewUtils.getStatusBarByReflex(this);
        top.setLayoutParams(layoutParams);
        playViewModel = (LessonAudioViewModel) viewModel;
        seekBar = findViewById(R.id.seekBar);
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
                // Only drags are forwarded; setProgress calls driven by playback events also
                // arrive here, with fromUser false.
                if (!fromUser)
                    return;
                // Progress is in whole seconds, matching the max set from the duration event.
                MusicManager.getInstance(LessonAudioActivity.this).progressChanged(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                MusicManager.getInstance(LessonAudioActivity.this).startTrackingTouch();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The drag ends by passing its final position in seconds.
                MusicManager.getInstance(LessonAudioActivity.this).stopTrackingTouch(seekBar.getProgress());
            }
        });

        // Starts whichever track LessonAudioConfig's playIndex points at; with no selection (-1)
        // the URL is an empty string.
        startAudioService(LessonAudioConfig.getConfig().getAudioUrl());

    }

    /**
     * startAudioService calls this on every track start, but the musicIpo check means the
     * MusicEvent subscription, the messenger callback and the track-event subscription are set up
     * once per activity.
     */
    private void initRxBusReciver() {
        if (musicIpo != null)
            return;
        musicIpo = RxBus.getDefault().toObservable(MusicEvent.class).subscribe(new Consumer<MusicEvent>() {
            @Override
            public void accept(MusicEvent musicEvent) throws Exception {
                if (seekBar == null)
                    return;
                String value = musicEvent.getEventValue();
                LogUtils.e("LessonAudio", "get music ipo :" + musicEvent.getEventName()
                        + "," + musicEvent.getEventValue() + "," + musicEvent.getTag());
                switch (musicEvent.getEventName()) {
                    case "Music_progress_secondary_progress":
                        break;
                    case "Music_progress_duration":
                        // Durations arrive as millisecond strings; for example "185000" becomes a
                        // seek bar max of 185.
                        int duration = Integer.parseInt(value);
                        duration = duration / 1000;
                        // A changed length in seconds marks a new track: progress restarts at zero
                        // and the controls disabled by stopAudioNow come back. A new track with
                        // the same whole-second length skips this, and Music_time_time re-enables
                        // the controls instead.
                        if (duration != seekBar.getMax()) {
                            hasComplete = false;
                            seekBar.setProgress(0);
                            seekBar.setMax(duration);
                            playButton.setEnabled(true);
                            playLast.setEnabled(true);
                            playNext.setEnabled(true);
                            playButton.setSelected(true);
                            seekBar.setEnabled(true);
                        }
                        break;
                    case "Music_progress_change":
                        // A disabled play button means a track switch is under way, so progress
                        // from the stopped track is ignored. Each accepted update also calls
                        // playAnim, which keeps the record spinning while audio advances.
                        if (playButton.isEnabled()) {
                            playAnim();
                            seekBar.setProgress(Integer.parseInt(value) / 1000);
                        }
                        break;
                    case "Music_time_cur":
                        // Time strings are shown exactly as the event delivers them, through the
                        // view model binding.
                        playViewModel.audioCurTime.set(value);
                        break;
                    case "Music_time_time":
                        if (!playButton.isEnabled()) {
                            playButton.setEnabled(true);
                            playLast.setEnabled(true);
                            playNext.setEnabled(true);
                            playButton.setSelected(true);
                            seekBar.setEnabled(true);
                        }
                        playViewModel.audioTotalTime.set(value);
                        break;
                    case "Music_play_select":
                        break;
                    case "Music_complete":
                        // The player is paused at the end rather than stopped; hasComplete makes
                        // the next play press restart from the beginning.
                        hasComplete = true;
                        pauseAnim();
                        playButton.setSelected(false);
                        playViewModel.audioTotalTime.set("00:00");
                        MusicManager.getInstance(LessonAudioActivity.this).pause();
                        break;
                }
            }
        });
        //添加收听的事件
        addMessengerEvent("LessonAudioActivity");

        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String key, Object value) {
                switch (key) {
                    case "LessonAudioActivity": {
                        try {
                            // A non-String value throws ClassCastException and a null one a
                            // NullPointerException at equals; the catch below logs either and the
                            // tap is ignored.
                            String url = (String) value;
                            LogUtils.e("getMessenger", " get event " + url);
                            //当前正在播放的歌曲点击播放按钮
                            if (url.equals(LessonAudioConfig.getConfig().getAudioUrl())) {
                                playNowUrl();
                            } else {//不是当前正在播放的歌曲，点击的其他歌曲
                                stopAudioNow();
                                //切换歌曲 如果本来暂停的，则播放当前点击的歌曲
                                LessonAudioConfig.getConfig().setIndex(url);
                                startAudioService(url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });

        // Any track item posted on the bus toggles play and pause; its path, id and title are only
        // logged, never used to choose a track.
        changeMusicIpo = RxBus.getDefault().toObservable(YourLikeDetail.Data.ListBean.class).subscribe(new Consumer<YourLikeDetail.Data.ListBean>() {
            @Override
            public void accept(YourLikeDetail.Data.ListBean dailyListBean) throws Exception {
                // Posts arriving within 100 ms of the last accepted one are dropped, so a burst of
                // repeats toggles only once.
                if (System.currentTimeMillis() - lastEvent <= 100)
                    return;
                lastEvent = System.currentTimeMillis();
                LogUtils.i("getdata", "data :" + dailyListBean.getPath() + "," + dailyListBean.getId() + "," + dailyListBean.getTitle());
                if (!playButton.isSelected()) {
                    LogUtils.i("getdata", "resume ");
                    //开始播放动画
                    playAnim();
                    playButton.setSelected(true);
                    MusicManager.getInstance(LessonAudioActivity.this).resume();
                } else {
                    LogUtils.i("getdata", "pause ");
                    pauseAnim();
                    playButton.setSelected(false);
                    MusicManager.getInstance(LessonAudioActivity.this).pause();
                }

            }
        });

    }



    /**
     * The play button's selected state records whether audio plays, so this flips it together with
     * the player and the animation.
     */
    private void playNowUrl() {
        if (playButton.isSelected()) {
            pauseAnim();
            MusicManager.getInstance(LessonAudioActivity.this).pause();
            playButton.setSelected(false);
        } else {
            //开始播放动画
            playAnim();
            playButton.setSelected(true);
            // After completion, startPlay begins the track anew rather than resuming at the end.
            if (hasComplete) {
                hasComplete = false;
                MusicManager.getInstance(LessonAudioActivity.this).startPlay();
            } else {
                MusicManager.getInstance(LessonAudioActivity.this).resume();
            }
        }

    }


    /**
     * Clears the shared pause flag first, which also refreshes the playing row of an open playlist
     * dialog.
     */
    public void playAnim() {
        LessonAudioConfig.getConfig().setPause(false);
        if (animator == null) {
            // One 0 to 359 degree turn every 12000 ms, linear and repeated forever, gives a steady
            // spin of about 30 degrees per second.
            animator = ObjectAnimator.ofFloat(record, "rotation", 0, 359);
            animator.setDuration(12000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else {
            animator.resume();
        }
    }

    /**
     * Sets the shared pause flag even when no animation exists yet, so the dialog row still shows
     * paused.
     */
    public void pauseAnim() {
        LessonAudioConfig.getConfig().setPause(true);
        if (animator != null) {
            animator.pause();
        }
    }


    /**
     * The URL goes to MusicList before startPlay, and the listeners are registered before playback
     * begins so its first events reach this screen.
     */
    private void startAudioService(String url) {
        MusicList.getInstance().setJsbAudioUrl(url);
        initRxBusReciver();
        MusicManager.getInstance(LessonAudioActivity.this).startPlay();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.play_button) {
            LogUtils.i("music", "play button " + playButton.isSelected());
            playNowUrl();
        }
        if (view.getId() == R.id.play_last) {
            //切换歌曲
            String lastAudioUrl = LessonAudioConfig.getConfig().getLastAudioUrl();
            if (TextUtils.isEmpty(lastAudioUrl)) {
                ToastUtils.showShort("已经是第一首了");
                return;
            } else {
                if (lastAudioUrl.equals(LessonAudioConfig.NO_FREE)) {
                    ToastUtils.showShort("您尚未购买");
                    return;
                }
            }
            // The old track is stopped and the controls locked before the new one starts.
            stopAudioNow();
            startAudioService(lastAudioUrl);
        }
        if (view.getId() == R.id.play_next) {
            // Same contract as the previous-track branch, with playIndex moving forward instead.
            String nextAudioUrl = LessonAudioConfig.getConfig().getNextAudioUrl();
            if (TextUtils.isEmpty(nextAudioUrl)) {
                ToastUtils.showShort("已经是最后一首了");
                return;
            } else {
                if (nextAudioUrl.equals(LessonAudioConfig.NO_FREE)) {
                    ToastUtils.showShort("您尚未购买");
                    return;
                }
            }
            stopAudioNow();
            startAudioService(nextAudioUrl);
        }
        if (view.getId() == R.id.play_list) {
            showListDialog();
        }
    }

    /**
     * The controls stay disabled, and progress events are ignored, until a duration or total-time
     * event for the new track enables them again.
     */
    private void stopAudioNow() {
        MusicManager.getInstance(LessonAudioActivity.this).stop();
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        pauseAnim();
        playButton.setEnabled(false);
        playLast.setEnabled(false);
        playNext.setEnabled(false);
    }

    private void showListDialog() {
        LessonAudioConfig.getConfig().showDialog(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback follows the screen: it pauses when the activity is hidden and resumes when it
        // is shown, if it was playing.
        resumeOnShow = playButton.isSelected();
        MusicManager.getInstance(this).pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts true, so the first onResume after initData also calls resume.
        if (resumeOnShow) {
            MusicManager.getInstance(this).resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and clears audio events in MusicManager, then ends both bus subscriptions
        // so no event reaches the destroyed views.
        MusicManager.getInstance(this).stop();
        MusicManager.getInstance(this).clearAudioEvent();
        if (musicIpo != null) {
            musicIpo.dispose();
        }
        if (changeMusicIpo != null) {
            changeMusicIpo.dispose();
        }
    }

}

/*
 * Shows media playback progress in a player's control layer and echoes it onto the RxBus. Through
 * the ControlWrapper handed to attach, onPlayStateChanged and setProgress update the seek bar,
 * bottom bar and time labels, then post MusicEvents stamped with this view's tag. Seeks arrive
 * either from the seek bar's own listener callbacks or, for views built with a tag, from bus
 * events that repeat the same start, change and stop steps. Both paths share mIsDragging, which
 * mutes setProgress between a start and a stop that actually seeks.
 */
package com.jalbero.library_base.music;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.bus.RxSubscriptions;
import com.jalbero.library_video.R;
import com.jalbero.library_video.videoplayer.controller.ControlWrapper;
import com.jalbero.library_video.videoplayer.controller.IControlComponent;
import com.jalbero.library_video.videoplayer.player.VideoView;
import com.jalbero.library_video.videoplayer.util.PlayerUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AudioTempControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener {

    /**
     * Set only by attach; most callbacks below dereference it without a null check, so attach must
     * run before the player reports state or progress.
     */
    protected ControlWrapper mControlWrapper;

    private ImageView mPlayButton;
    private SeekBar mVideoProgress;
    private boolean mIsShowBottomProgress = true;
    private LinearLayout mBottomContainer;
    private ProgressBar mBottomProgress;
    private TextView mTotalTime, mCurrTime;
    /**
     * True from a start of tracking, by touch or bus event, until a stop that seeks; while set,
     * setProgress returns at once.
     */
    private boolean mIsDragging;

    private Disposable subscription;
    /**
     * Stamped on every event sendEvent posts and matched against incoming ones; stays null for
     * views built without it.
     */
    private String tag;
    private int duration;

    /**
     * Same setup as the tag constructor but with no tag and no bus subscription, so events this
     * view posts carry a null tag, which any tagged view's handler ignores.
     */
    public AudioTempControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mBottomContainer = findViewById(R.id.bottom_container);
        // A layout from getLayoutId without the seekBar id makes the next line throw, since the
        // lookup is used unchecked.
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);

        mVideoProgress.setVisibility(VISIBLE);
        mTotalTime.setVisibility(VISIBLE);
        mCurrTime.setVisibility(VISIBLE);
        mPlayButton = findViewById(R.id.iv_play);
        mBottomProgress = findViewById(R.id.bottom_progress);
        if (Build.VERSION.SDK_INT <= 22) {
            mVideoProgress.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    public AudioTempControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mBottomContainer = findViewById(R.id.bottom_container);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);

        mVideoProgress.setVisibility(VISIBLE);
        mTotalTime.setVisibility(VISIBLE);
        mCurrTime.setVisibility(VISIBLE);
        mPlayButton = findViewById(R.id.iv_play);
        mBottomProgress = findViewById(R.id.bottom_progress);
        if (Build.VERSION.SDK_INT <= 22) {
            mVideoProgress.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Only this constructor subscribes to the bus. The subscription is never added to
     * RxSubscriptions, so clear() (run on every drag step) leaves it listening.
     */
    public AudioTempControlView(Context context, String tag) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mBottomContainer = findViewById(R.id.bottom_container);
        mVideoProgress = findViewById(R.id.seekBar);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);

        mVideoProgress.setVisibility(VISIBLE);
        mTotalTime.setVisibility(VISIBLE);
        mCurrTime.setVisibility(VISIBLE);
        mPlayButton = findViewById(R.id.iv_play);
        mBottomProgress = findViewById(R.id.bottom_progress);
        if (Build.VERSION.SDK_INT <= 22) {
            mVideoProgress.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        this.tag = tag;
        init();
    }

    // Listens for music events that carry this view's tag and mirrors seek bar interaction
    private void init() {
        subscription = RxBus.getDefault().toObservable(MusicEvent.class)
                .subscribe(new Consumer<MusicEvent>() {
                    @Override
                    public void accept(MusicEvent event) throws Exception {
                        // Tags compare case-insensitively; events posted by untagged views have a
                        // null tag and stop here.
                        if (event.getTag() == null || !event.getTag().equalsIgnoreCase(tag)) return;
                        String value = event.getEventValue();
                        LogUtils.e("audioView", "getEvent :" + value + ",max : " + mVideoProgress.getMax());
                        if (event.getEventName().equalsIgnoreCase("Music_AudioTempControlView_progressChanged")) {
                            if (TextUtils.isEmpty(value)) return;
                            long duration = mControlWrapper.getDuration();
                            if (mVideoProgress.getMax() > 0) {
                                // Scales the value by duration over the bar's max; once
                                // setProgress has set max to the duration the result equals the
                                // value, e.g. 45 with duration 180000 and max 180000 gives 45. A
                                // non-numeric value makes parseInt throw inside the consumer.
                                long newPosition = (Integer.parseInt(value) * duration / mVideoProgress.getMax());
                                LogUtils.e("audioTempControlView", "progress changed : "
                                        + value + ",duration:" + duration
                                        + ",newPosition:" + newPosition + ",max:" + mVideoProgress.getMax());
                                if (mCurrTime != null)
                                    mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
                            }

                        }
                        if (event.getEventName().equalsIgnoreCase("Music_AudioTempControlView_startTrackingTouch")) {

                            mIsDragging = true;
                            mControlWrapper.stopProgress();
                            mControlWrapper.stopFadeOut();

                        }
                        if (event.getEventName().equalsIgnoreCase("Music_AudioTempControlView_stopTrackingTouch")) {
                            long duration = mControlWrapper.getDuration();
                            // The value is in seconds: a drag to the last second ends the track.
                            if (String.valueOf(duration / 1000).equals(value)) {
                                // Posts Music_complete with value 1 and clears the drag flag
                                // without seeking; for a duration of 185400 ms, 185400 / 1000 is
                                // 185, so the value 185 takes this branch.
                                AudioTempControlView.this.sendEvent("Music_complete", "1");
                                mIsDragging = false;
                            } else {
                                // An empty value returns with mIsDragging still true, so
                                // setProgress stays muted until a later stop event seeks.
                                if (TextUtils.isEmpty(value)) return;
                                if (mVideoProgress.getMax() > 0) {
                                    long newPosition = (Integer.parseInt(value) * duration / mVideoProgress.getMax());
                                    // The seek reads the value as seconds, e.g. 30 becomes 30000
                                    // ms; newPosition is only logged.
                                    mControlWrapper.seekTo(Integer.parseInt(value) * 1000);
                                    LogUtils.e("audioTempControlView", "StopTrackingTouch : "
                                            + value + ",duration:" + duration
                                            + ",newPosition:" + newPosition + ",max:" + mVideoProgress.getMax());

                                    // Dragging is cleared and the wrapper's progress and fade-out
                                    // restarted only after a seek; with a max of zero none of this
                                    // runs.
                                    mIsDragging = false;
                                    mControlWrapper.startProgress();
                                    mControlWrapper.startFadeOut();
                                }
                            }

                        }
                        // Checked after the three branches, so the progress-changed update above
                        // runs before clear() drops the stored subscription.
                        if (event.getEventName().equalsIgnoreCase("Music_AudioTempControlView_progressChanged")) {
                            AudioTempControlView.this.clear();
                        }
                    }
                });
    }

    /**
     * Called from every constructor before subclass fields are initialised, so an override must
     * return a layout id without relying on its own instance state.
     */
    protected int getLayoutId() {
        return com.jalbero.library_base.R.layout.dkplayer_layout_vod_control_view;
    }

    public void showBottomProgress(boolean isShow) {
        mIsShowBottomProgress = isShow;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PREPARING:
            // State 8 is grouped with error and preparing: the view hides but the bars keep their
            // progress.
            case 8:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // No break: completion posts Music_complete with an empty value, then falls
                // through to the idle branch, so both bars also reset to zero and zero progress is
                // posted.
                sendEvent("Music_complete", "");
            case VideoView.STATE_IDLE:
                setVisibility(GONE);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                sendEvent("Music_progress_change", "0");
                sendEvent("Music_progress_secondary_progress", "0");
                break;
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYING:
                sendEvent("Music_play_select", String.valueOf(true));
                setVisibility(VISIBLE);
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                sendEvent("Music_play_select", String.valueOf(false));
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // During buffering the posted flag follows the wrapper's current playing state
                // instead of a fixed value.
                sendEvent("Music_play_select", String.valueOf(mControlWrapper.isPlaying()));
                break;
            default:
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {

        // While a drag is active nothing is redrawn or posted, so the thumb is not pulled back
        // under the user's finger.
        if (mIsDragging) {
            return;
        }
        if (mVideoProgress != null) {
            // A zero or negative duration disables the seek bar, yet the labels and bus events
            // below still update.
            if (duration > 0) {
                mVideoProgress.setEnabled(true);
                if (mVideoProgress.getMax() > 0) {
                    // Scales position to the bar's range, e.g. position 30000 of duration 120000
                    // on a max of 1000 gives 250; once the setMax call below has made max equal
                    // the duration, pos equals position.
                    int pos = (int) (position * 1.0 / duration * mVideoProgress.getMax());
                    mVideoProgress.setProgress(pos);
                    mBottomProgress.setProgress((int) (position * 1.0 / duration * mBottomProgress.getMax()));
                }
            } else {
                mVideoProgress.setEnabled(false);
            }
            int percent = mControlWrapper.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                mVideoProgress.setSecondaryProgress(mVideoProgress.getMax());
                mBottomProgress.setSecondaryProgress(mBottomProgress.getMax());
            } else {
                // The long cast keeps percent times max from overflowing an int when max is a long
                // duration in milliseconds; 40 percent of a max of 200000 gives 80000.
                mVideoProgress.setSecondaryProgress((int) (percent * (long) mVideoProgress.getMax() / 100));
                mBottomProgress.setSecondaryProgress((int) (percent * (long) mBottomProgress.getMax() / 100));
            }
        }

        if (mTotalTime != null)
            mTotalTime.setText(PlayerUtils.stringForTime(duration));
        if (mCurrTime != null) mCurrTime.setText(PlayerUtils.stringForTime(position));

        sendEvent("Music_progress_change", ""+position);
        sendEvent("Music_progress_duration", ""+duration);
        // Max is set after this call's drawing, so the first call scales by whatever max the seek
        // bar had before, and later calls by the previous duration.
        mVideoProgress.setMax(duration);
        this.duration = position;
        // The buffered percentage is multiplied by ten, so 42 percent is posted as 420.
        sendEvent("Music_progress_secondary_progress", "" + mControlWrapper.getBufferedPercentage()*10);
        sendEvent("Music_time_cur", PlayerUtils.stringForTime(position));
        sendEvent("Music_time_time", PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    private void toggleFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

    public void sendEvent(String eventName, String value) {
        MusicEvent event = new MusicEvent(eventName, value, tag);
        RxBus.getDefault().post(event);
    }

    /**
     * Only user moves count; the label shows the time under the thumb, but seeking waits for
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        long duration = mControlWrapper.getDuration();
        if (mVideoProgress.getMax() > 0) {
            // duration is a long, so the product does not overflow; with duration 200000 and max
            // 200000, progress 50000 maps to 50000 ms.
            long newPosition = (duration * progress / mVideoProgress.getMax());
            if (mCurrTime != null) mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();
        if (mVideoProgress.getMax() > 0) {
            // For example duration 200000, max 200000 and progress 80000 seek to 80000 ms; if max
            // is zero, nothing runs and mIsDragging stays true.
            long newPosition = (duration * seekBar.getProgress() / mVideoProgress.getMax());
            mControlWrapper.seekTo((int) newPosition);
            mIsDragging = false;
            mControlWrapper.startProgress();
            mControlWrapper.startFadeOut();
        }
    }

    /**
     * Removes the stored subscription from RxSubscriptions and nulls the field, so later calls do
     * nothing; untagged views have nothing to remove.
     */
    public void clear() {
        if (subscription != null) {
            RxSubscriptions.remove(subscription);
            subscription = null;
        }
    }
}

/*
 * Wraps one MediaPlayer at a time in a black container that also holds the picture surface and the
 * controller, so moving that container moves both into or out of full screen. start() loads the
 * url through startPlay(), which builds a fresh player and routes its callbacks into
 * setPlayState(); each state goes first to the controller and then to the listeners. The
 * startOnPrepared flag lets start, pause and resume called during preparing decide whether
 * onPrepared plays or pauses. An optional ProgressManager supplies the position to seek to on
 * load, receives the position on release and receives 0 on completion.
 */
package com.jalbero.library_video.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalbero.library_video.videoplayer.controller.BaseVideoController;

import java.util.ArrayList;
import java.util.List;

/**
 * Player view over android.media.MediaPlayer. It runs the play-state machine (STATE_*), tells the
 * controller and the listeners of every change, and in video mode shows the picture on a surface
 * kept to the video's aspect ratio.
 */
public class VideoView extends FrameLayout {
    /**
     * Play states passed to the controller and listeners; isInPlaybackState() and isLoaded() use
     * them to decide which MediaPlayer calls are allowed.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    /**
     * Player states: whether playerContainer sits in this view or in the activity's decor view.
     */
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /**
     * Holds the surface at index 0 with the controller above it; full screen moves this container,
     * not the VideoView itself.
     */
    private final FrameLayout playerContainer;
    private final List<OnStateChangeListener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private RenderView renderView;
    private BaseVideoController controller;
    private ProgressManager progressManager;
    private String url;
    private boolean isVideo = true;
    /**
     * Read by onPrepared: true plays at once, false leaves the player paused; start and resume set
     * it during preparing, and pause clears it.
     */
    private boolean startOnPrepared;
    /**
     * Updated by buffering callbacks and reset to 0 by releasePlayer.
     */
    private int bufferedPercentage;
    /**
     * Position read from the ProgressManager when loading and applied after prepare.
     */
    private long savedPosition;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playerContainer = new FrameLayout(context);
        playerContainer.setBackgroundColor(Color.BLACK);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * False plays sound only: no picture surface is made.
     */
    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * A null manager plays every url from its start.
     */
    public void setProgressManager(ProgressManager progressManager) {
        this.progressManager = progressManager;
    }

    public void setVideoController(BaseVideoController videoController) {
        // The old controller's pending progress and fade-out tasks are cancelled before it is
        // dropped, so they no longer call into this player.
        if (controller != null) {
            controller.stopProgress();
            controller.stopFadeOut();
            playerContainer.removeView(controller);
        }
        controller = videoController;
        if (controller != null) {
            // setMediaPlayer attaches the components first; the two set calls then replay the
            // current states, so a controller swapped in mid-playback shows the right controls,
            // such as a pause icon while PLAYING.
            controller.setMediaPlayer(this);
            playerContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayerState(playerState);
            controller.setPlayState(playState);
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Prepares and plays the url when nothing is loaded (or after an error), plays again from the
     * start after completion, and otherwise carries on a loaded player.
     */
    public void start() {
        // IDLE or ERROR load the url anew (nothing happens with an empty url); PREPARING only
        // records the wish to play; in PLAYBACK_COMPLETED, MediaPlayer.start restarts from the
        // beginning.
        if (playState == STATE_IDLE || playState == STATE_ERROR) {
            startPlay();
        } else if (playState == STATE_PREPARING) {
            startOnPrepared = true;
        } else if (isInPlaybackState() || playState == STATE_PLAYBACK_COMPLETED) {
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        // There is nothing to pause yet, so clearing the flag makes onPrepared end in PAUSED
        // instead of PLAYING.
        if (playState == STATE_PREPARING) {
            startOnPrepared = false;
        } else if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PREPARING) {
            startOnPrepared = true;
        } else if (isInPlaybackState() && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Ends playback; a later start() loads the url again from its start.
     */
    public void stop() {
        // Unlike release(), saves no position, so a ProgressManager keeps whatever it last stored.
        if (mediaPlayer != null) {
            releasePlayer();
            setPlayState(STATE_IDLE);
        }
    }

    /**
     * Saves the position to the ProgressManager, if any, and frees the player.
     */
    public void release() {
        if (mediaPlayer != null) {
            // Only in a playback state: in PREPARING, ERROR or PLAYBACK_COMPLETED nothing is
            // saved, so the 0 stored on completion stays.
            if (progressManager != null && isInPlaybackState()) {
                progressManager.saveProgress(url, mediaPlayer.getCurrentPosition());
            }
            releasePlayer();
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public long getDuration() {
        // 0 until prepared; VodControlView disables its seek bar on that 0.
        return isLoaded() ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return isLoaded() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(long position) {
        if (isLoaded()) {
            // Ignored until prepared; MediaPlayer.seekTo takes the position in ms as an int.
            mediaPlayer.seekTo((int) position);
        }
    }

    public int getBufferedPercentage() {
        // releasePlayer resets the value to 0, so a new url starts with an empty buffer line.
        return mediaPlayer == null ? 0 : bufferedPercentage;
    }

    public boolean isFullScreen() {
        return playerState == PLAYER_FULL_SCREEN;
    }

    /**
     * Moves the picture and its controls over the whole window of the activity.
     */
    public void startFullScreen(Activity activity) {
        if (isFullScreen()) {
            return;
        }
        // A view can have only one parent, so the container leaves this view before joining the
        // decor view; the surface and the controller move with it.
        removeView(playerContainer);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(playerContainer,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        if (!isFullScreen()) {
            return;
        }
        ((ViewGroup) playerContainer.getParent()).removeView(playerContainer);
        addView(playerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_NORMAL);
    }

    private boolean isInPlaybackState() {
        // States where the player is prepared and not finished; IDLE, PREPARING, ERROR and
        // PLAYBACK_COMPLETED are excluded.
        return mediaPlayer != null && (playState == STATE_PREPARED || playState == STATE_PLAYING
                || playState == STATE_PAUSED || playState == STATE_BUFFERING || playState == STATE_BUFFERED);
    }

    private boolean isLoaded() {
        // Adds PLAYBACK_COMPLETED, where duration, position and seeking still answer.
        return isInPlaybackState() || (mediaPlayer != null && playState == STATE_PLAYBACK_COMPLETED);
    }

    private void startPlay() {
        // With no url nothing is loaded and the state stays as it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Drops any previous player and surface first, so at most one MediaPlayer and one
        // RenderView exist at a time.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> onPrepared());
        mediaPlayer.setOnCompletionListener(mp -> {
            if (progressManager != null) {
                // Completion stores 0, so the next load of this url starts at the beginning.
                progressManager.saveProgress(url, 0);
            }
            setPlayState(STATE_PLAYBACK_COMPLETED);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            // Returning true marks the error as handled, so MediaPlayer does not follow it with a
            // completion callback.
            return true;
        });
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            // Only buffering start and end change the state; other info events are consumed and
            // ignored.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setPlayState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setPlayState(STATE_BUFFERED);
            }
            return true;
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercentage = percent);
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (renderView != null) {
                renderView.setVideoSize(width, height);
            }
        });
        if (isVideo) {
            // A new surface each time: the player gets it in surfaceCreated.
            renderView = new RenderView(getContext());
            playerContainer.addView(renderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        // Read before prepareAsync; a stored 90000 makes onPrepared seek to 1:30.
        savedPosition = progressManager == null ? 0 : progressManager.getSavedProgress(url);
        // Auto-play is the default; pause() during PREPARING clears it.
        startOnPrepared = true;
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            // The prepared callback arrives later through MediaPlayer's event handling, so
            // listeners see PREPARING before PREPARED.
            setPlayState(STATE_PREPARING);
        } catch (Exception e) {
            // If setDataSource or prepareAsync throws, such as on a malformed url, the state ends
            // in ERROR, from which start() loads again.
            setPlayState(STATE_ERROR);
        }
    }

    private void onPrepared() {
        // Announces PREPARED first, then seeks to any saved position and ends in PLAYING or PAUSED
        // according to startOnPrepared, so listeners see two states in a row.
        setPlayState(STATE_PREPARED);
        if (savedPosition > 0) {
            mediaPlayer.seekTo((int) savedPosition);
        }
        if (startOnPrepared) {
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        } else {
            setPlayState(STATE_PAUSED);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // Frees the native player; the surface is removed as well, so the next load builds a
            // new one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (renderView != null) {
            playerContainer.removeView(renderView);
            renderView = null;
        }
        bufferedPercentage = 0;
    }

    private void setPlayState(int state) {
        // The field is set before anyone is told, so callbacks that query the state see the new
        // value; listeners are walked over a copy, so one may add a listener without breaking the
        // loop.
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(state);
        }
    }

    private void setPlayerState(int state) {
        playerState = state;
        if (controller != null) {
            controller.setPlayerState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(state);
        }
    }

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /**
     * Picture surface that keeps the video's aspect ratio inside the space it is given.
     */
    private class RenderView extends SurfaceView implements SurfaceHolder.Callback {
        /**
         * 0 until the first size report; until then onMeasure fills the whole space given.
         */
        private int videoWidth;
        private int videoHeight;

        RenderView(Context context) {
            super(context);
            getHolder().addCallback(this);
        }

        void setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (videoWidth > 0 && videoHeight > 0) {
                // Fits the video inside the space: a 1920x1080 video in 1080x1920 gives 1080x607,
                // and a 640x480 video in 1920x1080 gives 1440x1080.
                if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth;
                } else {
                    width = height * videoWidth / videoHeight;
                }
            }
            setMeasuredDimension(width, height);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The surface becomes ready only after the view is attached, so the player receives
            // its display here rather than in startPlay.
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mediaPlayer != null) {
                // Clears the display so the player no longer draws to the destroyed surface.
                mediaPlayer.setDisplay(null);
            }
        }
    }
}

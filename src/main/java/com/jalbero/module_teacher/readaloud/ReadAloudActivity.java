/*
 * Shows a list of textbook entries for the user's grade and semester, where the LIST_TYPE extra
 * picks the adapter and what a row click does: open another screen through ARouter, or play
 * read-aloud audio. List data arrives as NetResponse events on RxBus, keyed by event name, and
 * teacher books are also cached in TeacherBookTemp per grade and semester so they can be shown
 * without waiting. Playback runs as a loop: a row click calls playSounds, which asks the view
 * model for audio. The REQUEST_READ_ALOUD event then hands the audio ids to SoundUtils, whose
 * callbacks start a one-second Handler tick that advances the seek bar. The fields pause,
 * updateSeekBar and currentProgress are shared by the tick, the player callbacks, the play button
 * and seek-bar dragging.
 */
package com.jalbero.module_teacher.readaloud;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.callBack.SoundsCallback;
import com.jalbero.library_base.model.CourseWareModel;
import com.jalbero.library_base.model.JJEssayModel;
import com.jalbero.library_base.model.ReadAloudItem;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.ui.GradeSelectDialog;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.SoundUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.bus.RxSubscriptions;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.module_teacher.BR;
import com.jalbero.module_teacher.R;
import com.jalbero.module_teacher.adapter.CourseWareAdapter;
import com.jalbero.module_teacher.adapter.JJEssayAdapter;
import com.jalbero.module_teacher.adapter.ReadAloudAdapter;
import com.jalbero.module_teacher.databinding.TeacherActivityReadAloudBinding;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/teacher/list")
public class ReadAloudActivity extends BaseReactiveActivity<TeacherActivityReadAloudBinding, ReadAloudViewModel> {

    /**
     * Adapter position of the row whose audio is current; lastSounds and nextSounds step it, and
     * setPause uses it to mark that row.
     */
    private int playIndex;
    private ImageView play;
    private ImageView last;
    private ImageView next;

    /**
     * Counts playback in one-second ticks: each message 0 adds 1 to currentProgress unless paused.
     * It writes the bar only while the user is not dragging, then reschedules itself through
     * continueProgress. The chain therefore keeps running even while paused, until
     * removeMessages(0) cuts it.
     */
    private Handler.Callback callback;
    private Handler uiHandler;
    //当前进度
    private int currentProgress = 0;
    //是否暂停
    private boolean pause = false;
    RelativeLayout toolbar;
    NestedScrollView scrollView;
    private ReadAloudAdapter readAloudAdapter;
    private CourseWareAdapter courseWareAdapter;
    private JJEssayAdapter jjEssayAdapter;

    private String type;
    private RecyclerView cutRecycleView;
    private String id_2;
    private AppCompatSeekBar seekBar;


    private Disposable iDisposable;

    //是否需要更新progress
    private boolean updateSeekBar;

    /**
     * The base class viewModel cast once, so the listeners below can reach ReadAloudViewModel
     * members.
     */
    private ReadAloudViewModel readAloudViewModel;

    //音频长度
    private int totalProgress;

    /**
     * The handler is built here with Handler(Callback), which binds it to the looper of the thread
     * constructing the activity.
     */
    public ReadAloudActivity() {
        super();
        pause = false;
        currentProgress = 0;
        updateSeekBar = true;
        callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                LogUtils.v("handler", "ui handler " + msg.what + "," + pause + "," + currentProgress);
                if (msg.what == 0) {
                    if (!pause) {
                        currentProgress++;
                        if (updateSeekBar)
                            seekBar.setProgress(currentProgress);
                    }
                    continueProgress();
                }
                // Returning false lets Handler fall through to its own handleMessage after the
                // callback.
                return false;
            }
        };
        uiHandler = new Handler(callback);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.teacher_activity_read_aloud;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fullScreen(true)
                .transparentBar()
                .statusBarDarkFont(false)
                .init();
        toolbar = findViewById(R.id.toolbar);
        RelativeLayout topView = findViewById(R.id.top);
        // The screen is full screen, so content would sit under the status bar; the top view is
        // pushed down by the status bar height plus 20 pixels.
        topView.setPadding(0, ViewUtils.getStatusBarByReflex(this) + 20, 0, 0);
        // Starts the toolbar fully transparent, matching the scroll listener's state for a view
        // scrolled to the top.
        toolbar.getBackground().setAlpha(0);

        scrollView = findViewById(R.id.scrollView);

        readAloudViewModel = (ReadAloudViewModel) viewModel;
        // The dialog is shared with the view model, which opens it; on confirm the view model
        // stores the new grade first, so the cache lookup below uses the new grade and semester.
        final GradeSelectDialog gradeSelectDialog = new GradeSelectDialog(ReadAloudActivity.this);
        readAloudViewModel.setGradeSelectDialog(gradeSelectDialog);
        gradeSelectDialog.setClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                readAloudViewModel.setGrade();
                // A grade fetched before is not asked for again, so it is shown from the cache.
                TeacherBook cached = TeacherBookTemp.getInstance().getTeacherBook(User.getInstance().getNianji(), User.getInstance().getXueqi());
                if (cached != null) setBookDate(cached);
            }
        });
        // type stays null when no LIST_TYPE extra is given, and id_2 is read only together with
        // it.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("LIST_TYPE") != null) {
                type = getIntent().getStringExtra("LIST_TYPE");
                id_2 = getIntent().getStringExtra("id");
                readAloudViewModel.setType(type);
            }
        }

        String[] grades = getResources().getStringArray(R.array.gradle);
        int currentGrade = StringUtils.getUserGradeValue();
        // Label is the grade name from the string array at the user's grade value, plus one suffix
        // when the semester equals "S" ignoring case and the other suffix for any other value.
        readAloudViewModel.grade.set(grades[currentGrade] +
                ("S".equalsIgnoreCase(User.getInstance().getXueqi()) ? "上" : "下"));
        seekBar = findViewById(R.id.seekBar);

        play = findViewById(R.id.play);
        last = findViewById(R.id.last);
        next = findViewById(R.id.next);

        play.setOnClickListener(clickListener);
        last.setOnClickListener(clickListener);
        next.setOnClickListener(clickListener);
        // Max of 100 is only a placeholder until soundsTimeLong sets the real length in seconds.
        seekBar.setProgress(0);

        // White title text with the centre title hidden is the same state the scroll listener uses
        // for a scroll under 200.
        readAloudViewModel.color.set(Color.parseColor("#ffffff"));
        readAloudViewModel.showCenter.set(View.GONE);
        seekBar.setMax(100);

        cutRecycleView = findViewById(R.id.list);
        // Nested scrolling is off so the list scrolls with the NestedScrollView around it instead
        // of on its own.
        cutRecycleView.setNestedScrollingEnabled(false);
        cutRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // View.setOnScrollChangeListener exists from API 23, so on older devices the toolbar keeps
        // its transparent start state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY,
                                           int oldScrollX, int oldScrollY) {
                    // Scroll offset capped at 255, then split at 200. For example scrollY 150
                    // gives 150, which keeps the bar transparent with white text, and scrollY 400
                    // gives 255, which switches to an opaque toolbar, dark status bar font and
                    // visible centre title.
                    int alpha = (scrollY >= 255) ? 255 : scrollY;
                    if (alpha < 200) {
                        readAloudViewModel.color.set(Color.parseColor("#ffffff"));
                        ImmersionBar.with(ReadAloudActivity.this)
                                .transparentStatusBar()
                                .statusBarDarkFont(false)
                                .init();
                        readAloudViewModel.showCenter.set(View.GONE);
                        toolbar.getBackground().setAlpha(0);
                    } else {
                        readAloudViewModel.color.set(Color.parseColor("#000000"));
                        ImmersionBar.with(ReadAloudActivity.this)
                                .statusBarColor(R.color.white)
                                .statusBarDarkFont(true)
                                .init();
                        readAloudViewModel.showCenter.set(View.VISIBLE);
                        toolbar.getBackground().setAlpha(255);
                    }
                }
            });
        }

        // The essay kind uses its own adapter and row type; every other kind shares
        // ReadAloudAdapter, so readAloudAdapter stays null in the essay case.
        if (type.equalsIgnoreCase("讲讲作文")) {
            jjEssayAdapter = new JJEssayAdapter(this);
            jjEssayAdapter.setAdapterClickListener(new OnAdapterClickListener<JJEssayModel.DataBean.ChildBeanX.ChildBean>() {
                @Override
                public void onAdapterClick(JJEssayModel.DataBean.ChildBeanX.ChildBean o, int i) {
                    // Access is checked against grade plus semester, the row's unit and the list
                    // kind; the title comes from the clicked child, while book id and child id
                    // come from the adapter item at the same position.
                    if (User.getInstance().hasPermission(User.getInstance().getNianji() + User.getInstance().getXueqi(), o.getDanyuan(), type))
                        ARouter.getInstance().build("/teacher/essay")
                                .withCharSequence("title", o.getFilename())
                                .withCharSequence("bookid", jjEssayAdapter.getItem(i).getBookId())
                                .withCharSequence("childid", jjEssayAdapter.getItem(i).getKewenname())
                                .navigation();
                    else
                        ToastUtils.showShort("抱歉，您暂时没有权限查看");
                }
            });
            cutRecycleView.setAdapter(jjEssayAdapter);
        } else {
            readAloudAdapter = new ReadAloudAdapter(this, type);
            readAloudAdapter.setAdapterClickListener(new OnAdapterClickListener<TeacherBook.Date.ChildBeanX>() {
                @Override
                public void onAdapterClick(TeacherBook.Date.ChildBeanX childBeanX, int i) {
                    LogUtils.i("read", "click " + type);
                    switch (type) {
                        // Never reached, since the essay kind is given JJEssayAdapter above.
                        case "讲讲作文":
                            break;
                        case "讲讲阅读":
                            if (User.getInstance().hasPermission(User.getInstance().getNianji()
                                    + User.getInstance().getXueqi(), childBeanX.getDanyuan(), type))
                                ARouter.getInstance().build("/teacher/read")
                                        .withCharSequence("title", childBeanX.getKewenname())
                                        .withCharSequence("bookid", childBeanX.getId())
                                        .navigation();
                            else
                                ToastUtils.showShort("抱歉，您暂时没有权限查看");
                            break;
                        case "讲讲写字":
                            if (User.getInstance().hasPermission(User.getInstance().getNianji()
                                    + User.getInstance().getXueqi(), childBeanX.getDanyuan(), type))
                                ARouter.getInstance().build("/teacher/write")
                                        .withCharSequence("title", childBeanX.getKewenname())
                                        .withCharSequence("bookid", childBeanX.getId())
                                        .navigation();
                            else
                                ToastUtils.showShort("抱歉，您暂时没有权限查看");
                            break;
                        case "课文朗读":
                            // playIndex is set before playing so the previous and next buttons
                            // step from this row.
                            playIndex = i;
                            playSounds(i);
                            break;
                        case "教材课件":
                            // Book id is turned into text by string concatenation, because the
                            // route parameters are a string-to-string map.
                            ArrayMap<String, String> test = new ArrayMap<>();
                            test.put("title",childBeanX.getKewenname());
                            test.put("bookid",""+childBeanX.getId());
                            ActivityManager.Instance().aRouterActivityPath("/teacher/course", test);
                            break;
                    }
                }
            });
            cutRecycleView.setAdapter(readAloudAdapter);
            // Player callbacks are registered only for the non-essay adapters, since only
            // ReadAloudAdapter rows can start audio.
            SoundUtils.getInstance().setCallback(new SoundsCallback() {
                @Override
                public void soundsException(String msg) {
                    ToastUtils.showShort(msg);
                }

                @Override
                public void soundsBuffer() {

                }

                @Override
                public void soundsPrepare() {
                    // Clears any pending tick before sending a new one, so only one tick chain
                    // runs per track. The message is sent with no delay, so currentProgress
                    // becomes 1 at once after the reset to 0.
                    uiHandler.removeMessages(0);
                    currentProgress = 0;
                    play.setSelected(true);
                    pause = false;

                    uiHandler.sendEmptyMessage(0);
                    // Re-enables clicks that playSounds turned off while the audio was loading.
                    readAloudViewModel.clickAble.set(true);
                }

                @Override
                public void soundsPlay() {

                }

                @Override
                public void soundsProgress(int i) {
                    LogUtils.v("progress", "get progress" + i);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // setProgress with animation exists from API 24; older devices jump
                        // straight to the value.
                        seekBar.setProgress(i, true);
                    } else {
                        seekBar.setProgress(i);
                    }

                }

                @Override
                public void soundsPause() {
                    pause = true;
                }

                @Override
                public void soundsEnd() {
                    // Stops the tick chain and returns the row, play button and bar to their idle
                    // state, with currentProgress at 0 for the next track.
                    pause = true;
                    uiHandler.removeMessages(0);
                    readAloudAdapter.setPause(playIndex, true);
                    play.setSelected(false);
                    currentProgress = 0;
                    seekBar.setProgress(0);
                }

                @Override
                public void soundsTimeLong(int i) {
                    // Duration is divided by 1000 so one bar unit equals one handler tick of 1000
                    // ms; for example 95000 gives a max of 95, and the tick reaches the end after
                    // 95 ticks.
                    totalProgress = i / 1000;
                    String result = StringUtils.getTimeLongByDuration(totalProgress);
                    LogUtils.v("total", result + "," + totalProgress);
                    seekBar.setMax(totalProgress);
                    readAloudViewModel.soundsTotalProgress.set(result);
                }
            });

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs for tick updates and for drags, so the elapsed time text always follows
                    // the thumb.
                    readAloudViewModel.soundsProgress.set(StringUtils.getTimeLongByDuration(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Stops the tick from writing the bar while the finger is down, so the thumb
                    // is not pulled back mid-drag.
                    updateSeekBar = false;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release, the tick counter is moved to the dragged position before ticks
                    // resume, and the player is sent to the same position in bar units.
                    int progress = seekBar.getProgress();
                    updateSeekBar = true;
                    currentProgress = progress;
                    SoundUtils.getInstance().setProgress(progress);
                }
            });
        }


        // Every event closes the view model's loading dialog first, whatever its name; the name
        // then decides how getT() is cast and where the data goes.
        iDisposable = RxBus.getDefault().toObservable(NetResponse.class)
                .subscribe(new Consumer<NetResponse>() {
                    @Override
                    public void accept(NetResponse netResponse) throws Exception {
                        LogUtils.v("event", "activity get event " + netResponse.getEventName());
                        readAloudViewModel.dismissDialog();
                        if (netResponse.getEventName().equals("REQUEST_READ_ALOUD")) {
                            ReadAloudItem item = (ReadAloudItem) netResponse.getT();
                            List<String> list = new ArrayList<>();
                            // Audio ids are kept in the same order as the response items, and the
                            // player then starts at the first of them.
                            for (int i = 0; i < item.getData().size(); i++) {
                                list.add(item.getData().get(i).getAudio_id());
                            }
                            seekBar.setProgress(0);
                            SoundUtils.getInstance().addSounds(list);
                            SoundUtils.getInstance().playSound(ApplicationUtils.getApplication(), 0);
                        }
                        if (netResponse.getEventName().equals("REQUEST_TEACHER_BOOK")) {
                            LogUtils.v("ReadAloud", "getDates");
                            TeacherBook teacherBook = (TeacherBook) netResponse.getT();
                            // Only a non-null book is cached, so a later grade switch back to this
                            // grade can show it without a new request.
                            if (teacherBook != null)
                                TeacherBookTemp.getInstance().addTeacherBook(teacherBook);
                            setBookDate(teacherBook);
                        }
                        if (netResponse.getEventName().equals("REQUEST_JJ_ESSAY"))
                            try {
                                JJEssayModel jjEssayModel = (JJEssayModel) netResponse.getT();
                                setEssayDate(jjEssayModel);
                            } catch (Exception e) {
                            }
                        if (netResponse.getEventName().equals("REQUEST_ALL_KE_JIAN")) {
                            CourseWareModel courseWareModel = (CourseWareModel) netResponse.getT();
                            setCourseWareDate(courseWareModel);
                        }

                    }
                });
        // Registered globally so it can be removed by the same disposable in onDestroy.
        RxSubscriptions.add(iDisposable);

        // Shows any book cached for the current grade and semester at once, before a
        // REQUEST_TEACHER_BOOK event arrives.
        TeacherBook teacherBook = TeacherBookTemp.getInstance()
                .getTeacherBook(User.getInstance().getNianji(), User.getInstance().getXueqi());
        if (teacherBook != null)
            setBookDate(teacherBook);
    }

    /**
     * Returns false without changing anything when the row is missing or has no read-aloud data;
     * lastSounds and nextSounds use that result to skip such rows. Otherwise it marks the row and
     * resets the bar. It sets pause to true and turns clicks off until soundsPrepare starts the
     * new track, then requests the audio list, which comes back as REQUEST_READ_ALOUD.
     */
    private boolean playSounds(int i) {
        TeacherBook.Date.ChildBeanX childBeanX = readAloudAdapter.getItem(i);
        LogUtils.i("read", "play sounds " + (childBeanX == null || childBeanX.getLangdu() == null));
        if (childBeanX == null || childBeanX.getLangdu() == null)
            return false;
        readAloudAdapter.setShowPlay(i);
        readAloudViewModel.clickIndex(i);
        currentProgress = 0;
        seekBar.setProgress(0);
        pause = true;
        readAloudViewModel.clickAble.set(false);
        readAloudViewModel.requestReadAloud(childBeanX.getLangdu().getAlbum_id(), childBeanX.getId());
        return true;
    }

    /**
     * Clears at once but fills the essay list 500 ms later. Each child is given its unit's id and
     * name, and each grandchild is given the unit number, because the permission check reads the
     * unit from the clicked item.
     */
    private void setEssayDate(final JJEssayModel jjEssayModel) {
        if (jjEssayModel != null && jjEssayAdapter != null) {
            jjEssayAdapter.clearAll();
            seekBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (final JJEssayModel.DataBean dataBean : jjEssayModel.getData()) {
                        for (int i = 0; i < dataBean.getChild().size(); i++) {
                            // Only the first child of each unit shows the unit title, so the
                            // header appears once per group in the flat list.
                            if (i == 0) {
                                dataBean.getChild().get(i).setShowTitle(true);
                            } else {
                                dataBean.getChild().get(i).setShowTitle(false);
                            }
                            dataBean.getChild().get(i).setBookId(dataBean.getId());
                            dataBean.getChild().get(i).setDanyuanName(dataBean.getDanyuanname());
                            for (final JJEssayModel.DataBean.ChildBeanX.ChildBean item : dataBean.getChild().get(i).getChild())
                                item.setDanyuan(dataBean.getDanyuan());
                            if (jjEssayAdapter != null)
                                jjEssayAdapter.addBean(dataBean.getChild().get(i));
                        }
                    }
                    resetScrollLocation();
                }
            }, 500);
        }
    }

    /**
     * Does nothing unless both the model and courseWareAdapter exist; otherwise it replaces every
     * row with the model's data and then resets the scroll position.
     */
    private void setCourseWareDate(final CourseWareModel courseWareModel) {
        if (courseWareModel == null || courseWareAdapter == null) return;
        courseWareAdapter.clearAll();
        for (final CourseWareModel.Data item : courseWareModel.getData()) {
            if (courseWareAdapter == null) return;
            courseWareAdapter.addBean(item);
        }
        resetScrollLocation();
    }

    /**
     * Flattens units into one list. Each child gets a 1-based index within its unit and has its
     * play marker cleared. For example, a unit of three children becomes rows 1, 2 and 3, and only
     * the first of them shows the title.
     */
    private void setBookDate(final TeacherBook teacherBook) {
        if (teacherBook != null && readAloudAdapter != null) {
            readAloudAdapter.clearAll();
            for (final TeacherBook.Date dataBean : teacherBook.getData()) {
                for (int i = 0; i < dataBean.getChild().size(); i++) {
                    if (i == 0) {
                        dataBean.getChild().get(i).setShowTitle(true);
                    } else {
                        dataBean.getChild().get(i).setShowTitle(false);
                    }
                    dataBean.getChild().get(i).setIndex(i + 1);
                    dataBean.getChild().get(i).setShowPlay(false);
                    if (readAloudAdapter != null)
                        readAloudAdapter.addBean(dataBean.getChild().get(i));
                }
            }
            resetScrollLocation();
        }
    }

    /**
     * After 500 ms, so the new rows are laid out first, scrollIndex is set to -1, which the log
     * marks as a scroll to the top.
     */
    private void resetScrollLocation() {
        cutRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.v("scroll", "scroll to top");
                        readAloudViewModel.scrollIndex.set(-1);
                    }
                });
            }
        }, 500);

    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.play) {
                // The play button's selected state means playing; a click flips it and keeps the
                // row marker, player and tick chain in step.
                if (v.isSelected()) {
                    //暂停
                    v.setSelected(false);
                    SoundUtils.getInstance().pause();
                    readAloudAdapter.setPause(playIndex, true);
                    pause = true;
                    // Pending ticks are removed so the counter stops while paused.
                    uiHandler.removeMessages(0);
                } else {
                    v.setSelected(true);
                    readAloudAdapter.setPause(playIndex, false);
                    //继续
                    SoundUtils.getInstance().start();
                    pause = false;
                    // The first tick after resuming is sent one second later, so the counter does
                    // not jump by one straight away.
                    uiHandler.sendEmptyMessageDelayed(0, 1000);
                }
            } else if (id == R.id.last) {
                lastSounds();
            } else if (id == R.id.next) {
                nextSounds();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is removed first, so no late network event can touch views after this
        // point.
        RxSubscriptions.remove(iDisposable);
        iDisposable = null;
        uiHandler.removeMessages(0);
        SoundUtils.getInstance().release();
        callback = null;
        uiHandler = null;
    }

    /**
     * Keeps the tick loop going; it is called from the handler callback after each message 0.
     */
    public void continueProgress() {
        uiHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Steps back one row and keeps stepping past rows with no audio until one plays or the first
     * row is reached. For example, at row 3 with row 2 silent, it tries 2 and then plays 1. It
     * returns false on every path.
     */
    public boolean lastSounds() {
        if (playIndex == 0) {
            ToastUtils.showShort("已经到第一首啦");
            return false;
        }
        playIndex--;
        if (!playSounds(playIndex)) {
            lastSounds();
        }
        return false;
    }

    /**
     * Same stepping toward the end of the list. The check compares with the last adapter position,
     * so the walk stops there with a message.
     */
    public boolean nextSounds() {
        if (playIndex == readAloudAdapter.getItemCount() - 1) {
            ToastUtils.showShort("已经到最后一首啦");
            return false;
        }
        playIndex++;
        if (!playSounds(playIndex)) {
            nextSounds();
        }
        return false;
    }
}

/*
 * Shows a course detail screen whose scroll view holds three sections and a floating tab bar. The
 * tab bar appears once the user scrolls past the first section, highlights the section the scroll
 * position falls in, and scrolls to a section when its tab is tapped. Section tops are cached in
 * fields but re-read from the layout before each use, because loading the course and resizing the
 * lesson list move them. A "reset_height" messenger event animates the list between collapsed and
 * expanded heights, and the highlight is recalculated when either animation ends. Course,
 * liked-item and id extras from the launching intent are handed to the view model.
 */
package com.jalbero.library_lesson.detail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.ProLesson;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;
import com.jalbero.library_lesson.databinding.LessonActivityDetailBinding;
import com.jalbero.library_lesson.wight.CustomerDialog;
import com.jalbero.library_res.ui.ResetHeightAnimationUpdateListener;
import com.jalbero.library_res.wight.LengthChangeRecyclerView;

/**
 * Registered with ARouter under this path so other modules can open the screen by path rather than
 * by class.
 */
@Route(path = "/lesson/detail")
public class LessonDetailActivity extends BaseReactiveActivity<LessonActivityDetailBinding, LessonDetailViewModel> {

    private int showHeight;                             //recycler展开时的长度
    private int minHeight;                              //recycler收缩时的长度
    private ValueAnimator showAnimator;                 //展开RecyclerView的动画
    private ValueAnimator minAnimator;                  //收缩RecyclerView的动画

    LinearLayout free;                                  //选项卡——免费试听
    LinearLayout dagang;                                //选项卡——系统题纲
    LinearLayout introduce;                             //选项卡——课程介绍
    private LinearLayout tab;                           //选项卡的容器
    private int freeTop;                                //免费试听的top值
    private int dagangTop;                              //系统大纲的top值
    private int introTop;                               //课程介绍的top值
    /**
     * Height of the tab bar, measured once in the posted runnable; subtracted from each section
     * top so a section scrolled to sits just below the bar instead of under it.
     */
    private int tapHeight;
    private LengthChangeRecyclerView list;
    private NestedScrollView scroll;
    private Button showAll;
    /**
     * The base class's viewModel, cast once in initData to reach setCustomerDialog, setData,
     * setLikeData and setLikeId.
     */
    private LessonDetailViewModel detailViewModel;
    /**
     * Set from whichever extra is present; when both a course and a liked item are passed, the
     * liked item's name overwrites the course title.
     */
    private String title;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.lesson_activity_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        toolBarCenter.setText("课程介绍");
        scroll = findViewById(R.id.scroll);
        list = findViewById(R.id.lesson_list);
        free = findViewById(R.id.free);
        dagang = findViewById(R.id.dagang);
        showAll = findViewById(R.id.showAll);
        introduce = findViewById(R.id.introduce);
        scroll.smoothScrollTo(0, 0);
        tab = findViewById(R.id.tab);
        // INVISIBLE rather than GONE, so the tab still takes part in the first layout and
        // tab.getHeight() in the posted runnable returns its real height.
        tab.setVisibility(View.INVISIBLE);
        // Each child of tab must be a LinearLayout; child index 0, 1 and 2 map to the free, dagang
        // and introduce sections in the checks below.
        for (int i = 0; i < tab.getChildCount(); i++) {
            // Copied into an effectively final local so the anonymous listener can capture the
            // loop index.
            int finalI = i;
            ((LinearLayout) tab.getChildAt(i)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-read: the course has loaded since the first measurement, and the list may
                    // have been expanded or collapsed since the last.
                    freeTop = free.getTop();
                    dagangTop = dagang.getTop();
                    introTop = introduce.getTop();
                    select(finalI);
                    if (finalI == 0) {
                        // For example, with freeTop 600 and tapHeight 120 this scrolls to 480,
                        // leaving the section's top right under the tab bar.
                        scroll.smoothScrollTo(0, freeTop - tapHeight);

                    }
                    if (finalI == 1) {
                        scroll.smoothScrollTo(0, dagangTop - tapHeight);

                    }
                    if (finalI == 2) {
                        scroll.smoothScrollTo(0, introTop - tapHeight);

                    }
                }
            });
        }
        // Runs after the first layout pass, so the section tops and tab height are measured
        // values, though the course has not loaded yet. Only then is the tab switched to GONE
        // until scrolling reveals it.
        tab.post(new Runnable() {
            @Override
            public void run() {
                freeTop = free.getTop();
                dagangTop = dagang.getTop();
                introTop = introduce.getTop();
                tapHeight = tab.getHeight();
                tab.setVisibility(View.GONE);
            }
        });
        //SDK23及以上才能使用setOnScrollChangeListener()方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // i1 is the new vertical scroll offset; the other arguments are not needed for
                    // the highlight.
                    setTapStateByScrollPosition(i1);
                }
            });
        }

        CustomerDialog customerDialog = new CustomerDialog(this);
        detailViewModel = (LessonDetailViewModel) viewModel;
        detailViewModel.setCustomerDialog(customerDialog);

        // Registers the Boolean event type: true expands the list, false collapses it.
        addMessengerEvent("reset_height", Boolean.class);
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String key, Object value) {
                if (key.equals("reset_height")) {
                    //首次收到时记录高度并创建动画
                    if (showHeight == 0) {
                        showHeight = list.getMHeight();
                        minHeight = list.getMinHeight();
                        showAnimator = ValueAnimator.ofInt(minHeight, showHeight);
                        minAnimator = ValueAnimator.ofInt(showHeight, minHeight);
                        //属性动画和控件高度关联
                        showAnimator.addUpdateListener(new ResetHeightAnimationUpdateListener(list));
                        minAnimator.addUpdateListener(new ResetHeightAnimationUpdateListener(list));

                        //监听动画末尾
                        showAnimator.addListener(animatorEndListener);
                        minAnimator.addListener(animatorEndListener);
                    }
                    // The unboxing cast throws NullPointerException if the event carries a null
                    // value.
                    if ((boolean) value) {
                        showAnimator.start();
                    } else {
                        minAnimator.start();
                    }
                }
            }
        });

        // Each extra is checked on its own, so any combination of course, liked item and id can be
        // passed to the view model.
        if (getIntent() != null && getIntent().getParcelableExtra("Date") != null) {
            ProLesson.Data data = getIntent().getParcelableExtra("Date");
            title = data.getTitle();
            detailViewModel.setData(data);
        }

        if (getIntent() != null && getIntent().getParcelableExtra("like") != null) {
            YourLike.Data like = getIntent().getParcelableExtra("like");
            title = like.getGoods_name();
            detailViewModel.setLikeData(like);
        }
        if (getIntent() != null && getIntent().getStringExtra("id") != null) {
            String id = getIntent().getStringExtra("id");
            detailViewModel.setLikeId(id);
        }

    }

    private Animator.AnimatorListener animatorEndListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Resizing the list moves the introduce section, so its top is read again before the
            // highlight is recalculated. The other tops are read again by setTapStateByScrollPosition.
            introTop = introduce.getTop();
            int scrollY = scroll.getScrollY();
            setTapStateByScrollPosition(scrollY);
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * 根据当前scrollView的滑动位置设置高亮
     */
    private void setTapStateByScrollPosition(int scrollY) {
        // Re-read: the course may have loaded and resized the sections since the last measurement.
        freeTop = free.getTop();
        dagangTop = dagang.getTop();
        introTop = introduce.getTop();

        //看选项卡能显示不
        if (scrollY > (freeTop + tapHeight)) {
            tab.setVisibility(View.VISIBLE);
        } else {
            tab.setVisibility(View.GONE);
        }

        //区分当前他位于哪个区域
        if (scrollY < dagangTop - tapHeight) {
            select(0);
        } else if (scrollY < introTop - tapHeight) {
            select(1);
        } else {
            select(2);
        }
    }


    /**
     * 显示滑动效果,选中高亮
     */
    private void select(int i) {
        // Each tab child must hold an ImageView at index 0 and a TextView at index 1. Unselected
        // indicators are made INVISIBLE rather than GONE so the labels keep their place. An index
        // outside 0–2 leaves every tab unselected.
        for (int j = 0; j < tab.getChildCount(); j++) {
            LinearLayout l = (LinearLayout) tab.getChildAt(j);
            if (j == i) {
                ((ImageView) l.getChildAt(0)).setVisibility(View.VISIBLE);
                ((TextView) l.getChildAt(1)).setSelected(true);
            } else {
                ((ImageView) l.getChildAt(0)).setVisibility(View.INVISIBLE);
                ((TextView) l.getChildAt(1)).setSelected(false);
            }
        }
    }


    @Override
    protected boolean showFloat() {
        // Always true for this screen.
        return true;
    }

    @Override
    protected int getBottom() {
        // Reads the measured height of the bottom view plus a margin of 20; before layout has run,
        // getHeight() is 0, so the result is just 20.
        View viewById = findViewById(R.id.bottom);
        return viewById.getHeight() + 20;
    }
}

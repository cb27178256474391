/*
 * Teacher home screen: shows a grade label, five shortcut tiles and a list of textbook lessons
 * grouped by unit. Book data reaches the list by two paths, and both end in setBookDate, which
 * flattens the units into adapter rows plus one extra summary row per unit. The first path is the
 * TeacherBookTemp cache read during initData. The second is a REQUEST_TEACHER_BOOK response
 * delivered on RxBus. The view model gets a back-reference through setFragment so it can also push
 * cached books here, and a "gradeChange" message makes it reload. The RxBus subscription and the
 * message registration made in initData are released in onDestroy.
 */
package com.jalbero.lxyyuwen.jsb;

import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.base.BaseFragment;
import com.jalbero.library_base.base.TopicConfig;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.config.TeacherConfig;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.bus.RxSubscriptions;
import com.jalbero.library_res.SizeUtils;
import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;
import com.jalbero.lxyyuwen.databinding.AppFragmentJsbBinding;
import com.jalbero.lxyyuwen.main.MainColorChangeListener;
import com.jalbero.lxyyuwen.main.MainFragment;
import com.jalbero.module_jsb.home.JsbHomeAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class JsbHomeFragment extends BaseFragment<AppFragmentJsbBinding, JsbHomeViewModel> implements MainColorChangeListener {
    private volatile int topColor = Color.BLACK;
    private Disposable iDisposable;
    private RecyclerView mDateList;
    private JsbHomeAdapter mJsbHomeAdapter;
    /**
     * Labels for the five tiles. Their order must match titleRes and the index-based switch in
     * setTitles.
     */
    private String[] titles = {"教师课程", "教材课件", "每日听单", "名师课例","专家小课"};
    private int[] titleRes = {R.mipmap.icon_home_jsb_lesson, R.mipmap.icon_home_jsb_kejian, R.mipmap.icon_home_jsb_listen, R.mipmap.icon_home_jsb_teacher, R.mipmap.icon_home_jsb_xiaoke};
    private LinearLayout mTitleLayout;
    private MainFragment mainFragment;
    /**
     * Overlay view, hidden at start and toggled by showWhite and hideWhite.
     */
    private View top;

    @Override
    public void initData() {
        super.initData();
        top= binding.getRoot().findViewById(R.id.top);
        top.setVisibility(View.GONE);
        // Gives the view model the reference it needs to call setBookDate when it finds a cached
        // book.
        viewModel.setFragment(this);
        String[] gradles=getResources().getStringArray(R.array.gradle);
        int gradeV= StringUtils.getUserGradeValue();
        // Grade text is the grade name at the user's grade index plus one of two term suffixes,
        // picked by whether xueqi equals "S" (case ignored). The view model's setGrade writes this
        // field again on each grade change.
        viewModel.grade.set(gradles[gradeV]+("S".equalsIgnoreCase(User.getInstance().getXueqi())?"上":"下")+"");
        View view = binding.getRoot();
        mTitleLayout = view.findViewById(R.id.titleLayout);
        // Posted so it runs after layout, when the main fragment's search bar height is known. If
        // setMainFragment has not been called by then, the margin from the layout file stays.
        mTitleLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mainFragment != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleLayout.getLayoutParams();
                    layoutParams.topMargin = mainFragment.getSearchHeight() + SizeUtils.dp2px(LxyApplication.application, 14);
                    mTitleLayout.setLayoutParams(layoutParams);
                }
            }
        });
        mDateList = view.findViewById(R.id.list);
        // Nested scrolling is off so the list does not take scroll gestures from a scrolling
        // parent.
        mDateList.setNestedScrollingEnabled(false);
        mDateList.setLayoutManager(new LinearLayoutManager(getContext()));
        mJsbHomeAdapter = new JsbHomeAdapter(getContext());
        mDateList.setAdapter(mJsbHomeAdapter);
        mJsbHomeAdapter.setAdapterClickListener(new OnAdapterClickListener<TeacherBook.Date.ChildBeanX>() {
            @Override
            public void onAdapterClick(TeacherBook.Date.ChildBeanX item, int pos) {
                // Id "-1" marks the per-unit summary row made in setBookDate. It opens the unit
                // test screen with the unit name, the book name (stored in xuhao), the unit and
                // the grade. Every other row opens the lesson list. Both branches first store the
                // row id as the current book id.
                if ("-1".equalsIgnoreCase(item.getId())) {
                    TeacherBookTemp.getInstance().setCurBookId(item.getId());
                    ARouter.getInstance().build("/jsb/unitTest")
                            .withCharSequence("title", item.getDanyuanname())
                            .withCharSequence("sub", item.getXuhao())
                            .withCharSequence("danyuan", item.getDanyuan())
                            .withCharSequence("nianji", item.getNianji())
                            .navigation();
                } else {
                    TeacherBookTemp.getInstance().setCurBookId(item.getId());
                    ARouter.getInstance().build("/jsb/list").navigation();
                }
            }
        });
        // Every NetResponse dismisses the loading dialog, whatever its event name. Only
        // REQUEST_TEACHER_BOOK is cast and shown, and a failed cast is caught so the exception
        // does not leave the consumer.
        iDisposable = RxBus.getDefault().toObservable(NetResponse.class).subscribe(new Consumer<NetResponse>() {
            @Override
            public void accept(NetResponse netResponse) throws Exception {
                viewModel.dismissDialog();
                if (netResponse.getEventName().equals("REQUEST_TEACHER_BOOK")) {
                    try {
                        TeacherBook book = (TeacherBook) netResponse.getT();
                        if (book != null) {
                            // Only non-null books are cached, so a later grade switch can skip the
                            // request. setBookDate ignores null.
                            TeacherBookTemp.getInstance().addTeacherBook(book);
                        }
                        setBookDate(book);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        // Tracked in RxSubscriptions and removed again in onDestroy.
        RxSubscriptions.add(iDisposable);
        // A cached book is shown at once. Otherwise the list stays empty until the view model's
        // request returns through the subscriber above.
        TeacherBook book = TeacherBookTemp.getInstance().getTeacherBook(User.getInstance().getNianji(), User.getInstance().getXueqi());
        if (book != null) {
            setBookDate(book);
        }
        // A "gradeChange" message re-runs setGrade. That refreshes the labels and then either
        // redisplays a cached book or requests a new one.
        Messenger.getDefault().register("gradeChange",
                new BindingAction() {
                    @Override
                    public void call() {
                        viewModel.setGrade();
                    }
                });
        setTitles();
    }


    /**
     * Always returns a pair of white colours.
     */
    public int[] getColorsNow() {
        int[] colors = {Color.WHITE, Color.WHITE};
        return colors;
    }

    /**
     * Tile i binds to child i of titleLayout, which must be a LinearLayout with an ImageView at
     * child 0 and a TextView at child 1, for each of the five entries. Clicks route by index: 1
     * opens the teacher list with LIST_TYPE set, 2 to 4 open their own paths, and 0 falls to
     * default, which resets TopicConfig before opening the topic path. The map is always passed
     * and is empty except for index 1.
     */
    private void setTitles() {
        for (int i = 0; i < titleRes.length; i++) {
            LinearLayout linearLayout = (LinearLayout) mTitleLayout.getChildAt(i);
            ImageView imageView = (ImageView) linearLayout.getChildAt(0);
            TextView textView = (TextView) linearLayout.getChildAt(1);
            imageView.setImageResource(titleRes[i]);
            textView.setText(titles[i]);
            // Final copy of the loop index, captured by the click listener.
            final int finalI = i;
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayMap<String, String> map = null;
                    map = new ArrayMap<>();
                    String path = "/companyPractice/topic";
                    switch (finalI) {
                        case 1:
                            TeacherConfig.IsSearch = false;
                            map.put("LIST_TYPE", "教材课件");
                            path = "/teacher/list";
                            break;
                        case 2:
                            path = "/jsb/dailyList";
                            break;
                        case 3:
                            path = "/jsb/mskl";
                            break;
                        case 4:
                            path = "/jsb/zjxk";
                            break;
                        default:
                            TeacherConfig.IsSearch = false;
                            TopicConfig.getInstance().init();
                            path = "/companyPractice/topic";
                            break;
                    }
                    ActivityManager.Instance().aRouterActivityPath(path, map);
                }
            });
        }
    }

    /**
     * Rebuilds the whole list, so earlier rows are cleared first. It does nothing when the book is
     * null or the adapter is not yet created.
     */
    public void setBookDate(TeacherBook book) {
        if (book != null && mJsbHomeAdapter != null) {
            mJsbHomeAdapter.clearAll();
            List<TeacherBook.Date.ChildBeanX> dates = new ArrayList<>();
            for (TeacherBook.Date date : book.getData()) {
                // Starts with a fixed prefix and collects the titles of the unit's writing
                // children.
                StringBuilder kewenname = new StringBuilder("单元习作");
                for (int i = 0; i < date.getChild().size(); i++) {
                    TeacherBook.Date.ChildBeanX item = date.getChild().get(i);
                    // Only the first child of each unit shows the unit header.
                    if (i == 0) {
                        item.setShowTitle(true);
                    } else {
                        item.setShowTitle(false);
                    }
                    item.setDanyuanname(date.getDanyuanname());
                    // Index is 1-based within the unit.
                    item.setIndex((i + 1));//从1开始
                    // Writing children are not listed on their own; the text after the full-width
                    // colon is appended to the summary instead. Example: children A, B and "习作：X"
                    // give rows A (index 1, header shown), B (index 2), then a summary row reading
                    // the prefix followed by "：X".
                    if (item.getKewenname().startsWith("习作：")) {
                        kewenname.append("：");
                        kewenname.append(item.getKewenname().split("：")[1]);
                    } else {
                        addDate(dates, item);
                    }
                }
                // Units with no children get no summary row.
                if (date.getChild() != null && date.getChild().size() != 0) {
                    TeacherBook.Date.ChildBeanX item = new TeacherBook.Date.ChildBeanX();
                    item.setIndex(-1);
                    item.setKewenname(kewenname.toString());
                    item.setDanyuanname(date.getDanyuanname());
                    item.setDanyuan(date.getDanyuan());
                    item.setNianji(date.getNianji());
                    item.setXuhao(date.getBookname());
                    // Id "-1" is the marker the adapter click listener checks to open the unit
                    // test screen.
                    item.setId("-1");
                    item.setShowTitle(false);
                    addDate(dates, item);
                }
            }
            if (mJsbHomeAdapter != null) {
                mJsbHomeAdapter.setDates(dates);
            }
        }
    }

    private void addDate(List<TeacherBook.Date.ChildBeanX> dates, TeacherBook.Date.ChildBeanX item) {
        dates.add(item);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.app_fragment_jsb;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration and the subscription made in initData, so neither calls back
        // into a destroyed fragment.
        Messenger.getDefault().unregister("gradeChange");
        if (iDisposable != null) {
            RxSubscriptions.remove(iDisposable);
            iDisposable = null;
        }
    }

    @Override
    public int getTopColor() {
        // Returns topColor, which starts as black; nothing shown here changes it.
        return topColor;
    }

    @Override
    public void resumeResThread() {

    }

    @Override
    public void stopResThread() {

    }

    /**
     * Must be set before the margin runnable posted in initData runs for the search bar offset to
     * apply.
     */
    public void setMainFragment(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    /**
     * Posting defers the visibility change to the view's UI thread queue, so callers on other
     * threads can use it. Does nothing before initData has found the view.
     */
    public void showWhite() {
        if (null != top) {
            top.post(new Runnable() {
                @Override
                public void run() {
                    top.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    /**
     * Same posting pattern as showWhite, hiding the overlay instead.
     */
    public void hideWhite() {
        if (null != top) {
            top.post(new Runnable() {
                @Override
                public void run() {
                    top.setVisibility(View.GONE);
                }
            });
        }

    }
}

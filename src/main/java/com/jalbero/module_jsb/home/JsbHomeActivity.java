/*
 * Shows the teacher-book home screen as a list of lessons grouped by unit, with a toolbar that
 * turns opaque on scroll and a grade dialog. onCreate first links the view model, the dialog, the
 * adapter and the scroll listener. It then subscribes to RxBus NetResponse events, so a
 * "REQUEST_TEACHER_BOOK" reply is cached in TeacherBookTemp and drawn by setBookDate. A book
 * already cached for the user's nianji and xueqi is drawn at once. setBookDate rebuilds every
 * adapter row, and 500 ms later sets the view model's scrollIndex to -1; onDestroy ends the bus
 * subscription.
 */
package com.jalbero.module_jsb.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.ui.GradeSelectDialog;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityHomeBinding;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@Route(path = "/jsb/home")
public class JsbHomeActivity extends BaseReactiveActivity<JsbActivityHomeBinding, JsbHomeViewModel> {

    private JsbHomeViewModel jsbHomeViewModel;

    private RecyclerView cutRecycleView;
    private JsbHomeAdapter jsbHomeAdapter;

    /**
     * Holds the "id" extra, read only when the intent also carries a "LIST_TYPE" extra.
     */
    private String id_2;

    private NestedScrollView scrollView;

    private RelativeLayout toolbar;

    private String type;

    /**
     * Subscription to the RxBus NetResponse stream; kept so onDestroy can dispose it.
     */
    private Disposable iDisposable;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_home;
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

        RelativeLayout top = findViewById(R.id.top);
        // The full-screen transparent bar draws over the top of the layout, so this padding moves
        // the header below the status bar, with 20 extra pixels.
        top.setPadding(0, ViewUtils.getStatusBarByReflex(this) + 20, 0, 0);

        // The toolbar starts fully transparent; the scroll listener sets alpha to 255 once the
        // page scrolls far enough.
        toolbar.getBackground().setAlpha(0);

        scrollView = findViewById(R.id.scrollView);

        // setActivity lets the view model call back into setBookDate when it finds a cached book.
        jsbHomeViewModel = (JsbHomeViewModel) viewModel;
        jsbHomeViewModel.setActivity(this);
        jsbHomeViewModel.color.set(Color.parseColor("#ffffff"));
        jsbHomeViewModel.showCenter.set(View.GONE);

        GradeSelectDialog dialog = new GradeSelectDialog(this);
        jsbHomeViewModel.setGradeSelectDialog(dialog);
        // A dialog click re-runs setGrade, which rebuilds the grade label and images and then
        // loads or draws the book for the user's current grade.
        dialog.setClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                jsbHomeViewModel.setGrade();
            }
        });

        if(getIntent() != null && getIntent().getStringExtra("LIST_TYPE") != null){
            id_2 = getIntent().getStringExtra("id");
        }

        String[] gradle = getResources().getStringArray(R.array.gradle);
        int value = StringUtils.getUserGradeValue();
        // The label is the R.array.gradle entry at the user's grade value plus "上" when xueqi is
        // "S" (any case), otherwise "下".
        jsbHomeViewModel.grade.set(gradle[value] + ("S".equalsIgnoreCase(User.getInstance().getXueqi()) ? "上" : "下"));

        cutRecycleView = findViewById(R.id.list);
        // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        cutRecycleView.setNestedScrollingEnabled(false);
        cutRecycleView.setLayoutManager(new LinearLayoutManager(this));
        jsbHomeAdapter = new JsbHomeAdapter(this);
        cutRecycleView.setAdapter(jsbHomeAdapter);
        jsbHomeAdapter.setAdapterClickListener(new OnAdapterClickListener<TeacherBook.Date.ChildBeanX>() {
            @Override
            public void onAdapterClick(TeacherBook.Date.ChildBeanX dates, int position) {
                // An id of "-1" marks the unit writing rows that setBookDate builds; xuhao on
                // those rows holds the book name.
                if("-1".equalsIgnoreCase(dates.getId())){
                    // unit test entry
                    TeacherBookTemp.getInstance().setCurBookId(dates.getId());

                    ARouter.getInstance()
                            .build("/jsb/unitTest")
                            .withCharSequence("title",dates.getDanyuanname())
                            .withCharSequence("sub",dates.getXuhao())
                            .withCharSequence("danyuan",dates.getDanyuan())
                            .withCharSequence("nianji",dates.getNianji())
                            .navigation();
                }else {
                    // Any other row stores its id as the current book id before the list page
                    // opens.
                    TeacherBookTemp.getInstance().setCurBookId(dates.getId());

                    ARouter.getInstance().build("/jsb/list").navigation();
                }
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so older devices keep the
        // toolbar as onCreate set it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    int height;
                    // i1 is the new vertical scroll offset, capped at 255. At scrollY 150 the
                    // toolbar stays clear, with white text and light status-bar icons. At scrollY
                    // 400 the value caps to 255 and passes 200, so the toolbar turns opaque, the
                    // text turns black and the status bar turns white with dark icons.
                    if(i1 < 255){
                        height = i1;
                    } else{
                        height = 255;
                    }
                    if (height < 200) {
                        jsbHomeViewModel.color.set(Color.parseColor("#ffffff"));
                        ImmersionBar.with(JsbHomeActivity.this)
                                .transparentStatusBar()
                                .statusBarDarkFont(false)
                                .init();
                        jsbHomeViewModel.showCenter.set(View.GONE);
                        toolbar.getBackground().setAlpha(0);
                    } else {
                        jsbHomeViewModel.color.set(Color.parseColor("#000000"));

                        ImmersionBar.with(JsbHomeActivity.this)
                                .statusBarColor(R.color.white)//直接传颜色id就行
                                .statusBarDarkFont(true)
                                .init();

                        jsbHomeViewModel.showCenter.set(View.VISIBLE);
                        toolbar.getBackground().setAlpha(255);
                    }
                }
            });
        }

        // Every NetResponse on the default bus closes the loading dialog, but only
        // "REQUEST_TEACHER_BOOK" replies are drawn. A null book is neither cached nor drawn,
        // because setBookDate ignores null.
        iDisposable = RxBus.getDefault().toObservable(NetResponse.class).subscribe(new Consumer<NetResponse>() {
            @Override
            public void accept(NetResponse netResponse) throws Exception {
                LogUtils.v("event","activity get event " + netResponse.getEventName());
                jsbHomeViewModel.dismissDialog();
                if (netResponse.getEventName().equals("REQUEST_TEACHER_BOOK")) {
                    LogUtils.v("ReadAloud","getDates");
                    TeacherBook bean = (TeacherBook) netResponse.getT();
                    if(bean != null){
                        TeacherBookTemp.getInstance().addTeacherBook(bean);
                    }
                    setBookDate(bean);
                }
            }
        });

        // A book cached earlier for the same nianji and xueqi is shown at once, with no request.
        TeacherBook bean = TeacherBookTemp.getInstance().getTeacherBook(User.getInstance().getNianji(),User.getInstance().getXueqi());
        if(bean != null){
            setBookDate(bean);
        }
    }

    /**
     * Does nothing when the book or the adapter is null. For each unit it adds the children in
     * order, with a title on the first and numbers from 1. A child whose kewenname starts with
     * "习作：" is not added; its text after the colon goes onto a running "单元习作" label. Each unit
     * then ends with a made-up row that has index -1 and id "-1". For example, children "A",
     * "习作：X" and "B" give A (1, with title), B (3), then "单元习作X".
     */
    public void setBookDate(TeacherBook teacherBook) {
        if (teacherBook != null && jsbHomeAdapter != null) {
            jsbHomeAdapter.clearAll();
            String kewenName = "单元习作";
            for (TeacherBook.Date date : teacherBook.getData()) {
                // The label only names the loop; "continue age" acts as a plain continue.
                age : for (int i = 0 ; i < date.getChild().size() ; i++) {
                    TeacherBook.Date.ChildBeanX bean = date.getChild().get(i);
                    // Only child 0 gets the title. If child 0 is a writing entry it is left out,
                    // so that unit shows no title row.
                    if (i == 0) {
                        bean.setShowTitle(true);
                    } else {
                        bean.setShowTitle(false);
                    }
                    bean.setDanyuanname(date.getDanyuanname());
                    bean.setIndex(i + 1);
                    LogUtils.e("kewen","kewen start 习作 " + bean.getKewenname().startsWith("习作：") + "," + bean.getKewenname().startsWith("习作"));
                    if(bean.getKewenname().startsWith("习作：")){
                        // The split is on the full-width colon, so split[1] is the text between
                        // the first and second such colon.
                        String[] split = bean.getKewenname().split("：");
                        kewenName = kewenName + split[1];
                        continue age;
                    }

                    if(jsbHomeAdapter != null){
                        jsbHomeAdapter.addBean(bean);
                    }
                }

                // The made-up writing row carries the unit, grade and book name that the unit-test
                // page reads from it.
                TeacherBook.Date.ChildBeanX bean = new TeacherBook.Date.ChildBeanX();
                bean.setIndex(-1);
                bean.setKewenname(kewenName);
                bean.setDanyuanname(date.getDanyuanname());
                bean.setDanyuan(date.getDanyuan());
                bean.setNianji(date.getNianji());
                bean.setXuhao(date.getBookname());
                bean.setId("-1");
                bean.setShowTitle(false);
                if(jsbHomeAdapter != null){
                    jsbHomeAdapter.addBean(bean);
                }
                // The label is reset so each unit's writing row lists only its own writing titles.
                kewenName = "单元习作";
            }

            //reset scroll location
            resetScrollLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // The subscription is disposed before super.onDestroy, so no bus event reaches this
        // activity or its adapter after it is destroyed.
        if (iDisposable != null && !iDisposable.isDisposed()) {
            iDisposable.dispose();
        }
        super.onDestroy();
    }

    private void resetScrollLocation() {
        //reset scroll location
        cutRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.v("scroll","scroll to top");
                        jsbHomeViewModel.scrollIndex.set(-1);
                    }
                });
            }
        },500);
    }
}

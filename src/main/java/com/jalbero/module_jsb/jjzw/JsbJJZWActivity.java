/*
 * Lists the essays of one unit and grade and opens the tapped group in the detail screen. The list
 * arrives as a REQUEST_JJ_ESSAY event on the RxBus. setEssayDate keeps it in the book field, gives
 * each item a zhiding code that marks its place in its run of equal lxygroup values, and adds the
 * items to JsbEssayAdapter after a delay. A tap sends the detail screen every item of the tapped
 * group as JSON. A scroll listener switches the toolbar and status bar between a transparent look
 * and a solid white look.
 */
package com.jalbero.module_jsb.jjzw;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.model.JsbEssay;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityJjzwBinding;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/jsb/jjzw")
public class JsbJJZWActivity extends BaseReactiveActivity<JsbActivityJjzwBinding, JsbJJZWViewModel> {

    private RecyclerView cutRecycleView;
    private NestedScrollView scrollView;
    private String type;
    /**
     * Read only when the LIST_TYPE extra is present; otherwise it stays null.
     */
    private String id_2;
    private RelativeLayout toolbar;
    private Disposable iDisposable;
    private JsbJJZWViewModel jsbHomeViewModel;
    private JsbEssayAdapter jsbEssayAdapter;
    /**
     * Last essay list received from the bus; it stays null until the first REQUEST_JJ_ESSAY event,
     * and getAllTypeDate reads it.
     */
    private JsbEssay book;

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.jsb_activity_jjzw;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).fullScreen(true).transparentBar().statusBarDarkFont(false).init();
        toolbar = this.findViewById(R.id.toolbar);

        LinearLayout listLayout = this.findViewById(R.id.list_layout);
        // The screen is full screen under a transparent status bar, so the list gets top padding
        // of the status bar height plus 20 px to start below it.
        listLayout.setPadding(0, ViewUtils.getStatusBarByReflex(this) + 20, 0, 0);
        // Starts transparent to match the unscrolled state that the scroll listener restores below
        // 200.
        toolbar.getBackground().setAlpha(0);

        scrollView = findViewById(R.id.scrollView);
        jsbHomeViewModel = (JsbJJZWViewModel) viewModel;
        ((JsbJJZWViewModel) viewModel).setActivity(JsbJJZWActivity.this);
        ((JsbJJZWViewModel) viewModel).color.set(Color.parseColor("#ffffff"));
        if(getIntent() != null && getIntent().getStringExtra("LIST_TYPE") != null) {
            id_2 = getIntent().getStringExtra("id");
        }
        final String[] grades = this.getResources().getStringArray(R.array.gradle);
        // The grade label is the gradle array entry at the user's grade index, plus one suffix
        // character when the term is "S" (any case) and the other suffix otherwise.
        int defaultArray = StringUtils.getUserGradeValue();
        ((JsbJJZWViewModel) viewModel).grade.set(grades[defaultArray] +
                ("S".equalsIgnoreCase(User.getInstance().getXueqi()) ? "\u4e0a" : "\u4e0b"));
        cutRecycleView = this.findViewById(R.id.list);
        // The list sits inside the NestedScrollView, so it does not scroll on its own and the
        // outer view gets every scroll.
        cutRecycleView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager =new LinearLayoutManager(this);

        cutRecycleView.setLayoutManager(layoutManager);
        jsbEssayAdapter = new JsbEssayAdapter(this);

        cutRecycleView.setAdapter(jsbEssayAdapter);
        jsbEssayAdapter.setAdapterClickListener(new OnAdapterClickListener<JsbEssay.Date>() {
            @Override
            public void onAdapterClick(JsbEssay.Date entity, int position) {
                LogUtils.e("click","click jj essay item " + entity.getFilename());
                JsbEssay book = new JsbEssay();
                // Only the tapped item's group goes to the detail screen, in list order,
                // serialized as JSON in the "json" extra.
                book.setData(getAllTypeDate(entity));

                ARouter.getInstance().build("/jsb/jjzwDetail")
                        .withCharSequence("title", entity.getFilename())
                        .withCharSequence("bookid", entity.getKewen_id())
                        .withString("json", new Gson().toJson(book))
                        .withCharSequence("childid", entity.getLxygroup())
                        .navigation();
            }
        });

       // View.setOnScrollChangeListener exists only from API 23; on older devices the toolbar
       // keeps its initial transparent look.
       if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
           scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                       @Override
                       public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                           // Clamping to 255 does not change which branch runs: at 150 the toolbar
                           // stays transparent with white text; at 300, clamped to 255, it becomes
                           // opaque with black text and a dark-font white status bar.
                           scrollY = scrollY >= 255?255:scrollY;
                           if(scrollY < 200) {
                               jsbHomeViewModel.color.set(Color.parseColor("#ffffff"));
                               ImmersionBar.with(JsbJJZWActivity.this).transparentStatusBar()
                                       .statusBarDarkFont(false).init();
                               jsbHomeViewModel.showCenter.set(View.GONE);
                               toolbar.getBackground().setAlpha(0);
                           } else {
                               jsbHomeViewModel.color.set(Color.parseColor("#000000"));
                               ImmersionBar.with(JsbJJZWActivity.this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
                               jsbHomeViewModel.showCenter.set(View.VISIBLE);
                               toolbar.getBackground().setAlpha(255);
                           }
                       }
                   }
           );
       }

        // Every event hides the loading dialog; only REQUEST_JJ_ESSAY fills the list, and a
        // payload that is not a JsbEssay is dropped by the ignored catch.
        iDisposable =  RxBus.getDefault().toObservable(NetResponse.class)
                .subscribe(new Consumer<NetResponse>() {
                    @Override
                    public void accept(NetResponse jsbHomeResponse) throws Exception {
                        LogUtils.v("event","activity get event " + jsbHomeResponse.getEventName());
                        jsbHomeViewModel.dismissDialog();
                        switch (jsbHomeResponse.getEventName()) {
                            case "REQUEST_JJ_ESSAY":
                                try {
                                    JsbEssay  book = (JsbEssay) jsbHomeResponse.getT();
                                    setEssayDate(book);
                                } catch (Exception ignored) {

                                }

                                break;
                        }
                    }
                });

        Intent intent = getIntent();
        String danyuan = intent.getStringExtra("danyuan");
        String nianji = intent.getStringExtra("nianji");
        String pianming = intent.getStringExtra("title");
        String jiegou = intent.getStringExtra("sub");

        jsbHomeViewModel.bookName.set(pianming);
        jsbHomeViewModel.sub.set(jiegou);

        // The bus subscription exists before this call, so a REQUEST_JJ_ESSAY response that
        // follows it reaches setEssayDate.
        jsbHomeViewModel.setParams(danyuan,nianji);
    }

    public void switchFragment(int type) {

    }

    @Override
    protected void onDestroy() {
        // Ends the bus subscription, so no later event calls into this destroyed activity.
        if (iDisposable != null && !iDisposable.isDisposed()) {
            iDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Matches lxygroup without regard to case against every item of the stored list; it needs
     * setEssayDate to have set book first.
     */
    public List<JsbEssay.Date> getAllTypeDate(JsbEssay.Date date) {
        List<JsbEssay.Date> date1 = new ArrayList();

        for (JsbEssay.Date dates : book.getData()) {
            if(dates.getLxygroup().equalsIgnoreCase(date.getLxygroup())) {
                date1.add(dates);
            }
        }

        return date1;
    }

    private void setEssayDate(final JsbEssay book) {
        if(book == null) return;

        if(jsbEssayAdapter == null) return;
        // Stored before the list is rebuilt, so a tap on any new row finds the full list in
        // getAllTypeDate.
        JsbJJZWActivity.this.book = book;
        jsbEssayAdapter.clearAll();

        // The rebuild runs 500 ms later on the UI thread; the adapter is already empty during that
        // time.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {

                // zhiding marks each item's place in its group: 0 single, 1 first, 2 middle, 3 last
                String type = "";
                // Trace for groups A, A, B: i=0 A differs from "" and gets 1; i=1 A repeats and
                // gets 2; i=2 B starts a group, so the earlier 2 becomes 3, B gets 1, and as the
                // last item it becomes 0, giving 1, 3, 0.
                for (int i = 0; i < book.getData().size(); i++) {
                    JsbEssay.Date date = book.getData().get(i);
                    // Only adjacent items join a group; the same lxygroup appearing again after
                    // another group starts a new group.
                    if(date.getLxygroup().equalsIgnoreCase(type)) {

                        date.setZhiding("2");
                    } else {

                        // Opening a group closes the one before it: a lone first item (1) becomes
                        // single (0) and a middle item (2) becomes last (3).
                        if( i > 0) {
                            if("1".equals(book.getData().get(i - 1).getZhiding())) {
                                book.getData().get(i - 1).setZhiding("0");
                            }

                            if("2".equals(book.getData().get(i - 1).getZhiding())) {
                                book.getData().get(i - 1).setZhiding("3");
                            }
                        }
                        date.setZhiding("1");
                    }

                    // The last item has no next item to close its group, so its code is closed
                    // here instead.
                    if(i == book.getData().size() - 1) {
                        if("2".equals(date.getZhiding())) {
                            date.setZhiding("3");
                        }

                        if("1".equals(date.getZhiding())) {
                            date.setZhiding("0");
                        }
                    }

                    type = date.getLxygroup();
                    // The adapter holds these same objects, and rows bind on a later layout pass,
                    // so a code changed after its item was added still shows.
                    jsbEssayAdapter.addBean(date);
                }

                resetScrollLocation();
            }
        },500);

    }

    /**
     * Sets scrollIndex to -1 500 ms after the rebuild, by which time the rows are added.
     */
    private void resetScrollLocation() {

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

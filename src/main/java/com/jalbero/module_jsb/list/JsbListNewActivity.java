/*
 * Shows the page for the book held by TeacherBookTemp: a three-column grid of type entries and a
 * list, under a toolbar that starts transparent. initData reads the book and registers it with
 * BaseJsbChildDateManager. It copies the book's name, id and langdu fields into activity fields
 * and the JsbListViewModel. The grid click handler reads those fields only at click time to build
 * ARouter routes, and the scroll listener reaches the view model through the jsbListViewModel
 * field. finish clears the manager's book on every exit, including the early one when no book is
 * found.
 */
package com.jalbero.module_jsb.list;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.base.BaseJsbChildDateManager;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_res.R;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.databinding.JsbActivityListNewBinding;

public class JsbListNewActivity extends BaseReactiveActivity<JsbActivityListNewBinding, JsbListViewModel> {


    private boolean hasJJsz;
    private boolean hasJJyd;
    private String title;
    private String sub;
    private String id_2;
    private String albumId;
    private RecyclerView types;
    private RecyclerView list;
    private RelativeLayout toolbar;
    private NestedScrollView scrollView;
    private LinearLayout list_layout;
    private String[] resTitle;
    private int[] resId = {R.mipmap.icon_jsb_kj, R.mipmap.icon_jsb_read_aloud, R.mipmap.icon_jsb_yd, R.mipmap.icon_jsb_write,
            R.mipmap.icon_jsb_ndws, R.mipmap.icon_jsb_ztyd, R.mipmap.icon_jsb_zw,};
    private String poster;
    private String description;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.jalbero.module_jsb.R.layout.jsb_activity_list_new;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();

        // Loads the same string array the type adapter uses for its cell names.
        resTitle = getResources().getStringArray(R.array.jsb_type);

        // Starts full screen with a transparent bar and light status icons, matching the
        // transparent toolbar and white text set further down.
        ImmersionBar.with(this).
                fullScreen(true).
                transparentBar().
                statusBarDarkFont(false).init();

        types = (RecyclerView) findViewById(com.jalbero.module_jsb.R.id.types);
        list = (RecyclerView) findViewById(com.jalbero.module_jsb.R.id.list);
        toolbar = (RelativeLayout) findViewById(com.jalbero.module_jsb.R.id.toolbar);
        // Alpha 0 keeps the toolbar background invisible until the scroll listener crosses its
        // threshold.
        toolbar.getBackground().setAlpha(0);
        scrollView = (NestedScrollView) findViewById(com.jalbero.module_jsb.R.id.scrollView);
        list_layout = (LinearLayout) findViewById(com.jalbero.module_jsb.R.id.list_layout);

        types.setLayoutManager(new GridLayoutManager(this, 3));
        list.setLayoutManager(new LinearLayoutManager(this));

        // The adapter passes the cell position as type, so each case maps one grid position to one
        // route. title, id_2 and the langdu fields are assigned later in initData. The listener
        // reads them only when clicked, so it sees those values.
        types.setAdapter(new JsbListTypeAdapter(new OnAdapterClickListener<Integer>() {
            @Override
            public void onAdapterClick(Integer type, int index) {
                switch (type) {
                    case 0: {
                        ARouter.getInstance().
                                build("/teacher/course").
                                withCharSequence("bookid", id_2 + "").
                                withCharSequence("title", title).
                                navigation();
                        break;
                    }
                    case 1: {
                        // albumId, poster and description are empty strings when the book has no
                        // langdu data.
                        ARouter.getInstance().
                                build("/jsb/readAloud").
                                withCharSequence("id", id_2 + "").
                                withCharSequence("albumId", albumId).
                                withCharSequence("poster", poster).
                                withCharSequence("content", description).
                                withCharSequence("title", title).
                                navigation();
                        break;
                    }
                    case 2: {
                        ARouter.getInstance().
                                build("/jsb/reading").
                                withCharSequence("title", title).
                                withCharSequence("bookid", id_2).
                                navigation();
                        break;
                    }
                    case 3: {
                        ARouter.getInstance().
                                build("/teacher/write").
                                withCharSequence("title", title).
                                withCharSequence("bookid", id_2).
                                navigation();
                        break;
                    }
                    case 4: {
                        ARouter.getInstance().
                                build("/jsb/ndws").
                                withCharSequence("title", title).
                                withCharSequence("bookid", id_2).
                                navigation();
                        break;
                    }
                    case 5: {
                        ARouter.getInstance().
                                build("/jsb/ztyd").
                                withCharSequence("title", title).
                                withCharSequence("bookid", id_2).
                                navigation();
                        break;
                    }
                    case 6: {
                        ARouter.getInstance().
                                build("/teacher/essay").
                                withCharSequence("title", title).
                                withCharSequence("bookid", id_2).
                                navigation();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }, this));


        // View.setOnScrollChangeListener needs API 23, so on older devices the toolbar keeps its
        // initial transparent look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Clamps scrollY at 255, but only the 200 threshold decides the branch.
                    // scrollY 150 gives the transparent style; 230 or 900 gives the opaque one.
                    int y = scrollY >= 255 ? 255 : scrollY;
                    if (y < 200) {
                        // Below the threshold: white title text, transparent status bar with light
                        // icons, centre title hidden and toolbar fully transparent. The else
                        // branch is the reverse: black text, white status bar with dark icons,
                        // centre title shown and an opaque toolbar.
                        jsbListViewModel.color.set(Color.parseColor("#ffffff"));
                        ImmersionBar.with(JsbListNewActivity.this).
                                transparentStatusBar().
                                statusBarDarkFont(false).
                                init();
                        jsbListViewModel.showCenter.set(View.GONE);
                        toolbar.getBackground().setAlpha(0);
                    } else {
                        jsbListViewModel.color.set(Color.parseColor("#000000"));
                        ImmersionBar.with(JsbListNewActivity.this).
                                statusBarColor(com.jalbero.module_jsb.R.color.white).
                                statusBarDarkFont(true).
                                init();
                        jsbListViewModel.showCenter.set(View.VISIBLE);
                        toolbar.getBackground().setAlpha(255);
                    }

                }
            });

        // The field is still null on the first call, so it is taken from the base class viewModel
        // before any view model state is set.
        if (jsbListViewModel == null)
            jsbListViewModel = (JsbListViewModel) this.viewModel;
        jsbListViewModel.color.set(Color.parseColor("#ffffff"));
        jsbListViewModel.setContext(this);
        jsbListViewModel.showCenter.set(View.GONE);

        // Without a current book the page cannot be built. finish runs the override below, which
        // also resets the manager's book.
        TeacherBook.Date.ChildBeanX book = TeacherBookTemp.getInstance().getCurBook();

        if (book == null) {
            finish();
            return;
        }

        BaseJsbChildDateManager.getManager().setBook(book);

        // Returns early when the view model already holds this book's kewenname. equals is called
        // on book.getKewenname(), so that value must be non-null here.
        if (jsbListViewModel.bookName.get() != null && book.getKewenname().equals(jsbListViewModel.bookName.get())) {
            return;
        }

        title = book.getKewenname();
        sub = book.getBookname();
        id_2 = book.getId();
        // getLangdu() may be null, so each langdu field falls back to an empty string instead of
        // being dereferenced.
        albumId = book.getLangdu() == null ? "" : book.getLangdu().getAlbum_id();
        poster = book.getLangdu() == null ? "" : book.getLangdu().getPoster();
        description = book.getLangdu() == null ? "" : book.getLangdu().getDescription();
        LogUtils.e("list", "id : " + albumId);
        // Records only whether jjxz and jjyd are present, not their contents.
        hasJJsz = book.getJjxz() != null;
        hasJJyd = book.getJjyd() != null;

        // Pushes the book's id, this context, the name for the centre toolbar and bookName, and
        // the book name as subtitle into the view model.
        jsbListViewModel = (JsbListViewModel) this.viewModel;
        jsbListViewModel.setId(id_2);
        jsbListViewModel.setContext(this);
        jsbListViewModel.toolbarCenter.set(title);
        jsbListViewModel.bookName.set(title);
        jsbListViewModel.sub.set(sub);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The typed view model reference. initData sets it, and the scroll listener reads it at scroll
     * time.
     */
    private JsbListViewModel jsbListViewModel;

    @Override
    public void finish() {
        // Runs before super.finish so every exit path, including the no-book case in initData,
        // leaves the shared manager without a book.
        BaseJsbChildDateManager.getManager().setBook(null);
        super.finish();
    }
}

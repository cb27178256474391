/*
 * Shows one unit's page for the grade and unit passed in the intent: it hands these to
 * JsbUnitTestViewModel, fills in the book name and subtitle, and wires two entries that open
 * /jsb/jjzw and /jsb/yzw with the same four extras. On API 23 and above, scrolling the page
 * switches between two styles. One is a transparent toolbar with white text and light status bar
 * icons. The other is an opaque toolbar with black text, dark icons and the centered title. The
 * last lines of initData set the unscrolled style directly, because the listener only fires once
 * scrolling starts.
 */
package com.jalbero.module_jsb.unitTest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_res.R;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.databinding.JsbActivityUnitTestBinding;

public class JsbUnitTestActivity
    extends BaseReactiveActivity<JsbActivityUnitTestBinding, JsbUnitTestViewModel> {
  private JsbUnitTestViewModel jsbListViewModel;
  private RelativeLayout toolbar;
  private NestedScrollView scrollView;
  private String title, sub;
  private String id_2;
  private String albumId;
  private String poster;
  private String[] resTitle;
  private int[] resId = { R.mipmap.icon_jjzw, R.mipmap.icon_lxy_yzw };
  private LinearLayout list_layout;

  @Override public int initContentView(Bundle savedInstanceState) {
    return com.jalbero.module_jsb.R.layout.jsb_activity_unit_test;
  }

  @Override public int initVariableId() {
    return BR.vm;
  }

  @Override public void initData() {
    super.initData();
    resTitle = getResources().getStringArray(R.array.jsb_unit_test);
    ImmersionBar.with(this).fullScreen(true).transparentBar().statusBarDarkFont(false).init();
    Intent intent = getIntent();
    // These locals shadow the title and sub fields; the click listeners and the toolbar title read
    // the locals, not the fields.
    String title = intent.getStringExtra("title");
    String sub = intent.getStringExtra("sub");
    String danyuan = intent.getStringExtra("danyuan");
    String nianji = intent.getStringExtra("nianji");
    LogUtils.e("title", title + "," + sub);
    // jsbListViewModel is the base class's viewModel, assigned only on the first initData.
    if (jsbListViewModel == null) {
      jsbListViewModel = viewModel;
    }
    jsbListViewModel.setContext(this);
    jsbListViewModel.setDate(nianji, danyuan);
    // An empty or missing extra leaves bookName or sub with whatever value the view model already
    // holds.
    if (!TextUtils.isEmpty(title)) {
      jsbListViewModel.bookName.set(title);
    }
    if (!TextUtils.isEmpty(sub)) {
      jsbListViewModel.sub.set(sub);
    }
    toolbar = findViewById(com.jalbero.module_jsb.R.id.toolbar);
    // Alpha 0 makes the toolbar background fully transparent at start; afterwards the scroll
    // listener sets it to either 0 or 255.
    toolbar.getBackground().setAlpha(0);
    scrollView = findViewById(com.jalbero.module_jsb.R.id.scrollView);
    list_layout = findViewById(com.jalbero.module_jsb.R.id.list_layout);
    findViewById(com.jalbero.module_jsb.R.id.jjzw).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ARouter.getInstance()
            .build("/jsb/jjzw")
            .withCharSequence("title", title)
            .withCharSequence("sub", sub)
            .withCharSequence("danyuan", danyuan)
            .withCharSequence("nianji", nianji)
            .navigation();
      }
    });
    findViewById(com.jalbero.module_jsb.R.id.lxyyzw).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ARouter.getInstance()
            .build("/jsb/yzw")
            .withCharSequence("title", title)
            .withCharSequence("sub", sub)
            .withCharSequence("danyuan", danyuan)
            .withCharSequence("nianji", nianji)
            .navigation();
      }
    });
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Toolbar switches to an opaque style once the content is scrolled past 200px
      scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
        @Override public void onScrollChange(View view, int i, int scrollY, int i2, int i3) {
          // Clamping keeps scrollY within the alpha range, but only the 200 threshold picks the
          // branch: at scrollY 150 the transparent style applies, and at 600 the value becomes 255
          // and the opaque style applies.
          if (scrollY >= 255) {
            scrollY = 255;
          }
          if (scrollY < 200) {
            jsbListViewModel.color.set(Color.parseColor("#ffffff"));
            // ImmersionBar is set up again on every scroll event, even when the style has not
            // changed since the last one.
            ImmersionBar.with(JsbUnitTestActivity.this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
            jsbListViewModel.showCenter.set(View.GONE);
            toolbar.getBackground().setAlpha(0);
          } else {
            jsbListViewModel.color.set(Color.parseColor("#000000"));
            ImmersionBar.with(JsbUnitTestActivity.this)
                .statusBarColor(com.jalbero.module_jsb.R.color.white)
                .statusBarDarkFont(true)
                .init();
            jsbListViewModel.showCenter.set(View.VISIBLE);
            toolbar.getBackground().setAlpha(255);
          }
        }
      });
    }
    // These values match the below-200 branch, so the page starts with a transparent toolbar,
    // white text and the title hidden; title is null if the intent had no such extra.
    jsbListViewModel.toolbarCenter.set(title);
    jsbListViewModel.showCenter.set(View.GONE);
    jsbListViewModel.color.set(Color.parseColor("#ffffff"));
  }
}

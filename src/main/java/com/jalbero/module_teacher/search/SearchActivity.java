/*
 * Search screen with one SearchListFragment per typeParams key in a tabbed ViewPager; the tab
 * titles come from the search_type array. Pressing Enter with non-empty text makes the view model
 * take the query and then has every fragment reset its request data. Changing the page marks only
 * the selected fragment as shown. Going back clears every fragment's saved flag, and finish hides
 * the soft keyboard when it looks open.
 */
package com.jalbero.module_teacher.search;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_res.wight.SearchEditText;
import com.jalbero.library_res.wight.tablayout.SlidingTabLayout;
import com.jalbero.module_teacher.BR;
import com.jalbero.module_teacher.R;
import com.jalbero.module_teacher.databinding.TeacherActivitySearchBinding;

import java.util.ArrayList;

/**
 * 搜索
 */
@Route(path = "/teacher/search")
public class SearchActivity extends BaseReactiveActivity<TeacherActivitySearchBinding, SearchViewModel> {

    private ViewPager mViewPager;
    private SlidingTabLayout common_tab;
    private String[] types;
    private SearchEditText searchEditText;

    /**
     * Tabs and pages are paired by position with the titles from search_type, so this order has to
     * follow that array's order.
     */
    private String[] typeParams = new String[]{"lesson","jjld","lxyjjyd","lxyxiezi","lxyzwk","kjxz","zjxk","mrtd","jpkl"};

    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.teacher_activity_search;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        // This local cast shadows the inherited field so that members only SearchViewModel has can
        // be called.
        SearchViewModel viewModel = (SearchViewModel) this.viewModel;

        mViewPager = findViewById(R.id.search_vp);
        common_tab = findViewById(R.id.common_tab);
        searchEditText = findViewById(R.id.searchEditText);
        searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acting only on the key-down of Enter keeps the key-up event from starting a
                // second search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // With empty text, nothing is searched and the key passes on.
                    if(TextUtils.isEmpty(searchEditText.getText().toString())){
                            return false;
                        }
                        // The view model reads the query first, and then every fragment resets its
                        // request data.
                        viewModel.searchEditTextContent();
                        changeContent();
                    }

                // Returns false in every case, so the key event always goes on to default
                // handling.
                return false;
            }
        });

        types = getResources().getStringArray(R.array.search_type);

        // This guard keeps fragments from being added twice if initData runs again on the same
        // instance.
        if(fragmentList.size()==0) {
            for (String typeParam : typeParams) {
                fragmentList.add(new SearchListFragment(typeParam));
            }
        }
        common_tab.setViewPager(mViewPager, types, this, fragmentList);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setItemVisible(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The view model receives the same fragment instances that the pager shows.
        viewModel.fragments.addAll(fragmentList);

        //设置默认选中某个页卡
        mViewPager.setCurrentItem(0);
        // ViewPager does not fire onPageSelected when the item does not change, so the first page
        // is marked shown here directly.
        setItemVisible(0);

    }

    /**
     * Hides every fragment and then shows the one at position; a position outside the list leaves
     * all of them hidden.
     */
    private void setItemVisible(int position) {
        for(int i=0;i< fragmentList.size();i++){
            SearchListFragment fragment = (SearchListFragment) fragmentList.get(i);
            fragment.setShow(false);
            if(i==position){
                fragment.setShow(true);
            }
        }
    }

    public void changeContent(){
        for(int i=0;i< fragmentList.size();i++){
            SearchListFragment fragment = (SearchListFragment) fragmentList.get(i);
            fragment.resetRequestDate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Saved flags are cleared before the activity finishes.
        notSave();
        super.onBackPressed();
    }

    private void notSave() {
        for(Fragment fragment:fragmentList){
            SearchListFragment f = (SearchListFragment)fragment;
            f.setSaved(false);
        }
    }

    @Override
    public void finish() {
        // toggleSoftInput opens the keyboard when it is closed, so it is called only when the
        // keyboard appears to be shown.
        if(isSoftShow()){
            // 隐藏软键盘
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        super.finish();
    }

    /**
     * 判断输入键盘是否显示
     * @return
     */
    private boolean isSoftShow() {
        View main = getWindow().getDecorView();
        // For example, with a decor height of 1920 the threshold is 1280: a visible bottom of 1100
        // counts as keyboard shown, and 1920 counts as not shown.
        int statusBarHeight = main.getHeight();
        //获取main在窗体的可视区域
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //可视区域底部低于高度的2/3：说明键盘弹起了
        return statusBarHeight * 2 / 3 > rect.bottom;
    }

}

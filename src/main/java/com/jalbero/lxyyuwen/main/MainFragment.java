/*
 * Hosts a two-page ViewPager, with HomeFragment at position 0 and JsbHomeFragment at position 1,
 * under a header holding the tabs, a search bar and a grade picker. The header switches between a
 * light theme (transparent backgrounds, white content) and a dark theme (opaque backgrounds, black
 * content). Theme changes come from ChangeColor messages, page selection and calls from the pages,
 * and the shared light flag makes repeat requests return early. When its view is created it also
 * posts a refresh-token event and uploads any stored error message once. Views must be found
 * before the pages, the adapter and the theme are set up.
 */
package com.jalbero.lxyyuwen.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.bean.Event;
import com.jalbero.library_base.ui.GradeSelectDialog;
import com.jalbero.library_base.ui.MySmartTabLayout;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.binding.command.BindingConsumer;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.library_res.wight.GradientView;
import com.jalbero.library_res.wight.SelectedLayout;
import com.jalbero.library_res.wight.smarttablayout.SmartTabIndicationInterpolator;
import com.jalbero.lxyyuwen.R;
import com.jalbero.lxyyuwen.home.HomeFragment;
import com.jalbero.lxyyuwen.jsb.JsbHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {

    /**
     * Inflated in onCreateView; initViews finds every child view through it, so it must be set
     * before onViewCreated runs.
     */
    private View mRootView;
    private GradientView bg_top;
    private ViewPager mViewPager;
    private SelectedLayout mSearchLayout;
    private List<Fragment> fragmentList;
    private MySmartTabLayout mTabLayout;
    private LinearLayout change, tabTitle;
    private TextView gradeTv;
    private View whiteView;
    private String[] titles = new String[]{"首页", "老师"};
    private String[] subTitles = new String[]{"学生", "老师", "校长", "加盟"};
    /**
     * Read by getPageTitle, so it needs at least as many entries as fragmentList.
     */
    private volatile String[] trueTitles;
    private GradeSelectDialog gradeDialog;
    /**
     * Index of the selected page, set in onPageSelected; several methods skip their work while it
     * is 1.
     */
    private int selectPosition = 0;
    private HomeFragment homeFragment;
    private JsbHomeFragment jsbHomeFragment;
    /**
     * True while the light theme is applied; it starts false.
     */
    private boolean light = false;
    /**
     * Last gradient pair applied to bg_top, used to skip re-applying the same colors.
     */
    private int[] nowColorArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating without a parent means the root's XML layout params are not resolved against
        // container.
        mRootView = LayoutInflater.from(getContext()).inflate(R.layout.app_fragment_main, null);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initFragments();
        // Set before the adapter so the tab layout can read page titles.
        trueTitles = titles;
        setViewPagerAdapter();
        // With light starting false, setWhiteViewAlpha(0) runs setViewLight and sets light to
        // true; setColorThemes(BLACK) then runs setViewDark, so the header ends up dark with light
        // false.
        setWhiteViewAlpha(0);
        setColorThemes(Color.BLACK);
        // Only the home page (position 0) may change the header. A light request while already
        // light returns early, and any other request goes to setColorThemes, whose own guards drop
        // a dark request while already dark.
        Messenger.getDefault().register("ChangeColor", Boolean.class, new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean lightColor) {
                if (selectPosition == 0) {
                    if (light && lightColor) {
                        return;
                    } else {
                        setColorThemes(lightColor ? Color.WHITE : Color.BLACK);
                    }
                }
            }
        });
        // Choosing a grade in the dialog calls setGrade, which refreshes the label and sends
        // gradeChange.
        gradeDialog = new GradeSelectDialog(getContext());
        gradeDialog.setClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setGrade();
            }
        });
        refreshToken();
        // A stored ERROR_MSG string is sent as a REQUEST_ERROR_MSG net event under the key json.
        // The preferences file is then cleared with a synchronous commit, so the same message is
        // not sent again on the next start.
        SharedPreferences preferences = getContext().getSharedPreferences("ERROR_MSG", Context.MODE_PRIVATE);
        String json = preferences.getString("ERROR_MSG", "");
        if (!TextUtils.isEmpty(json)) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("json", json);
            ApiUtils.sendNetEvent("REQUEST_ERROR_MSG", params);
            SharedPreferences.Editor edit = preferences.edit();
            edit.clear();
            edit.commit();
        }

    }

    /**
     * The order here fixes the pager positions that onPageSelected and setHomeColorArray rely on.
     * Each page gets a back reference to this fragment.
     */
    private void initFragments() {
        fragmentList = new ArrayList<>();
        homeFragment = new HomeFragment();
        homeFragment.setMainFragment(this);
        jsbHomeFragment = new JsbHomeFragment();
        jsbHomeFragment.setMainFragment(this);
        fragmentList.add(homeFragment);
        fragmentList.add(jsbHomeFragment);
    }

    private void initViews() {
        mTabLayout = mRootView.findViewById(R.id.tab);
        change = mRootView.findViewById(R.id.changeGrade);
        bg_top = mRootView.findViewById(R.id.bg_top);
        mSearchLayout = mRootView.findViewById(R.id.search);
        gradeTv = mRootView.findViewById(R.id.gradeTv);
        tabTitle = mRootView.findViewById(R.id.tabTitle);
        mViewPager = mRootView.findViewById(R.id.viewPager);
        whiteView = mRootView.findViewById(R.id.whiteView);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabTitle.getLayoutParams();
        // Pushes the tab bar below the status bar, which the theme methods make transparent.
        layoutParams.topMargin = ViewUtils.getStatusBarByReflex(getContext());
        tabTitle.setLayoutParams(layoutParams);
        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/teacher/search").navigation();
            }
        });
        mRootView.findViewById(R.id.changeGrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradeDialog.show();
            }
        });
    }

    /**
     * Returns the window y of the search bar's bottom edge: its top from getLocationInWindow plus
     * its height, e.g. a top of 80 and a height of 96 give 176.
     */
    public int getSearchHeight() {
        int[] locJsbSearch = new int[2];
        mSearchLayout.getLocationInWindow(locJsbSearch);
        int marginY = locJsbSearch[1];
        marginY += mSearchLayout.getHeight();
        return marginY;
    }

    /**
     * Posts a request_refresh_token event on RxBus only when a refresh token is stored. The token
     * is sent under refresh-token, and the page name is this fragment's toString.
     */
    private void refreshToken() {
        String refresh_token = SPUtils.getInstance("sp_token").getString("refresh_token");
        if (!TextUtils.isEmpty(refresh_token)) {
            Event event = new Event();
            event.setEventName("request_refresh_token");
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("refresh-token", refresh_token);
            event.setArrayMap(map);
            event.setPageName(toString());
            RxBus.getDefault().post(event);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The ChangeColor handler touches this fragment's views, so it is removed before the view
        // is destroyed.
        Messenger.getDefault().unregister("ChangeColor");
        super.onDestroyView();
    }

    /**
     * Only an exact Color.WHITE selects the light theme; any other value selects dark.
     */
    private void setColorThemes(int color) {
        if (color == Color.WHITE) {
            setViewLight();
        } else {
            setViewDark();
        }
    }

    /**
     * Expects child 0 to be an ImageView and child 1 a TextView; the icon is tinted and the text
     * is colored with the same color.
     */
    private void setLinearLayoutColor(LinearLayout linearLayout, int color) {
        ImageView imageView = (ImageView) linearLayout.getChildAt(0);
        TextView textView = (TextView) linearLayout.getChildAt(1);
        imageView.setColorFilter(color);
        textView.setTextColor(color);
    }


    private void setViewPagerAdapter() {
        FragmentManager fm = getChildFragmentManager();
        // Keeps one page on each side alive, so with two pages both stay attached.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return trueTitles[position];
            }

            // Empty body: the base class's page removal is skipped, so the fragments stay
            // attached.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (selectPosition == 1) {//选中了jsb的时候
                    homeFragment.getColorsNow();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Pauses every page except the selected one, resumes the selected one and takes
                // the header theme from its getTopColor. Every page must implement
                // MainColorChangeListener, or the cast throws ClassCastException.
                selectPosition = position;
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (i != position) {
                        MainColorChangeListener mainColorChangeListener = (MainColorChangeListener) fragmentList.get(i);
                        mainColorChangeListener.stopResThread();
                    } else {
                        MainColorChangeListener mainColorChangeListener = (MainColorChangeListener) fragmentList.get(position);
                        mainColorChangeListener.resumeResThread();
                        setColorThemes(mainColorChangeListener.getTopColor());
                    }
                }
                // The home page restores its gradient and takes the theme from its current alpha.
                // The jsb page shows its white cover and forces dark with 255; because
                // selectPosition is already 1, setHomeColorArray returns without touching bg_top.
                if (position == 0) {
                    jsbHomeFragment.hideWhite();
                    setHomeColorArray(homeFragment.getColorsNow());
                    setWhiteViewAlpha(homeFragment.getAlphaNow());
                } else {
                    jsbHomeFragment.showWhite();
                    setHomeColorArray(jsbHomeFragment.getColorsNow());
                    setWhiteViewAlpha(255);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab layout reads the adapter's count and titles, so the adapter must be set first.
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setIndicationInterpolator(SmartTabIndicationInterpolator.SMART);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Does nothing until onViewCreated has found the pager.
     */
    public void switchToHome() {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(0, true);
        }
    }

    /**
     * Applies a gradient to bg_top unless colors is null, matches the stored pair, or the jsb page
     * is selected. Only indexes 0 and 1 are compared, so colors needs at least two entries once a
     * pair is stored. Example: stored {A,B} with incoming {A,B} returns early, while {A,C}
     * replaces it.
     */
    public void setHomeColorArray(int[] colors) {
        if (colors == null) {
            return;
        }
        if (nowColorArray != null && nowColorArray.length == 2
                && colors[0] == nowColorArray[0]
                && colors[1] == nowColorArray[1]) {
            return;
        }
        if (selectPosition == 1) {
            return;
        }
        nowColorArray = colors;
        bg_top.setGradientColors(colors);
    }

    /**
     * Alpha is only tested for zero: 0 selects the light theme and any other value the dark one.
     * No alpha is applied here.
     */
    public void setWhiteViewAlpha(int alpha) {
        if (alpha == 0) {
            setViewLight();
        } else {
            setViewDark();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the grade label and sends gradeChange each time the fragment resumes.
        setGrade();
    }

    /**
     * Looks up the grade name by the stored index; an index below 0 or past the end of the array
     * leaves the label as it was. gradeChange is sent in every case.
     */
    public void setGrade() {
        String[] grades = ApplicationUtils.getApplication().getResources().getStringArray(R.array.gradle);
        int gradeValue = StringUtils.getUserGradeValue();
        if (gradeValue > -1 && gradeValue < grades.length)
            gradeTv.setText(grades[gradeValue]);
        Messenger.getDefault().sendNoMsgToTarget("gradeChange");
    }

    /**
     * Returns at once if already light. Otherwise it makes the header backgrounds transparent,
     * makes the icon, text and indicator white, unselects the search bar and asks for light
     * status-bar text.
     */
    public void setViewLight() {
        if (light) {
            return;
        }
        light = true;
        whiteView.getBackground().setAlpha(0);
        tabTitle.getBackground().setAlpha(0);
        setLinearLayoutColor(change, Color.WHITE);
        gradeTv.setTextColor(Color.WHITE);
        mTabLayout.setSelectedIndicatorColors(Color.WHITE);
        mTabLayout.setDefaultTabTextColor(Color.WHITE);
        mSearchLayout.setSelected(false);
        // getActivity is null while detached, so the status-bar styling is skipped then.
        if (getActivity() != null) {
            ImmersionBar.with(getActivity()).transparentStatusBar().statusBarDarkFont(false).init();
        }
    }

    /**
     * Reverse of setViewLight, with opaque backgrounds, black text and a red tab indicator; it
     * returns at once if already dark.
     */
    public void setViewDark() {
        if (!light) {
            return;
        }
        light = false;
        whiteView.getBackground().setAlpha(255);
        tabTitle.getBackground().setAlpha(255);
        setLinearLayoutColor(change, Color.BLACK);
        gradeTv.setTextColor(Color.BLACK);
        mTabLayout.setSelectedIndicatorColors(Color.RED);
        mTabLayout.setDefaultTabTextColor(Color.BLACK);
        mSearchLayout.setSelected(true);
        if (getActivity() != null) {
            ImmersionBar.with(getActivity()).transparentStatusBar().statusBarDarkFont(true).init();
        }
    }
}

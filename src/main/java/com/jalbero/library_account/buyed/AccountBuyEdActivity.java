/*
 * Purchased-items screen with five tabs, one AccountBuyEdFragment per title, paged through a
 * ViewPager. initDate builds the fragments once, and the adapter hands out those same instances.
 * Each fragment loads its list only when requestDate is first called on it: by getItem for page 0,
 * and by the page listener for any page the user selects.
 */
package com.jalbero.library_account.buyed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_account.R;
import com.jalbero.library_base.base.BaseSimpleActivity;
import com.jalbero.library_base.router.ActivityRouterConfig;
import com.jalbero.library_base.ui.MySmartTabLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = ActivityRouterConfig.Account.Buyed)
public class AccountBuyEdActivity extends BaseSimpleActivity {
    private MySmartTabLayout mySmartTabLayout;
    private ViewPager mViewPager;
    /**
     * Index-aligned with buyedTitles. initDate fills it before the adapter is set, so getItem
     * never reads an empty list.
     */
    private List<AccountBuyEdFragment> fragmentList = new ArrayList<>();
    private String[] buyedTitles = new String[]{"课程", "教材课件", "每日听单", "名师课例", "专家小课"};

    private FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            AccountBuyEdFragment accountBuyEdFragment = fragmentList.get(position);
            // ViewPager does not call onPageSelected for the page shown at start, so the first tab
            // starts its own load here.
            if (position == 0) {
                accountBuyEdFragment.requestDate();
            }
            return accountBuyEdFragment;
        }

        @Override
        public int getCount() {
            // The count comes from the titles, which must stay the same length as fragmentList.
            return buyedTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return buyedTitles[position];
        }
    };

    @Override
    protected void initDate() {
        mySmartTabLayout = findViewById(R.id.tab);
        mViewPager = findViewById(R.id.viewPager);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mySmartTabLayout.setDefaultTabTextColor(Color.BLACK);
        mySmartTabLayout.setIndiColors(getResources().getColor(R.color.score));

        findViewById(R.id.iv_toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView = findViewById(R.id.tv_toolbar_center);
        textView.setText("已购");
        for (String buyedTitle : buyedTitles) {
            fragmentList.add(new AccountBuyEdFragment(buyedTitle));
        }
        mViewPager.setAdapter(fragmentStatePagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AccountBuyEdFragment accountBuyEdFragment = fragmentList.get(position);
                // requestDate acts only once per fragment, so selecting a tab again does not
                // reload it.
                accountBuyEdFragment.requestDate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mySmartTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_buy_ed;
    }
}

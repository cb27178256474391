/*
 * Shows the user's orders as four tabs, each page a MarketOrderFragment given its own type string,
 * and confirms deletions asked for through a messenger event. initDate finds the pager and tab bar
 * and builds the labels and fragments in matching order. It binds them together, sets the toolbar
 * title and back button, and then registers for "Market_delete_list". The callback installed last
 * shows a confirm dialog and hands the id to the fragment on screen.
 */
package com.jalbero.module_market.order;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseSimpleActivity;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.utils.MaterialDialogUtils;
import com.jalbero.library_res.wight.tablayout.SlidingTabLayout;
import com.jalbero.library_res.wight.tablayout.TabEntity;
import com.jalbero.module_market.R;

import java.util.ArrayList;

@Route(path = "/Market/order")
public class MarketOrderActivity extends BaseSimpleActivity {


    /**
     * The labels are paired by index with the fragments built in initDate, so a new tab needs a
     * fragment added at the same position.
     */
    private String[] tabs = {"全部", "待付款", "待发货", "待收货"};
    private ViewPager viewPager;
    private ArrayList<Fragment> fragmentList;
    private SlidingTabLayout common_tab;

    @Override
    protected void initDate() {
        viewPager = findViewById(R.id.viewPager);
        common_tab = findViewById(R.id.common_tab);

        ArrayList<TabEntity> iTabTexts = new ArrayList<>();
        for (String t : tabs) {
            iTabTexts.add(new TabEntity(t));
        }
        fragmentList = new ArrayList<>();
        // The order of these four adds must match tabs: index 0 "all", 1 "un_pay", 2 "payed", 3
        // "wait_received".
        fragmentList.add(new MarketOrderFragment().setType("all"));
        fragmentList.add(new MarketOrderFragment().setType("un_pay"));
        fragmentList.add(new MarketOrderFragment().setType("payed"));
        fragmentList.add(new MarketOrderFragment().setType("wait_received"));
        // The same list is later indexed by viewPager.getCurrentItem(), so it must stay in pager
        // order after this binding.
        common_tab.setViewPager(viewPager, tabs, this, fragmentList);

        TextView title = findViewById(R.id.tv_toolbar_center);
        title.setText("我的订单");

        // The toolbar back icon just closes the screen.
        findViewById(R.id.iv_toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addEventRegister("Market_delete_list");
        activityMessengerCallBack = new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String s, Object msg) {

                LogUtils.e("orderActivity", "get message " + s + "," + msg);
                switch (s) {
                    case "Market_delete_list":
                        // A payload that is not a String throws ClassCastException here, which the
                        // catch below only logs, so no dialog appears.
                        try {
                            String id = (String) msg;
                            LogUtils.e("delete", " " + id);
                            MaterialDialogUtils.showBasicDialog(MarketOrderActivity.this, "确认删除？")
                                    .positiveText("删除")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            ((MarketOrderFragment) fragmentList.get(viewPager.getCurrentItem())).deleteOrder(id);
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        } catch (Exception e) {
                            LogUtils.e("order", "exception " + e.getLocalizedMessage());
                        }
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_order;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

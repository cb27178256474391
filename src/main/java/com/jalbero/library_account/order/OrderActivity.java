/*
 * Shows the user's orders in four swipeable pages, one OrderPageFragment per status key, linked to
 * a SlidingTabLayout. A "showDeleteDialog" messenger event carrying "id,type" opens a confirmation
 * dialog. Confirming it sends a "deleteOrder" message with the id and tells the visible page to
 * drop that order. A "com.lxy.pay" broadcast makes every page reload its data. The messenger key
 * and the receiver are both registered in initDate and released in onDestroy.
 */
package com.jalbero.library_account.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalbero.library_account.R;
import com.jalbero.library_account.order.page.OrderPageFragment;
import com.jalbero.library_base.base.BaseSimpleActivity;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.router.ActivityRouterConfig;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.MaterialDialogUtils;
import com.jalbero.library_res.wight.tablayout.SlidingTabLayout;
import com.jalbero.library_res.wight.tablayout.TabEntity;

import java.util.ArrayList;

@Route(path = ActivityRouterConfig.Account.Order)
public class OrderActivity extends BaseSimpleActivity {
    private SlidingTabLayout common_tab;
    private ViewPager viewPager;
    /**
     * Tab titles, matched to pages by position: title i belongs to the fragment added i-th in
     * initDate, so both lists must keep the same order.
     */
    private String[] tabs = {"全部", "已支付", "未支付", "已取消"};
    private ArrayList<Fragment> fragmentList;
    private BroadcastReceiver pay;

    @Override
    protected void initDate() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        common_tab = (SlidingTabLayout) findViewById(R.id.common_tab);

        final ArrayList<TabEntity> tabLays = new ArrayList<>();
        for (String title : tabs) tabLays.add(new TabEntity(title));

        fragmentList = new ArrayList<>();
        // Status keys in the same order as the tabs: all, payed, un_pay, canceled. setType returns
        // the fragment, so each page can be added inline.
        fragmentList.add(new OrderPageFragment().setType("all"));
        fragmentList.add(new OrderPageFragment().setType("payed"));
        fragmentList.add(new OrderPageFragment().setType("un_pay"));
        fragmentList.add(new OrderPageFragment().setType("canceled"));
        // The tab layout gets the titles and fragments together and binds them to the ViewPager by
        // index.
        common_tab.setViewPager(viewPager, tabs, this, fragmentList);

        ((TextView) findViewById(R.id.tv_toolbar_center)).setText("我的订单");
        findViewById(R.id.iv_toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        addEventRegister("showDeleteDialog");
        activityMessengerCallBack = new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String key, Object obj) {
                LogUtils.e("messenger", "orderActivity get msg:" + key + "," + obj);
                // Only the "showDeleteDialog" key registered just above is handled; any other key
                // falls through without action.
                switch (key) {
                    case "showDeleteDialog":
                        try {
                            // A non-String obj throws ClassCastException here, which the catch
                            // below logs instead of crashing the activity.
                            String string = (String) obj;
                            LogUtils.e("delete", " " + string);
                            String[] split = string.split(",");
                            // Example: "42,payed" gives id "42" and orderType "payed". A message
                            // without a comma is ignored, and fields after the second are dropped.
                            if (split.length < 2) return;
                            final String id = split[0];
                            final String orderType = split[1];

                            // id and orderType are final so the button callback can capture them.
                            // The delete goes to whichever page is visible when the button is
                            // pressed.
                            MaterialDialogUtils.showBasicDialog(OrderActivity.this, "确认删除？")
                                    .positiveText("删除")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // Sends the bare id under the "deleteOrder" key to any
                                            // registered listener, separately from the direct call
                                            // on the visible page below.
                                            Messenger.getDefault().sendToTarget(id, "deleteOrder");
                                            // 让当前页的 fragment 删除该订单
                                            ((OrderPageFragment) fragmentList.get(viewPager.getCurrentItem())).deleteOrder(id,orderType);
                                        }
                                    })
                                    .show();

                        } catch (Exception e) {
                            LogUtils.e("orderDelete", "exception " + e.getLocalizedMessage());
                        }
                        break;
                }
            }
        };
        // 创建广播接收器，与相应的 intentFilter
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lxy.pay");

        pay = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LogUtils.v("wx", "收到消息");
                // All four pages reload so each filtered list picks up the new state. The cast
                // holds because only OrderPageFragment instances are added to fragmentList.
                for (Fragment page : fragmentList) {
                    ((OrderPageFragment) page).requestDate();
                }
            }
        };
        registerReceiver(pay, filter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same key as addEventRegister in initDate, so delete requests stop reaching this
        // activity once it is destroyed.
        Messenger.getDefault().unregister("showDeleteDialog");
        // pay is null if initDate never ran. unregisterReceiver throws IllegalArgumentException
        // for a receiver that is not registered, so the call is wrapped.
        if (pay != null)
            try {
                unregisterReceiver(pay);
            } catch (Exception e) {
            }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

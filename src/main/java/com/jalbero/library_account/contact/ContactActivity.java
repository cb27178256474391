/*
 * Contact screen opened through its router path. It titles the toolbar, closes on the back icon,
 * and uses two rows to start the subscription-account screen and the customer-service screen.
 */
package com.jalbero.library_account.contact;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_account.R;
import com.jalbero.library_base.base.BaseSimpleActivity;
import com.jalbero.library_base.router.ActivityRouterConfig;

@Route(path = ActivityRouterConfig.Account.Contact)
public class ContactActivity extends BaseSimpleActivity {

    private LinearLayout dingyue;
    private LinearLayout kefu;

    /**
     * Each view lookup here assumes the layout from getLayoutId contains these ids; otherwise
     * findViewById returns null and the listener calls throw.
     */
    @Override
    protected void initDate() {

        ((TextView) findViewById(R.id.tv_toolbar_center)).setText("联系我们");


        dingyue = findViewById(R.id.dingyue);
        kefu = findViewById(R.id.kefu);


        findViewById(R.id.iv_toolbar).setOnClickListener(v -> finish());

        dingyue.setOnClickListener(v -> {
            startActivity(new android.content.Intent(ContactActivity.this, DingyueActivity.class));
        });

        kefu.setOnClickListener(v -> {
            startActivity(new android.content.Intent(ContactActivity.this, KefuActivity.class));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_contact;
    }
}

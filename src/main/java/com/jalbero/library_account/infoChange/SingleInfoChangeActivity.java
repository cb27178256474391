/*
 * Shows the nickname editing screen. It applies a white status bar with dark icons, inflates the
 * account layout, and fills the toolbar title and the right-hand save label. Status bar colour
 * comes from library_base resources, while the layout, ids and strings are qualified to
 * library_account.
 */
package com.jalbero.library_account.infoChange;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.R;
import com.jalbero.library_base.router.ActivityRouterConfig;

/**
 * 个人信息编辑修改界面
 */
@Route(path = ActivityRouterConfig.Account.ChangeInfoSingle)
public class SingleInfoChangeActivity extends AppCompatActivity {

    private EditText editText;
    private TextView toolbarRightTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        setContentView(com.jalbero.library_account.R.layout.account_activity_single_change);
        // This is android.widget.Toolbar, so the layout's toolbar view must be the framework
        // Toolbar class for the assignment to succeed.
        Toolbar toolbar = findViewById(com.jalbero.library_account.R.id.toolbar);
        // The title view is looked up inside the toolbar.
        TextView toolBarCenter = (TextView) toolbar.findViewById(com.jalbero.library_account.R.id.tv_toolbar_center);
        toolBarCenter.setText(getResources().getString(com.jalbero.library_account.R.string.change_nickName));
        // The right-hand label is looked up from the whole activity, not from the toolbar.
        toolbarRightTv = findViewById(com.jalbero.library_account.R.id.tv_toolbar_right);
        toolbarRightTv.setText(getResources().getString(com.jalbero.library_account.R.string.save));
        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }



}

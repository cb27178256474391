/*
 * Hosts the login screen. It remembers an optional pageIndex from the launching intent and mirrors
 * the agreement checkbox into the view model's selectUrl. It finishes when the "Account/finish"
 * messenger event arrives, returning pageIndex as a result if one was given. A WxCode subscription
 * on the default RxBus passes each code to setWxCode, and finish or onDestroy, whichever comes
 * first, removes that subscription.
 */
package com.jalbero.library_account.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_account.databinding.AccountActivityLoginBinding;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.WxCode;
import com.jalbero.library_base.router.ActivityRouterConfig;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.bus.RxSubscriptions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@Route(path = ActivityRouterConfig.Account.Login)
public class LoginActivity extends BaseReactiveActivity<AccountActivityLoginBinding, LoginViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.account_activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * -1 means no pageIndex was passed. Any value above -1 is sent back in the result when the
     * screen finishes.
     */
    private int pageIndex;

    private LoginViewModel loginViewModel;
    private ImageView gouxuan;
    private Disposable iDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            pageIndex = getIntent().getIntExtra("pageIndex", -1);
        }
        loginViewModel = viewModel;
        gouxuan = findViewById(R.id.gouxuan);
        gouxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's selected state is the single source for selectUrl: each tap inverts
                // it and copies the new value.
                gouxuan.setSelected(!gouxuan.isSelected());
                loginViewModel.selectUrl.set(gouxuan.isSelected());
            }
        });

        // The key registered here must match the case handled in the callback below.
        addMessengerEvent("Account/finish");
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String key, Object obj) {
                LogUtils.e("msg", "get msg " + key + "," + obj);
                switch (key) {
                    case "Account/finish":
                        // With pageIndex 2, the caller receives RESULT_OK with extra pageIndex=2.
                        // With -1, no result is set before finishing.
                        if (pageIndex > -1) {
                            setResult(Activity.RESULT_OK, new Intent().putExtra("pageIndex", pageIndex));
                        }
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        // Every WxCode posted on the default RxBus while this screen is subscribed is forwarded to
        // the view model.
        iDisposable = RxBus.getDefault().toObservable(WxCode.class).subscribe(new Consumer<WxCode>() {
            @Override
            public void accept(WxCode wxCode) throws Exception {
                LogUtils.e("RxBus", "get  " + wxCode.toString());
                loginViewModel.setWxCode(wxCode.getCode());
            }
        });
        // Registered with RxSubscriptions so finish or onDestroy can remove it.
        RxSubscriptions.add(iDisposable);
    }

    @Override
    public void finish() {
        super.finish();
        if (iDisposable != null) {
            RxSubscriptions.remove(iDisposable);
            iDisposable = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iDisposable != null) {
            RxSubscriptions.remove(iDisposable);
            iDisposable = null;
        }
    }
}

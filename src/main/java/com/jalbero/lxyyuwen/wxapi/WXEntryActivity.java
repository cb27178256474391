package com.jalbero.lxyyuwen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalbero.library_base.model.WxCode;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_mvvm.bus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Where WeChat answers the app's sign-in request (SendAuth). A granted sign-in's code goes to the
 * login page as a WxCode on RxBus; the page closes after every answer.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LxyApplication.application.getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        LxyApplication.application.getApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getDefault().post(new WxCode(((SendAuth.Resp) resp).code));
        }
    }
}

/*
 * Receives WeChat pay callbacks: each incoming intent, whether from creation or onNewIntent, goes
 * to the shared API handle from the application, which calls back onReq or onResp. onResp maps the
 * result code to a pay event, broadcasts it inside this app under the com.lxy.pay action, shows a
 * toast for non-success results and closes the activity.
 */
package com.jalbero.lxyyuwen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.lxyyuwen.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";
	
	private IWXAPI api;
	private Handler uiHandler =new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(@NonNull Message msg) {
			return false;
		}
	});
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity_result);

		api = LxyApplication.application.getApi();
        api.handleIntent(getIntent(), this);
        
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent in step with the intent just handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
        LogUtils.v(TAG,"onPayFinish, errCode = ," +req.openId+","+ req.transaction+","+ req.checkArgs()+",");
		if(req.getType()!= ConstantsAPI.COMMAND_PAY_BY_WX){
			ToastUtils.showShort("支付遇到异常");
		}
	}

	@Override
	public void onResp(BaseResp resp) {
        LogUtils.v(TAG,"onPayFinish, errCode = "+resp.errCode+"，" +
                resp.errStr+","+
                resp.openId+","+
                resp.transaction+","+
                resp.checkArgs()+","
                );

		String result = new String();
		// Starts as PAY_FAILURE and only ERR_OK changes it, so cancel, send failure and any other
		// code all broadcast PAY_FAILURE; for example ERR_USER_CANCEL sends PAY_FAILURE and toasts
		// its own message.
		String event="PAY_FAILURE";
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK://支付成功
			LogUtils.v("wx","支付成功 发送消息");
			event="HAS_PAYED";
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result="支付取消";
			break;
		case BaseResp.ErrCode.ERR_SENT_FAILED:
			result="支付失败";
			break;
		default:
			result="支付异常";
			break;
		}

		final String finalEvent=event;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent=new Intent();
				intent.setAction("com.lxy.pay");
				// Setting the package limits delivery to receivers in this app.
				intent.setPackage(getPackageName());
				intent.putExtra("event",finalEvent);
				sendBroadcast(intent);
			}
		});

        // result stays empty only on ERR_OK, so a successful payment closes without a toast.
        if (!TextUtils.isEmpty(result)) {
			ToastUtils.showShort(result);
		}
		finish();
	}
}

/*
 * Drives the registration form, whose layout binds phone, code and password fields and the
 * commands declared below. getCodeClick validates the phone, shows a dialog and sends a
 * request_sms_code event. responseChange stores the returned code in sms, starts the countdown and
 * enables clickAble. confirm does nothing until sms is set; it then checks the input against sms
 * and sends request_register_account, whose response shows a toast and closes the screen.
 * CodeHandler updates the button label once per second and re-enables the button when the
 * countdown ends.
 */
package com.jalbero.library_account.register;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.SmsCode;
import com.jalbero.library_base.model.requestModel.LoginRequest;
import com.jalbero.library_base.model.requestModel.RequestSms;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.ToastUtils;

public class RegisterViewModel extends BaseNetViewModel {
    public RegisterViewModel(@NonNull Application application) {
        super(application);
    }

    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<String> newPsw = new ObservableField<>();

    /**
     * Label of the get-code button: either the initial text or the seconds left in the countdown.
     */
    public final ObservableField<String> getCode = new ObservableField<>();
    /**
     * Guards getCodeClick and is false while the countdown runs, so a second SMS request cannot
     * start mid-countdown.
     */
    public final ObservableField<Boolean> getCodeClickEnable = new ObservableField<>();
    public final ObservableField<Boolean> clickAble = new ObservableField<>();

    /**
     * Code taken from the last SMS response; it is null until one arrives, and confirm compares
     * the typed code against it.
     */
    private String sms;

    @Override
    protected String setPageName() {
        return this.toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getCode.set("获取验证码");
        getCodeClickEnable.set(true);
        // Stays false until an SMS code response sets it to true.
        this.clickAble.set(false);
    }

    public final BindingCommand back = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public final BindingCommand confirm = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //注册帐号
            String phoneStr = phone.get();
            String codeStr = code.get();
            String pswStr = newPsw.get();

            // With no code received there is nothing to compare against, so the tap is ignored
            // without a toast.
            if (TextUtils.isEmpty(sms)) return;

            if (!StringUtils.isPhoneFormat(phoneStr)) {
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            // The typed code must equal the code from the last SMS response exactly.
            if (TextUtils.isEmpty(codeStr) || !codeStr.equals(sms)) {
                ToastUtils.showShort("请输入正确的验证码");
                return;
            }
            if (TextUtils.isEmpty(pswStr)) {
                ToastUtils.showShort("请输入密码");
                return;
            }
            // Passwords of 1 to 5 characters are rejected; 6 or more pass.
            if (pswStr.length() < 6) {
                ToastUtils.showShort("请输入至少6位的密码");
                return;
            }

            LoginRequest.Register registerRequest = new LoginRequest.Register(phone.get(), newPsw.get(), code.get());

            ArrayMap<String, String> registerArr = new ArrayMap<>();
            // The request goes out as a single "json" parameter holding the Gson-serialised
            // object. The event name is the key that responseChange matches on.
            registerArr.put("json", new Gson().toJson(registerRequest));
            sendNetEvent("request_register_account", registerArr);
        }
    });

    public final BindingCommand getCodeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Ignores taps while a countdown is running.
            if (!getCodeClickEnable.get()) return;
            String phoneStr = phone.get();
            if (TextUtils.isEmpty(phoneStr)) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            if (!StringUtils.isPhoneFormat(phoneStr)) {
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            showDialog();
            ArrayMap<String, String> resetPswSmsArr = new ArrayMap<>();
            RequestSms requestSms = new RequestSms(phone.get(), "UzI1NiIsInR5cCI6");
            resetPswSmsArr.put("json", new Gson().toJson(requestSms));
            sendNetEvent("request_sms_code", resetPswSmsArr);
        }
    });

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        // Dispatches on the event name given to sendNetEvent. The two names differ, so at most one
        // branch runs per response.
        if (netResponse.getEventName().equals("request_register_account")) {
            ToastUtils.showShort("注册成功");
            finish();
        }
        if (netResponse.getEventName().equals("request_sms_code")) {
            // The SMS response payload is cast to SmsCode, and its data becomes the code that
            // confirm checks against.
            SmsCode smsCode = (SmsCode) netResponse.getT();
            sms = smsCode.getData();
            runGetCodeInterval();
            ToastUtils.showShort("验证码发送成功！");
            clickAble.set(true);
        }
    }

    //获取验证码 60S 计时
    private int codeInterval = 60;
    /**
     * Seconds left in the countdown. runGetCodeInterval resets this value and CodeHandler counts
     * it down.
     */
    private CodeHandler codeHandler = new CodeHandler();

    public class CodeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message shows the current value, then posts the next one a second later, so the
            // label reads 60s, 59s … 0s. The following message finds -1 and restores the initial
            // label and the button.
            if (codeInterval >= 0) {
                getCode.set(codeInterval + "s");
                codeInterval--;
                sendEmptyMessageDelayed(1, 1000);
            } else {
                getCode.set("获取验证码");
                getCodeClickEnable.set(true);
            }
        }
    }

    /**
     * Resets the count to 60, disables the button and posts the first tick at once. It runs after
     * each successful SMS response.
     */
    public void runGetCodeInterval() {
        codeInterval = 60;
        getCodeClickEnable.set(false);
        codeHandler.sendEmptyMessage(1);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops pending ticks so the handler stops posting once the view model is cleared.
        codeHandler.removeCallbacksAndMessages(null);
    }
}

/*
 * Backs one tab of the login form. The first tab takes a phone number and an SMS code, the other
 * an account and a password, and they differ in hints, type strings and whether the code button is
 * shown. getCodeClick validates the phone and sends an SMS request through the parent
 * BaseNetViewModel. The countdown starts separately via runGetCodeInterval, and CodeHandler ticks
 * once a second until it re-enables the button.
 */
package com.jalbero.library_account.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.model.requestModel.RequestSms;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.ToastUtils;

public class LoginItemViewModel extends ItemViewModel {

    /**
     * Holds the phone number on the first tab and the account name on the other.
     */
    public final ObservableField<String> account = new ObservableField<>();
    /**
     * Holds the SMS code on the first tab and the password on the other.
     */
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> getCode = new ObservableField<>();
    public final ObservableField<Boolean> getCodeClickEnable = new ObservableField<>();
    public final ObservableField<String> hint_account = new ObservableField<>();
    public final ObservableField<String> hint_psw = new ObservableField<>();
    public final ObservableField<Integer> getCode_visible = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> type = new ObservableField<>();
    public final ObservableField<String> accountType = new ObservableField<>();

    /**
     * Seconds left in the countdown. runGetCodeInterval resets it to 60 and CodeHandler decrements
     * it.
     */
    private int codeInterval = 60;

    public LoginItemViewModel(@NonNull BaseViewModel viewModel, boolean isFirstTab) {
        super(viewModel);
        // The parent must be a BaseNetViewModel or this cast throws ClassCastException.
        this.baseViewModel = (BaseNetViewModel) viewModel;
        name.set(viewModel.getClass().getCanonicalName());
        if (isFirstTab) {
            getCode_visible.set(View.VISIBLE);
            getCode.set("获取验证码");
            hint_account.set("请输入手机号码");
            hint_psw.set("请输入验证码");
            getCodeClickEnable.set(true);
            type.set("text");
            accountType.set("phone");
        } else {
            getCode_visible.set(View.GONE);
            hint_account.set("请输入账号");
            hint_psw.set("请输入密码");
            type.set("password");
            accountType.set("text");
        }
    }

    public final BindingCommand getCodeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Does nothing while a countdown has disabled the button.
            if(getCodeClickEnable.get()){
                String phone = account.get();
                if (TextUtils.isEmpty(phone)){
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // Only the length is checked, not the digits. A 10-character entry is rejected.
                if (phone.length() != 11){
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                baseViewModel.showDialog();
                ArrayMap<String, String> msgRequest = new ArrayMap<>();
                RequestSms sms = new RequestSms(phone,"UzI1NiIsInR5cCI6");
                msgRequest.put("json", new Gson().toJson(sms));
                // Sending the request does not start the countdown; runGetCodeInterval has to be
                // called separately.
                baseViewModel.sendNetEvent("request_sms_code", msgRequest);
            }
        }
    });

    /**
     * Restarts from 60, disables the button and posts the first tick immediately, so the label
     * changes to "60s" without waiting a second.
     */
    public void runGetCodeInterval() {
        codeInterval = 60;
        getCodeClickEnable.set(false);
        codeHandler.sendEmptyMessage(1);
    }

    public void stopGetCodeInterval() {
        // Drops all pending ticks. The button stays disabled and the label keeps its last value,
        // because neither is restored here.
        codeHandler.removeCallbacksAndMessages(null);
    }

    private BaseNetViewModel baseViewModel;

    private CodeHandler codeHandler = new CodeHandler();

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructed this item.
     */
    public class CodeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Starting from 60, the label shows 60s, 59s and so on down to 0s. The next tick finds
            // -1 and restores the label and the button, about 61 seconds after the start.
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
}

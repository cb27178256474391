/*
 * Backs the password-reset screen. Its layout binds phone, code and password fields, and it
 * exposes back, confirm and getCodeClick commands. getCodeClick checks that the phone is non-empty
 * and exactly 11 characters long, then shows a dialog and sends a request_sms_code event with the
 * request serialised as JSON. Both back and confirm simply close the screen.
 */
package com.jalbero.library_account.resetPsw;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.model.requestModel.RequestSms;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.ToastUtils;

public class ResetPswViewModel extends BaseNetViewModel {
    public ResetPswViewModel(@NonNull Application application) {
        super(application);
    }

    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<String> getCode = new ObservableField<>();
    public final ObservableField<String> newPsw = new ObservableField<>();

    public final ObservableField<Boolean> loginEnable = new ObservableField<>();
    public final ObservableField<Boolean> getCodeClickEnable = new ObservableField<>();

    @Override
    protected String setPageName() {
        return getClass().getCanonicalName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getCode.set("获取验证码");
        // The button starts enabled. getCodeClick unboxes this Boolean, so it must be set before
        // the first tap.
        getCodeClickEnable.set(true);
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
            finish();
        }
    });

    public final BindingCommand getCodeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!getCodeClickEnable.get()) return;
            String phoneStr = phone.get();
            if (TextUtils.isEmpty(phoneStr)) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            // Only the length is checked here, unlike the format check used at registration, so
            // any 11-character string passes.
            if (phoneStr.length() != 11) {
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            showDialog();
            ArrayMap<String, String> resetPswSmsArr = new ArrayMap<>();
            RequestSms requestSms = new RequestSms(phone.get(), "UzI1NiIsInR5cCI6");
            // Sent as one "json" parameter, under the same event name that registration uses for
            // its SMS request.
            resetPswSmsArr.put("json", new Gson().toJson(requestSms));
            sendNetEvent("request_sms_code", resetPswSmsArr);
        }
    });
}

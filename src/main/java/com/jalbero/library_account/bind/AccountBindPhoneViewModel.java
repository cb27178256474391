/*
 * Holds the state and actions of the phone-binding form, where the user requests an SMS code,
 * waits out a countdown, then submits phone and code to log in. getCodeClick sends
 * request_sms_code. responseChange stores the returned code, starts the CodeHandler countdown and
 * enables the confirm action. confirm compares the entered code with the stored one and sends
 * LOGIN_WX with the ids passed to setDate, whose reply fills the shared User. setDate must run
 * before confirm, or the request carries null ids.
 */
package com.jalbero.library_account.bind;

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
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.WxCheckEdInfo;
import com.jalbero.library_base.model.requestModel.RequestSms;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.ToastUtils;

public class AccountBindPhoneViewModel extends BaseNetViewModel {
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    /**
     * Text of the code button: either the idle label or the seconds left, such as "42s".
     */
    public final ObservableField<String> getCode = new ObservableField<>();
    /**
     * Guards getCodeClick so that no new code can be requested while the countdown runs.
     */
    public final ObservableField<Boolean> getCodeClickEnable = new ObservableField<>();
    /**
     * Starts false in onCreate and becomes true only after a code reply arrives.
     */
    public final ObservableField<Boolean> clickAble = new ObservableField<>();
    private CodeHandler codeHandler;
    /**
     * Seconds left in the countdown. runGetCodeInterval resets it to 60 and each handler tick
     * lowers it by one.
     */
    private int codeInterval = 60;
    /**
     * Code returned by the server. confirm does nothing while it is empty.
     */
    private String sms;

    private String openId;
    private String unionId;
    private String avatar;
    private int sex;


    public AccountBindPhoneViewModel(@NonNull Application application) {
        super(application);
        // A Handler made with no arguments is tied to the looper of the constructing thread, so
        // ticks run on that thread.
        codeHandler = new CodeHandler();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getCode.set("获取验证码");
        getCodeClickEnable.set(true);
        clickAble.set(false);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops pending ticks so the handler stops updating fields after the view model is
        // cleared.
        codeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The first message fires at once, and the handler then reschedules itself every second.
     */
    public void runGetCodeInterval() {
        codeInterval = 60;
        getCodeClickEnable.set(false);
        codeHandler.sendEmptyMessage(1);
    }

    public void setDate(String openId, String unionId, String avatar, int sex) {
        this.openId = openId;
        this.unionId = unionId;
        this.avatar = avatar;
        this.sex = sex;
    }

    /**
     * Each tick shows the current value and then lowers it. From 60 it shows 60s, 59s … 0s. The
     * tick that finds -1 restores the label and re-enables the button, about 61 seconds after the
     * start.
     */
    public class CodeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (codeInterval >= 0) {
                getCode.set(codeInterval + "s");
                codeInterval--;
                this.sendEmptyMessageDelayed(1, 1000);
            } else {
                getCode.set("获取验证码");
                getCodeClickEnable.set(true);
            }
        }
    }


    public final BindingCommand confirm = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            String p = phone.get();
            String c = code.get();
            // With no received code there is nothing to compare against, so the tap is ignored
            // without a message.
            if (TextUtils.isEmpty(sms)){
                return;
            }
            if (StringUtils.isPhoneFormat(p)) {
                if (!TextUtils.isEmpty(c)) {
                    // The entered code is checked locally against the one the server returned, and
                    // the login request is built only on a match.
                    if (c.equals(sms)) {
                        WxLoginModel wxLoginModel = new WxLoginModel();
                        wxLoginModel.setAvatar(avatar);
                        wxLoginModel.setMobile(p);
                        wxLoginModel.setOpenid(openId);
                        wxLoginModel.setUnionid(unionId);
                        wxLoginModel.setSex(sex);
                        String json = new Gson().toJson(wxLoginModel);
                        // The body goes out as a single form field named json that holds the
                        // serialized WxLoginModel.
                        ArrayMap<String, String> postMap = new ArrayMap<>();
                        postMap.put("json", json);
                        showDialog();
                        // The reply comes back through responseChange under the same event name.
                        sendNetEvent("LOGIN_WX", postMap);
                    } else {
                        ToastUtils.showShort("请输入正确的验证码");
                    }
                } else {
                    ToastUtils.showShort("请输入正确的验证码");
                }
            } else {
                ToastUtils.showShort("请输入正确的手机号");
            }
        }
    });

    public final BindingCommand getCodeClick = new BindingCommand((new BindingAction() {
        @Override
        public void call() {
            // get() returns a Boolean that is unboxed here. onCreate sets it to true, so it is
            // non-null from then on.
            if (getCodeClickEnable.get()) {
                String s = phone.get();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (StringUtils.isPhoneFormat(s)) {
                    showDialog();
                    ArrayMap<String, String> postMap = new ArrayMap<>();
                    // The second argument is a fixed string sent unchanged with every code
                    // request.
                    RequestSms smsModel = new RequestSms(phone.get(), "UzI1NiIsInR5cCI6");
                    String json = new Gson().toJson(smsModel);
                    postMap.put("json", json);
                    sendNetEvent("request_sms_code", postMap);
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                }

            }
        }
    }));

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        // Each case matches the event name of one sendNetEvent call above. Any other name falls
        // through without action.
        switch (netResponse.getEventName()) {
            case "request_sms_code":
                // The payload type depends on the event, so it is cast separately in each case.
                SmsCode sCode = (SmsCode) netResponse.getT();
                sms = sCode.getData();
                runGetCodeInterval();
                ToastUtils.showShort("验证码发送成功！");
                clickAble.set(true);
                break;
            case "LOGIN_WX":
                WxCheckEdInfo wxCheckEdInfo = (WxCheckEdInfo) netResponse.getT();
                // A reply without data leaves User unchanged.
                if (wxCheckEdInfo.getData() != null) {
                    User.getInstance().setId(wxCheckEdInfo.getData().getId() + "");
                    User.getInstance().setPhone(wxCheckEdInfo.getData().getMobile());
                    User.getInstance().setName(wxCheckEdInfo.getData().getUsername());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void noDate(String tag, String msg) {
        super.noDate(tag, msg);
        ToastUtils.showShort(msg);
    }

    @Override
    protected void hasLogin() {
        super.hasLogin();
        // Screens listening for the Account/finish token are told to close before this one
        // finishes.
        Messenger.getDefault().sendNoMsg("Account/finish");
        finish();
    }

    /**
     * Request body for LOGIN_WX. Gson uses the field names as the JSON keys, so renaming a field
     * changes the payload.
     */
    public class WxLoginModel {
        private String mobile;
        private String unionid;
        private String openid;
        private String avatar;
        private int sex;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}

/*
 * Drives the login page: two LoginItemViewModel tabs take turns in item, and the login command
 * checks the shown tab and sends a network event named for it. WeChat sign-in chains three
 * requests through responseChange: the code is traded for openId, unionId and an access token,
 * then for the user's profile, then checked against the server, with openId, unionId and wxUser
 * kept in fields between steps. A known WeChat user is written into User; for an unknown one
 * noDate opens the bind page. hasLogin posts "Account/finish" once User holds a user.
 */
package com.jalbero.library_account.login;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.config.PayConfig;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.WxAuth;
import com.jalbero.library_base.model.WxCheckEdInfo;
import com.jalbero.library_base.model.WxUserInfo;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.router.ActivityRouterConfig;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * The login page: phone + SMS code or account + password, one LoginItemViewModel per tab, and
 * WeChat sign-in. A login answer carries the token in its headers, where MyInterceptor stores it;
 * the user role that follows changes the login state everywhere, and then the page closes
 * ("Account/finish").
 */
public class LoginViewModel extends BaseNetViewModel {

    /** The agreement box, mirrored by LoginActivity. */
    public final ObservableField<Boolean> selectUrl = new ObservableField<>();
    /**
     * True while the code tab is shown; showTab sets it together with item so the two always
     * agree.
     */
    public final ObservableField<Boolean> codeTab = new ObservableField<>();
    /** The tab shown. */
    public final ObservableField<LoginItemViewModel> item = new ObservableField<>();

    /**
     * Both tabs live as long as the page, so switching keeps what each one holds; only codeItem
     * runs the get-code interval.
     */
    private final LoginItemViewModel codeItem = new LoginItemViewModel(this, true);
    private final LoginItemViewModel passwordItem = new LoginItemViewModel(this, false);

    //微信用户：WX_AUTH 给出 openId/unionId，WX_INFO 给出头像和性别
    private String openId;
    private String unionId;
    private WxUserInfo.Data wxUser;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        // Starting on the code tab means item is set from construction on, which login relies on
        // when it reads item.get().
        showTab(true);
    }

    public final BindingCommand showCodeTab = new BindingCommand(() -> showTab(true));

    public final BindingCommand showPasswordTab = new BindingCommand(() -> showTab(false));

    private void showTab(boolean code) {
        codeTab.set(code);
        item.set(code ? codeItem : passwordItem);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the code tab's interval when the view model is cleared.
        codeItem.stopGetCodeInterval();
    }

    public final BindingCommand login = new BindingCommand(() -> {
        if (!agreed()) {
            return;
        }
        // tab is compared by identity with codeItem to pick the checks, the body field and the
        // event name; mobile is always sent, holding the phone number or the account.
        LoginItemViewModel tab = item.get();
        String account = tab.account.get();
        String secret = tab.password.get();
        JsonObject body = new JsonObject();
        body.addProperty("mobile", account);
        if (tab == codeItem) {
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            // Only the length is checked: an 11-character entry passes and a 10-digit one is
            // refused.
            if (account.length() != 11) {
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(secret)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            body.addProperty("code", secret);
        } else {
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShort("请输入账号");
                return;
            }
            if (TextUtils.isEmpty(secret)) {
                ToastUtils.showShort("请输入密码");
                return;
            }
            body.addProperty("password", secret);
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        // The body goes out as one JSON string under the key json, for example
        // json={"mobile":"…","password":"…"}.
        map.put("json", body.toString());
        showDialog();
        sendNetEvent(tab == codeItem ? "REQUEST_LOGIN_BY_CODE" : "REQUEST_LOGIN", map);
    });

    /**
     * WeChat answers in WXEntryActivity, which posts the code LoginActivity hands to setWxCode.
     */
    public final BindingCommand wxLogin = new BindingCommand(() -> {
        if (!agreed()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "lxy_login";
        // sendReq returns false when the request cannot be handed to WeChat, which the toast
        // reports as WeChat not being installed.
        if (!LxyApplication.application.getApi().sendReq(req)) {
            ToastUtils.showShort("请先安装微信");
        }
    });

    public final BindingCommand register = new BindingCommand(() ->
            ARouter.getInstance().build(ActivityRouterConfig.Account.Register).navigation());

    public final BindingCommand resetPsw = new BindingCommand(() ->
            ARouter.getInstance().build(ActivityRouterConfig.Account.ResetPsw).navigation());

    private boolean agreed() {
        // Boolean.TRUE.equals treats a never-set (null) box as not agreed.
        if (!Boolean.TRUE.equals(selectUrl.get())) {
            ToastUtils.showShort("请先阅读并同意用户协议和隐私政策");
            return false;
        }
        return true;
    }

    /**
     * Trades the WeChat code for tokens; the reply comes back to responseChange as
     * REQUEST_WX_AUTH.
     */
    public void setWxCode(String code) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("appid", PayConfig.AppId);
        map.put("secret", PayConfig.AppSecret);
        map.put("code", code);
        map.put("grant_type", "authorization_code");
        showDialog();
        sendNetEvent("REQUEST_WX_AUTH", map);
    }

    @Override
    protected void responseChange(NetResponse response) {
        // The base class handles every reply first; the switch then continues the WeChat chain by
        // exact, case-sensitive event name.
        super.responseChange(response);
        switch (response.getEventName()) {
            case "request_sms_code":
                // A sent code starts the interval on the code tab only.
                codeItem.runGetCodeInterval();
                ToastUtils.showShort("验证码发送成功！");
                break;
            case "REQUEST_WX_AUTH":
                WxAuth.Data auth = ((WxAuth) response.getT()).getData();
                // openId and unionId are kept in fields for REQUEST_CHECK_WX and for the bind
                // page.
                openId = auth.getOpenid();
                unionId = auth.getUnionid();
                ArrayMap<String, String> info = new ArrayMap<>();
                info.put("access_token", auth.getAccess_token());
                info.put("openid", openId);
                sendNetEvent("REQUEST_WX_INFO", info);
                break;
            case "REQUEST_WX_INFO":
                // wxUser is kept for the bind page's avatar and sex in case the check finds no
                // account.
                wxUser = ((WxUserInfo) response.getT()).getData();
                JsonObject ids = new JsonObject();
                ids.addProperty("openid", openId);
                ids.addProperty("unionid", unionId);
                ArrayMap<String, String> check = new ArrayMap<>();
                check.put("json", ids.toString());
                sendNetEvent("REQUEST_CHECK_WX", check);
                break;
            case "REQUEST_CHECK_WX":
                // A WeChat user with an account is logged in by this answer.
                WxCheckEdInfo.Data account = ((WxCheckEdInfo) response.getT()).getData();
                User.getInstance().setId(account.getId());
                User.getInstance().setPhone(account.getMobile());
                User.getInstance().setName(account.getUsername());
                break;
            default:
                break;
        }
    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        // Only an empty REQUEST_CHECK_WX reply leads elsewhere; every other event shows the
        // server's msg.
        if ("REQUEST_CHECK_WX".equals(eventName)) {
            // No account has this WeChat user yet: binding a phone makes or finds one.
            ARouter.getInstance().build(ActivityRouterConfig.Account.Bind)
                    .withString("openId", openId)
                    .withString("unionId", unionId)
                    .withString("avatar", wxUser.getHeadimgurl())
                    .withInt("sex", wxUser.getSex())
                    .navigation();
            // Returning before the toast keeps the bind page free of an error message.
            return;
        }
        ToastUtils.showShort(msg);
    }

    @Override
    protected void hasLogin() {
        super.hasLogin();
        // hasLogin can run without a user; the page closes only when User holds one.
        if (User.getInstance().hasUser()) {
            Messenger.getDefault().sendNoMsg("Account/finish");
        }
    }
}

/*
 * Drives the login page and the pages it leads to (register, reset password, bind phone) through
 * taps and typing, reading results from toasts, page finishing and the shared User. Every test
 * calls Host.startMain first, then opens login from the Mine tab or by route; the agreement box
 * gouxuan must be ticked before any login goes through. Helpers find fields by hint, wait for a
 * toast's text and send a code, after which Accounts.sentCode gives the code recorded for that
 * number. WeChat sign-in is answered by sending the SDK's response message to the app, which
 * WXEntryActivity receives.
 */
package com.jalbero.library_account;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.library_account.bind.AccountBindPhoneActivity;
import com.jalbero.library_account.login.LoginActivity;
import com.jalbero.library_account.register.RegisterActivity;
import com.jalbero.library_account.resetPsw.ResetPswActivity;
import com.jalbero.library_base.model.User;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.lxyyuwen.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Accounts;

import static com.jalbero.library_account.Screens.find;
import static com.jalbero.library_account.Screens.root;
import static com.jalbero.library_account.Screens.tap;
import static com.jalbero.library_account.Screens.texts;
import static com.jalbero.library_account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The login page as the Mine tab opens it for a guest. */
    private static LoginActivity openFromMine(MainActivity main) {
        ((LinearLayout) main.findViewById(com.jalbero.lxyyuwen.R.id.bottom)).getChildAt(3).performClick();
        // The Mine tab (fourth child of the bottom bar) must be shown before its 登录/注册 text can be
        // tapped.
        Host.idle();
        tap(root(main), "登录/注册");
        return Screens.next(LoginActivity.class);
    }

    /**
     * Opens the page by route, without going through the Mine tab.
     */
    private static LoginActivity open() {
        ARouter.getInstance().build("/account/login").navigation();
        return Screens.next(LoginActivity.class);
    }

    /**
     * Depth-first search for the first TextView whose hint equals the given text; a missing hint
     * counts as "", and null comes back when nothing matches, which the password-login test uses
     * to prove the phone field is gone.
     */
    private static TextView withHint(View view, String hint) {
        if (view instanceof TextView && hint.contentEquals(((TextView) view).getHint() == null ? "" : ((TextView) view).getHint())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = withHint(((android.view.ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void toast(String text) {
        // Compares only the latest toast, waiting until its text is the one expected.
        Host.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Ends on the success toast, so callers may read Accounts.sentCode for this number straight
     * after.
     */
    private static void sendCode(View root, String mobile) {
        type(withHint(root, "请输入手机号码"), mobile);
        tap(root, "获取验证码");
        toast("验证码发送成功！");
    }

    @Test
    public void smsCodeLoginClosesThePageAndMineShowsTheUser() {
        MainActivity main = Host.startMain().get();
        LoginActivity login = openFromMine(main);
        View root = root(login);
        // Ticks the agreement box; without it 登录 only shows the agreement toast, as the agreement
        // test checks.
        tap(login.findViewById(R.id.gouxuan));
        sendCode(root, "13800000001");
        // Types exactly the code that was recorded for this number.
        type(withHint(root, "请输入验证码"), Accounts.sentCode("13800000001"));
        tap(root, "登录");
        // The login page finishing is the sign of success; the Mine tab then refreshes to the
        // account's name.
        Host.idleUntil(login::isFinishing);
        assertTrue(User.getInstance().hasUser());
        Host.idleUntil(() -> texts(root(main)).contains("小言同学"));
    }

    @Test
    public void passwordLoginShowsTheServersRefusalThenLogsIn() {
        Host.startMain();
        LoginActivity login = open();
        View root = root(login);
        tap(login.findViewById(R.id.gouxuan));
        tap(root, "密码登录");
        // In password mode the phone field is gone, so the lookup by its hint finds nothing.
        assertNull(withHint(root, "请输入手机号码"));
        assertTrue(texts(root).contains("密码登录"));
        type(withHint(root, "请输入账号"), "13800000002");
        type(withHint(root, "请输入密码"), "teach");
        tap(root, "登录");
        // A wrong password shows the refusal and leaves the page open for another try.
        toast("账号或密码错误");
        assertFalse(login.isFinishing());

        type(withHint(root, "请输入密码"), "teach2024");
        tap(root, "登录");
        Host.idleUntil(login::isFinishing);
        Host.idleUntil(() -> "王老师".equals(User.getInstance().getName()));
    }

    @Test
    public void loginAsksForTheAgreementAndEachField() {
        Host.startMain();
        LoginActivity login = open();
        View root = root(login);
        tap(root, "登录");
        toast("请先阅读并同意用户协议和隐私政策");
        tap(login.findViewById(R.id.gouxuan));
        tap(root, "登录");
        toast("请输入手机号");
        // Ten digits: both 获取验证码 and 登录 reject it as not a valid number.
        type(withHint(root, "请输入手机号码"), "1380000000");
        tap(root, "获取验证码");
        toast("请输入正确的手机号");
        tap(root, "登录");
        toast("请输入正确的手机号");
        type(withHint(root, "请输入手机号码"), "13800000001");
        tap(root, "登录");
        toast("请输入验证码");
        type(withHint(root, "请输入验证码"), "123456");
        tap(root, "登录");
        // no code was sent to the phone
        toast("验证码错误");

        tap(root, "密码登录");
        // The account field starts empty; the phone typed in code mode is not carried over.
        assertEquals("", withHint(root, "请输入账号").getText().toString());
        tap(root, "登录");
        toast("请输入账号");
        type(withHint(root, "请输入账号"), "13800000001");
        tap(root, "登录");
        toast("请输入密码");
        assertFalse(login.isFinishing());
    }

    @Test
    public void codeLoginNeedsAnAccountAndTheCodeSentToThePhone() {
        Host.startMain();
        LoginActivity login = open();
        View root = root(login);
        tap(login.findViewById(R.id.gouxuan));
        // No account has this number, yet the code is still sent; only the login is refused.
        sendCode(root, "13900000077");
        type(withHint(root, "请输入验证码"), Accounts.sentCode("13900000077"));
        tap(root, "登录");
        toast("账号不存在，请先注册");
        assertFalse(User.getInstance().hasUser());
    }

    /** Lets the seconds pass one by one, as the countdown's ticks come one second after another. */
    private static void seconds(int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void theCodeButtonCountsDownSixtySecondsThenWorksAgain() {
        Host.startMain();
        LoginActivity login = open();
        View root = root(login);
        sendCode(root, "13800000002");
        // the label follows the count on the next frame
        Host.idleUntil(() -> texts(root).contains("60s"));
        // The button is found by its countdown label, so the same view can be checked after its
        // text changes.
        TextView button = find(root, "60s");
        assertFalse(button.isEnabled());
        String first = Accounts.sentCode("13800000002");
        // A click during the countdown must send nothing: the recorded code stays the same.
        button.performClick();
        assertEquals(first, Accounts.sentCode("13800000002"));

        // After 30 of the 60 seconds the label reads 30s.
        seconds(30);
        Host.idle();
        assertEquals("30s", button.getText().toString());
        // 31 more seconds (61 in all) pass the end of the countdown, so the label and the enabled
        // state come back.
        seconds(31);
        Host.idle();
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    /** WeChat's answer to the sign-in request, delivered the way WeChat delivers it. */
    private static void answerAsWeChat(String code) {
        // Builds a successful SendAuth response as a bundle and sends it to this app's package the
        // way the SDK delivers answers; WXEntryActivity takes it and must finish at once.
        Screens.forgetStarted();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "lxy_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        assertTrue(Screens.next(WXEntryActivity.class).isFinishing());
    }

    @Test
    public void aNewWeChatUserBindsAPhoneAndIsLoggedIn() {
        Host.startMain();
        LoginActivity login = open();
        View root = root(login);
        tap(login.findViewById(R.id.gouxuan));
        tap(root, "微信登录");
        // This code leads to a WeChat account with no phone bound yet, so the bind page follows.
        answerAsWeChat("091yMd100B2c3D4e");

        AccountBindPhoneActivity bind = Screens.next(AccountBindPhoneActivity.class);
        View bindRoot = root(bind);
        type(withHint(bindRoot, "请输入手机号码"), "13900000088");
        tap(bindRoot, "获取验证码");
        toast("验证码发送成功！");
        // Types a code sure to differ from the sent one: 111111 if the sent code is 000000, else
        // 000000.
        type(withHint(bindRoot, "请输入验证码"), "000000".equals(Accounts.sentCode("13900000088")) ? "111111" : "000000");
        tap(bindRoot, "绑定并登录");
        toast("请输入正确的验证码");
        type(withHint(bindRoot, "请输入验证码"), Accounts.sentCode("13900000088"));
        tap(bindRoot, "绑定并登录");
        // Binding closes both the bind page and the login page beneath it.
        Host.idleUntil(() -> bind.isFinishing() && login.isFinishing());
        // The new account is stored under the bound number with the WeChat account's openid and
        // name.
        Accounts.User user = Accounts.byMobile("13900000088");
        assertEquals("oWx0000003001", user.openid);
        assertEquals("微信新朋友", user.name);
        assertTrue(User.getInstance().hasUser());
    }

    @Test
    public void aBoundWeChatUserIsLoggedInAtOnce() {
        Host.startMain();
        LoginActivity login = open();
        tap(login.findViewById(R.id.gouxuan));
        tap(root(login), "微信登录");
        // WeChat is not on this machine: the SDK sends nothing, yet its answer is what comes next
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        answerAsWeChat("081xLc000A1b2C3d");
        Host.idleUntil(login::isFinishing);
        // A bound account goes straight in: no other page is started after the answer.
        assertNull(Screens.startedPage());
        assertEquals("13800000001", User.getInstance().getMobile());
    }

    @Test
    public void registersWithAnSmsCodeAndThenLogsInWithThePassword() {
        Host.startMain();
        LoginActivity login = open();
        tap(root(login), "注册");
        RegisterActivity register = Screens.next(RegisterActivity.class);
        View root = root(register);
        TextView confirm = find(root, "立即注册");
        // 立即注册 stays disabled until a code has been sent.
        assertFalse(confirm.isEnabled());
        tap(root, "获取验证码");
        toast("请输入手机号");
        // Eleven digits but starting with 12, so it is refused as a number.
        type(withHint(root, "请输入手机号码"), "12900000001");
        tap(root, "获取验证码");
        toast("请输入正确的手机号");
        sendCode(root, "13900000066");
        assertTrue(confirm.isEnabled());
        String code = Accounts.sentCode("13900000066");
        // Same trick as the bind test: a code sure to be wrong, 000001 if the sent one is 000000.
        type(withHint(root, "请输入验证码"), code.equals("000000") ? "000001" : "000000");
        tap(confirm);
        toast("请输入正确的验证码");
        type(withHint(root, "请输入验证码"), code);
        tap(confirm);
        toast("请输入密码");
        // Five characters, one short of the six-character minimum.
        type(withHint(root, "请设置至少6位的密码"), "12345");
        tap(confirm);
        toast("请输入至少6位的密码");
        type(withHint(root, "请设置至少6位的密码"), "read123456");
        tap(confirm);
        toast("注册成功");
        assertTrue(register.isFinishing());

        // Back on the login page the agreement box still has to be ticked.
        tap(login.findViewById(R.id.gouxuan));
        tap(root(login), "密码登录");
        type(withHint(root(login), "请输入账号"), "13900000066");
        type(withHint(root(login), "请输入密码"), "read123456");
        tap(root(login), "登录");
        Host.idleUntil(login::isFinishing);
    }

    @Test
    public void resetPasswordSendsACodeAndConfirmOnlyClosesThePage() {
        Host.startMain();
        LoginActivity login = open();
        tap(root(login), "忘记密码");
        ResetPswActivity reset = Screens.next(ResetPswActivity.class);
        View root = root(reset);
        type(withHint(root, "请输入手机号码"), "13800000001");
        tap(root, "获取验证码");
        // No toast is awaited here, so the wait is on the recorded code instead.
        Host.idleUntil(() -> Accounts.sentCode("13800000001") != null);
        type(withHint(root, "请输入验证码"), Accounts.sentCode("13800000001"));
        type(withHint(root, "请输入新密码"), "changed123");
        tap(root, "重置密码");
        // Confirm closes the page at once, and the stored password is still the old one, so the
        // new one was never sent.
        assertTrue(reset.isFinishing());
        assertEquals("abc12345", Accounts.byMobile("13800000001").password);
    }
}

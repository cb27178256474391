/*
 * Exercises PayActivity, reached from a course detail's buy button. The first test checks that the
 * order page lists the order the tap created, and that tapping WeChat pay with no WeChat to open
 * only shows a toast, leaving the page open and the order's status and the user's purchases
 * unchanged. The second sends a successful PayResp to the app's WXPayEntryActivity through
 * MMessageActV2 and expects PayActivity to finish while the course is still not counted as bought.
 */
package com.jalbero.library_base.pay;

import android.content.Intent;
import android.os.Bundle;

import com.jalbero.host.Host;
import com.jalbero.library_lesson.Pages;
import com.jalbero.library_lesson.detail.LessonDetailActivity;
import com.jalbero.lxyyuwen.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Accounts;
import standin.Orders;
import standin.Purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void buyingACourseShowsItsOrderWhichStaysUnpaidWithoutWeChat() {
        Host.startMain();
        Host.logIn("13800000001");
        LessonDetailActivity detail = Pages.detail("104");
        Pages.find(detail, "立即购买").performClick();
        PayActivity pay = Pages.next(PayActivity.class);
        // Takes the user's first goods order and checks it is for course 104, the one just bought.
        Orders.Order order = Orders.of(Accounts.byMobile("13800000001"), "goods").get(0);
        assertEquals("104", order.itemId);
        List<String> texts = Pages.texts(pay.getWindow().getDecorView());
        // Passing the texts as the message shows everything on screen when an expected text is
        // missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("确认订单", "抓住段落的中心", "抓住段落的中心 · 共16节",
                "订单号：" + order.id, "¥69.00", "微信支付 ¥69.00")));

        Pages.find(pay, "微信支付 ¥69.00").performClick();
        Host.idle();
        assertEquals("无法打开微信支付，请确认已安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // The order's status must still be 0 after the failed attempt.
        assertEquals(0, order.status);
        assertFalse(Purchases.has(Accounts.byMobile("13800000001"), "goods", "104"));
    }

    @Test
    public void weChatsPaidAnswerClosesThePageButTheServerDecidesWhatIsBought() {
        Host.startMain();
        Host.logIn("13800000002");
        LessonDetailActivity detail = Pages.detail("110");
        Pages.find(detail, "立即购买").performClick();
        PayActivity pay = Pages.next(PayActivity.class);

        // WeChat's answer, delivered the way WeChat delivers it: to the pay callback, by its name
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        // toBundle writes the PayResp fields, errCode ERR_OK among them, into the bundle that
        // MMessageActV2 sends.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        // The target is the package's wxapi.WXPayEntryActivity; the assert below proves the
        // manifest resolves the sent intent to an activity.
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent answer = Host.started();
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(answer, 0));
        // setup runs the entry activity through create, start and resume with the answer intent,
        // so it handles the response as if the system had started it.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        Host.idle();
        assertTrue(pay.isFinishing());
        // A successful answer closes the page, yet course 110 is not recorded as bought.
        assertFalse(Purchases.has(Accounts.byMobile("13800000002"), "goods", "110"));
    }
}

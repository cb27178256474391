/*
 * Screen that shows an order and hands it to the WeChat SDK for payment. initDate reads the intent
 * extras, fills the views and subscribes to NetResponse events on RxBus. The pay button builds a
 * PayReq from the order and sends it through the application's WeChat API. The subscription is
 * added to RxSubscriptions when the page opens and removed in onDestroy, so it lasts only as long
 * as the page.
 */
package com.jalbero.library_base.pay;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.R;
import com.jalbero.library_base.base.BaseSimpleActivity;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.config.PayConfig;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.bus.RxSubscriptions;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Locale;

import io.reactivex.disposables.Disposable;

/**
 * Shows an order that a pay request created and asks WeChat to pay it. Opened with the order
 * ("Date", PayRequest.Data), the "old" and "new" price, "title", "subTitle" and the "image" url (or
 * an "imageRes" drawable). WeChat's answer comes back as HAS_PAYED, which closes the page.
 */
@Route(path = "/pay/pay")
public class PayActivity extends BaseSimpleActivity {
    private PayRequest.Data order;
    private Disposable payResult;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_activity_pay;
    }

    @Override
    protected void initDate() {
        findViewById(R.id.iv_toolbar).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_toolbar_center)).setText("确认订单");
        // Null when the extra is missing; the order number then shows empty and pay() returns
        // without doing anything.
        order = getIntent().getParcelableExtra("Date");
        // Missing prices default to 0, so both read ¥0.00 and the old price stays hidden because 0
        // > 0 is false.
        double oldPrice = getIntent().getDoubleExtra("old", 0);
        double newPrice = getIntent().getDoubleExtra("new", 0);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getCharSequenceExtra("title"));
        ((TextView) findViewById(R.id.sub_title)).setText(getIntent().getCharSequenceExtra("subTitle"));
        ImageView image = findViewById(R.id.image);
        CharSequence url = getIntent().getCharSequenceExtra("image");
        // A non-empty url wins over imageRes; when neither is given, the layout's own image is
        // left in place.
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.loadUrlForImageView(image, GlideUtils.getImageUrl(url.toString()));
        } else if (getIntent().hasExtra("imageRes")) {
            image.setImageResource(getIntent().getIntExtra("imageRes", 0));
        }
        ((TextView) findViewById(R.id.order_sn)).setText("订单号：" + (order == null ? "" : order.getOrder_sn()));
        TextView old = findViewById(R.id.old_price);
        old.setText(price(oldPrice));
        // ORs in the strike-through flag so the paint's existing flags, such as anti-aliasing, are
        // kept.
        old.getPaint().setFlags(old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The old price is shown only when it is higher than the new price. For example, old 99
        // and new 69 shows ¥99.00 struck through, while equal prices hide it.
        old.setVisibility(oldPrice > newPrice ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.new_price)).setText(price(newPrice));
        TextView pay = findViewById(R.id.pay);
        pay.setText("微信支付 " + price(newPrice));
        pay.setOnClickListener(v -> pay());
        // Every NetResponse posted on the default bus reaches this lambda, but only the event
        // named HAS_PAYED closes the page.
        payResult = RxBus.getDefault().toObservable(NetResponse.class).subscribe(response -> {
            if (response.getEventName().equals("HAS_PAYED")) {
                finish();
            }
        });
        RxSubscriptions.add(payResult);
    }

    private static String price(double price) {
        // Locale.US keeps a dot as the decimal mark on any device, so 12.5 becomes ¥12.50.
        return String.format(Locale.US, "¥%.2f", price);
    }

    private void pay() {
        if (order == null) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = PayConfig.AppId;
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        // The one fixed value in the request; every other field is copied from the order.
        req.packageValue = "Sign=WXPay";
        req.sign = order.getSign();
        // The SDK answers false when WeChat is missing or refuses the request.
        if (!LxyApplication.application.getApi().sendReq(req)) {
            ToastUtils.showShort("无法打开微信支付，请确认已安装微信");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops a late HAS_PAYED event from calling finish() on a page that is
        // already destroyed.
        RxSubscriptions.remove(payResult);
    }
}

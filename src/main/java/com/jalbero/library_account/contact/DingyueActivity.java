/*
 * Screen for following a WeChat subscription account. Two text lines each get an inline image span
 * with its own click listener: one copies the account id to the clipboard and shows a toast, the
 * other launches WeChat's launcher activity. Each TextView gets ClickableMovementMethod after its
 * text is set, so that taps on the span are routed to the listener.
 */
package com.jalbero.library_account.contact;

import android.content.ComponentName;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import com.jalbero.library_account.R;
import com.jalbero.library_base.base.BaseSimpleActivity;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.wight.ClickableMovementMethod;
import com.jalbero.library_res.wight.MyCenterImageSpan;

public class DingyueActivity extends BaseSimpleActivity {

    private TextView test;

    @Override
    protected void initDate() {
        ((TextView) findViewById(R.id.tv_toolbar_center)).setText("关注微信订阅号");
        findViewById(R.id.iv_toolbar).setOnClickListener(v -> finish());
        setCopy();
        opneWechat();
    }

    //打开微信
    private void opneWechat() {
        TextView open_wechat = findViewById(R.id.open_wechat);
        SpannableString openText = new SpannableString(getResources().getString(com.jalbero.library_res.R.string.open_we_chat));
        MyCenterImageSpan imageSpan = new MyCenterImageSpan(this, com.jalbero.library_res.R.mipmap.icon_open_wechat_text, 1);
        // The span covers characters 3 to 7 of the string resource, so the text must be at least 7
        // characters long, or setSpan throws IndexOutOfBoundsException.
        openText.setSpan(imageSpan, 3, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        imageSpan.setClickListener(v -> {
            Intent intent = new Intent();
            //包名+类名
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // With NEW_TASK, WeChat starts in its own task rather than on top of this screen's
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            startActivity(intent);
        });

        open_wechat.setText(openText);

        open_wechat.setMovementMethod(ClickableMovementMethod.getInstance());
    }

    //复制微信
    private void setCopy() {
        TextView copy = findViewById(R.id.copy);
        SpannableString copyText = new SpannableString(getResources().getString(com.jalbero.library_res.R.string.copy_we_chat_number));
        MyCenterImageSpan imageSpan = new MyCenterImageSpan(this, com.jalbero.library_res.R.mipmap.icon_copy_text, 2);
        // This span covers characters 3 to 5 of the copy-number string under the same length rule
        // as the open-WeChat line.
        copyText.setSpan(imageSpan, 3, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        imageSpan.setClickListener(v -> {
            // Puts the fixed account id on the clipboard, and the toast below confirms the copy.
            StringUtils.inputClipManager("gh_example_account");
            ToastUtils.showShort("微信号已复制");
        });
        copy.setText(copyText);

        copy.setMovementMethod(ClickableMovementMethod.getInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_dingyue;
    }
}

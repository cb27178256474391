/*
 * Shows a fixed WeChat id. The copy button puts the id on the clipboard, confirms with a toast and
 * closes the dialog.
 */
package com.jalbero.library_lesson.wight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_lesson.R;
import com.jalbero.library_mvvm.utils.ToastUtils;

/**
 * The course adviser's WeChat id, with a button that copies it.
 */
public class CustomerDialog extends Dialog {
    private static final String WECHAT = "lesson_adviser";

    public CustomerDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, or they return null
        // and the cast calls fail.
        setContentView(R.layout.lesson_dialog_customer);
        ((TextView) findViewById(R.id.wechat)).setText("微信号：" + WECHAT);
        findViewById(R.id.copy).setOnClickListener(v -> {
            StringUtils.inputClipManager(WECHAT);
            ToastUtils.showShort("微信号已复制");
            dismiss();
        });
    }
}

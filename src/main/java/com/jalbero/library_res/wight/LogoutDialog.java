/*
 * Confirmation alert with cancel and confirm buttons. Cancel only dismisses the dialog, while
 * confirm calls the given listener with the positive button view.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks to confirm logging out; the confirm button runs onConfirm.
 */
public class LogoutDialog extends AlertDialog {

    public LogoutDialog(Context context, View.OnClickListener onConfirm) {
        super(context);
        setMessage("确定要退出登录吗？");
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "退出登录", (dialog, which) -> onConfirm.onClick(getButton(BUTTON_POSITIVE)));
    }
}

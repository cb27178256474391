package com.jalbero.library_res.wight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * Transparent dialog showing a layout (e.g. a right/wrong mark). A tap or back cancels it, and with
 * autoCancel it cancels itself after a moment; callers go on in their OnCancelListener.
 */
public class TransDialog extends Dialog {
    private static final long AUTO_CANCEL_DELAY = 1200;
    private final boolean autoCancel;
    private final View content;

    public TransDialog(Context context, int layoutRes, boolean autoCancel, OnCancelListener cancelListener) {
        super(context);
        this.autoCancel = autoCancel;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        setOnCancelListener(cancelListener);
        content = getWindow().getDecorView();
        content.setOnClickListener(v -> cancel());
    }

    @Override
    public void show() {
        super.show();
        if (autoCancel) {
            content.postDelayed(() -> {
                if (isShowing()) {
                    cancel();
                }
            }, AUTO_CANCEL_DELAY);
        }
    }
}

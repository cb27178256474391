package com.jalbero.library_base.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.jalbero.library_base.R;

/**
 * A small "loading" box over the page. Back cancels it; a tap outside does not.
 */
public class LoadingDialog extends Dialog {

    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_loading);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        message = findViewById(R.id.base_loading_message);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    /**
     * Called when the owning page goes away.
     */
    public void clear() {
        dismiss();
    }
}

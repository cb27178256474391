package com.jalbero.library_base.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jalbero.library_base.R;

/**
 * Asks before paying for locked content. The listener gets which = 0 for "buy" and 1 for "cancel".
 */
public class PayDialog {

    private final Context context;
    private final boolean kejian;
    private DialogInterface.OnClickListener listener;

    public PayDialog(Context context) {
        this(context, true);
    }

    /**
     * kejian false words it for a paid resource instead of paid courseware.
     */
    public PayDialog(Context context, boolean kejian) {
        this.context = context;
        this.kejian = kejian;
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.base_pay_title)
                .setMessage(kejian ? R.string.base_pay_kejian : R.string.base_pay_res)
                .setPositiveButton(R.string.base_pay_buy, (dialog, w) -> click(dialog, 0))
                .setNegativeButton(R.string.base_cancel, (dialog, w) -> click(dialog, 1))
                .show();
    }

    private void click(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onClick(dialog, which);
        }
    }
}

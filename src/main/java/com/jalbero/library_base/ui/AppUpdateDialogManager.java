package com.jalbero.library_base.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jalbero.library_base.R;

public class AppUpdateDialogManager {

    private AppUpdateDialogManager() {
    }

    /**
     * Shows the release notes; the listener gets which = 0 for "update now" and 1 for "later". The
     * dialog cannot be dismissed without choosing, so a forced update always gets its answer.
     */
    public static void showUpdateDialog(Context context, String content, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.base_update_title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(R.string.base_update_now, (dialog, w) -> listener.onClick(dialog, 0))
                .setNegativeButton(R.string.base_update_later, (dialog, w) -> listener.onClick(dialog, 1))
                .show();
    }
}

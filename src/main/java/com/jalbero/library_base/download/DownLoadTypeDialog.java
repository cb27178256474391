/*
 * Shows a titled list dialog of download choices taken from base_download_types and forwards the
 * tapped row to the listener. The cancel button only closes the dialog.
 */
package com.jalbero.library_base.download;

import android.app.AlertDialog;
import android.content.Context;

import com.jalbero.library_base.R;

/**
 * Asks how to get a resource: send its link to WeChat, open it in a browser, or download it in the
 * app.
 */
public class DownLoadTypeDialog {

    /**
     * One callback per row, matched by row position rather than by text.
     */
    public interface DownDialogClickListener {
        void clickWx();

        void clickLiulanqi();

        void clickApp();
    }

    private final Context context;
    private final DownDialogClickListener listener;

    public DownLoadTypeDialog(Context context, DownDialogClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.base_download_title)
                .setItems(R.array.base_download_types, (dialog, which) -> {
                    // Rows 0 and 1 have their own callbacks; any index from 2 up goes to clickApp,
                    // so the order of the array entries decides the mapping.
                    if (which == 0) {
                        listener.clickWx();
                    } else if (which == 1) {
                        listener.clickLiulanqi();
                    } else {
                        listener.clickApp();
                    }
                })
                .setNegativeButton(R.string.base_cancel, null)
                .show();
    }
}

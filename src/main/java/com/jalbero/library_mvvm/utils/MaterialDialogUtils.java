/*
 * Helpers that return preset MaterialDialog builders and show nothing themselves. The basic
 * variants set fixed Chinese confirm and cancel labels, and the progress variant makes a spinner
 * or bar that touches outside cannot dismiss.
 */
package com.jalbero.library_mvvm.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Preset dialog builders; callers add buttons and callbacks and call show().
 */
public final class MaterialDialogUtils {

    private MaterialDialogUtils() {
    }

    /**
     * Same as the three-argument form, without a title.
     */
    public static MaterialDialog.Builder showBasicDialog(Context context, String content) {
        return new MaterialDialog.Builder(context)
                .content(content)
                .positiveText("确定")
                .negativeText("取消");
    }

    public static MaterialDialog.Builder showBasicDialog(Context context, String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消");
    }

    /**
     * Title and content only; the caller names both buttons.
     */
    public static MaterialDialog.Builder showBasicDialogPositive(Context context, String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content);
    }

    /**
     * progress(true, 0) makes the progress indeterminate; horizontal true picks a bar instead of a
     * circle.
     */
    public static MaterialDialog.Builder showIndeterminateProgressDialog(Context context, String content, boolean horizontal) {
        return new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0)
                .progressIndeterminateStyle(horizontal)
                .canceledOnTouchOutside(false);
    }
}

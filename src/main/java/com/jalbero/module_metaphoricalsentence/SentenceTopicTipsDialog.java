package com.jalbero.module_metaphoricalsentence;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

/**
 * A tip shown over the quiz page; update() lays it out again over the page when the page comes
 * back to the front.
 */
public class SentenceTopicTipsDialog extends Dialog {

    public SentenceTopicTipsDialog(Context context) {
        super(context);
    }

    public void update() {
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}

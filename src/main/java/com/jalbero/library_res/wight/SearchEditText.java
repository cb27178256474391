/*
 * An AppCompatEditText that exposes its key listener through a setter named for callbacks; the
 * constructors store the context and call an empty init.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class SearchEditText extends AppCompatEditText {
    Context context;

    public SearchEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void init() {
    }

    /**
     * Replaces any key listener set before, so only the most recent callback receives key events.
     */
    public void setKeyActionCallBack(View.OnKeyListener onKeyListener) {
        setOnKeyListener(onKeyListener);
    }
}

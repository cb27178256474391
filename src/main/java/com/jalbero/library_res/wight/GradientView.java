/*
 * Plain view whose background setGradientColors replaces with a new top-to-bottom GradientDrawable
 * built from the given colour array. The three constructors just forward to View.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Background filled with a top-to-bottom gradient of the colours given.
 */
public class GradientView extends View {

    public GradientView(Context context) {
        super(context);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null keeps the current gradient.
     */
    public void setGradientColors(int[] colors) {
        if (colors == null) {
            return;
        }
        // A fresh drawable is built on every call, with the colours running from top to bottom in
        // array order.
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors));
    }
}

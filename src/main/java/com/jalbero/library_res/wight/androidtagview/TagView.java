/*
 * Single-line TextView styled in code as a rounded grey pill: 12dp horizontal and 5dp vertical
 * padding, centred 13sp grey text and a 15dp corner radius. OnTagClickListener is the callback
 * type TagContainerLayout uses to report taps.
 */
package com.jalbero.library_res.wight.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One rounded tag of a TagContainerLayout.
 */
public class TagView extends TextView {

    public TagView(Context context, String text) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padH = (int) (12 * density);
        int padV = (int) (5 * density);
        setPadding(padH, padV, padH, padV);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(13);
        setTextColor(0xFF666666);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF2F2F2);
        background.setCornerRadius(15 * density);
        setBackground(background);
        setText(text);
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);
    }
}

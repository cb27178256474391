/*
 * Clips its own drawing to a rounded rectangle the size of the view, with 8 dp corners, through an
 * outline provider instead of reshaping the bitmap.
 */
package com.jalbero.library_base.ui;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to rounded corners.
 */
public class RadiusImageView extends AppCompatImageView {

    private static final int RADIUS_DP = 8;

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted once at construction, e.g. 8 dp at density 3 gives 24 px, while the outline
        // reads the view's current size each time it is asked.
        final float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}

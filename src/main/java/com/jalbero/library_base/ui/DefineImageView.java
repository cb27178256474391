/*
 * Loads an image from a URL into itself with Glide, center-cropped first and then rounded, either
 * on all four corners or on the top two only. Both loaders use one radius, 8 dp turned into pixels
 * for the current screen density.
 */
package com.jalbero.library_base.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * An image loaded by URL with rounded corners, all four or the top two.
 */
public class DefineImageView extends AppCompatImageView {

    /**
     * Corner radius in dp; radiusPx turns it into pixels, e.g. 8 dp at density 2.75 gives 22 px.
     */
    private static final int RADIUS_DP = 8;

    public DefineImageView(Context context) {
        super(context);
    }

    public DefineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadiusUrl(String url) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped bitmap
        // that fills the view.
        Glide.with(this).load(url).transform(new CenterCrop(), new RoundedCorners(radiusPx())).into(this);
    }

    public void setTopRadiusUrl(String url) {
        float r = radiusPx();
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left in that
        // order, so the bottom two stay square.
        Glide.with(this).load(url).transform(new CenterCrop(), new GranularRoundedCorners(r, r, 0, 0)).into(this);
    }

    private int radiusPx() {
        return Math.round(RADIUS_DP * getResources().getDisplayMetrics().density);
    }
}

/*
 * RecyclerView that records its measured height on its first layout with a nonzero height and caps
 * its layout height at 135 dp. getMHeight returns that recorded full height, which stays 0 until
 * then, and getMinHeight returns the cap in pixels. Nested scrolling is turned off.
 */
package com.jalbero.library_res.wight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.library_res.SizeUtils;

public class LengthChangeRecyclerView extends RecyclerView {
    private int height;
    private Context context;
    private int minHeight;
    private ValueAnimator expand;
    private ValueAnimator shrink;


    public LengthChangeRecyclerView(Context context) {
        this(context, null);

    }

    public LengthChangeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LengthChangeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        minHeight = SizeUtils.dp2px(context, 135);
        setNestedScrollingEnabled(false);
    }


    public void setShowAll(Boolean showAll) {
        if (showAll == null) return;
    }


    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    public int getMHeight() {
        return height;
    }

    public int getMinHeight() {
        return minHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Runs only while height is still 0, so a zero measurement is retried on later layouts.
        // For example, a measured 600 px with a 270 px cap keeps 600 in height and sets the params
        // to 270, which triggers a new layout pass.
        if (height == 0) {
            height = getMeasuredHeight();
            if (height > minHeight) {
                setHeight(minHeight);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
    }

}

package com.jalbero.library_res.wight.smarttablayout;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * How a tab indicator's edges move while the pager scrolls from one tab to the next, as fractions
 * (0..1) of the way for a scroll offset 0..1.
 */
public abstract class SmartTabIndicationInterpolator {

    /**
     * The leading edge runs ahead and the trailing edge follows, so the indicator stretches then
     * shrinks.
     */
    public static final SmartTabIndicationInterpolator SMART = new SmartTabIndicationInterpolator() {
        private final Interpolator leftEdge = new AccelerateInterpolator(3f);
        private final Interpolator rightEdge = new DecelerateInterpolator(3f);

        @Override
        public float getLeftEdge(float offset) {
            return leftEdge.getInterpolation(offset);
        }

        @Override
        public float getRightEdge(float offset) {
            return rightEdge.getInterpolation(offset);
        }
    };

    public abstract float getLeftEdge(float offset);

    public abstract float getRightEdge(float offset);
}

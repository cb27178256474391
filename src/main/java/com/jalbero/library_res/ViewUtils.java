package com.jalbero.library_res;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.jalbero.library_res.ui.ResetHeightAnimationUpdateListener;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

    public static int getStatusBarByReflex(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    /**
     * True when the display is larger than the area the app gets, i.e. a navigation bar takes the
     * rest.
     */
    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }

    public static int getNavigationBarHeight(Activity activity) {
        return getSystemDimen(activity, "navigation_bar_height");
    }

    private static int getSystemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Draws the view as laid out now into a new bitmap of its size.
     */
    public static Bitmap viewConversionBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void animShow(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300).start();
    }

    public static void updateHeight(View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ResetHeightAnimationUpdateListener(view));
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Smooth curve through the points as cubic Bezier segments: [P0, c, c, P1, c, c, P2, ...],
     * 3n - 2 points. Each control point lies along the tangent through the neighbouring points,
     * scaled by smoothness; the end points use themselves as the missing neighbour.
     */
    public static List<PointF> getThirdBeisLines(List<PointF> points, float smoothness) {
        List<PointF> result = new ArrayList<>();
        int n = points.size();
        for (int i = 0; i < n; i++) {
            PointF p = points.get(i);
            if (i > 0) {
                PointF prev = points.get(i - 1);
                PointF beforePrev = points.get(Math.max(i - 2, 0));
                PointF next = points.get(Math.min(i + 1, n - 1));
                result.add(new PointF(prev.x + (p.x - beforePrev.x) * smoothness,
                        prev.y + (p.y - beforePrev.y) * smoothness));
                result.add(new PointF(p.x - (next.x - prev.x) * smoothness,
                        p.y - (next.y - prev.y) * smoothness));
            }
            result.add(new PointF(p.x, p.y));
        }
        return result;
    }
}

/*
 * Image span that forwards clicks to an optional View.OnClickListener and centers its drawable
 * vertically on the line. getSize widens the line's font metrics to the drawable's height, and
 * draw places the drawable midway between the line's top and bottom.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class MyCenterImageSpan extends ClickImageSpan {

    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public MyCenterImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }


    public MyCenterImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    @Override
    public void onClick(View widget) {
        if (null != clickListener) {
            clickListener.onClick(widget);
        }
    }

    /**
     * Splits the drawable height around the baseline, raised by a quarter of the font height. A 40
     * px drawable with a 20 px font gives ascent -25 and descent 15. The returned width is the
     * right edge of the bounds, which equals the width when the bounds start at x = 0.
     */
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top; //字体高度
            int drHeight = rect.bottom - rect.top; //图片高度

            int top = drHeight / 2 + fontHeight / 4; //计算上偏移值
            int bottom = drHeight / 2 - fontHeight / 4; //计算下偏移值

            fontMetricsInt.ascent = -top;
            fontMetricsInt.top = -top;
            fontMetricsInt.bottom = bottom;
            fontMetricsInt.descent = bottom;
        }


        return rect.right;
    }

    /**
     * Ignores the baseline y. With line top 0, bottom 50 and drawable bottom 40, the drawable is
     * shifted down (50 - 0 - 40) / 2 = 5 px. save and restore keep the translation from affecting
     * later drawing.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        int line = (bottom - top - drawable.getBounds().bottom) / 2;
        int transY = top + line;

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}

/*
 * Draws a horizontal row of dots for paged content. setCount sets how many dots there are and asks
 * for a new measure and a redraw, while setCurrent picks the highlighted dot and redraws. Sizes
 * scale with screen density, giving dots a 3dp radius with 6dp gaps between them.
 */
package com.jalbero.library_res.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A row of dots, the selected one white and the others half transparent.
 */
public class CircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float space;
    private int count;
    private int selected;

    public CircleIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        space = 6 * density;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setCurrent(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With one page or none the view takes no width and so shows nothing. For example, 3 dots
        // at density 2 give 3*12 + 2*12 = 60 px.
        int width = count <= 1 ? 0 : (int) (count * radius * 2 + (count - 1) * space);
        setMeasuredDimension(width, (int) (radius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.WHITE : 0x88FFFFFF);
            // Each centre sits one diameter plus one gap after the previous one. setCurrent does
            // no range check, so an index outside 0..count-1 highlights no dot.
            canvas.drawCircle(radius + i * (radius * 2 + space), radius, radius, paint);
        }
    }
}

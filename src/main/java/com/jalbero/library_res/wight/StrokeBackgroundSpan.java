package com.jalbero.library_res.wight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

import com.jalbero.library_res.banner.util.LogUtils;

public class StrokeBackgroundSpan implements LineBackgroundSpan {

    /**
     * Paints the whole charSequence, not only start to end, on the line's baseline. x is the
     * middle of the line box, which drawText uses as the left edge unless the paint's alignment
     * changes it.
     */
    @Override
    public void drawBackground(Canvas canvas, Paint paint,
                               int left, int right, int top, int baseline, int bottom,
                               CharSequence charSequence, int start, int end, int lineNum) {
        LogUtils.e("stroke back ground span: " + left + "," + right + "," + top + "," + baseline + "," + bottom + "," + charSequence + "," + start + "," + end + "," + lineNum);
        RectF rectF = new RectF();
        rectF.bottom = bottom;
        rectF.right = right;
        rectF.top = top;
        rectF.left = left;

        canvas.drawText(charSequence.toString(), rectF.centerX(), baseline, paint);
    }
}

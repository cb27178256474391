package com.jalbero.library_res.wight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.LineBackgroundSpan;

import com.jalbero.library_res.banner.util.LogUtils;

public class StrokeBackgroundSpan implements LineBackgroundSpan {

    /**
     * Paints only this line's characters, start to end, on the line's baseline. x is the
     * left edge of the line box.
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

        canvas.drawText(charSequence, start, end, rectF.left, baseline, paint);
    }
}

package com.jalbero.module_metaphoricalsentence.wight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * A blank of a fill-in question: draws the text typed for it (mText) over an underline, at least
 * as wide as the blank marker it replaces. The blank being edited is underlined in colour.
 */
public class SentenceReplaceSpan extends ReplacementSpan {

    public interface OnClickListener {
        void OnClick(TextView textView, int pos, SentenceReplaceSpan span);
    }

    public String mText = "";
    boolean checked;
    /** the width drawn last, in pixels */
    int width;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        width = (int) Math.max(paint.measureText(text, start, end) * 1.5f, paint.measureText(mText) + paint.getTextSize());
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(mText, x + paint.getTextSize() / 2, y, paint);
        int color = paint.getColor();
        if (checked) {
            paint.setColor(0xFFE54B3C);
        }
        canvas.drawLine(x, bottom - 2, x + width, bottom - 2, paint);
        paint.setColor(color);
    }
}

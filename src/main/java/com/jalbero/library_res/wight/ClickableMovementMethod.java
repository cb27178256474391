/*
 * Handles touches on TextView text by mapping each down or up event to a character offset and
 * looking for a ClickImageSpan there; on up it fires that span's onClick. Other touches fall back
 * to normal link handling. One lazily created instance is shared by all callers.
 */
package com.jalbero.library_res.wight;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that also clicks ClickImageSpans under the finger.
 */
public class ClickableMovementMethod extends LinkMovementMethod {
    private static ClickableMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll, so the offset lookup matches the text as laid out.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickImageSpan[] spans = buffer.getSpans(offset, offset, ClickImageSpan.class);
            if (spans.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    spans[0].onClick(widget);
                }
                // Down is consumed as well as up, so the link handling in super never sees a tap
                // that lands on an image span.
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}

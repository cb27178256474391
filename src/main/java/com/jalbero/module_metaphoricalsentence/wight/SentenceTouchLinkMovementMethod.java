/*
 * A LinkMovementMethod that fires a ClickableSpan as soon as the finger goes down, instead of
 * waiting for the release.
 */
package com.jalbero.module_metaphoricalsentence.wight;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 监听textview的点击事件回调
 */
public class SentenceTouchLinkMovementMethod extends LinkMovementMethod {
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only ACTION_DOWN is intercepted; every other action goes straight to the base class.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            //当前点击点位置
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();//字符串位置去除padding
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();//加上滚动偏移
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            // After the padding and scroll adjustments, x and y are in layout coordinates, which
            // getLineForVertical and getOffsetForHorizontal expect.
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);//该点所在的字符串在textview中的位置
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);//测试一个点，返回一个数组
            // When a span is hit, only the first one fires and the method returns true without
            // calling super, so the base class never sees that down event.
            if (link.length != 0) {
                link[0].onClick(widget);//回调
                return true;
            }

            Selection.removeSelection(buffer);//移除选择区域

        }
        return super.onTouchEvent(widget, buffer, event);

    }
}

package com.jalbero.library_res.wight;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Opaque cover saying there is nothing to show; the retry form says loading failed instead.
 */
public class EmptyView extends TextView {

    public EmptyView(Context context) {
        this(context, false);
    }

    public EmptyView(Context context, boolean retry) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF999999);
        setTextSize(15);
        setText(retry ? "加载失败，请稍后重试" : "暂无内容");
    }
}

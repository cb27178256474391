package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "换一换" button under the guess-you-like grid. While refreshing it shows 加载中… and does not
 * take taps.
 */
public class ChangeAnotherView extends AppCompatTextView {
    public ChangeAnotherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("换一换");
    }

    public void setOnClick(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        setEnabled(!refreshing);
        setText(refreshing ? "加载中…" : "换一换");
    }
}

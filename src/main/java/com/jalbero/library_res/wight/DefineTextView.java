package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DefineTextView extends AppCompatTextView {
    public DefineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets the selected state; the look comes from state_selected entries in its colours.
     */
    public void setSelect(boolean select) {
        setSelected(select);
    }
}

/*
 * An AppCompatButton whose setSelectType toggles the selected state, so a background or text color
 * state list keyed on state_selected decides how it looks.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SelectButton extends AppCompatButton {
    public SelectButton(Context context) {
        super(context);
    }

    public SelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSelectType(boolean isSelect) {
        setSelected(isSelect);
    }
}

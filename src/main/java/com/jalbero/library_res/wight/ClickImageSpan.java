/*
 * Abstract image span that subclasses make tappable by implementing onClick. Both constructors
 * pass either a drawable resource or a Drawable, plus the vertical alignment, straight to
 * ImageSpan.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

/**
 * Image span that can be clicked; ClickableMovementMethod delivers the click.
 */
public abstract class ClickImageSpan extends ImageSpan {

    public ClickImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    public ClickImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public abstract void onClick(View widget);
}

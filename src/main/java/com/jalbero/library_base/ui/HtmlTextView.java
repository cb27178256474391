/*
 * Renders HTML with Html.fromHtml and supplies each <img> through getImage, which returns an empty
 * placeholder drawable at once and fills it when Glide delivers the picture. The Glide targets of
 * the current text are kept in a list so clear can cancel them, and setHtml clears first so the
 * loads of an old text are stopped before a new one starts. When an image arrives its size is
 * fitted to the content width and the text is set again so the layout makes room for it.
 */
package com.jalbero.library_base.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows HTML text with its images. Each <img> is loaded with Glide, scaled to the view's width when
 * wider, and the text is laid out again when it arrives.
 */
public class HtmlTextView extends AppCompatTextView {

    /**
     * One target per <img> of the current text; holding them lets clear cancel each load, after
     * which the list is emptied.
     */
    private final List<CustomTarget<Drawable>> targets = new ArrayList<>();

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        clear();
        // A null html is shown as empty text; the image getter runs during fromHtml for each
        // <img>, so all loads start here.
        setText(Html.fromHtml(html == null ? "" : html, this::getImage, null));
    }

    /**
     * Stops the image loads of the current text.
     */
    public void clear() {
        for (CustomTarget<Drawable> target : targets) {
            // Cleared on the application context, the same one the loads are started with in
            // getImage.
            Glide.with(getContext().getApplicationContext()).clear(target);
        }
        targets.clear();
    }

    private Drawable getImage(String source) {
        LogUtils.v("imageGetter", "load " + source);
        // Handed to Html at once with empty bounds, so the image takes no space until it loads.
        final UrlDrawable holder = new UrlDrawable();
        CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // Content width; before layout it is 0 or less, and the image then keeps its
                // intrinsic size.
                int max = getWidth() - getPaddingLeft() - getPaddingRight();
                if (max > 0 && width > max) {
                    // Keeps the aspect ratio: an 800×600 image in a 400 px content width becomes
                    // 400×300, multiplying before dividing so integer division loses little.
                    height = height * max / width;
                    width = max;
                }
                resource.setBounds(0, 0, width, height);
                holder.drawable = resource;
                // The placeholder needs the same bounds, since the text layout sizes the image
                // span from it.
                holder.setBounds(0, 0, width, height);
                // Setting the same text again makes the TextView lay out once more with the new
                // placeholder size.
                setText(getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Drops the picture when Glide clears the target, so draw stops using a resource
                // Glide has released.
                holder.drawable = null;
            }
        };
        targets.add(target);
        Glide.with(getContext().getApplicationContext()).load(GlideUtils.getImageUrl(source)).into(target);
        return holder;
    }

    /**
     * Stands in the text for an image until it is loaded.
     */
    private static class UrlDrawable extends Drawable {
        /**
         * The loaded image; null before it arrives and after its load is cleared, and draw paints
         * nothing while null.
         */
        Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        /**
         * Alpha and colour filter are not passed on to the loaded image.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable android.graphics.ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}

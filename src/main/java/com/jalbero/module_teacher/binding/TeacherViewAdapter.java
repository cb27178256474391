package com.jalbero.module_teacher.binding;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.jalbero.library_base.utils.GlideUtils;

/**
 * Binding adapters of the teacher module's layouts, called from their BindingImpl classes.
 */
public class TeacherViewAdapter {

    /**
     * An empty url clears the image, so a recycled row does not keep the previous cover.
     */
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        GlideUtils.loadUrlForImageView(view, url);
    }
}

package com.jalbero.library_account.binding;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.bumptech.glide.Glide;

/**
 * Binding adapters of library_account's layouts, called from their BindingImpl classes.
 */
public class AccountViewAdapter {

    /**
     * An empty url clears the image, so a recycled row does not keep the previous cover.
     */
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(view.getContext().getApplicationContext()).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view.getContext().getApplicationContext()).load(url).into(view);
    }

    /**
     * The input kinds LoginItemViewModel names: "phone", "password", else plain text.
     */
    @BindingAdapter("inputKind")
    public static void setInputType(TextView view, String kind) {
        int type;
        if ("phone".equals(kind)) {
            type = InputType.TYPE_CLASS_PHONE;
        } else if ("password".equals(kind)) {
            type = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        } else {
            type = InputType.TYPE_CLASS_TEXT;
        }
        if (view.getInputType() != type) {
            view.setInputType(type);
        }
    }

    /**
     * The inverse side of a two-way text binding: every edit is handed to the listener.
     */
    @BindingAdapter("textAttrChanged")
    public static void setTextWatcher(TextView view, InverseBindingListener listener) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onChange();
            }
        });
    }
}

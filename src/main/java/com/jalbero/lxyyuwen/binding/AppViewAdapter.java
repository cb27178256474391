/*
 * Supplies two data-binding attribute adapters. One loads a remote image into an ImageView with
 * Glide. The other rebuilds a LinearLayout with one inflated row per lesson and routes row taps to
 * a listener. The row builder calls the image loader for each row's thumbnail, so both adapters
 * share the same empty-url handling.
 */
package com.jalbero.lxyyuwen.binding;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.model.HomeList;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.lxyyuwen.R;

import java.util.List;

/**
 * Binding adapters of the app module's layouts, called from their BindingImpl classes.
 */
public class AppViewAdapter {

    /**
     * An empty url clears the image, so a recycled row does not keep the previous cover.
     */
    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView view, String url) {
        // Glide is given the application context, so the load is not tied to the lifecycle of the
        // fragment or activity showing the view.
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels any load still pending for this view before the drawable is
            // removed, so a late result cannot replace the empty state.
            Glide.with(view.getContext().getApplicationContext()).clear(view);
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view.getContext().getApplicationContext()).load(url).into(view);
    }

    /**
     * One app_item_home_list_child row per lesson; a tap hands the lesson and its position to
     * click.
     */
    @BindingAdapter({"childList", "childClick"})
    public static void setChildList(LinearLayout layout, List<HomeList.Data.ChildBean> list,
            OnAdapterClickListener<HomeList.Data.ChildBean> click) {
        // Old rows are removed first, so rebinding with a new list, or with null, never leaves
        // stale rows behind.
        layout.removeAllViews();
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        // The index is copied into a final local because the anonymous listener can capture only
        // effectively final values. With three lessons, the taps report positions 0, 1 and 2.
        for (int i = 0; i < list.size(); i++) {
            final HomeList.Data.ChildBean child = list.get(i);
            final int position = i;
            // Passing false for attachToRoot applies the parent's layout params without attaching
            // the row. The row is added explicitly at the end of the loop.
            View row = inflater.inflate(R.layout.app_item_home_list_child, layout, false);
            setImageUrl((ImageView) row.findViewById(R.id.image), GlideUtils.getImageUrl(child.getOriginal_h5_img_thumb()));
            ((TextView) row.findViewById(R.id.title)).setText(child.getGoods_h5_name());
            ((TextView) row.findViewById(R.id.sub)).setText("点击量:" + child.getClick_count());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener leaves the rows inert instead of failing on tap.
                    if (click != null) {
                        click.onAdapterClick(child, position);
                    }
                }
            });
            layout.addView(row);
        }
    }
}

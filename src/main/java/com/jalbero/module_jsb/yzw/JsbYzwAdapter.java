/*
 * Shows each page of a document as one full-width ImageView whose height follows the image,
 * loading the page's image URL through GlideUtils each time a view is bound.
 */
package com.jalbero.module_jsb.yzw;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.library_base.model.CourseDetail;
import com.jalbero.library_base.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a document, one image each.
 */
public class JsbYzwAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list; setList copies into it, so later changes to the caller's list do not
     * reach the adapter.
     */
    private final List<CourseDetail.Data> pages = new ArrayList<>();

    public void setList(List<CourseDetail.Data> list) {
        pages.clear();
        pages.addAll(list);
        // Redraws every row; there is no item-level change notice.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Keeping view bounds with a wrap-content height lets the image keep its proportions at
        // full width.
        image.setAdjustViewBounds(true);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recycled views get the page's URL again on every bind.
        GlideUtils.loadUrlForImageView((ImageView) holder.itemView, GlideUtils.getImageUrl(pages.get(position).getImgurl()));
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}

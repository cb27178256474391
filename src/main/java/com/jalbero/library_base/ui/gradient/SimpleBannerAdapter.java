/*
 * Adapter for DefineBanner that turns each string item into a full-size rounded image loaded
 * through GlideUtils and passes taps to an optional click listener. When built with a colour list,
 * it also returns dark and light colours by position. That list is the one DefineBanner.setResList
 * builds, which has two more entries than the image list.
 */
package com.jalbero.library_base.ui.gradient;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.model.GradientImageModel;
import com.jalbero.library_base.ui.DefineImageView;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_res.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleBannerAdapter extends BannerAdapter<String, SimpleBannerAdapter.BannerViewHolder> {


    private Context mContext;
    /**
     * Read each time a view is tapped, not at bind time, so a listener set after binding still
     * receives taps.
     */
    private OnAdapterClickListener<Integer> onAdapterClickListener;
    private Palette palette;
    private List<ColorInfo> colorList;


    public SimpleBannerAdapter(List<String> drawables, Context context, List<ColorInfo> colorList) {
        super(drawables);
        this.colorList = colorList;
        mContext = context;
    }

    public SimpleBannerAdapter(List<String> drawables, Context context) {
        super(drawables);
        mContext = context;
    }


    public void setOnAdapterClickListener(OnAdapterClickListener<Integer> onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }


    /**
     * Maps each model to its resource id in list order; an empty list gives an empty result.
     */
    private List<String> getRes(List<GradientImageModel> res) {
        List<String> resList = new ArrayList<>();
        for (int i = 0; i < res.size(); i++) {
            resList.add(res.get(i).getResId());
        }
        return resList;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        DefineImageView view = new DefineImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // setPadding takes raw pixels, so this 14-pixel side inset is not scaled for screen
        // density.
        view.setPadding(14, 0, 14, 0);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        holder.imageView.setRadiusUrl(GlideUtils.getImageUrl(data));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed as both arguments.
                if (onAdapterClickListener != null) onAdapterClickListener.onAdapterClick(position, position);
            }
        });
    }

    /**
     * Works only for an adapter built with the three-argument constructor, because the other
     * leaves colorList null. With setResList and three models, index 0 gives the third model's
     * colour, 1 to 3 give models one to three, and 4 gives the first.
     */
    public int getMutedDarkColor(int index) {
        return colorList.get(index).getDefaultDarkColor();
    }

    public int getMutedLightColor(int index) {
        return colorList.get(index).getDefaultLightColor();
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        DefineImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            // The cast holds because onCreateHolder, the only place holders are made, always
            // passes a DefineImageView.
            imageView = (DefineImageView) view;

        }

    }
}

package com.jalbero.library_base.ui.gradient;

import android.content.Context;
import android.util.AttributeSet;

import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.model.GradientImageModel;
import com.jalbero.library_res.banner.Banner;
import com.jalbero.library_res.banner.config.IndicatorConfig;
import com.jalbero.library_res.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that fills itself either from plain image URLs or from GradientImageModel items with
 * per-item colours. A click listener given before any adapter exists is held until setResList
 * or setUrlList builds one.
 */
public class DefineBanner extends Banner {
    private Context mContext;
    private SimpleBannerAdapter bannerAdapter;
    private OnAdapterClickListener bannerClick;

    public DefineBanner(Context context) {
        this(context, null);
    }

    public DefineBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefineBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Each call replaces the adapter with one built from plain URLs, with no colour list, and
     * starts auto looping with a circle indicator.
     */
    public void setUrlList(List<String> imgUrlList) {
        bannerAdapter = new SimpleBannerAdapter(imgUrlList, mContext);
        setAdapter(bannerAdapter)
                .setIndicator(new CircleIndicator(getContext()))
                .isAutoLoop(true)
                .start();
        if (bannerClick != null)
            bannerAdapter.setOnAdapterClickListener(bannerClick);

    }

    private void init() {

    }


    /**
     * A null or empty list does nothing and keeps the current adapter. Otherwise colorList gets
     * size + 2 entries and resIds gets size entries. With models A, B, C: colorList is C, A, B, C,
     * A and resIds is A, B, C. So colorList index p holds item p - 1 for p in 1..size, and the
     * first and last indexes wrap around.
     */
    public void setResList(List<GradientImageModel> imgUrlList) {
        if (imgUrlList != null && imgUrlList.size() != 0) {
            List<String> resIds = new ArrayList<>();
            List<ColorInfo> colorList = new ArrayList<>();
            // colorList wraps around: last item first, then all items, then the first item
            for (int i = 0; i <= imgUrlList.size() + 1; i++) {
                ColorInfo colorInfo = new ColorInfo();
                if (i == 0) {
                    colorInfo.setImgUrl(imgUrlList.get(imgUrlList.size() - 1).getResId());
                    colorInfo.setDefaultDarkColor(imgUrlList.get(imgUrlList.size() - 1).getDefaultDarkColor());
                    colorInfo.setDefaultLightColor(imgUrlList.get(imgUrlList.size() - 1).getDefaultLightColor());
                } else if (i == imgUrlList.size() + 1) {
                    colorInfo.setImgUrl(imgUrlList.get(0).getResId());
                    colorInfo.setDefaultLightColor(imgUrlList.get(0).getDefaultLightColor());
                    colorInfo.setDefaultDarkColor(imgUrlList.get(0).getDefaultDarkColor());
                } else {
                    colorInfo.setImgUrl(imgUrlList.get(i - 1).getResId());
                    colorInfo.setDefaultDarkColor(imgUrlList.get(i - 1).getDefaultDarkColor());
                    colorInfo.setDefaultLightColor(imgUrlList.get(i - 1).getDefaultLightColor());
                }
                colorList.add(colorInfo);
                // The loop runs to size + 1, so this guard keeps resIds to indexes 0..size-1, each
                // model once and in order.
                if (i < imgUrlList.size()) {
                    resIds.add(imgUrlList.get(i).getResId());
                }
            }
            bannerAdapter = new SimpleBannerAdapter(resIds, mContext, colorList);
            setAdapter(bannerAdapter)
                    .setIndicator(new CircleIndicator(getContext()))
                    .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, 10))
                    .setScrollTime(1000)
                    .isAutoLoop(true)
                    .setBannerGalleryEffect(1, 1)
                    .start();
            // Applies the listener last stored by setBannerClick.
            if (bannerClick != null)
                bannerAdapter.setOnAdapterClickListener(bannerClick);
        }


    }


    public SimpleBannerAdapter getBannerAdapter() {
        return bannerAdapter;
    }

    /**
     * A null listener is ignored, so a listener cannot be cleared this way. The listener is
     * stored in bannerClick and, when an adapter already exists, also goes to it.
     */
    public void setBannerClick(OnAdapterClickListener clickListener) {
        if (clickListener == null) return;
        bannerClick = clickListener;
        if (bannerAdapter != null) {
            bannerAdapter.setOnAdapterClickListener(clickListener);
        }
    }

}

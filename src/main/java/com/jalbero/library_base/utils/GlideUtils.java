/*
 * Turns stored image paths into full URLs, with one host for general resources and another for
 * shop images, and loads URLs into ImageViews with Glide, optionally center-cropped with rounded
 * corners. Also holds the badge drawables for each grade and term.
 */
package com.jalbero.library_base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jalbero.library_res.R;

public class GlideUtils {

    /**
     * Hosts that relative resource paths are served from.
     */
    private static final String IMAGE_HOST = "https://www.app-server.example/";
    /**
     * Shop images have their own host; both hosts go through withHost.
     */
    private static final String SHOP_IMAGE_HOST = "https://shop.store.example/";

    /**
     * Grade badges in nianji order (1S, 1X, 2S … 9X).
     */
    public static int[] gradeRes = {R.mipmap.icon_1s, R.mipmap.icon_1x, R.mipmap.icon_2s, R.mipmap.icon_2x,
            R.mipmap.icon_3s, R.mipmap.icon_3x, R.mipmap.icon_4s, R.mipmap.icon_4x,
            R.mipmap.icon_5s, R.mipmap.icon_5x, R.mipmap.icon_6s, R.mipmap.icon_6x,
            R.mipmap.icon_7s, R.mipmap.icon_7x, R.mipmap.icon_8s, R.mipmap.icon_8x,
            R.mipmap.icon_9s, R.mipmap.icon_9x};

    private GlideUtils() {
    }

    /**
     * An http(s) URL is returned as it is; a relative path is joined to the resource host.
     */
    public static String getImageUrl(String path) {
        return withHost(IMAGE_HOST, path);
    }

    public static String getShopImageUrl(String path) {
        return withHost(SHOP_IMAGE_HOST, path);
    }

    private static String withHost(String host, String path) {
        // An empty or null path gives the bare host.
        if (TextUtils.isEmpty(path)) {
            return host;
        }
        // Absolute URLs are returned unchanged.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // One leading slash is dropped so it is not doubled after the host's trailing slash, e.g.
        // "/img/a.png" and "img/a.png" give the same URL.
        return host + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static void loadUrlForImageView(ImageView imageView, String url) {
        // Glide.with(imageView) ties the load to the lifecycle of the page holding the view.
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Center-cropped with corners of radius dp.
     */
    public static void loadRoundImage(Context context, ImageView imageView, int radius, String url, int placeholderRes) {
        // radius is in dp, e.g. 4 dp at density 2.5 gives 10 px.
        int px = Math.round(radius * context.getResources().getDisplayMetrics().density);
        // Math.max keeps the radius at 1 px or more, since RoundedCorners requires a positive
        // radius.
        Glide.with(context).load(url).placeholder(placeholderRes)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(px, 1)))
                .into(imageView);
    }
}

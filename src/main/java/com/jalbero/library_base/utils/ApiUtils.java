/*
 * Helpers for building query URLs, checking prices, opening app stores, and posting named events
 * on RxBus.
 */
package com.jalbero.library_base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import com.jalbero.library_base.bean.Event;
import com.jalbero.library_mvvm.bus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApiUtils {

    /**
     * Appends the query built by getMaps; for "a/b" and {k=v} the result is "a/b?k=v".
     */
    public static String getCompleteUrl(String withoutParams, Map<String, String> params) {
        StringBuilder sbWithoutParams = new StringBuilder(withoutParams);
        sbWithoutParams.append(getMaps(params));
        return sbWithoutParams.toString();
    }

    private static final String MARKET_HUAWEI = "com.huawei.appmarket";
    private static final String MARKET_OPPO = "com.oppo.market";
    private static final String MARKET_XIAOMI = "com.xiaomi.market";
    private static final String MARKET_VIVO = "com.bbk.appstore";

    /**
     * Keys and values are not URL-encoded. The order follows the map's own iteration. A null or
     * empty map gives "", so no "?" is added.
     */
    public static String getMaps(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params != null && params.size() > 0) {
            sb.append("?");
            for (Map.Entry<String, String> map : params.entrySet()) {
                sb.append(map.getKey()).append("=").append(map.getValue()).append("&");
            }
        }
        String str = sb.toString();
        // Removes the single "&" left after the last pair.
        if (str.endsWith("&")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Always inserts "?", even when param is empty.
     */
    public static String getJsonUrl(String priUrl, String param) {
        StringBuilder sb = new StringBuilder(priUrl);
        sb.append("?");
        sb.append(param);
        return sb.toString();
    }


    /**
     * 判断是否为免费
     *
     * @param price
     * @param state
     * @return
     */
    public static boolean isFree(String price, int state) {
        // If price is null or not numeric, parsing throws before state is checked, so
        // isFree("abc", 1) returns false. Any value equal to zero, such as "0.00", counts as free.
        try {
            return Double.parseDouble(price) == 0 || state == 1;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isFree(String price) {
        try {
            return Double.parseDouble(price) == 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 打开应用商店方法
     *
     * @param context
     */
    public static boolean openApplicationMarket(Context context) {
        // Any failure to start the activity is caught, shown as a toast, and reported as false
        // instead of being thrown.
        try {
            String str = "market://details?id=" + "com.jalbero.lxyyuwen";
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            context.startActivity(localIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context.getApplicationContext(), "打开应用商店失败", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * The stores are tried in this order, and the first installed one wins.
     */
    private static String[] markets = {MARKET_HUAWEI, MARKET_XIAOMI, MARKET_VIVO, MARKET_OPPO};

    /**
     * 检测商店
     *
     * @param context
     * @return 打开是否成功
     */
    public static boolean openCheckAppMarket(Context context) {
        // Builds a list of installed package names and checks each store package against it in
        // array order. Returns false without starting anything if none is installed.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        List<String> pakageNames = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfos) {
            pakageNames.add(packageInfo.packageName);
        }
        for (String market : markets) {
            if (pakageNames.contains(market)) {
                Intent localIntent = new Intent(Intent.ACTION_VIEW);
                localIntent.setData(Uri.parse("market://details?id=com.lxy.lxystudy"));
                localIntent.setPackage(market);
                context.startActivity(localIntent);
                return true;
            }
        }
        return false;
    }

    public static void sendNetEvent(String event, Map<String, String> params, String pageName) {
        Event eventModel = new Event();
        eventModel.setEventName(event);
        eventModel.setArrayMap(params);
        eventModel.setPageName(pageName);
        RxBus.getDefault().post(eventModel);
    }

    /**
     * params must be non-null because its size is logged before sending.
     */
    public static void sendNetEvent(String event, Map<String, String> params) {
        LogUtils.e("apiSendEvent", event + " " + params.size());
        sendNetEvent(event, params, "");
    }

    public static String getIp() {
        return null;
    }


}

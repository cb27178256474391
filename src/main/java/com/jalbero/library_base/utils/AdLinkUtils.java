/*
 * Turns an ad link string into an in-app route path plus parameters by matching known path
 * fragments in the part before "?". Query values are parsed by getHashMap and copied into a fresh
 * parameter map under the keys each route expects. Some links also have side effects: home and
 * essay-index links write grade and term into the User singleton, and two word-practice links set
 * a BreakingThroughConfig mode and post an RxBus event without giving a route. getRoutePathByApi
 * is a lighter mapping that yields teacher routes from the link alone.
 */
package com.jalbero.library_base.utils;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.jalbero.library_base.bean.Event;
import com.jalbero.library_base.config.BreakingThroughConfig;
import com.jalbero.library_base.model.User;
import com.jalbero.library_mvvm.bus.RxBus;

import java.util.Arrays;
import java.util.Map;

public class AdLinkUtils {


    /**
     * Result holder for getAdAddress; routePath is "" when no pattern matched, and id is set only
     * by branches that read an id or bookid.
     */
    public static class AdAddress {
        private String routePath;
        private ArrayMap<String, String> params;
        private String id;

        public String getRoutePath() {
            return routePath;
        }

        public void setRoutePath(String routePath) {
            this.routePath = routePath;
        }

        public ArrayMap<String, String> getParams() {
            return params;
        }

        public void setParams(ArrayMap<String, String> params) {
            this.params = params;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public AdAddress(String routePath, ArrayMap<String, String> params) {
            this.routePath = routePath;
            this.params = params;
        }

        public AdAddress() {
        }

        /**
         * id is not included in this text.
         */
        @Override
        public String toString() {
            return "AdAddress{" +
                    "routePath='" + routePath + '\'' +
                    ", params=" + params +
                    '}';
        }
    }


    /**
     * formatString must be non-null. Each pattern check is a separate if, not else-if, so routes
     * from several matches would be appended into one path string.
     */
    public static AdAddress getAdAddress(String formatString) {
        AdAddress address = new AdAddress();
        //格式 地址?params
        String[] adlink = formatString.split("\\?");
        LogUtils.e("adlink", "adlink: " + formatString + "\n" + Arrays.asList(adlink).toString());
        String route = adlink[0];//路由
        StringBuilder routePath = new StringBuilder();
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        // For a link with "?bookid=12", routePath becomes "/jsb/reading", params hold bookid=12,
        // and id is "12"; without a query, routePath is still set but params stay empty.
        if (route.contains("content.textbook.example/v1/book/index/jjyd")) {
            routePath.append("/jsb/reading");
            if (adlink.length > 1) {
                ArrayMap<String, String> params = getHashMap(adlink[1]);
                paramsMap.put("bookid", params.get("bookid"));
                address.setId(params.get("bookid"));
            }
        }
        if (route.contains("content.textbook.example/v1/book/index/jjxz")) {
            routePath.append("/teacher/write");
            if (adlink.length > 1) {
                ArrayMap<String, String> params = getHashMap(adlink[1]);
                paramsMap.put("bookid", params.get("bookid"));
                address.setId(params.get("bookid"));
            }
        }
        if (route.contains("content.textbook.example/v1/book/index/jjzw")) {
            routePath.append("/teacher/essay");
            if (adlink.length > 1) {
                ArrayMap<String, String> params = getHashMap(adlink[1]);
                paramsMap.put("bookid", params.get("bookid"));
                address.setId(params.get("bookid"));
            }
        }
        // The jckj_detail link also contains the jckj fragment, so it is excluded here; otherwise
        // a detail link would produce both "/teacher/course" and "/teacher/courseDetail" in one
        // path.
        if (route.contains("content.textbook.example/v1/book/index/jckj") && !route.contains("content.textbook.example/v1/book/index/jckj_detail")) {
            routePath.append("/teacher/course");
            if (adlink.length > 1) {
                // Unlike the other book routes, this one does not set the address id.
                paramsMap.put("bookid", getHashMap(adlink[1]).get("bookid"));
            }
        }
        if (route.contains("content.textbook.example/v1/book/index/jckj_detail")) {
            routePath.append("/teacher/courseDetail");
            if (adlink.length > 1) {
                ArrayMap<String, String> params = getHashMap(adlink[1]);
                paramsMap.put("id", params.get("id"));
                address.setId(params.get("id"));
            }
        }
        if (route.contains("content.textbook.example/v1/book/index/index")) {//home
            routePath.append("/jsb/home");
            if (adlink.length > 1) {
                ArrayMap<String, String> params = getHashMap(adlink[1]);
                String nianJi = params.get("nianji");
                String type = params.get("type");
                // A type outside "1" to "5" adds no LIST_TYPE entry.
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "1":
                            paramsMap.put("LIST_TYPE", "课文朗读");
                            break;
                        case "2":
                            paramsMap.put("LIST_TYPE", "讲讲阅读");
                            break;
                        case "3":
                            paramsMap.put("LIST_TYPE", "讲讲写字");
                            break;
                        case "4":
                            paramsMap.put("LIST_TYPE", "讲讲作文");
                            break;
                        case "5":
                            paramsMap.put("LIST_TYPE", "教材课件");
                            break;
                    }
                }
                LogUtils.e("adlink", "nianji " + nianJi);
                // A grade value shorter than two characters leaves the User grade and term
                // unchanged.
                if (nianJi != null && nianJi.length() > 1) {
                    // Splitting on "" gives one string per character. Some Java versions add an
                    // empty first element, so the empty check picks the correct offset. For "31",
                    // the grade becomes "3" and the term becomes "1" either way.
                    String[] split = nianJi.split("");
                    LogUtils.e("adlink", "nianji splite  " + Arrays.asList(split).toString());
                    User.getInstance().setNianji(TextUtils.isEmpty(split[0]) ? split[1] : split[0]);
                    User.getInstance().setXueqi(TextUtils.isEmpty(split[0]) ? split[2] : split[1]);
                }
                address.setId(params.get("id"));
            }
        }

        // LIST_TYPE is set here even when the link has no query.
        if (route.contains("content.textbook.example/v1/book/index/zwindex")) {
            routePath.append("/jsb/yzw");
            paramsMap.put("LIST_TYPE", "讲讲作文");
            if (adlink.length > 1) {
                ArrayMap<String, String> params = getHashMap(adlink[1]);
                String nianJi = params.get("nianji");
                if (nianJi != null && nianJi.length() > 1) {
                    String[] split = nianJi.split("");
                    User.getInstance().setNianji(TextUtils.isEmpty(split[0]) ? split[1] : split[0]);
                    User.getInstance().setXueqi(TextUtils.isEmpty(split[0]) ? split[2] : split[1]);
                }
                address.setId(params.get("id"));
            }
        }

        // The mode is set before the event name is read from BreakingThroughConfig. No routePath
        // is added, so the caller gets an empty route and the RxBus event does the work. With no
        // query, the event gets an empty map.
        if (route.contains("content.textbook.example/v1/zici/shizi-xztyd")) {//识字
            BreakingThroughConfig.setZiciBreaking();
            if (adlink.length > 1)
                sendNetEvent(BreakingThroughConfig.getREQUEST_LiST_DATE(), getHashMap(adlink[1]));
            else sendNetEvent(BreakingThroughConfig.getREQUEST_LiST_DATE(), new ArrayMap<>());


        }
        if (route.contains("content.textbook.example/v1/zici/chengyu")) {//成语
            BreakingThroughConfig.setChengyuBreaking();
            if (adlink.length > 1)
                sendNetEvent(BreakingThroughConfig.getREQUEST_LiST_DATE(), getHashMap(adlink[1]));
            else sendNetEvent(BreakingThroughConfig.getREQUEST_LiST_DATE(), new ArrayMap<>());
        }
        if (route.contains("http://content.textbook.example/v1/zici/schb")) {
            User.getInstance().setType("drawBreaking");
            routePath.append("/polyphonic/draw");
            if (adlink.length > 1) paramsMap.put("bookname", getHashMap(adlink[1]).get("bookname"));
        }

        if (route.contains("store.lessons.example/api/v2.exgoods/view")) {
            routePath.append("/lesson/detail");
            if (adlink.length > 1) {
                ArrayMap<String, String> params = getHashMap(adlink[1]);
                paramsMap.put("id", params.get("id"));
                address.setId(params.get("id"));
            }


        }

        // An unmatched link returns an address with an empty route and an empty parameter map,
        // never null.
        address.setRoutePath(routePath.toString());
        address.setParams(paramsMap);

        return address;
    }

    /**
     * Pairs are split on "&", then on "=". A pair without "=" or with an empty value gets "". In
     * "a=b=c", only "b" is kept. Values are not URL-decoded,
     * and a repeated key keeps its last value.
     */
    private static ArrayMap<String, String> getHashMap(String params) {
        String[] split = params.split("&");
        ArrayMap<String, String> temp = new ArrayMap<>();
        for (String strs:split) {
            String[] split1 = strs.split("=");
            temp.put(split1[0],split1.length > 1 ? split1[1] : "");
        }
        return temp;
    }

    /**
     * Maps a link to a teacher route path with no parameters. The same jjyd link gives
     * "/teacher/read" here but "/jsb/reading" in getAdAddress.
     */
    public static String getRoutePathByApi(String adlink){
        StringBuilder route=new StringBuilder();
        if (adlink.contains("content.textbook.example/v1/book/index/jjyd")) route.append("/teacher/read");
        if (adlink.contains("content.textbook.example/v1/book/index/jjxz")) route.append("/teacher/write");
        if (adlink.contains("content.textbook.example/v1/book/index/jjzw")) route.append("/teacher/essay");
        if (adlink.contains("content.textbook.example/v1/book/index/jckj") && !adlink.contains("content.textbook.example/v1/book/index/jckj_detail")) route.append("/teacher/course");
        if (adlink.contains("content.textbook.example/v1/book/index/jckj_detail")) route.append("/teacher/courseDetail");
        if (adlink.contains("content.textbook.example/v1/book/index/zwindex")) route.append("/teacher/list");
        return route.toString();
    }

    /**
     * The page name is always "" here; the map is passed to the Event as given.
     */
    public static void sendNetEvent(String event, Map<String, String> map) {
        Event eventModel = new Event();
        eventModel.setEventName(event);
        eventModel.setArrayMap(map);
        eventModel.setPageName("");
        RxBus.getDefault().post(eventModel);
    }


}

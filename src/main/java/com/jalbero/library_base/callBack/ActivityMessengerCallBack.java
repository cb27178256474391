package com.jalbero.library_base.callBack;

/**
 * 页面间消息回调
 */
public interface ActivityMessengerCallBack {

    /**
     * @param key 前者传过来的key
     * @param o   前者携带的数据
     */
    void activityGetMessengerCallback(String key, Object o);
}

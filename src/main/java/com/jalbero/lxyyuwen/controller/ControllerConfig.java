/*
 * Holds page-name constants and static helpers for moving between screens. switchPageFragmentPage
 * hands a page index to the Messenger default bus under the token "ControllerPageFragment".
 */
package com.jalbero.lxyyuwen.controller;

import android.os.Bundle;

import com.jalbero.library_mvvm.bus.Messenger;

/**
 * 主工程界面操作
 */
public class ControllerConfig {
    public static final String TAG = "ControllerConfig";
    public static final String STUDY_HISTORY = "学习历史";
    public static final String LESSON_LESSON = "产品播放";
    public static final String LESSON_DETAIL = "产品详情";
    public static final String MAIN = "首页";
    /**
     * @param targetPage 跳转的名字
     * @param bundle     传入参数
     * @param isFinish   是否结束后续代码
     */
    public static void switchPage(String targetPage, Bundle bundle, boolean isFinish) {
        // Packs the three arguments into a ControllerParams built from the target page name,
        // bundle and finish flag.
        ControllerParams params = new ControllerParams(targetPage, bundle, isFinish);
    }

    /**
     * 主页主fragment切换fragment页
     */
    public static void switchPageFragmentPage(int pageIndex) {
        Messenger.getDefault().sendToTarget(pageIndex, "ControllerPageFragment");
    }
}

/*
 * A mutable holder for a page tag, a Bundle of arguments and a finish flag, which
 * ControllerConfig.switchPage builds from its own arguments.
 */
package com.jalbero.lxyyuwen.controller;

import android.os.Bundle;

/**
 * 主工程界面配置
 */
public class ControllerParams {
    /**
     * 必须有的配置文件
     */
    private String pageTag;
    private Bundle bundle;
    private boolean isFinish;

    public ControllerParams(String sourceTag, Bundle bundle, boolean isFinish) {
        this.pageTag = sourceTag;
        this.bundle = bundle;
        this.isFinish = isFinish;
    }

    /**
     * With this constructor isFinish keeps Java's default of false.
     */
    public ControllerParams(String pageTag, Bundle bundle) {
        this.pageTag = pageTag;
        this.bundle = bundle;
    }

    public String getPageTag() {
        return pageTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}

package com.jalbero.library_mvvm.utils;

public final class KLog {

    private KLog() {
    }

    /**
     * The app logs through library_base LogUtils; nothing logs through KLog, so there is nothing
     * for this switch to turn on.
     */
    public static void init(boolean isShowLog) {
    }
}

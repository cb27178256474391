/*
 * Groups three animation callback interfaces (stop, start, and a per-frame update that gets the
 * view and its progress) under a class that cannot be instantiated.
 */
package com.jalbero.library_base.callBack;

import android.view.View;

/**
 * @功能描述 我们的动画监听
 */
public class AnimationListener {

    private AnimationListener() {
    }

    public interface Stop {

        void onStop();
    }

    public interface Start {

        void onStart();
    }

    public interface Update<V extends View> {
        /**
         * @param v  VIEW
         * @param v1 动画进度
         */
        void update(V v, float v1);
    }
}

/*
 * A BaseFragment subclass whose two required overrides, the content layout and the binding
 * variable id, both return 0.
 */
package com.jalbero.lxyyuwen.controller.lesson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalbero.library_base.base.BaseFragment;

/**
 * 详情页
 */
public class ControllerLessonFragment extends BaseFragment {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}

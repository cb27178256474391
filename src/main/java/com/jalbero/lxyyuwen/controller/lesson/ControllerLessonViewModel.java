/*
 * A BaseNetViewModel subclass that only passes the Application to its parent's constructor.
 */
package com.jalbero.lxyyuwen.controller.lesson;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jalbero.library_base.api.BaseNetViewModel;

/**
 * 详情汇总vm
 */
public class ControllerLessonViewModel extends BaseNetViewModel {
    public ControllerLessonViewModel(@NonNull Application application) {
        super(application);
    }
}

/*
 * Declares the binding for the app_fragment_my_study layout: a RelativeLayout named top, a
 * bindable MyStudyViewModel held in mVm, and static factories. Overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins. Those twins inflate or bind
 * R.layout.app_fragment_my_study through ViewDataBinding and cast the result to this type.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.R;
import com.jalbero.lxyyuwen.study.MyStudyViewModel;

public abstract class AppFragmentMyStudyBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout top;

    /**
     * top is handed in by the subclass from its bindings array; _localFieldCount tells the base
     * class how many observable fields will be tracked.
     */
    protected AppFragmentMyStudyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout top
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.top = top;
    }

    /**
     * Left to a subclass; getVm returns whatever it stores in mVm.
     */
    public abstract void setVm(@Nullable MyStudyViewModel Vm);

    @Nullable
    public MyStudyViewModel getVm() {
        return mVm;
    }

    @Bindable
    @Nullable
    protected MyStudyViewModel mVm;

    @NonNull
    public static AppFragmentMyStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppFragmentMyStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // params.
        return (AppFragmentMyStudyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_fragment_my_study, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppFragmentMyStudyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppFragmentMyStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AppFragmentMyStudyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_fragment_my_study, null, false, bindingComponent);
    }

    public static AppFragmentMyStudyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppFragmentMyStudyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts whatever binding ViewDataBinding.bind returns for this layout to this type.
        return (AppFragmentMyStudyBinding)bind(bindingComponent                     , view, R.layout.app_fragment_my_study);
    }


}

/*
 * Declares the binding for the app_fragment_mine layout: the top LinearLayout, a bindable
 * MineViewModel and static factories. Each inflate or bind overload without a component passes
 * DataBindingUtil's default component to its deprecated twin. The twin inflates or binds
 * R.layout.app_fragment_mine through ViewDataBinding and casts the result.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.R;
import com.jalbero.lxyyuwen.mine.MineViewModel;

public abstract class AppFragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout top;

    /**
     * _localFieldCount is how many observable fields the subclass watches; top is handed in by the
     * subclass from its bindings array.
     */
    protected AppFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout top
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.top = top;
    }

    /**
     * A subclass stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable MineViewModel ViewModel);

    @Nullable
    public MineViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    @Nullable
    protected MineViewModel mViewModel;

    @NonNull
    public static AppFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AppFragmentMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_fragment_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppFragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated view is returned unattached and no
        // parent layout params are applied.
        return (AppFragmentMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_fragment_mine, null, false, bindingComponent);
    }

    public static AppFragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppFragmentMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AppFragmentMineBinding)bind(bindingComponent                     , view, R.layout.app_fragment_mine);
    }


}

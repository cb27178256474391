/*
 * Shows one leaderboard row from a ListItemViewModel, putting three observed string fields (index,
 * name and rank number) into three text views. A change in any of them, or a new view model, sets
 * mDirty, and the next pass rewrites all three texts.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbero.library_breaking_through.BR;

/**
 * Binds one leaderboard row.
 * Any change of an observed field rebinds the whole layout.
 */
public class BreakingItemListBindingImpl extends BreakingItemListBinding {

    // views
    @NonNull
    private final android.view.View mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public BreakingItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views: the root at index 0 and the three texts at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private BreakingItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables registered, ids 0 to 2.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the row is bound even before its view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    /**
     * BR.viewModel is the only id handled; other ids return false, so callers can tell the
     * variable was not used here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.library_breaking_through.list.ListItemViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Assigns before marking dirty, so the scheduled pass binds the new view model; setting null
     * makes all three texts null on that pass.
     */
    @Override
    public void setViewModel(@Nullable com.jalbero.library_breaking_through.list.ListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Any change of index, name or rank number rebinds the whole row.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    /**
     * Clearing first lets a change during the pass set the flag again; vm is read once, so the
     * pass uses one view model.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        com.jalbero.library_breaking_through.list.ListItemViewModel vm = mViewModel;
        androidx.databinding.ObservableField<String> viewModelIndex = vm == null ? null : vm.index;
        // Passing null for ids 0 to 2 when there is no view model drops the listener on the old
        // view model's field.
        updateRegistration(0, viewModelIndex);
        androidx.databinding.ObservableField<String> viewModelName = vm == null ? null : vm.name;
        updateRegistration(1, viewModelName);
        androidx.databinding.ObservableField<String> viewModelRankNumber = vm == null ? null : vm.rankNumber;
        updateRegistration(2, viewModelRankNumber);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (viewModelIndex == null ? null : viewModelIndex.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (viewModelName == null ? null : viewModelName.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (viewModelRankNumber == null ? null : viewModelRankNumber.get()));
    }

    /**
     * Guarded by this object's lock at every read and write.
     */
    private boolean mDirty = true;
}

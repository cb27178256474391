/*
 * Shows one option row for a DrawPracticeItemViewModel: the option's sort label and text, its
 * selected state and its click command. Its three observed fields all feed the one mDirty flag.
 * Each executeBindings pass rebinds all three child views from the view model that was set last.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbero.library_breaking_through.BR;

/**
 * Binds one option of a picture-book question.
 * Any change of an observed field rebinds the whole layout.
 */
public class BreakingDrawItemBindingImpl extends BreakingDrawItemBinding {

    // views
    @NonNull
    private final android.view.View mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;

    public BreakingDrawItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views, with the root at index 0 and the three bound children at 1
        // to 3, matched by position in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private BreakingDrawItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables registered in executeBindings, ids 0 to 2.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the row shows null texts and no selection until a view model
        // arrives.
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
     * Returns false for any id but BR.viewModel; null is accepted and clears the row.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.library_breaking_through.draw.DrawPracticeItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.library_breaking_through.draw.DrawPracticeItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Which field changed is not checked; any change dirties the row and requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    /**
     * Reads mViewModel once, after clearing the flag, so a change during the pass schedules one
     * more pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        com.jalbero.library_breaking_through.draw.DrawPracticeItemViewModel vm = mViewModel;
        androidx.databinding.ObservableField<Boolean> viewModelSelect = vm == null ? null : vm.select;
        updateRegistration(0, viewModelSelect);
        androidx.databinding.ObservableField<String> viewModelSort = vm == null ? null : vm.sort;
        updateRegistration(1, viewModelSort);
        androidx.databinding.ObservableField<String> viewModelOption = vm == null ? null : vm.option;
        updateRegistration(2, viewModelOption);
        // A null select value unboxes to false, so the row shows unselected until select holds
        // true; the selected state is on mboundView1, the same view that takes the click command.
        this.mboundView1.setSelected(safeUnbox((viewModelSelect == null ? null : viewModelSelect.get())));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vm == null ? null : vm.click, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (viewModelSort == null ? null : viewModelSort.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (viewModelOption == null ? null : viewModelOption.get()));
    }

    /**
     * One dirty flag for the row, always read and written under this object's lock.
     */
    private boolean mDirty = true;
}

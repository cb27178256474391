/*
 * Fills one option row from a SentenceTopicItemViewModel: select drives the container's selected
 * state, sort and option give the two texts, and showSort and showTrue give visibilities. One
 * mDirty flag, guarded by this object's lock, is set by the constructor, setVm and any field
 * change, and it is cleared at the start of executeBindings. Each pass re-reads mVm, re-registers
 * its five observables and writes every view again.
 */
package com.jalbero.module_metaphoricalsentence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbero.module_metaphoricalsentence.BR;

/**
 * Binds one option of a choice question: its letter (a tick once chosen) and its text.
 * Any change of an observed field rebinds the whole layout.
 */
public class SentenceItemTopicBindingImpl extends SentenceItemTopicBinding {

    // views
    @NonNull
    private final android.view.View mboundView0;
    /**
     * bindings[1] to [4] as executeBindings uses them: the container that takes the click and
     * shows selection, the letter text, the tick view and the option text.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public SentenceItemTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from root into an array indexed 0 to 4, which the private
        // constructor reads in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SentenceItemTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local slots, in registration order: select 0, sort 1, showSort 2, showTrue 3, option
        // 4.
        super(bindingComponent, root, 5);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass, so the views get their null or
        // default values even before setVm.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((com.jalbero.module_metaphoricalsentence.topic.SentenceTopicItemViewModel) variable);
            return true;
        }
        // Any other id is refused with false, so the caller can tell this binding has no such
        // variable.
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_metaphoricalsentence.topic.SentenceTopicItemViewModel Vm) {
        // Stored before the flag is set, so the pass that requestRebind schedules reads the new
        // view model.
        this.mVm = Vm;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change during this pass sets the flag again and leads
            // to another pass.
            mDirty = false;
        }
        com.jalbero.module_metaphoricalsentence.topic.SentenceTopicItemViewModel vm = mVm;
        androidx.databinding.ObservableField<Boolean> vmSelect = vm == null ? null : vm.select;
        // Every slot is re-registered on each pass; a null view model gives null and drops that
        // slot's listener.
        updateRegistration(0, vmSelect);
        androidx.databinding.ObservableField<String> vmSort = vm == null ? null : vm.sort;
        updateRegistration(1, vmSort);
        androidx.databinding.ObservableField<Integer> vmShowSort = vm == null ? null : vm.showSort;
        updateRegistration(2, vmShowSort);
        androidx.databinding.ObservableField<Integer> vmShowTrue = vm == null ? null : vm.showTrue;
        updateRegistration(3, vmShowTrue);
        androidx.databinding.ObservableField<String> vmOption = vm == null ? null : vm.option;
        updateRegistration(4, vmOption);
        // safeUnbox turns a null Boolean into false, so the container shows as not selected until
        // select holds a value.
        this.mboundView1.setSelected(safeUnbox((vmSelect == null ? null : vmSelect.get())));
        // With no view model, null is passed as the command; false is passed as the third
        // argument.
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vm == null ? null : vm.click, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (vmSort == null ? null : vmSort.get()));
        // showSort and showTrue carry View visibility constants; a null Integer unboxes to 0,
        // which is View.VISIBLE, so both views show until the fields are set.
        this.mboundView2.setVisibility(safeUnbox((vmShowSort == null ? null : vmShowSort.get())));
        this.mboundView3.setVisibility(safeUnbox((vmShowTrue == null ? null : vmShowTrue.get())));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (vmOption == null ? null : vmOption.get()));
    }

    private boolean mDirty = true;
}

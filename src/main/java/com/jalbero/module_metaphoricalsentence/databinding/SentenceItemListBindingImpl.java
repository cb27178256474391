/*
 * Fills one list row from a SentenceListItemViewModel: the image, name and count fields go to
 * views 2 to 4, and clickDetail goes to the container. One mDirty flag, guarded by this object's
 * lock, is set by the constructor, setVm and any field change, and it is cleared at the start of
 * executeBindings. Each pass re-reads mVm and re-registers its three observables, so the row
 * follows whichever view model it holds now.
 */
package com.jalbero.module_metaphoricalsentence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbero.module_metaphoricalsentence.BR;

/**
 * Binds one lesson of the list: picture, name and count; a tap opens its video.
 * Any change of an observed field rebinds the whole layout.
 */
public class SentenceItemListBindingImpl extends SentenceItemListBinding {

    // views
    @NonNull
    private final android.view.View mboundView0;
    /**
     * bindings[1] to [4] as executeBindings uses them: the container that takes the click, the
     * picture, the name text and the count text.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;

    public SentenceItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views from root into an array indexed 0 to 4, which are the
        // indexes the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SentenceItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local slots: executeBindings registers image in slot 0, name in slot 1 and count in
        // slot 2.
        super(bindingComponent, root, 3);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass, so the views are filled with nulls
        // even if setVm never runs.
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
            setVm((com.jalbero.module_metaphoricalsentence.list.SentenceListItemViewModel) variable);
            return true;
        }
        // Any other id is refused with false, so the caller can tell this binding has no such
        // variable.
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_metaphoricalsentence.list.SentenceListItemViewModel Vm) {
        // The value is stored before the flag is set, so the pass that requestRebind schedules
        // reads the new view model.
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
            // Cleared before reading, so a change that lands during this pass sets the flag again
            // and leads to another pass.
            mDirty = false;
        }
        com.jalbero.module_metaphoricalsentence.list.SentenceListItemViewModel vm = mVm;
        androidx.databinding.ObservableField<String> vmImage = vm == null ? null : vm.image;
        // Re-registered on every pass, so a row given a new view model stops listening to the old
        // one's fields; a null view model gives null here and drops the slot's listener.
        updateRegistration(0, vmImage);
        androidx.databinding.ObservableField<String> vmName = vm == null ? null : vm.name;
        updateRegistration(1, vmName);
        androidx.databinding.ObservableField<String> vmCount = vm == null ? null : vm.count;
        updateRegistration(2, vmCount);
        // With no view model, null is passed as the command; false is passed as the third
        // argument.
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vm == null ? null : vm.clickDetail, false);
        // The image string, or null when either the view model or the field is missing, goes to
        // GlideUtils.loadUrlForImageView.
        com.jalbero.library_base.utils.GlideUtils.loadUrlForImageView(this.mboundView2, (vmImage == null ? null : vmImage.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (vmName == null ? null : vmName.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (vmCount == null ? null : vmCount.get()));
    }

    private boolean mDirty = true;
}

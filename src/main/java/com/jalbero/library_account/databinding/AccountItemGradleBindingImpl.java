/*
 * Shows one grade's name in a single TextView and marks it selected from a Boolean field.
 * setViewModel, and whole-object changes on content or select, set the rebind bit. executeBindings
 * then re-registers both fields at slots 0 and 1 and writes the text and the selected state.
 */
package com.jalbero.library_account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.BR;

/**
 * Binds one grade: its name, selected when chosen.
 */
public class AccountItemGradleBindingImpl extends AccountItemGradleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public AccountItemGradleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single view, the root TextView, so the bindings array has one slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AccountItemGradleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, content and select, though there is only one view.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set here, but this binding never tests it; every pass writes both
                // properties.
                mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches BR.viewModel, not BR.vm. A caller that sets vm on this row gets false, and
        // nothing is bound.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.library_account.selectGradle.SelectGradleItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.library_account.selectGradle.SelectGradleItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass instead of binding at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field or list rebinds the whole layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The true return is what gets the rebind scheduled by the base class.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together means a concurrent setViewModel cannot lose its bit.
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.selectGradle.SelectGradleItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = viewModel != null ? viewModel.content : null;
        updateRegistration(0, viewModelContent);
        java.lang.String viewModelContentGet = viewModelContent != null ? viewModelContent.get() : null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelect = viewModel != null ? viewModel.select : null;
        // Registered so that select.set(true) on the model reselects the row without a new
        // setViewModel call.
        updateRegistration(1, viewModelSelect);
        java.lang.Boolean viewModelSelectGet = viewModelSelect != null ? viewModelSelect.get() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelContentGet);
        // safeUnbox maps a null Boolean to false, so a missing field or model shows the row
        // unselected.
        this.mboundView0.setSelected(ViewDataBinding.safeUnbox(viewModelSelectGet));
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

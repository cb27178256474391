/*
 * Binds a single TextView item to a JJWriteItemViewModel: its text, its selected state, its
 * clickable state and a click command. text, select and clickable are observed as local fields 0
 * to 2, each with its own dirty bit, while click is a plain field that is refreshed only with vm
 * or a full invalidate. setVm and field changes set bits and request a rebind, and executeBindings
 * then applies only the setters whose masks match.
 */
package com.jalbero.module_teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.BR;

/**
 * Binds one writing item: its name, selection and whether it takes taps.
 */
public class TeacherJjWriteItemBindingImpl extends TeacherJjWriteItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public TeacherJjWriteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, the root TextView, so the array has a single slot even
        // though three fields are watched on it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TeacherJjWriteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with flag 4 alone and schedules the first pass.
        // Because 0x10 is in every mask, that pass applies all four setters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.jalbero.module_teacher.jj_write.JJWriteItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_teacher.jj_write.JJWriteItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 3 is the vm bit. Example: setVm(item) on a clean binding leaves 0x8, and 0x8
            // shares a bit with each of 0x18, 0x19, 0x1a and 0x1c, so the click, text, selection
            // and clickable state are all rebound.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Accepts only whole-value notifications from fields 0 to 2 and returns false otherwise, so
     * other ids set no bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together means bits set while the views are updated survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.module_teacher.jj_write.JJWriteItemViewModel vm = mVm;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmClick = null;
        androidx.databinding.ObservableField<java.lang.String> vmText = null;
        java.lang.String vmTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSelect = null;
        java.lang.Boolean vmSelectGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmClickable = null;
        java.lang.Boolean vmClickableGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // click is not observed, so replacing it on a bound vm has no effect until setVm or
            // invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {
                if (vm != null) {
                    // read vm.click
                    vmClick = vm.click;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.text
                    vmText = vm.text;
                }
                updateRegistration(0, vmText);
                if (vmText != null) {
                    // read vm.text.get()
                    vmTextGet = vmText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.select
                    vmSelect = vm.select;
                }
                // Watching select as field 1 means select.set(true) yields flags 0x2, which only
                // the outer 0x1f check and the 0x1a selection setter match.
                updateRegistration(1, vmSelect);
                if (vmSelect != null) {
                    // read vm.select.get()
                    vmSelectGet = vmSelect.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    // read vm.clickable
                    vmClickable = vm.clickable;
                }
                updateRegistration(2, vmClickable);
                if (vmClickable != null) {
                    // read vm.clickable.get()
                    vmClickableGet = vmClickable.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // A null vm hands a null command to the click adapter.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vmClick, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, vmTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null select unboxes to false, so the item shows as unselected.
            this.mboundView0.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(vmSelectGet));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Likewise a null clickable becomes false, so the view is marked not clickable while
            // the value is unset.
            this.mboundView0.setClickable(androidx.databinding.ViewDataBinding.safeUnbox(vmClickableGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.text
        flag 1 (0x2L): vm.select
        flag 2 (0x4L): vm.clickable
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}

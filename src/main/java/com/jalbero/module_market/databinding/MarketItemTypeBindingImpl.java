/*
 * Binds a MarketTypeItemViewModel to a LinearLayout row holding one DefineTextView. The view
 * model's title becomes the text, its select flag drives setSelect, and its click command becomes
 * the click handler. Setters and observable-field callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits and updates only the view
 * properties whose bits are set.
 */
package com.jalbero.module_market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbero.module_market.BR;

public class MarketItemTypeBindingImpl extends MarketItemTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means the title changed, 0x2 the select flag changed, 0x4 a new view model and 0x8 a
     * full invalidation; it starts at -1 with every bit set until the constructor's invalidateAll
     * replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jalbero.library_res.wight.DefineTextView mboundView1;

    public MarketItemTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's two bound views into an array; the private constructor
        // casts index 0 as the row layout and index 1 as the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MarketItemTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalbero.library_res.wight.DefineTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces one full first bind, so the view shows the current view model's values (or nulls)
        // without waiting for a field change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment instead of OR is enough because 0x8 alone meets every mask
                // tested in executeBindings (0xd, 0xe and 0xc).
                mDirtyFlags = 0x8L;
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
        // Only the vm variable is recognised; any other id returns false so the caller can tell
        // the value was not applied.
        if (BR.vm == variableId) {
            setVm((com.jalbero.module_market.type.MarketTypeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_market.type.MarketTypeItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is part of all three masks, so a new view model rebinds title, select state and
            // click handler together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the title field and 1 the select field, matching the slots passed to
        // updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // Only a whole-field change (BR._all, which ObservableField.set reports) marks the title
        // dirty; any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelect(androidx.databinding.ObservableField<java.lang.Boolean> VmSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleGet = null;
        boolean vmSelectGet = false;
        com.jalbero.module_market.type.MarketTypeItemViewModel vm = mVm;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmClickProxyclickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSelect = null;
        java.lang.Boolean vmSelectValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers a title change, a new vm or a full invalidation; for example after
                // setVm the flags are 0x4, and 0x4 & 0xd is nonzero, so the title is re-read.
                if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // Re-registering slot 0 moves the change listener to the current title field, or
                // drops it when vm or title is null, so onChangeVmTitle follows the live object.
                updateRegistration(0, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }


                if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.select
                    vmSelect = vm.select;
                }
                updateRegistration(1, vmSelect);
                if (vmSelect != null) {
                    // read vm.select.get()
                    vmSelectValue = vmSelect.get();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.select.get())
                    vmSelectGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectValue);
            }

                // The click command is a plain field with no change listener, so it is refreshed
                // only when vm changes or everything is invalidated.
                if ((dirtyFlags & 0xcL) != 0 && vm != null) {
                    // read vm.click
                    vmClickProxyclickCommand = vm.click;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setSelect(vmSelectGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmClickProxyclickCommand, false);
        }
    }
}

/*
 * Binds an AppModelMoreViewModel to the views of its layout. It tracks which inputs changed in a
 * bit mask and applies only those inputs on the next executeBindings. setVm and the observable
 * callbacks set bits and request a rebind. executeBindings takes a snapshot of the mask and clears
 * it, reads the view model fields, and re-registers observers on the toolbar title and item list.
 * It then pushes the values to the back icon, the title text and the RecyclerView. The layout
 * manager is set only on a full invalidation.
 */
package com.jalbero.lxyyuwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;

/**
 * Binds AppModelMoreViewModel to the "more" list page: the toolbar title and back button, and the
 * rows in a linear list.
 */
public class AppActivityModelMoreBindingImpl extends AppActivityModelMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar and the right text view have ids but no expressions, so they are listed
        // under bindings slots 4 and 5. Slots 0 to 3 hold the root and the bound views that the
        // private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_toolbar_right, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public AppActivityModelMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppActivityModelMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, vm.toolbarCenter and vm.items. onFieldChange
        // checks this same limit.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivToolbar.setTag(null);
        this.tvToolbarCenter.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view, and invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 (0x8) is set. The 0xc, 0xd and 0xe masks below all contain it, so a
                // full invalidation reruns every binding, including the layout manager step.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a bind is still owed, including the all-ones starting value.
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
            setVm((com.jalbero.lxyyuwen.more.AppModelMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.lxyyuwen.more.AppModelMoreViewModel Vm) {
        // The field is assigned before the bit is set, so any rebind that follows sees the new
        // model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 (0x4) marks a new model. It is part of the 0xc, 0xd and 0xe masks, so every
            // value is read again from the new model.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding's bindable vm property about the change. The view rebind
        // is requested separately on the next line.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 2 && fieldId == BR._all) {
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
            // The mask is copied and zeroed under the lock. Bits set while bindings run therefore
            // trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.lxyyuwen.more.AppModelMoreViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmToolbarCenter = null;
        java.lang.String vmToolbarCenterGet = null;
        androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.more.AppModelMoreItemViewModel> vmItems = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmOnBack = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.lxyyuwen.more.AppModelMoreItemViewModel> vmItemBinding = null;

        // 0xf is the union of all four bits. With none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc means the model bit or the invalidation bit. onBack is a plain field, so only a
            // new model or a full invalidation can change it.
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    // read vm.onBack
                    vmOnBack = vm.onBack;
                }
            }
            // 0xd adds bit 0, so a title change reads only the title. For example, a mask of 0x1
            // passes here but skips the 0xc and 0xe blocks.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.toolbarCenter
                    vmToolbarCenter = vm.toolbarCenter;
                }
                // Runs even when vm is null, so the observer on the previous toolbarCenter is
                // moved or dropped. Local field 0 maps to dirty bit 0x1.
                updateRegistration(0, vmToolbarCenter);
                if (vmToolbarCenter != null) {
                    // read vm.toolbarCenter.get()
                    vmToolbarCenterGet = vmToolbarCenter.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.items
                    vmItems = vm.items;
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                }
                // Changes reported for the list registered under local field 1 set bit 0x2. That
                // bit reruns only the adapter step below.
                updateRegistration(1, vmItems);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // When vm is null, the command passed here is null.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivToolbar, vmOnBack, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The title receives null when vm or its toolbarCenter field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarCenter, vmToolbarCenterGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Bit 3 is set only by invalidateAll and by the all-ones starting mask. A list change
            // (0x2) therefore does not install the layout manager again.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The item binding and the items are always passed together. No custom adapter,
            // item-id source or view-holder factory is supplied.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, vmItemBinding, vmItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.toolbarCenter
        flag 1 (0x2L): vm.items
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}

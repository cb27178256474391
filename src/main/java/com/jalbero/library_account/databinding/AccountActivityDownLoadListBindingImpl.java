/*
 * Drives the download list screen from AccountDownLoadViewModel. showSelect sets the visibility of
 * the select bar, canDelete enables delete, and dateList with itemBinding feeds the RecyclerView
 * through the binding collection adapter. A change in any of those three observables rebinds every
 * view. The linear layout manager is set only on a first-binding pass.
 */
package com.jalbero.library_account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;

/**
 * Binds the download list: the select-all/delete bar shown in edit mode, and the rows.
 */
public class AccountActivityDownLoadListBindingImpl extends AccountActivityDownLoadListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Five id-mapped views take slots 5 to 9, after the five tagged bound views in slots 0 to
        // 4.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_toolbar, 6);
        sViewsWithIds.put(R.id.tv_toolbar_center, 7);
        sViewsWithIds.put(R.id.tv_toolbar_right, 8);
        sViewsWithIds.put(R.id.content, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public AccountActivityDownLoadListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AccountActivityDownLoadListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three values are observed: showSelect in slot 0, canDelete in slot 1 and the dateList
        // list in slot 2.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is set only here, and that bit is what makes executeBindings set the layout
                // manager.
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
        // Only BR.vm is handled; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.jalbero.library_account.downLoad.AccountDownLoadViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_account.downLoad.AccountDownLoadViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field or list rebinds the whole layout.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // The flags are read and cleared under the lock, so a change during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.downLoad.AccountDownLoadViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowSelect = vm != null ? vm.showSelect : null;
        updateRegistration(0, vmShowSelect);
        java.lang.Integer vmShowSelectGet = vmShowSelect != null ? vmShowSelect.get() : null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmCanDelete = vm != null ? vm.canDelete : null;
        updateRegistration(1, vmCanDelete);
        java.lang.Boolean vmCanDeleteGet = vmCanDelete != null ? vmCanDelete.get() : null;
        androidx.databinding.ObservableArrayList<com.jalbero.library_account.downLoad.AccountDownLoadItemViewModel> vmDateList = vm != null ? vm.dateList : null;
        updateRegistration(2, vmDateList);
        com.jalbero.library_mvvm.binding.command.BindingCommand vmSelectAll = vm != null ? vm.selectAll : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmDelete = vm != null ? vm.delete : null;
        me.tatarka.bindingcollectionadapter2.ItemBinding vmItemBinding = vm != null ? vm.itemBinding : null;
        // Setting the manager only when 0x2 is set means later rebinds leave the RecyclerView's
        // existing layout manager in place.
        if ((dirtyFlags & 0x2L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView4, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // safeUnbox of a null Integer gives 0, which is View.VISIBLE. To hide the bar, the model
        // must set a value such as View.GONE (8), which this line passes straight through.
        this.mboundView1.setVisibility(ViewDataBinding.safeUnbox(vmShowSelectGet));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, vmSelectAll, false);
        // A null canDelete unboxes to false, so delete stays disabled until the model sets it to
        // true.
        this.mboundView3.setEnabled(ViewDataBinding.safeUnbox(vmCanDeleteGet));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, vmDelete, false);
        // The same item binding and list are handed over again on every pass. The trailing nulls
        // leave the remaining adapter options to the library's defaults.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, vmItemBinding, vmDateList, null, null, null);
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

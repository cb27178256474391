/*
 * Shows a page of order rows in a LoadMoreRecyclerView and gives it the view model's load-more
 * callback. setVm, and changes to the observed list or callback field, set the rebind bit.
 * executeBindings then re-registers both observables, sets a linear layout manager on the first
 * pass only, and refreshes the adapter and the callback. All dirty state lives in mDirtyFlags
 * under this object's lock.
 */
package com.jalbero.library_account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.BR;

/**
 * Binds one order tab: the rows and loading more at the end.
 */
public class AccountFragmentOrderPageBindingImpl extends AccountFragmentOrderPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so both entries in the bindings array come from their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.jalbero.library_res.wight.LoadMoreRecyclerView mboundView1;

    public AccountFragmentOrderPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AccountFragmentOrderPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: the row list at slot 0 and the load-more field at slot 1.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalbero.library_res.wight.LoadMoreRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x1 to request a rebind and 0x2 so the layout manager gets set once. No
                // other method sets 0x2.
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
        if (BR.vm == variableId) {
            setVm((com.jalbero.library_account.order.page.PageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_account.order.page.PageViewModel Vm) {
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
            // Only a whole-object change sets the rebind bit. Any other field id returns false and
            // schedules nothing from here.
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
            dirtyFlags = mDirtyFlags;
            // Because clearing happens here, hasPendingBindings turns false as soon as the pass
            // starts.
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.order.page.PageViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.jalbero.library_account.order.page.PageTopItemVIewModel> vmList = vm != null ? vm.list : null;
        updateRegistration(0, vmList);
        androidx.databinding.ObservableField<com.jalbero.library_res.wight.LoadMoreRecyclerView.LoadMoreCallBack> vmLoadMore = vm != null ? vm.loadMore : null;
        // The field itself is watched, so replacing its callback with set() triggers a rebind that
        // passes the new callback on.
        updateRegistration(1, vmLoadMore);
        com.jalbero.library_res.wight.LoadMoreRecyclerView.LoadMoreCallBack vmLoadMoreGet = vmLoadMore != null ? vmLoadMore.get() : null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.library_account.order.page.PageTopItemVIewModel> vmItemBinding = vm != null ? vm.itemBinding : null;
        if ((dirtyFlags & 0x2L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Called on each pass, not only when a given bit is set, so the adapter always sees the
        // current list and item binding.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmItemBinding, vmList, null, null, null);
        // A null view model or an empty field passes null to setLoadMoreCallBack.
        this.mboundView1.setLoadMoreCallBack(vmLoadMoreGet);
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

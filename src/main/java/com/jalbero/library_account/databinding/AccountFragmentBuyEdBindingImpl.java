/*
 * Connects a RecyclerView to the view model's observable list, so the purchased entries appear and
 * follow changes to that list. The constructor finds the views and calls invalidateAll, which
 * marks everything dirty and schedules a first pass. After that, setVm and list changes set the
 * rebind bit. executeBindings then hands the list and item binding to the RecyclerView adapter
 * helpers. The dirty bits in mDirtyFlags are guarded by this object's lock.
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
 * Binds the purchased items of one tab.
 */
public class AccountFragmentBuyEdBindingImpl extends AccountFragmentBuyEdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id are looked up by id rather than by binding tag. This entry puts
        // the content layout at slot 0 of the bindings array, and the RecyclerView takes slot 1.
        sViewsWithIds.put(R.id.content, 0);
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public AccountFragmentBuyEdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AccountFragmentBuyEdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the list, at registration slot 0.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.content.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is only ever set here. So the layout manager in executeBindings is
                // applied only on the first pass after construction or after an explicit
                // invalidateAll.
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
            setVm((com.jalbero.library_account.buyed.AccountBuyEdViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_account.buyed.AccountBuyEdViewModel Vm) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock. A change that arrives mid-bind sets
            // fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.buyed.AccountBuyEdViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.jalbero.library_account.buyed.AccountBuyEdItemViewModel> vmList = vm != null ? vm.list : null;
        // Re-registers the listener on each pass. A null view model clears the slot, and a new
        // list object replaces the old one.
        updateRegistration(0, vmList);
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.library_account.buyed.AccountBuyEdItemViewModel> vmListBinding = vm != null ? vm.listBinding : null;
        if ((dirtyFlags & 0x2L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // Runs on every pass whatever the flags, so each rebind hands over the current list and
        // item binding. The three nulls leave the adapter, item ids and view holder factory to the
        // library's defaults.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmListBinding, vmList, null, null, null);
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

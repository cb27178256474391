/*
 * Keeps a search tab's swipe-refresh spinner and result list in step with a SearchListViewModel.
 * setVm, or a change in an observed field, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under a lock and updates only the views whose
 * masks they hit. vm.refreshing and vm.dateList are watched as local fields 0 and 1, while
 * vm.itemBinding is read only when the list or vm is redone. The linear layout manager is applied
 * only on a full invalidate.
 */
package com.jalbero.module_teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.BR;
import com.jalbero.module_teacher.R;

/**
 * Binds SearchListViewModel to one search tab: the spinner and the result rows.
 */
public class TeacherFragmentSearchListBindingImpl extends TeacherFragmentSearchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id rather than by binding tag: refresh goes to slot 0 and
        // content to slot 2 of the array that mapBindings returns, which leaves slot 1 for the
        // tagged list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 0);
        sViewsWithIds.put(R.id.content, 2);
    }
    // views
    @NonNull
    private final com.jalbero.library_res.wight.LoadMoreRecyclerView mboundView1;

    public TeacherFragmentSearchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and fills a three-slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TeacherFragmentSearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observables this binding can watch, matching ids 0 and 1 used with
        // updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[2]
            , (com.jalbero.library_res.wight.LxySwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (com.jalbero.library_res.wight.LoadMoreRecyclerView) bindings[1];
        // Clears the binding tag that mapBindings matched, which leaves the list's tag free.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass with flag 3 alone; because 0x8 is in every mask, that pass sets
        // the layout manager and every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them, which also overwrites the all-ones
                // start value; 0x8 alone is enough because each setter mask contains it.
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
        if (BR.vm == variableId) {
            setVm((com.jalbero.module_teacher.search.SearchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_teacher.search.SearchListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 2 is the vm bit. Both 0xd and 0xe include it, so a new view model rebinds the
            // spinner and the list but does not reset the layout manager.
            mDirtyFlags |= 0x4L;
        }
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
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.module_teacher.search.SearchListViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmRefreshing = null;
        java.lang.Boolean vmRefreshingGet = null;
        androidx.databinding.ObservableArrayList<com.jalbero.library_mvvm.base.ItemViewModel> vmDateList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding vmItemBinding = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // itemBinding is a plain field with no bit of its own, so it is re-read only under the
            // list mask 0xe. A new itemBinding on the same vm appears only after dateList reports
            // a change, vm is set again or everything is invalidated.
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.refreshing
                    vmRefreshing = vm.refreshing;
                }
                // Moves the listener for local field 0 to the current observable, replacing any
                // registration on an earlier vm's field; with a null vm no field is watched.
                updateRegistration(0, vmRefreshing);
                if (vmRefreshing != null) {
                    // read vm.refreshing.get()
                    vmRefreshingGet = vmRefreshing.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.dateList
                    vmDateList = vm.dateList;
                }
                // The same applies to local field 1, so edits to the list arrive as
                // onFieldChange(1) and set 0x2.
                updateRegistration(1, vmDateList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing vm or an unset refreshing
            // stops the spinner. Example: refreshing.set(true) gives flags 0x1; 0x1 & 0xd is
            // nonzero and 0x1 & 0xe is zero, so only this line runs.
            this.refresh.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(vmRefreshingGet));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only under flag 3, so the layout manager is set on the first pass and after
            // invalidateAll, but not on each vm or list change.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes the item binding and the list with no custom adapter, item ids or view-holder
            // factory; a null vm passes null for both.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmItemBinding, vmDateList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.refreshing
        flag 1 (0x2L): vm.dateList
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}

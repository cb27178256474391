/*
 * Binds a LiveViewModel to a layout whose root LinearLayout holds two RecyclerViews. Each
 * RecyclerView is a two-column grid fed by one of the model's ObservableArrayLists and its
 * ItemBinding. Changes are recorded as bits in mDirtyFlags: setVm sets 0x4, a reported change to
 * livingList or videoList sets 0x1 or 0x2 through onFieldChange, and invalidateAll sets 0x8. Each
 * pass of executeBindings takes and clears the bits under the lock, re-reads only what they
 * select, moves the list listeners to the current lists and updates just the affected
 * RecyclerViews.
 */
package com.jalbero.lxyyuwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AppFragmentLiveBindingImpl extends AppFragmentLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public AppFragmentLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppFragmentLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for livingList and slot 1 for
        // videoList, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because 0x8 lies inside every mask executeBindings tests
                // (0xf, 0xd, 0xe, 0x8). For example 0x8 & 0xd = 0x8, so the pass rebuilds
                // everything and older bits are not needed.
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
        // Only variable id 1 is taken, the same id setVm reports through notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (1 == variableId) {
            setVm((com.jalbero.lxyyuwen.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.lxyyuwen.live.LiveViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new model makes the next pass re-read both
            // lists and both item bindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; true tells the base class a rebind
        // is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLivingList((androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.live.LiveItemViewModel>) object, fieldId);
            case 1 :
                return onChangeVmVideoList((androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.live.LiveItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLivingList(androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.live.LiveItemViewModel> VmLivingList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only inside mask 0xd (0x1 & 0xe = 0), so a change in this list
                    // resets only the first RecyclerView's adapter.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVideoList(androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.live.LiveItemViewModel> VmVideoList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls only inside mask 0xe (0x2 & 0xd = 0), so only the second
                    // RecyclerView is rebound.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.lxyyuwen.live.LiveViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.live.LiveItemViewModel> vmLivingList = null;
        androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.live.LiveItemViewModel> vmVideoList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.lxyyuwen.live.LiveItemViewModel> vmLivingBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.lxyyuwen.live.LiveItemViewModel> vmVideoBinding = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is bits 0x1, 0x4 and 0x8. With only 0x2 set, because the video list changed,
                // 0x2 & 0xd = 0 and this block is skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (vm != null) {
                            // read vm.livingList
                            vmLivingList = vm.livingList;
                            // read vm.livingBinding
                            vmLivingBinding = vm.livingBinding;
                        }
                        // Moves the slot-0 listener to the list just read, or drops it when that
                        // list is null, so later edits to the current list reach onFieldChange.
                        updateRegistration(0, vmLivingList);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (vm != null) {
                            // read vm.videoList
                            vmVideoList = vm.videoList;
                            // read vm.videoBinding
                            vmVideoBinding = vm.videoBinding;
                        }
                        updateRegistration(1, vmVideoList);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Layout managers depend on nothing in the model, so they are set only when
            // invalidateAll has set 0x8; grid(2) gives each list two columns.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Null adapter, item ids and view holder factory leave those choices to the library;
            // only the item binding and list come from the model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmLivingBinding, vmLivingList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, vmVideoBinding, vmVideoList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.livingList
        flag 1 (0x2L): vm.videoList
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}

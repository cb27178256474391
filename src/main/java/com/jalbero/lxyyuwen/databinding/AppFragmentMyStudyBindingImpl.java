/*
 * Keeps the study page views in step with a MyStudyViewModel through a seven-bit dirty mask. setVm
 * and observable callbacks arriving in onFieldChange set bits and ask for a rebind.
 * executeBindings later takes and clears the mask under the object lock, re-reads only the
 * view-model fields whose bits are set, and re-registers listeners on the observables it read. It
 * then pushes values into the title text colour, the two RecyclerViews and the empty-state text.
 * Layout managers are applied only on the full-refresh bit, while the adapters, colour and
 * visibilities follow the model.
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
 * Binds MyStudyViewModel to the study page: the title colour, the tile grid, and the history list
 * or its empty text.
 */
public class AppFragmentMyStudyBindingImpl extends AppFragmentMyStudyBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view with id top has no expression but is still collected, at slot 5 of the bindings
        // array, so the constructor can hand it to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public AppFragmentMyStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns 6 slots: 0 to 4 are the bound
        // views and 5 is the top view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppFragmentMyStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding listens to, matching local field ids 0 to 4
        // in executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit so the first executeBindings sets every view, the
        // layout managers included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x40 lies inside every mask tested
                // in executeBindings; for example 0x40 & 0x61 is non-zero, so this single bit runs
                // every branch.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from setVm or from an observable change, means a rebind
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable id is accepted; any other id returns false and changes nothing,
        // while a value of the wrong type throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.jalbero.lxyyuwen.study.MyStudyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.lxyyuwen.study.MyStudyViewModel Vm) {
        // The field is written before the bit is set, so the rebind always reads the new model;
        // null is allowed and leaves every value read in executeBindings null.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in every model mask from 0x61 to 0x70 but is not the bare 0x40 check, so
            // swapping the model rebinds colour, lists and visibilities while keeping the layout
            // managers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 5 && fieldId == BR._all) {
            // For example, a change to vm.showDate, registered as field 3, sets bit 0x8, which
            // only the 0x68 branches test, so only the history list's visibility is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Ids of 5 or more, or a notification naming a specific property rather than BR._all, mark
        // nothing and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means bits set while this pass runs
        // stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.lxyyuwen.study.MyStudyViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmColor = null;
        java.lang.Integer vmColorGet = null;
        androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.study.MyStudyTitleItemViewModel> vmTitleDateList = null;
        androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.study.MyStudyHistoryItemViewModel> vmDateList = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowDate = null;
        java.lang.Integer vmShowDateGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowNodate = null;
        java.lang.Integer vmShowNodateGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.lxyyuwen.study.MyStudyTitleItemViewModel> vmTitleItemBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.lxyyuwen.study.MyStudyHistoryItemViewModel> vmListItemBinding = null;

        // 0x7f covers all seven bits; when none is set the whole reading phase is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.color
                    vmColor = vm.color;
                }
                // Registering under id 0 moves the listener to the current colour field; passing
                // null drops the old listener, so a null model stops observation.
                updateRegistration(0, vmColor);
                if (vmColor != null) {
                    // read vm.color.get()
                    vmColorGet = vmColor.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    // read vm.titleDateList
                    vmTitleDateList = vm.titleDateList;
                    // read vm.titleItemBinding
                    vmTitleItemBinding = vm.titleItemBinding;
                }
                // Only the list is observed; the item binding is read alongside it, so a replaced
                // ItemBinding is picked up only when bit 0x2, 0x20 or 0x40 is set.
                updateRegistration(1, vmTitleDateList);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (vm != null) {
                    // read vm.dateList
                    vmDateList = vm.dateList;
                    // read vm.listItemBinding
                    vmListItemBinding = vm.listItemBinding;
                }
                updateRegistration(2, vmDateList);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.showDate
                    vmShowDate = vm.showDate;
                }
                updateRegistration(3, vmShowDate);
                if (vmShowDate != null) {
                    // read vm.showDate.get()
                    vmShowDateGet = vmShowDate.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (vm != null) {
                    // read vm.showNodate
                    vmShowNodate = vm.showNodate;
                }
                updateRegistration(4, vmShowNodate);
                if (vmShowNodate != null) {
                    // read vm.showNodate.get()
                    vmShowNodateGet = vmShowNodate.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // safeUnbox turns a null colour into 0, so with no model the text colour becomes fully
            // transparent.
            this.mboundView1.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(vmColorGet));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The title tiles get a three-column grid and the history a vertical linear layout,
            // set once per full refresh only.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // No custom adapter, item ids or view-holder factory are passed; only the item binding
            // and the list come from the model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, vmTitleItemBinding, vmTitleDateList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, vmListItemBinding, vmDateList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A null showDate unboxes to 0, which is View.VISIBLE, so the history list shows when
            // no model is set.
            this.mboundView3.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowDateGet));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The empty-state text follows showNodate under the same rule: null becomes 0, meaning
            // visible.
            this.mboundView4.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowNodateGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.color
        flag 1 (0x2L): vm.titleDateList
        flag 2 (0x4L): vm.dateList
        flag 3 (0x8L): vm.showDate
        flag 4 (0x10L): vm.showNodate
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}

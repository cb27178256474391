/*
 * Binds the study-history layout to an AccountStudyHistoryViewModel: the back icon runs onBack,
 * and a RecyclerView shows vm.list through vm.listBinding. The list is registered in observable
 * slot 0, so adding, removing or changing items sets 0x1 and requests a rebind, just as setVm
 * does. executeBindings then reapplies the click command and the adapter from the current model.
 * The linear layout manager is set only on a pass that carries bit 0x2 from invalidateAll.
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
 * Binds account_activity_study_history: back and the rows.
 */
public class AccountActivityStudyHistoryBindingImpl extends AccountActivityStudyHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold the toolbar views found by id; slot 1 is the back icon and slot 2 the
        // list.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_toolbar_center, 4);
        sViewsWithIds.put(R.id.tv_toolbar_right, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public AccountActivityStudyHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AccountActivityStudyHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is enough, since vm.list is the only thing registered.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivToolbar.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both bits are set, so the first pass also installs the layout manager.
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
            // Accepts only the vm variable; any other id is refused by returning false.
            setVm((com.jalbero.library_account.studyHistory.AccountStudyHistoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_account.studyHistory.AccountStudyHistoryViewModel Vm) {
        // Stored before the flag is raised, so the queued pass picks up the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * List listeners report with BR._all as the field id, so every change to vm.list rebinds. Any
     * other id returns false.
     */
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
            // The flags are read and zeroed in one locked step, so a list notice that arrives
            // during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.studyHistory.AccountStudyHistoryViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.jalbero.library_account.studyHistory.AccountStudyHistoryItemViewModel> vmList = vm != null ? vm.list : null;
        // Moves the slot-0 listener to the current list. With no model it passes null, which
        // leaves nothing registered.
        updateRegistration(0, vmList);
        com.jalbero.library_mvvm.binding.command.BindingCommand vmOnBack = vm != null ? vm.onBack : null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.library_account.studyHistory.AccountStudyHistoryItemViewModel> vmListBinding = vm != null ? vm.listBinding : null;
        // The manager is set only on the first pass, and later passes reuse it.
        if ((dirtyFlags & 0x2L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivToolbar, vmOnBack, false);
        // Runs on every pass with the current item binding and list, so a new model swaps in its
        // rows.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, vmListBinding, vmList, null, null, null);
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

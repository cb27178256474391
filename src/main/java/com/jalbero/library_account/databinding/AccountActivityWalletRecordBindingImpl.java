/*
 * Binds the wallet-record layout to an AccountWalletRecordViewModel: the back icon runs onBack, a
 * RecyclerView shows vm.recordList through vm.recordBinding, and a TextView appears only when
 * there are no records. recordList is registered in slot 0, so list changes set 0x1 and request a
 * rebind, just as setVm does. That rebind recomputes the visibility and reapplies the adapter. The
 * linear layout manager is applied only on a pass that carries 0x2 from invalidateAll.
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
 * Binds account_activity_wallet_record: back and the rows, or the empty text when there are none.
 */
public class AccountActivityWalletRecordBindingImpl extends AccountActivityWalletRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 take the toolbar views found by id; slot 1 is the back icon, slot 2 the
        // empty text and slot 3 the list.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_toolbar_center, 5);
        sViewsWithIds.put(R.id.tv_toolbar_right, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public AccountActivityWalletRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountActivityWalletRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for recordList.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivToolbar.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3, so the first pass also sets the layout manager.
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
        // Only the vm variable is handled; other ids return false.
        if (BR.vm == variableId) {
            setVm((com.jalbero.library_account.wallet.AccountWalletRecordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_account.wallet.AccountWalletRecordViewModel Vm) {
        // Assigned before flagging, so the scheduled pass binds the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * List listeners report with field id BR._all, so any insert, removal or change in recordList
     * rebinds and refreshes the empty text.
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
            // Taking and zeroing the flags together keeps a record change made mid-pass for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.wallet.AccountWalletRecordViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.jalbero.library_account.wallet.AccountWalletRecordItemViewModel> vmRecordList = vm != null ? vm.recordList : null;
        // Re-points slot 0 at the current list; a null model leaves it unregistered.
        updateRegistration(0, vmRecordList);
        com.jalbero.library_mvvm.binding.command.BindingCommand vmOnBack = vm != null ? vm.onBack : null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.library_account.wallet.AccountWalletRecordItemViewModel> vmRecordBinding = vm != null ? vm.recordBinding : null;
        if ((dirtyFlags & 0x2L) != 0) {
            // Applied only on the first pass; later passes keep the same manager.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView3, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivToolbar, vmOnBack, false);
        // The text is visible when there is no model or the list is empty, and gone otherwise.
        // With 0 records the text shows; the first add fires the slot-0 listener, so the next pass
        // hides it. With 3 records the result is GONE.
        this.mboundView2.setVisibility(vmRecordList == null || vmRecordList.isEmpty() ? View.VISIBLE : View.GONE);
        // The adapter is set even on an empty or null list, so the rows and the empty text change
        // in the same pass.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, vmRecordBinding, vmRecordList, null, null, null);
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

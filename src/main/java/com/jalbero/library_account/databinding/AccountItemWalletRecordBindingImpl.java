/*
 * Binds a wallet record row: the view model's title, price and time observable fields fill three
 * text views. Changes are tracked as bits in a long: bit 0 is title, bit 1 time, bit 2 price, bit
 * 3 the view model itself, and bit 4 a full invalidation. setVm, invalidateAll and the field
 * callbacks only set bits and ask for a rebind. executeBindings then takes the bits, re-registers
 * listeners on whichever fields those bits cover, reads their values and writes each text view
 * whose mask matches.
 */
package com.jalbero.library_account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.BR;
import com.jalbero.library_account.wallet.AccountWalletRecordItemViewModel;

public class AccountItemWalletRecordBindingImpl extends AccountItemWalletRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AccountItemWalletRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the number of bound views, indexes 0 to 3 in the bindings array. Both
        // tables are null, so mapBindings finds views only by their binding tags, with no included
        // layouts and no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountItemWalletRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding listens to. Index 0 is title, 1 is
        // time and 2 is price, and the same indexes are used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each view's tag is cleared once the view has been captured, since the tag was only
        // needed by mapBindings to locate it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Without this call nothing would be drawn until a variable changed. With it, the first
        // frame binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and every mask in executeBindings (0x19, 0x1a, 0x1c, 0x1f)
                // contains it. This one bit therefore refreshes all three text views, so replacing
                // any older bits with it loses nothing.
                mDirtyFlags = 0x10L;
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
        // Only BR.vm is accepted. For any other id it returns false, which tells the caller this
        // layout has no such variable. A non-null object of another type fails the cast with
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((AccountWalletRecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable AccountWalletRecordItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 3 (0x8) is in the title, time and price masks. A new view model therefore
            // re-registers and re-reads all three fields, even when some of them are the same
            // objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was given to updateRegistration. When this returns true,
        // a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // ObservableField.set reports its change with BR._all, so that is the one id that sets the
        // title bit. Any other id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTime(androidx.databinding.ObservableField<java.lang.String> VmTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPrice(androidx.databinding.ObservableField<java.lang.String> VmPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock the setters use. A change that
        // arrives while binding is running sets fresh bits and gets its own pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTimeGet = null;
        java.lang.String vmPriceGet = null;
        java.lang.String vmTitleGet = null;
        com.jalbero.library_account.wallet.AccountWalletRecordItemViewModel vm = mVm;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is bits 0, 3 and 4: the title field changed, the view model was replaced,
                // or everything was invalidated. For example, setVm alone leaves 0x8, and 0x8 &
                // 0x19 = 0x8, so the title is re-read.
                if ((dirtyFlags & 0x19L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> VmTitle = null;
                    if (vm != null) {
                        // read vm.title
                        VmTitle = vm.title;
                    }
                    // This moves the index-0 listener to the current title field. A null vm passes
                    // null, which drops the listener and leaves vmTitleGet null.
                    updateRegistration(0, VmTitle);


                    if (VmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = VmTitle.get();
                    }
                }


                // 0x1a is bits 1, 3 and 4: the time field changed, a new view model, or a full
                // invalidation.
                if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> VmTime = null;
                    if (vm != null) {
                        // read vm.time
                        VmTime = vm.time;
                    }
                    updateRegistration(1, VmTime);


                    if (VmTime != null) {
                        // read vm.time.get()
                        vmTimeGet = VmTime.get();
                    }
                }


                // 0x1c is bits 2, 3 and 4: the price field changed, a new view model, or a full
                // invalidation.
                if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> VmPrice = null;
                    if (vm != null) {
                        // read vm.price
                        VmPrice = vm.price;
                    }
                    updateRegistration(2, VmPrice);


                    if (VmPrice != null) {
                        // read vm.price.get()
                        vmPriceGet = VmPrice.get();
                    }
                }
        }
        // The write mask equals the read mask above, so the text is only written when its value
        // was actually read in this pass. Index 1 shows the title.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleGet);
        }
        // Index 2 shows the price. The views run title, price, time, while the flag bits run
        // title, time, price.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmPriceGet);
        }
        // Index 3 shows the time. It uses the time mask 0x1a.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.time
        flag 2 (0x4L): vm.price
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}

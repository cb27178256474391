/*
 * Binds a LiveItemViewModel to a LinearLayout root, one ImageView and five TextViews. Six
 * observable fields take local slots 0 to 5, with bits 0x1 to 0x20. setVm sets 0x40 and
 * invalidateAll sets 0x80. executeBindings takes and clears the bits under the lock and rereads
 * each field whose mask, 0xc0 OR its own bit, is hit. It then re-registers that field's listener
 * and writes only that field's view. No click command is bound here.
 */
package com.jalbero.lxyyuwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.BR;

/**
 * Binds one live or video card: host avatar, live label, title, host, play count and likes.
 */
public class AppItemLiveBindingImpl extends AppItemLiveBinding  {

    /**
     * Both are null because there are no included layouts and no id-only views for mapBindings to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public AppItemLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views go into the array, and index n becomes mboundViewn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppItemLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are six slots, one per observable field, so onFieldChange accepts ids 0 to 5.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask, including the outer 0xff, so all six views are rewritten.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // This stays true until executeBindings clears the bits, including right after
                // construction.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than BR.vm return false, and a value of another type fails the cast.
        if (BR.vm == variableId) {
            setVm((com.jalbero.lxyyuwen.live.LiveItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.lxyyuwen.live.LiveItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 6 is in every per-view mask from 0xc1 to 0xe0, so a new model refreshes all six
            // views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 6 && fieldId == BR._all) {
            // Example: vm.playCount.set(...) comes in as slot 4 and sets 0x10, so only the 0xd0
            // branch then runs.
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
        // The bits are read and cleared in one locked step. A change made while views are being
        // written sets its bit again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.lxyyuwen.live.LiveItemViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmAvatar = null;
        java.lang.String vmAvatarGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowLable = null;
        java.lang.Integer vmShowLableGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmHost = null;
        java.lang.String vmHostGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPlayCount = null;
        java.lang.String vmPlayCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmUp = null;
        java.lang.String vmUpGet = null;

        // 0xff covers every bit, so any dirty state enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vm != null) {
                    // read vm.avatar
                    vmAvatar = vm.avatar;
                }
                // Registering a null field, as happens when the model is null, drops the slot's
                // old listener. A replaced model then stops driving rebinds.
                updateRegistration(0, vmAvatar);
                if (vmAvatar != null) {
                    // read vm.avatar.get()
                    vmAvatarGet = vmAvatar.get();
                }
            }
            // Example: setVm(other) gives 0x40, and 0x40 & 0xc2 is nonzero, so showLable is reread
            // from the new model.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (vm != null) {
                    // read vm.showLable
                    vmShowLable = vm.showLable;
                }
                updateRegistration(1, vmShowLable);
                if (vmShowLable != null) {
                    // read vm.showLable.get()
                    vmShowLableGet = vmShowLable.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                updateRegistration(2, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (vm != null) {
                    // read vm.host
                    vmHost = vm.host;
                }
                updateRegistration(3, vmHost);
                if (vmHost != null) {
                    // read vm.host.get()
                    vmHostGet = vmHost.get();
                }
            }
            // Mask 0xd0 is 0x40 | 0x80 | 0x10, which covers a new model, full invalidation or a
            // playCount change.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (vm != null) {
                    // read vm.playCount
                    vmPlayCount = vm.playCount;
                }
                updateRegistration(4, vmPlayCount);
                if (vmPlayCount != null) {
                    // read vm.playCount.get()
                    vmPlayCountGet = vmPlayCount.get();
                }
            }
            // vm.up uses the last slot, 5, with bit 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (vm != null) {
                    // read vm.up
                    vmUp = vm.up;
                }
                updateRegistration(5, vmUp);
                if (vmUp != null) {
                    // read vm.up.get()
                    vmUpGet = vmUp.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            // setImageUrl also receives null when the model or the avatar is null.
            com.jalbero.lxyyuwen.binding.AppViewAdapter.setImageUrl(this.mboundView1, vmAvatarGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // showLable holds a visibility value that is passed straight through. A null model or
            // value unboxes to 0, which is View.VISIBLE, so the label then shows.
            this.mboundView2.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowLableGet));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Each text view gets null when its field or the model is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmHostGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The play count arrives as a ready String, and no number formatting happens here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmPlayCountGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // vm.up's text goes to the last TextView, mboundView6.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmUpGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.avatar
        flag 1 (0x2L): vm.showLable
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): vm.host
        flag 4 (0x10L): vm.playCount
        flag 5 (0x20L): vm.up
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}

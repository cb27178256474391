/*
 * Keeps one study tile in step with its MyStudyTitleItemViewModel. setVm and changes to the
 * model's observables bgResId, imageRes, title and showHistory set bits in mDirtyFlags and request
 * a rebind. executeBindings then reads only the affected fields and applies them as the root
 * background, the icon's image resource, the title text, the visibility of the second text view
 * and the root's click handler. Bits 0 to 3 track those observables in order, bit 4 the model and
 * bit 5 a full invalidation.
 */
package com.jalbero.lxyyuwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.BR;

/**
 * Binds one study tile: background, icon, title, the history hint and click.
 */
public class AppItemStudyTitleBindingImpl extends AppItemStudyTitleBinding  {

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

    public AppItemStudyTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views come back from mapBindings as an array read by index 0 to 3; no included
        // layouts or id-only views exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppItemStudyTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one slot per observable registered in executeBindings.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x20, which lies in every mask below, so the
        // first pass sets all five view properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a change was recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false without touching the binding; a value of another type fails the
        // cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.jalbero.lxyyuwen.study.MyStudyTitleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.lxyyuwen.study.MyStudyTitleItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 lies in masks 0x30 to 0x38, so a new model, or null, refreshes every view
            // property together.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                    // Example: showHistory is local field 3, so its change sets 0x8, which only
                    // mask 0x38 holds, so the next pass changes only mboundView3's visibility.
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
            // Snapshot and clear under the lock, so a change arriving while views update sets a
            // fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.lxyyuwen.study.MyStudyTitleItemViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmBgResId = null;
        java.lang.Integer vmBgResIdGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmImageRes = null;
        java.lang.Integer vmImageResGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowHistory = null;
        java.lang.Integer vmShowHistoryGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmClick = null;

        // 0x3f covers every flag bit 0 to 5, so all reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {
                if (vm != null) {
                    // read vm.click
                    vmClick = vm.click;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    // read vm.bgResId
                    vmBgResId = vm.bgResId;
                }
                // Called even with null, so local field 0 follows whichever bgResId observable the
                // current model holds and drops the old listener.
                updateRegistration(0, vmBgResId);
                if (vmBgResId != null) {
                    // read vm.bgResId.get()
                    vmBgResIdGet = vmBgResId.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    // read vm.imageRes
                    vmImageRes = vm.imageRes;
                }
                updateRegistration(1, vmImageRes);
                if (vmImageRes != null) {
                    // read vm.imageRes.get()
                    vmImageResGet = vmImageRes.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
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
            if ((dirtyFlags & 0x38L) != 0) {
                if (vm != null) {
                    // read vm.showHistory
                    vmShowHistory = vm.showHistory;
                }
                updateRegistration(3, vmShowHistory);
                if (vmShowHistory != null) {
                    // read vm.showHistory.get()
                    vmShowHistoryGet = vmShowHistory.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // safeUnbox maps a null Integer to 0, and a background resource of 0 removes the
            // root's background.
            this.mboundView0.setBackgroundResource(androidx.databinding.ViewDataBinding.safeUnbox(vmBgResIdGet));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vmClick, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null imageRes is also unboxed to 0 before setImageResource.
            this.mboundView1.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(vmImageResGet));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The Integer is passed straight to setVisibility; a null value unboxes to 0, which is
            // View.VISIBLE, so a missing value shows the view.
            this.mboundView3.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowHistoryGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.bgResId
        flag 1 (0x2L): vm.imageRes
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): vm.showHistory
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}

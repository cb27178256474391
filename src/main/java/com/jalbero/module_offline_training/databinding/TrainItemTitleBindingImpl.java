/*
 * Fills a home grid tile from a TrainHomeTitleItemViewModel: res gives the ImageView's drawable
 * resource, title the TextView's text, and onClick the root's click command. res and title are
 * ObservableFields watched under local ids 0 and 1, so their changes mark bits 0 and 1 and refresh
 * only their own view. onClick is a plain field with no bit of its own, read again only when the
 * view model changes (bit 2) or everything is invalidated (bit 3).
 */
package com.jalbero.module_offline_training.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_offline_training.BR;

/**
 * Binds one tile of the training home grid: icon, title and click.
 */
public class TrainItemTitleBindingImpl extends TrainItemTitleBinding  {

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

    public TrainItemTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views: the root LinearLayout, the ImageView and the TextView, read into bindings[0] to
        // bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrainItemTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, res and title; onClick takes no slot because it is not observed.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone; it is in every view mask (0xc, 0xd and 0xe), so click, icon and
                // text are all set again.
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
            setVm((com.jalbero.module_offline_training.home.TrainHomeTitleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_offline_training.home.TrainHomeTitleItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 is in all three masks, so a new view model rebinds icon, text and click
            // command.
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
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.module_offline_training.home.TrainHomeTitleItemViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmRes = null;
        java.lang.Integer vmResGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmOnClick = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is only vm plus full refresh: a change to res or title never sets the click
            // command again.
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    // read vm.onClick
                    vmOnClick = vm.onClick;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.res
                    vmRes = vm.res;
                }
                // Registers the listener under local id 0 on the current res field, replacing the
                // one on a previous view model's field; a null vm passes null and stops listening.
                updateRegistration(0, vmRes);
                if (vmRes != null) {
                    // read vm.res.get()
                    vmResGet = vmRes.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                updateRegistration(1, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vmOnClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns a null Integer, from a null vm or an unset res, into 0 before
            // setImageResource gets it. Example: res.set(x) leaves flags at 0x1; 0x1 & 0xd is
            // nonzero while 0x1 & 0xc and 0x1 & 0xe are 0, so only the image is set again.
            this.mboundView1.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(vmResGet));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.res
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Fills one reading-video row from a JJReadItemViewModel: a click command on the row, an image URL
 * and visibility on the ImageView, and a title on the TextView. The observables imageUrl,
 * imageShow and title are watched as local fields 0 to 2, while goPlay is a plain field that is
 * read only when vm changes or on a full invalidate. Each change ORs one bit into mDirtyFlags, and
 * executeBindings later applies just the setters whose masks contain a set bit.
 */
package com.jalbero.module_teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.BR;

/**
 * Binds one reading video: its cover and title; a tap opens the video.
 */
public class TeacherJjReadItemBindingImpl extends TeacherJjReadItemBinding  {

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

    public TeacherJjReadItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No view is looked up by id; all three views are located by binding tag into slots 0 to
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TeacherJjReadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three watchable local fields, one for each observable read in executeBindings.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets flag 4 alone. That bit is in every mask below, so the first pass applies the click,
        // the image URL, the visibility and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.vm == variableId) {
            setVm((com.jalbero.module_teacher.jj_read.JJReadItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_teacher.jj_read.JJReadItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 3 is the vm bit. The masks 0x18, 0x19, 0x1a and 0x1c all contain it, so a new
            // view model rebinds the click, the image and the title together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Returns true only for whole-value changes of fields 0 to 2; a notification for any other
     * property id sets no bit and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 3 && fieldId == BR._all) {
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
            // Copying and clearing under the lock lets bits set by later changes wait for the next
            // pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.module_teacher.jj_read.JJReadItemViewModel vm = mVm;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmGoPlay = null;
        androidx.databinding.ObservableField<java.lang.String> vmImageUrl = null;
        java.lang.String vmImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmImageShow = null;
        java.lang.Integer vmImageShowGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // goPlay has no bit of its own, so the row keeps its old command until vm is set again
            // or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                if (vm != null) {
                    // read vm.goPlay
                    vmGoPlay = vm.goPlay;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.imageUrl
                    vmImageUrl = vm.imageUrl;
                }
                // Points the field 0 listener at the current imageUrl observable, or drops it when
                // vm is null.
                updateRegistration(0, vmImageUrl);
                if (vmImageUrl != null) {
                    // read vm.imageUrl.get()
                    vmImageUrlGet = vmImageUrl.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.imageShow
                    vmImageShow = vm.imageShow;
                }
                // Example: imageShow.set(View.GONE) calls onFieldChange(1) and gives flags 0x2.
                // Only 0x1f and 0x1a match that value, so just the visibility setter runs.
                updateRegistration(1, vmImageShow);
                if (vmImageShow != null) {
                    // read vm.imageShow.get()
                    vmImageShowGet = vmImageShow.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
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
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // A null vm hands a null command to the click adapter.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vmGoPlay, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Hands the URL string, possibly null, to the module's image adapter.
            com.jalbero.module_teacher.binding.TeacherViewAdapter.setImageUrl(this.mboundView1, vmImageUrlGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so the image shows when
            // imageShow is unset or vm is null.
            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmImageShowGet));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The binding adapter compares the new text with the current text and skips unchanged
            // values, which avoids resetting the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.imageUrl
        flag 1 (0x2L): vm.imageShow
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}

/*
 * Keeps the page's grade label and two images in step with three observable fields of
 * JsbHomeViewModel. Each observable owns one dirty bit, the model owns another, and a fifth bit
 * marks a full invalidation. setVm and the observable callbacks set bits and request a rebind.
 * executeBindings takes a snapshot of the mask, reads only the affected fields again, re-registers
 * their observers, and writes the text and image resources.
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
 * Binds JsbHomeViewModel to the teacher page header: the grade label and the book and teacher
 * images. The tiles and the unit list are filled by JsbHomeFragment.
 */
public class AppFragmentJsbBindingImpl extends AppFragmentJsbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // list, titleLayout and top have ids but no expressions. They take slots 4 to 6, after the
        // root and the three bound views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.top, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public AppFragmentJsbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppFragmentJsbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local observables are grade, nianjiImage and teacher_image, registered under
        // ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, which the 0x19, 0x1a and 0x1c masks all contain. A full
                // invalidation therefore reruns all three bindings; for example, 0x10 & 0x19 =
                // 0x10.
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
            setVm((com.jalbero.lxyyuwen.jsb.JsbHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.lxyyuwen.jsb.JsbHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 3 (0x8) is also in all three masks. Swapping the model reads every field again
            // and moves each observer registration.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
                    // For example, a nianjiImage change (local field 1) sets 0x2. Only the 0x1a
                    // mask tests that bit, so just the first image is reset.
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
            // Reading and zeroing the mask under the lock keeps any bits set during the bind for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.lxyyuwen.jsb.JsbHomeViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmGrade = null;
        java.lang.String vmGradeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmNianjiImage = null;
        java.lang.Integer vmNianjiImageGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmTeacherImage = null;
        java.lang.Integer vmTeacherImageGet = null;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines the grade bit 0, the model bit 3 and the invalidation bit 4. 0x1a and
            // 0x1c follow the same pattern with bits 1 and 2.
            if ((dirtyFlags & 0x19L) != 0) {
                if (vm != null) {
                    // read vm.grade
                    vmGrade = vm.grade;
                }
                // Runs even for a null field, so the observer on an older grade field is dropped
                // when the model changes or goes away.
                updateRegistration(0, vmGrade);
                if (vmGrade != null) {
                    // read vm.grade.get()
                    vmGradeGet = vmGrade.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    // read vm.nianjiImage
                    vmNianjiImage = vm.nianjiImage;
                }
                updateRegistration(1, vmNianjiImage);
                if (vmNianjiImage != null) {
                    // read vm.nianjiImage.get()
                    vmNianjiImageGet = vmNianjiImage.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (vm != null) {
                    // read vm.teacher_image
                    vmTeacherImage = vm.teacher_image;
                }
                updateRegistration(2, vmTeacherImage);
                if (vmTeacherImage != null) {
                    // read vm.teacher_image.get()
                    vmTeacherImageGet = vmTeacherImage.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // safeUnbox turns a null Integer into 0. A missing model or an unset image field
            // therefore passes resource id 0 to setImageResource.
            this.mboundView1.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(vmNianjiImageGet));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The label receives null when vm or vm.grade is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmGradeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The teacher image is unboxed the same way, so a null vm gives resource id 0.
            this.mboundView3.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(vmTeacherImageGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.grade
        flag 1 (0x2L): vm.nianjiImage
        flag 2 (0x4L): vm.teacher_image
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}

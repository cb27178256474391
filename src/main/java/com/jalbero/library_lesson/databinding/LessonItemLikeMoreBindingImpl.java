/*
 * Keeps one course row in step with its LessonLikeMoreItemViewModel. setVm, or a change to any of
 * the model's image, title, clickCount or price fields, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits, then rewrites only the matching views. The
 * four fields use local ids 0 to 3 with bits 0x1 to 0x8, and the model owns 0x10. Each field's
 * check mask pairs its own bit with 0x10, so a model swap refreshes everything.
 */
package com.jalbero.library_lesson.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.BR;

/**
 * Binds one course row of the 同学帮 list: cover, name, clicks and price; a tap opens the course.
 */
public class LessonItemLikeMoreBindingImpl extends LessonItemLikeMoreBinding  {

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

    public LessonItemLikeMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of view slots; slots 0 to 4 hold the row layout, the cover image and
        // the three texts, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LessonItemLikeMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observables are watched, image, title, clickCount and price, under local ids 0 to
        // 3.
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
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3f sets flags 0 to 5, so each of the five checks in executeBindings matches.
                mDirtyFlags = 0x3fL;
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
            setVm((com.jalbero.library_lesson.likeList.LessonLikeMoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_lesson.likeList.LessonLikeMoreItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 sits in each of the 0x11, 0x12, 0x14 and 0x18 masks, so a new model
            // re-reads all four fields and the click command.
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
            // Only a notification carrying BR._all, the id an ObservableField reports when its
            // value is set, marks a field dirty; ids 0 to 3 shift to bits 0x1 to 0x8.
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
            // Snapshotting and clearing under the lock means a field set during this pass gets a
            // fresh bit and a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_lesson.likeList.LessonLikeMoreItemViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmImage = null;
        java.lang.String vmImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmClickCount = null;
        java.lang.String vmClickCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPrice = null;
        java.lang.String vmPriceGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmGoLesson = null;

        // 0x1f covers flags 0 to 4; bit 0x20 alone reads nothing and matches none of the later
        // checks.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x10L) != 0) {
                if (vm != null) {
                    // read vm.goLesson
                    vmGoLesson = vm.goLesson;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (vm != null) {
                    // read vm.image
                    vmImage = vm.image;
                }
                // Each updateRegistration moves slot i's listener to the field just read, or drops
                // it when that field is null.
                updateRegistration(0, vmImage);
                if (vmImage != null) {
                    // read vm.image.get()
                    vmImageGet = vmImage.get();
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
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
            if ((dirtyFlags & 0x14L) != 0) {
                if (vm != null) {
                    // read vm.clickCount
                    vmClickCount = vm.clickCount;
                }
                updateRegistration(2, vmClickCount);
                if (vmClickCount != null) {
                    // read vm.clickCount.get()
                    vmClickCountGet = vmClickCount.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (vm != null) {
                    // read vm.price
                    vmPrice = vm.price;
                }
                updateRegistration(3, vmPrice);
                if (vmPrice != null) {
                    // read vm.price.get()
                    vmPriceGet = vmPrice.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vmGoLesson, false);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The image URL goes to GlideUtils on a change of the image field or of the model, and
            // it is null when the model or field is null.
            com.jalbero.library_base.utils.GlideUtils.loadUrlForImageView(this.mboundView1, vmImageGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmClickCountGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: a price update sets 0x8; of the five masks only 0x18 shares a bit with it,
            // so just the price text is rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmPriceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.image
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.clickCount
        flag 3 (0x8L): vm.price
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}

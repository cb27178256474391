/*
 * Keeps one lesson row's nine views in step with a SearchLessonItemViewModel through a ten-bit
 * dirty mask. Bits 0 to 7 follow the image, title, labelShow, fufeiLabel, youxuanLabel, twoLabel,
 * sub and price fields, bit 8 the vm itself and bit 9 a full refresh. setVm and change notices
 * from the eight observed fields set bits and request a rebind. executeBindings takes and clears
 * the mask, re-reads only the fields whose own bit, the vm bit or the refresh bit is set, and
 * moves each listener to the current field object. It then sets the root's command, the cover,
 * three texts and the visibility of four label views.
 */
package com.jalbero.module_teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.BR;

/**
 * Binds one lesson found: cover, title (with the end mark), price labels, issues and price.
 */
public class TeacherSearchLessonItemBindingImpl extends TeacherSearchLessonItemBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no extra view is looked up by id; all nine views are found by their tags.
     */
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
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public TeacherSearchLessonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 9 tagged views into an array indexed by binding number; the private
        // constructor casts each entry to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TeacherSearchLessonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching registration ids 0 to 7 below and the
        // localFieldId < 8 check in onFieldChange.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each lookup tag is cleared once mapBindings has found the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Binding index 3 is a LinearLayout, not a TextView; only its visibility is bound.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root so it can be recovered from the view later.
        setRootTag(root);
        // The field initializer has already run, so the all-ones start value is replaced by the
        // refresh bit 0x200 before any pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing loses nothing, because every mask in executeBindings
                // includes 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view is stale; there are no included bindings to
            // consult as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.vm returns false and the value is ignored; a vm of the wrong class
        // fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.jalbero.module_teacher.search.SearchLessonItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_teacher.search.SearchLessonItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 8 appears in every mask, so a new vm, or null, redoes all nine views.
            mDirtyFlags |= 0x100L;
        }
        // Reports the change to property listeners of the binding itself, apart from the rebind
        // requested next.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 8 && fieldId == BR._all) {
            // Only whole-object notices count. For example, the price field in slot 7 changing
            // sets 0x80, and the next pass meets only the 0x380 checks, rewriting only the price
            // text.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true lets the base class schedule the rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change during the pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so a concurrent setVm cannot mix values from two objects within one
        // pass.
        com.jalbero.module_teacher.search.SearchLessonItemViewModel vm = mVm;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmGo = null;
        androidx.databinding.ObservableField<java.lang.String> vmImage = null;
        java.lang.String vmImageGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> vmTitle = null;
        android.text.SpannableString vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmLabelShow = null;
        java.lang.Integer vmLabelShowGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmFufeiLabel = null;
        java.lang.Boolean vmFufeiLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmYouxuanLabel = null;
        java.lang.Boolean vmYouxuanLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmTwoLabel = null;
        java.lang.Boolean vmTwoLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSub = null;
        java.lang.String vmSubGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPrice = null;
        java.lang.String vmPriceGet = null;

        // 0x3ff covers all ten bits, and every later mask lies inside it, so an empty mask reads
        // nothing and changes no view.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // The go command is a plain field that is not observed, so only the vm or refresh bit
            // (0x300) re-reads it.
            if ((dirtyFlags & 0x300L) != 0) {
                if (vm != null) {
                    // read vm.go
                    vmGo = vm.go;
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (vm != null) {
                    // read vm.image
                    vmImage = vm.image;
                }
                // This runs even with a null vm: registering null drops the listener on the
                // previous vm's image, so slot 0 stays tied to bit 0.
                updateRegistration(0, vmImage);
                if (vmImage != null) {
                    // read vm.image.get()
                    vmImageGet = vmImage.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // Slot 1 and bit 0x2 follow the title; a null field leaves the text null.
                updateRegistration(1, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (vm != null) {
                    // read vm.labelShow
                    vmLabelShow = vm.labelShow;
                }
                // Slot 2 and bit 0x4 follow labelShow, an Integer that is used directly as a
                // visibility value.
                updateRegistration(2, vmLabelShow);
                if (vmLabelShow != null) {
                    // read vm.labelShow.get()
                    vmLabelShowGet = vmLabelShow.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (vm != null) {
                    // read vm.fufeiLabel
                    vmFufeiLabel = vm.fufeiLabel;
                }
                // Slots 3, 4 and 5 follow the three Boolean label fields, with bits 0x8, 0x10 and
                // 0x20.
                updateRegistration(3, vmFufeiLabel);
                if (vmFufeiLabel != null) {
                    // read vm.fufeiLabel.get()
                    vmFufeiLabelGet = vmFufeiLabel.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (vm != null) {
                    // read vm.youxuanLabel
                    vmYouxuanLabel = vm.youxuanLabel;
                }
                updateRegistration(4, vmYouxuanLabel);
                if (vmYouxuanLabel != null) {
                    // read vm.youxuanLabel.get()
                    vmYouxuanLabelGet = vmYouxuanLabel.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (vm != null) {
                    // read vm.twoLabel
                    vmTwoLabel = vm.twoLabel;
                }
                updateRegistration(5, vmTwoLabel);
                if (vmTwoLabel != null) {
                    // read vm.twoLabel.get()
                    vmTwoLabelGet = vmTwoLabel.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (vm != null) {
                    // read vm.sub
                    vmSub = vm.sub;
                }
                // Slot 6 and bit 0x40 follow sub, and slot 7 with bit 0x80 follows price.
                updateRegistration(6, vmSub);
                if (vmSub != null) {
                    // read vm.sub.get()
                    vmSubGet = vmSub.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (vm != null) {
                    // read vm.price
                    vmPrice = vm.price;
                }
                updateRegistration(7, vmPrice);
                if (vmPrice != null) {
                    // read vm.price.get()
                    vmPriceGet = vmPrice.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {
            // When vm is null, a null command is passed for the root layout.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vmGo, false);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The cover URL goes to TeacherViewAdapter.setImageUrl and is null when either the vm
            // or its image field is null.
            com.jalbero.module_teacher.binding.TeacherViewAdapter.setImageUrl(this.mboundView1, vmImageGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so the label row shows
            // when labelShow is missing; a stored View.GONE hides it.
            this.mboundView3.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmLabelShowGet));
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // true gives VISIBLE, while false or a null Boolean (unboxed to false) gives GONE; the
            // same rule applies to views 5 and 6.
            this.mboundView4.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmFufeiLabelGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.mboundView5.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmYouxuanLabelGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.mboundView6.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmTwoLabelGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // sub and price are plain Strings, passed to setText as they are, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmSubGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmPriceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.image
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.labelShow
        flag 3 (0x8L): vm.fufeiLabel
        flag 4 (0x10L): vm.youxuanLabel
        flag 5 (0x20L): vm.twoLabel
        flag 6 (0x40L): vm.sub
        flag 7 (0x80L): vm.price
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
    flag mapping end*/
}

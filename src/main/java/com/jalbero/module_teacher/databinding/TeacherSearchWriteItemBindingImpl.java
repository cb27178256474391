/*
 * Keeps one writing row's seven views in step with a SearchWriteItemViewModel through a nine-bit
 * dirty mask. Bits 0 to 6 follow the title, titleShow, name and text1 to text4 fields, bit 7 the
 * vm itself and bit 8 a full refresh. setVm and change notices from the seven observed fields set
 * bits and request a rebind. executeBindings takes and clears the mask, re-reads only the selected
 * fields, and moves each listener to the current field object. It then writes the root's command,
 * six texts and the first text view's visibility, which is driven by its own bit apart from that
 * view's text.
 */
package com.jalbero.module_teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.BR;

/**
 * Binds one writing row found: the book (first row of a lesson only), the lesson and up to four characters.
 */
public class TeacherSearchWriteItemBindingImpl extends TeacherSearchWriteItemBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no extra view is looked up by id; all seven views are found by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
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

    public TeacherSearchWriteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 7 tagged views into an array indexed by binding number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TeacherSearchWriteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 counts observable slots, matching registration ids 0 to 6 and the localFieldId < 7
        // check; it is unrelated to the seven views.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
        // Stores this binding on the root so it can be recovered from the view later.
        setRootTag(root);
        // The field initializer has already run, so the all-ones start value becomes the refresh
        // bit 0x100 before any pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x100, so this single bit redoes the
                // whole row.
                mDirtyFlags = 0x100L;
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
        // Any id other than BR.vm returns false and the value is ignored; a vm of the wrong class
        // fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.jalbero.module_teacher.search.SearchWriteItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_teacher.search.SearchWriteItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 7 is in every mask, so a new vm, or null, redoes the command, the title's text
            // and visibility, and the five other texts.
            mDirtyFlags |= 0x80L;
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
        if (localFieldId < 7 && fieldId == BR._all) {
            // Only whole-object notices count. For example, text3 in slot 5 changing sets 0x20,
            // which meets only the 0x1a0 checks, so only the view at index 5 is rewritten.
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
        // Taking and clearing the mask under the lock keeps a change made during the pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so a concurrent setVm cannot mix two objects within one pass.
        com.jalbero.module_teacher.search.SearchWriteItemViewModel vm = mVm;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmClick = null;
        androidx.databinding.ObservableField<android.text.SpannableString> vmTitle = null;
        android.text.SpannableString vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmTitleShow = null;
        java.lang.Integer vmTitleShowGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> vmName = null;
        android.text.SpannableString vmNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmText1 = null;
        java.lang.String vmText1Get = null;
        androidx.databinding.ObservableField<java.lang.String> vmText2 = null;
        java.lang.String vmText2Get = null;
        androidx.databinding.ObservableField<java.lang.String> vmText3 = null;
        java.lang.String vmText3Get = null;
        androidx.databinding.ObservableField<java.lang.String> vmText4 = null;
        java.lang.String vmText4Get = null;

        // 0x1ff covers all nine bits and contains every later mask, so an empty mask reads
        // nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // The click command is not observed, so only a new vm or a refresh (0x180) re-reads
            // it.
            if ((dirtyFlags & 0x180L) != 0) {
                if (vm != null) {
                    // read vm.click
                    vmClick = vm.click;
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // This runs even with a null vm: registering null drops the listener on the
                // previous vm's title, keeping slot 0 tied to bit 0.
                updateRegistration(0, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (vm != null) {
                    // read vm.titleShow
                    vmTitleShow = vm.titleShow;
                }
                // titleShow has its own slot 1 and bit 0x2, so toggling it re-reads only the
                // visibility and leaves the title text as it is.
                updateRegistration(1, vmTitleShow);
                if (vmTitleShow != null) {
                    // read vm.titleShow.get()
                    vmTitleShowGet = vmTitleShow.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (vm != null) {
                    // read vm.name
                    vmName = vm.name;
                }
                // Slot 2 and bit 0x4 follow name; slots 3 to 6 with bits 0x8 to 0x40 follow text1
                // to text4 in order.
                updateRegistration(2, vmName);
                if (vmName != null) {
                    // read vm.name.get()
                    vmNameGet = vmName.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (vm != null) {
                    // read vm.text1
                    vmText1 = vm.text1;
                }
                updateRegistration(3, vmText1);
                if (vmText1 != null) {
                    // read vm.text1.get()
                    vmText1Get = vmText1.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (vm != null) {
                    // read vm.text2
                    vmText2 = vm.text2;
                }
                updateRegistration(4, vmText2);
                if (vmText2 != null) {
                    // read vm.text2.get()
                    vmText2Get = vmText2.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (vm != null) {
                    // read vm.text3
                    vmText3 = vm.text3;
                }
                updateRegistration(5, vmText3);
                if (vmText3 != null) {
                    // read vm.text3.get()
                    vmText3Get = vmText3.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (vm != null) {
                    // read vm.text4
                    vmText4 = vm.text4;
                }
                updateRegistration(6, vmText4);
                if (vmText4 != null) {
                    // read vm.text4.get()
                    vmText4Get = vmText4.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            // When vm is null, a null command is passed for the root layout.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vmClick, false);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // Binding index 1 takes both the title text and, below, the titleShow visibility, each
            // under its own mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // titleShow is an Integer used directly as a visibility value; safeUnbox turns null
            // into 0, View.VISIBLE, so the title shows when the value is missing.
            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmTitleShowGet));
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The name is a SpannableString and the four texts are plain Strings; any of them may
            // reach setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmNameGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmText1Get);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmText2Get);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmText3Get);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmText4Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.titleShow
        flag 2 (0x4L): vm.name
        flag 3 (0x8L): vm.text1
        flag 4 (0x10L): vm.text2
        flag 5 (0x20L): vm.text3
        flag 6 (0x40L): vm.text4
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end*/
}

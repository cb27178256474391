/*
 * Binds an AppModelMoreItemViewModel to eight views: a root LinearLayout, an inner LinearLayout
 * that takes the click, two ImageViews and four TextViews. Six observable fields sit in local
 * slots 0 to 5, with bits 0x1 to 0x20. setVm sets 0x40 and invalidateAll sets 0x80.
 * executeBindings takes and clears the bits under the lock. It rereads each field whose mask, 0xc0
 * OR its own bit, is hit, re-registers its listener and writes that field's view. The click
 * command is a plain field, read only on a new model or full invalidation.
 */
package com.jalbero.lxyyuwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.BR;

/**
 * Binds one row of the "more" list; the end-of-list note shows under the row whose showBottom
 * is true.
 */
public class AppItemModelMoreBindingImpl extends AppItemModelMoreBinding  {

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
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public AppItemModelMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are collected, and index n becomes mboundViewn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppItemModelMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are six slots, for image, label, title, sub, price and showBottom, so
        // onFieldChange accepts ids 0 to 5.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in every mask, so all views and the click are rebound.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings clears the bits, including right after
            // construction.
            if (mDirtyFlags != 0) {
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
            setVm((com.jalbero.lxyyuwen.more.AppModelMoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.lxyyuwen.more.AppModelMoreItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 6 is in every mask from 0xc0 to 0xe0, so a new model rebinds the click and all
            // six fields.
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
            // Example: showBottom.set(true) arrives as slot 5 with BR._all and sets 0x20, which
            // only the 0xe0 branch matches.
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
        // The bits are read and cleared in one locked step, so a change made while views are
        // written raises its bit again and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.lxyyuwen.more.AppModelMoreItemViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmImage = null;
        java.lang.String vmImageGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmLabel = null;
        java.lang.Integer vmLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSub = null;
        java.lang.String vmSubGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPrice = null;
        java.lang.String vmPriceGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmShowBottom = null;
        java.lang.Boolean vmShowBottomGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmClick = null;

        // 0xff spans every bit, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc0 has no field bit, so a changed vm.click is picked up only after setVm or
            // invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (vm != null) {
                    // read vm.click
                    vmClick = vm.click;
                }
            }
            // Mask 0xc1 covers a new model, full invalidation or an image change.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vm != null) {
                    // read vm.image
                    vmImage = vm.image;
                }
                // A null model registers null here, which drops the old listener, so a replaced
                // model's image stops causing rebinds.
                updateRegistration(0, vmImage);
                if (vmImage != null) {
                    // read vm.image.get()
                    vmImageGet = vmImage.get();
                }
            }
            // vm.label holds an Integer that is later passed to setImageResource as a resource id.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (vm != null) {
                    // read vm.label
                    vmLabel = vm.label;
                }
                updateRegistration(1, vmLabel);
                if (vmLabel != null) {
                    // read vm.label.get()
                    vmLabelGet = vmLabel.get();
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
            // Example: sub.set(...) sets 0x8. 0x8 & 0xc8 is nonzero while the other field masks
            // give 0, so only mboundView5 changes.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (vm != null) {
                    // read vm.sub
                    vmSub = vm.sub;
                }
                updateRegistration(3, vmSub);
                if (vmSub != null) {
                    // read vm.sub.get()
                    vmSubGet = vmSub.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (vm != null) {
                    // read vm.price
                    vmPrice = vm.price;
                }
                updateRegistration(4, vmPrice);
                if (vmPrice != null) {
                    // read vm.price.get()
                    vmPriceGet = vmPrice.get();
                }
            }
            // showBottom uses the last slot, 5, whose bit 0x20 is the highest field bit below vm's
            // 0x40.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (vm != null) {
                    // read vm.showBottom
                    vmShowBottom = vm.showBottom;
                }
                updateRegistration(5, vmShowBottom);
                if (vmShowBottom != null) {
                    // read vm.showBottom.get()
                    vmShowBottomGet = vmShowBottom.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {
            // The click is bound to the inner LinearLayout. The root gets no click from this
            // binding.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmClick, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            com.jalbero.lxyyuwen.binding.AppViewAdapter.setImageUrl(this.mboundView2, vmImageGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // safeUnbox maps a null label to resource id 0.
            this.mboundView3.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(vmLabelGet));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Title, sub and price go to mboundView4, 5 and 6, and a null model or field passes
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSubGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The price comes as a ready String, and no formatting is done here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmPriceGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // safeUnbox turns a null Boolean into false, so a missing value hides the note. GONE,
            // unlike INVISIBLE, frees the note's space.
            this.mboundView7.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowBottomGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.image
        flag 1 (0x2L): vm.label
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): vm.sub
        flag 4 (0x10L): vm.price
        flag 5 (0x20L): vm.showBottom
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}

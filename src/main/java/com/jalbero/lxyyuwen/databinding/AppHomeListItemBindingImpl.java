/*
 * Keeps one home row in step with a HomeNewListItemViewModel through a twelve-bit dirty mask: bits
 * 0 to 9 track its ten observable fields, bit 10 the model and bit 11 a full refresh. setVm and
 * observable callbacks set bits and request a rebind. executeBindings takes and clears the mask,
 * re-reads only the affected fields and re-registers their listeners. It then updates the header
 * group, the child lesson list, the single lesson's image, label and texts, and two click
 * commands. showTop and showList hold the visibilities of the header group and the single-lesson
 * block.
 */
package com.jalbero.lxyyuwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.BR;

/**
 * Binds one home section row: either a titled group with its first lessons (showTop) or a single
 * lesson (showList).
 */
public class AppHomeListItemBindingImpl extends AppHomeListItemBinding  {

    /**
     * There are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view mapped here carries an expression, so there is no table of id-only views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;

    public AppHomeListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 11 slots, 0 to 10, one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppHomeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observables, matching local ids 0 to 9 in executeBindings.
        super(bindingComponent, root, 10
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is contained in every mask tested (0xc00, 0xc01 up to 0xe00), so this
                // single bit runs every branch.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.jalbero.lxyyuwen.home.HomeNewListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.lxyyuwen.home.HomeNewListItemViewModel Vm) {
        // null is allowed; the next pass then clears listeners and passes null or unboxed zero
        // values to the views.
        this.mVm = Vm;
        synchronized(this) {
            // 0x400 is also in every mask, and no branch tests the full-refresh bit alone, so
            // swapping the model rebinds the whole row.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 10 && fieldId == BR._all) {
            synchronized(this) {
                    // For example, a change to qishu, registered as field 8, sets 0x100; only the
                    // 0xd00 branches test it, so just the issue-count text is rewritten.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Ids of 10 or more, or a notification for a specific property id, return false and mark
        // nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock so changes that arrive during binding
            // survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.lxyyuwen.home.HomeNewListItemViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowTop = null;
        java.lang.Integer vmShowTopGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitleName = null;
        java.lang.String vmTitleNameGet = null;
        androidx.databinding.ObservableField<java.util.List<com.jalbero.library_base.model.HomeList.Data.ChildBean>> vmDataList = null;
        java.util.List<com.jalbero.library_base.model.HomeList.Data.ChildBean> vmDataListGet = null;
        androidx.databinding.ObservableField<com.jalbero.library_base.callBack.OnAdapterClickListener<com.jalbero.library_base.model.HomeList.Data.ChildBean>> vmClickList = null;
        com.jalbero.library_base.callBack.OnAdapterClickListener<com.jalbero.library_base.model.HomeList.Data.ChildBean> vmClickListGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowList = null;
        java.lang.Integer vmShowListGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmImage = null;
        java.lang.String vmImageGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmLabel = null;
        java.lang.Integer vmLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmQishu = null;
        java.lang.String vmQishuGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPrice = null;
        java.lang.String vmPriceGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmGoMore = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmGoLesson = null;

        // 0xfff is the union of all twelve bits; with none set the reading phase is skipped.
        if ((dirtyFlags & 0xfffL) != 0) {

            // goMore and goLesson are plain commands with no listener, re-read only when bit 0x400
            // or 0x800 is set.
            if ((dirtyFlags & 0xc00L) != 0) {
                if (vm != null) {
                    // read vm.goMore
                    vmGoMore = vm.goMore;
                    // read vm.goLesson
                    vmGoLesson = vm.goLesson;
                }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                if (vm != null) {
                    // read vm.showTop
                    vmShowTop = vm.showTop;
                }
                // Registering under id 0 follows the current showTop field and drops the listener
                // when the model is null.
                updateRegistration(0, vmShowTop);
                if (vmShowTop != null) {
                    // read vm.showTop.get()
                    vmShowTopGet = vmShowTop.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (vm != null) {
                    // read vm.titleName
                    vmTitleName = vm.titleName;
                }
                updateRegistration(1, vmTitleName);
                if (vmTitleName != null) {
                    // read vm.titleName.get()
                    vmTitleNameGet = vmTitleName.get();
                }
            }
            // dataList and clickList share mask 0xc0c, bits 2 and 3: a change to either re-reads
            // both. For example, a clickList change sets 0x8, and 0x8 & 0xc0c is non-zero, so
            // setChildList always receives the current list together with the current listener.
            if ((dirtyFlags & 0xc0cL) != 0) {
                if (vm != null) {
                    // read vm.dataList
                    vmDataList = vm.dataList;
                }
                updateRegistration(2, vmDataList);
                if (vmDataList != null) {
                    // read vm.dataList.get()
                    vmDataListGet = vmDataList.get();
                }
            }
            // This read uses the same mask as the dataList read above, so the two values are
            // always fetched together.
            if ((dirtyFlags & 0xc0cL) != 0) {
                if (vm != null) {
                    // read vm.clickList
                    vmClickList = vm.clickList;
                }
                updateRegistration(3, vmClickList);
                if (vmClickList != null) {
                    // read vm.clickList.get()
                    vmClickListGet = vmClickList.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (vm != null) {
                    // read vm.showList
                    vmShowList = vm.showList;
                }
                updateRegistration(4, vmShowList);
                if (vmShowList != null) {
                    // read vm.showList.get()
                    vmShowListGet = vmShowList.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (vm != null) {
                    // read vm.image
                    vmImage = vm.image;
                }
                updateRegistration(5, vmImage);
                if (vmImage != null) {
                    // read vm.image.get()
                    vmImageGet = vmImage.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (vm != null) {
                    // read vm.label
                    vmLabel = vm.label;
                }
                updateRegistration(6, vmLabel);
                if (vmLabel != null) {
                    // read vm.label.get()
                    vmLabelGet = vmLabel.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                updateRegistration(7, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                if (vm != null) {
                    // read vm.qishu
                    vmQishu = vm.qishu;
                }
                updateRegistration(8, vmQishu);
                if (vmQishu != null) {
                    // read vm.qishu.get()
                    vmQishuGet = vmQishu.get();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                if (vm != null) {
                    // read vm.price
                    vmPrice = vm.price;
                }
                updateRegistration(9, vmPrice);
                if (vmPrice != null) {
                    // read vm.price.get()
                    vmPriceGet = vmPrice.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc01L) != 0) {
            // A null showTop unboxes to 0, which is View.VISIBLE, so the header group shows when
            // no model is set.
            this.mboundView1.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowTopGet));
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleNameGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // goMore is attached to the header's more text, and goLesson to the whole
            // single-lesson block.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, vmGoMore, false);
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, vmGoLesson, false);
        }
        if ((dirtyFlags & 0xc0cL) != 0) {
            // One call fills the child container from both the list and its click listener, run
            // whenever either bit is set.
            com.jalbero.lxyyuwen.binding.AppViewAdapter.setChildList(this.mboundView4, vmDataListGet, vmClickListGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // The single-lesson block follows showList; null also unboxes to 0, meaning visible.
            this.mboundView5.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowListGet));
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The image URL is handed to AppViewAdapter.setImageUrl, and it is null when the model
            // or the field is missing.
            com.jalbero.lxyyuwen.binding.AppViewAdapter.setImageUrl(this.mboundView6, vmImageGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // label holds a drawable resource id; a null value is passed on as 0.
            this.mboundView7.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(vmLabelGet));
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Title, issue count and price each have their own bit, so one changing rewrites only
            // its own TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmTitleGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmQishuGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmPriceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showTop
        flag 1 (0x2L): vm.titleName
        flag 2 (0x4L): vm.dataList
        flag 3 (0x8L): vm.clickList
        flag 4 (0x10L): vm.showList
        flag 5 (0x20L): vm.image
        flag 6 (0x40L): vm.label
        flag 7 (0x80L): vm.title
        flag 8 (0x100L): vm.qishu
        flag 9 (0x200L): vm.price
        flag 10 (0x400L): vm
        flag 11 (0x800L): null
    flag mapping end*/
}

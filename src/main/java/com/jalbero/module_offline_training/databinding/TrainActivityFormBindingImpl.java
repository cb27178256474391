/*
 * Turns a TrainFormViewModel into the timetable screen: the week's start and end text, the
 * last/next week click commands, the lesson list, and whether the list or the empty text shows.
 * Each observable field of the model owns one bit of mDirtyFlags; the model itself has bit 5 and a
 * full refresh has bit 6. setVm, invalidateAll and field changes only set bits and request a
 * rebind. executeBindings later takes and clears the bits, updates just the views they cover, and
 * registers each observable it reads so that its next change sets its bit.
 */
package com.jalbero.module_offline_training.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_offline_training.BR;
import com.jalbero.module_offline_training.R;

/**
 * Binds TrainFormViewModel to the timetable: the week shown, the last/next week buttons, and the
 * week's lessons or the no-lesson text.
 */
public class TrainActivityFormBindingImpl extends TrainActivityFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression get slots 7 to 10 of the array that mapBindings
        // fills. Slot 0 is the root and slots 1 to 6 are the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.iv_toolbar, 8);
        sViewsWithIds.put(R.id.tv_toolbar_center, 9);
        sViewsWithIds.put(R.id.tv_toolbar_right, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TrainActivityFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of that array: slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TrainActivityFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables, watched in slots 0 to 4: weekStart, weekEnd, itemList,
        // showList and showNoDate.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout marks bound views with tags so mapBindings can find them; once the views are
        // found, the tags are cleared.
        this.mboundView0.setTag(null);
        this.trainFormEmpty.setTag(null);
        this.trainFormList.setTag(null);
        this.trainLastWeek.setTag(null);
        this.trainNextWeek.setTag(null);
        this.trainWeekEnd.setTag(null);
        this.trainWeekStart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed. Bit 6 alone reaches every branch of
                // executeBindings, because each mask there (0x60, 0x61, 0x62, 0x64, 0x68, 0x70)
                // contains 0x40, and it is the only bit that sets the list's layout manager.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, until executeBindings takes them; for example,
            // right after setVm sets 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is 1. Any other id, such as BR.viewModel (2), leaves the binding unchanged and
        // returns false.
        if (BR.vm == variableId) {
            setVm((com.jalbero.module_offline_training.form.TrainFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_offline_training.form.TrainFormViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 5 is in every mask of executeBindings except the layout manager's. So all the
            // new model's fields are reread and re-registered, which drops the listeners on the
            // old model's fields.
            mDirtyFlags |= 0x20L;
        }
        // mVm is @Bindable, so observers of this binding's vm property hear of the change.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 5 && fieldId == BR._all) {
            // Example: showList.set(View.GONE) arrives as localFieldId 3 with fieldId 0 and sets
            // 0x8. The next pass then enters only the 0x68 branches and updates just the list's
            // visibility.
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
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets a new bit and asks for another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once keeps the whole pass on one model, even if setVm runs meanwhile.
        com.jalbero.module_offline_training.form.TrainFormViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmWeekStart = null;
        java.lang.String vmWeekStartGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmWeekEnd = null;
        java.lang.String vmWeekEndGet = null;
        androidx.databinding.ObservableArrayList<com.jalbero.module_offline_training.form.TrainFormItemViewModel> vmItemList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.module_offline_training.form.TrainFormItemViewModel> vmItemBinding = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowList = null;
        java.lang.Integer vmShowListGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowNoDate = null;
        java.lang.Integer vmShowNoDateGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmOnLastWeek = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmOnNextWeek = null;

        if ((dirtyFlags & 0x7fL) != 0) {

            // The commands are plain fields, not observables. They are read only when the model is
            // new (0x20) or on a full refresh (0x40).
            if ((dirtyFlags & 0x60L) != 0) {
                if (vm != null) {
                    // read vm.onLastWeek
                    vmOnLastWeek = vm.onLastWeek;
                    // read vm.onNextWeek
                    vmOnNextWeek = vm.onNextWeek;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.weekStart
                    vmWeekStart = vm.weekStart;
                }
                // Registration also runs when the value is null, which removes the listener from
                // the field watched before. Slot 0 matches bit 0x1.
                updateRegistration(0, vmWeekStart);
                if (vmWeekStart != null) {
                    // read vm.weekStart.get()
                    vmWeekStartGet = vmWeekStart.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    // read vm.weekEnd
                    vmWeekEnd = vm.weekEnd;
                }
                updateRegistration(1, vmWeekEnd);
                if (vmWeekEnd != null) {
                    // read vm.weekEnd.get()
                    vmWeekEndGet = vmWeekEnd.get();
                }
            }
            // itemList is registered, so adding or removing items sets 0x4. itemBinding is not
            // observed; it is only read along with the list.
            if ((dirtyFlags & 0x64L) != 0) {
                if (vm != null) {
                    // read vm.itemList
                    vmItemList = vm.itemList;
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                }
                updateRegistration(2, vmItemList);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.showList
                    vmShowList = vm.showList;
                }
                updateRegistration(3, vmShowList);
                if (vmShowList != null) {
                    // read vm.showList.get()
                    vmShowListGet = vmShowList.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (vm != null) {
                    // read vm.showNoDate
                    vmShowNoDate = vm.showNoDate;
                }
                updateRegistration(4, vmShowNoDate);
                if (vmShowNoDate != null) {
                    // read vm.showNoDate.get()
                    vmShowNoDateGet = vmShowNoDate.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.trainLastWeek, vmOnLastWeek, false);
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.trainNextWeek, vmOnNextWeek, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainWeekStart, vmWeekStartGet);
        }
        // weekStart and weekEnd have separate bits, so a change to one resets only its own
        // TextView.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainWeekEnd, vmWeekEndGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only bit 6 reaches this branch, so the linear layout manager is set at construction
            // or on invalidateAll, never on setVm.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.trainFormList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Runs again on every item change of the list. Only the item binding and the list come
            // from the model; the other three arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.trainFormList, vmItemBinding, vmItemList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE. With no model, or no
            // value set, the list shows.
            this.trainFormList.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowListGet));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Driven by showNoDate alone, independently of showList, so the model decides whether
            // the list and the empty text show together.
            this.trainFormEmpty.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowNoDateGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.weekStart
        flag 1 (0x2L): vm.weekEnd
        flag 2 (0x4L): vm.itemList
        flag 3 (0x8L): vm.showList
        flag 4 (0x10L): vm.showNoDate
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}

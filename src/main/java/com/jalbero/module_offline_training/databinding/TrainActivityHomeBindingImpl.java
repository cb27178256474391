/*
 * Turns a TrainHomeViewModel into the home screen: the total paid text, three lists each with its
 * own adapter, the click command of the "more" link, and whether the lesson list or the no-lesson
 * text shows. The six observable fields own bits 0 to 5 of mDirtyFlags; the model itself has bit 6
 * and a full refresh has bit 7. Setters and field changes only set bits and request a rebind.
 * executeBindings takes and clears the bits, touches just the views they cover, and re-registers
 * each observable it reads. The lesson list holds TrainFormItemViewModel items, the same item type
 * as the form screen's list.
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
 * Binds TrainHomeViewModel to the training home: total paid, the counters in two columns, the
 * tiles in four, this week's lessons or the no-lesson text, and the "more" link.
 */
public class TrainActivityHomeBindingImpl extends TrainActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression take slots 7 to 10; slot 0 is the root and slots 1 to
        // 6 are the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.iv_toolbar, 8);
        sViewsWithIds.put(R.id.tv_toolbar_center, 9);
        sViewsWithIds.put(R.id.tv_toolbar_right, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TrainActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the slot array filled by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TrainActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observables are watched, in slots 0 to 5: totalPay, typeList, titleList, lessonList,
        // showList and showNoDate.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Toolbar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trainLessons.setTag(null);
        this.trainMore.setTag(null);
        this.trainNoLesson.setTag(null);
        this.trainTitles.setTag(null);
        this.trainTotalPay.setTag(null);
        this.trainTypes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 alone selects every branch of executeBindings, since each mask there (0xc0
                // through 0xe0) includes 0x80. It is the only bit that sets the three layout
                // managers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment a setter or field change sets a bit until
            // executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm (1) is handled; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.jalbero.module_offline_training.home.TrainHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_offline_training.home.TrainHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 6 is in every mask of executeBindings except the 0x80-only layout-manager
            // branch. So every field of the new model is reread and re-registered, which drops the
            // listeners on the old model's observables.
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
            synchronized(this) {
                    // Example: lessonList.add(item) arrives as localFieldId 3 and sets 0x8. The
                    // next pass enters only the 0xc8 branches, rereads lessonList and
                    // lessonBinding, re-registers slot 3, and calls setAdapter on trainLessons.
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
            // Copying and clearing under the lock lets a change made during the pass set a fresh
            // bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mVm keeps the pass on a single model, even if setVm runs concurrently.
        com.jalbero.module_offline_training.home.TrainHomeViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTotalPay = null;
        java.lang.String vmTotalPayGet = null;
        androidx.databinding.ObservableArrayList<com.jalbero.module_offline_training.home.TrainHomeTypeItemViewModel> vmTypeList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.module_offline_training.home.TrainHomeTypeItemViewModel> vmTypeBinding = null;
        androidx.databinding.ObservableArrayList<com.jalbero.module_offline_training.home.TrainHomeTitleItemViewModel> vmTitleList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.module_offline_training.home.TrainHomeTitleItemViewModel> vmTitleBinding = null;
        androidx.databinding.ObservableArrayList<com.jalbero.module_offline_training.form.TrainFormItemViewModel> vmLessonList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.module_offline_training.form.TrainFormItemViewModel> vmLessonBinding = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowList = null;
        java.lang.Integer vmShowListGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowNoDate = null;
        java.lang.Integer vmShowNoDateGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmClickMore = null;

        // 0xff is the union of bits 0 to 7.
        if ((dirtyFlags & 0xffL) != 0) {

            // clickMore is a plain field, so it is reread only for a new model (0x40) or a full
            // refresh (0x80).
            if ((dirtyFlags & 0xc0L) != 0) {
                if (vm != null) {
                    // read vm.clickMore
                    vmClickMore = vm.clickMore;
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (vm != null) {
                    // read vm.totalPay
                    vmTotalPay = vm.totalPay;
                }
                // Registering with null removes the listener from the field watched before. Slot 0
                // maps to bit 0x1.
                updateRegistration(0, vmTotalPay);
                if (vmTotalPay != null) {
                    // read vm.totalPay.get()
                    vmTotalPayGet = vmTotalPay.get();
                }
            }
            // typeList is watched for item changes; typeBinding is not observed and is read only
            // with it.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (vm != null) {
                    // read vm.typeList
                    vmTypeList = vm.typeList;
                    // read vm.typeBinding
                    vmTypeBinding = vm.typeBinding;
                }
                updateRegistration(1, vmTypeList);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (vm != null) {
                    // read vm.titleList
                    vmTitleList = vm.titleList;
                    // read vm.titleBinding
                    vmTitleBinding = vm.titleBinding;
                }
                updateRegistration(2, vmTitleList);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (vm != null) {
                    // read vm.lessonList
                    vmLessonList = vm.lessonList;
                    // read vm.lessonBinding
                    vmLessonBinding = vm.lessonBinding;
                }
                updateRegistration(3, vmLessonList);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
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
            if ((dirtyFlags & 0xe0L) != 0) {
                if (vm != null) {
                    // read vm.showNoDate
                    vmShowNoDate = vm.showNoDate;
                }
                updateRegistration(5, vmShowNoDate);
                if (vmShowNoDate != null) {
                    // read vm.showNoDate.get()
                    vmShowNoDateGet = vmShowNoDate.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainTotalPay, vmTotalPayGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only on bit 7, at construction or invalidateAll: two columns for the types,
            // four for the titles, and a vertical list for the lessons.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.trainTypes, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.trainTitles, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.trainLessons, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Each of the three lists has its own bit, so a change to titleList (0x4) leaves the
            // types adapter untouched.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.trainTypes, vmTypeBinding, vmTypeList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.trainTitles, vmTitleBinding, vmTitleList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Rebound only when the model is new or on a full refresh, since clickMore has no bit
            // of its own.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.trainMore, vmClickMore, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The lessons adapter is rebuilt on each item change of lessonList, using the
            // lessonBinding read in the same pass.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.trainLessons, vmLessonBinding, vmLessonList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so with no model or no
            // value set the lessons list shows.
            this.trainLessons.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowListGet));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Uses showNoDate alone, independently of showList, so the model decides whether the
            // list and the no-lesson text appear together.
            this.trainNoLesson.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowNoDateGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.totalPay
        flag 1 (0x2L): vm.typeList
        flag 2 (0x4L): vm.titleList
        flag 3 (0x8L): vm.lessonList
        flag 4 (0x10L): vm.showList
        flag 5 (0x20L): vm.showNoDate
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}

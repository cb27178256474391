/*
 * Fills a lesson row's five TextViews, in order date, type, lessonName, schoolName and time, from
 * the matching ObservableFields of a TrainFormItemViewModel. Bits 0 to 4 of mDirtyFlags stand for
 * those five fields, bit 5 for the view model and bit 6 for a full invalidation. Each view is
 * rewritten only when its own bit, bit 5 or bit 6 is set. setVm, onFieldChange and invalidateAll
 * only set bits and request a rebind, and executeBindings consumes them.
 */
package com.jalbero.module_offline_training.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_offline_training.BR;

/**
 * Binds one lesson row: day and date, sign state, course, school and time.
 */
public class TrainItemLessonFormBindingImpl extends TrainItemLessonFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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

    public TrainItemLessonFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 views: the root LinearLayout and five TextViews, read into bindings[0] to bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrainItemLessonFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, one per observed string field; the id passed to updateRegistration is
        // the same bit that onFieldChange sets.
        super(bindingComponent, root, 5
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 alone; it is in every view mask (0x61 to 0x70), so all five texts are
                // rewritten.
                mDirtyFlags = 0x40L;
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
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (BR.vm == variableId) {
            setVm((com.jalbero.module_offline_training.form.TrainFormItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_offline_training.form.TrainFormItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 5 (0x20) is in all five masks, so swapping the view model rewrites every text
            // and moves all five listeners to the new fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 5 && fieldId == BR._all) {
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
        com.jalbero.module_offline_training.form.TrainFormItemViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmDate = null;
        java.lang.String vmDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmType = null;
        java.lang.String vmTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmLessonName = null;
        java.lang.String vmLessonNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSchoolName = null;
        java.lang.String vmSchoolNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTime = null;
        java.lang.String vmTimeGet = null;

        // 0x7f covers all seven bits, so any dirty bit enters the read phase; each inner mask then
        // picks the fields to read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is date (0x1), vm (0x20) and full refresh (0x40); the later masks swap 0x1 for
            // 0x2, 0x4, 0x8 or 0x10.
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.date
                    vmDate = vm.date;
                }
                // Registers the listener under local id 0 on the current date field, replacing the
                // one on a previous view model's field; a null vm passes null and stops listening.
                updateRegistration(0, vmDate);
                if (vmDate != null) {
                    // read vm.date.get()
                    vmDateGet = vmDate.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (vm != null) {
                    // read vm.type
                    vmType = vm.type;
                }
                updateRegistration(1, vmType);
                if (vmType != null) {
                    // read vm.type.get()
                    vmTypeGet = vmType.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (vm != null) {
                    // read vm.lessonName
                    vmLessonName = vm.lessonName;
                }
                updateRegistration(2, vmLessonName);
                if (vmLessonName != null) {
                    // read vm.lessonName.get()
                    vmLessonNameGet = vmLessonName.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (vm != null) {
                    // read vm.schoolName
                    vmSchoolName = vm.schoolName;
                }
                updateRegistration(3, vmSchoolName);
                if (vmSchoolName != null) {
                    // read vm.schoolName.get()
                    vmSchoolNameGet = vmSchoolName.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (vm != null) {
                    // read vm.time
                    vmTime = vm.time;
                }
                updateRegistration(4, vmTime);
                if (vmTime != null) {
                    // read vm.time.get()
                    vmTimeGet = vmTime.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // Values are all read first and written after. A field whose mask is clear keeps its
            // null local, and its view is not touched, so a null written here means the field or
            // the view model really is null. Example: schoolName.set fires onFieldChange(3, …, 0),
            // flags become 0x8, and only 0x68 matches, so only mboundView4 changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmDateGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTypeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLessonNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSchoolNameGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.date
        flag 1 (0x2L): vm.type
        flag 2 (0x4L): vm.lessonName
        flag 3 (0x8L): vm.schoolName
        flag 4 (0x10L): vm.time
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}

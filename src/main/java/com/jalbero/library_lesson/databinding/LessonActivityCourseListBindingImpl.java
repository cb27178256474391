/*
 * Keeps the course list page's RecyclerView in step with CourseListViewModel using a three-bit
 * dirty mask. Bit 0 is for the observable lessonDateList, bit 1 for the model, and bit 2 for the
 * linear layout manager, which depends on nothing. setVm, invalidateAll and onFieldChange set bits
 * and ask for a rebind. executeBindings resets the adapter for any bit, but attaches the layout
 * manager only for bit 2.
 */
package com.jalbero.library_lesson.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.BR;

/**
 * Binds the course list page: its rows in a linear list.
 */
public class LessonActivityCourseListBindingImpl extends LessonActivityCourseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public LessonActivityCourseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LessonActivityCourseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for lessonDateList.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set, yet that is enough: bit 2 also falls inside the 0x7 mask, so
                // the pass both attaches the layout manager and rebuilds the adapter.
                mDirtyFlags = 0x4L;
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
            setVm((com.jalbero.library_lesson.courseList.CourseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_lesson.courseList.CourseListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 1 marks a new model; it is never tested alone, only as part of 0x7.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 1 && fieldId == BR._all) {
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
            // The mask is zeroed under the lock, so a list change during the pass sets a fresh bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_lesson.courseList.CourseListViewModel vm = mVm;
        androidx.databinding.ObservableArrayList vmLessonDateList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding vmLessonItemBinding = null;

        // Every possible bit falls under 0x7, so both members are re-read on every pass that runs.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.lessonItemBinding
                    vmLessonItemBinding = vm.lessonItemBinding;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.lessonDateList
                    vmLessonDateList = vm.lessonDateList;
                }
                // Watching the list means a change to its contents sets bit 0 through
                // onFieldChange, and setAdapter below runs again with the same item binding and
                // list. Passing null drops the listener left on the old list.
                updateRegistration(0, vmLessonDateList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Bit 2 is set only by invalidateAll or by the initial all-ones mask. The layout
            // manager is therefore attached on full rebinds and not on list changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passing null for the adapter, the item ids and the view-holder factory lets the
            // library fall back to its defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmLessonItemBinding, vmLessonDateList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.lessonDateList
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}

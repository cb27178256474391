/*
 * Keeps the play page in step with LessonPlayViewModel: three TextViews show vm.toolbarCenter,
 * vm.title and vm.counts, and the RecyclerView gets a linear layout manager and an adapter from
 * vm.itemBinding and vm.items. Each of the four observables has a local slot whose change sets bit
 * 1 << slot, setVm sets 0x10, and invalidateAll sets all six bits; each path then asks for a
 * rebind. executeBindings takes and clears the bits, reads only the values those bits call for and
 * updates only the matching views.
 */
package com.jalbero.library_lesson.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;

/**
 * Binds the video lesson page: course title, the playing lesson's title, the lesson count and
 * the list of lessons.
 */
public class LessonActivityPlayBindingImpl extends LessonActivityPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the toolbar TextView's id to binding index 1, read by the constructor as
        // mboundView1.
        sViewsWithIds.put(R.id.tv_toolbar_center, 1);
    }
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
    private final androidx.recyclerview.widget.RecyclerView mboundView4;

    public LessonActivityPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LessonActivityPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, in slot order: toolbarCenter, title, counts and items.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3f is bits 0 through 5; bit 0x20 is set only here and is the one that applies
                // the layout manager.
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
            // A variable of any other type makes this cast throw ClassCastException.
            setVm((com.jalbero.library_lesson.lessonPlay.LessonPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_lesson.lessonPlay.LessonPlayViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is part of every mask tested in executeBindings except 0x20, so a new view
            // model refreshes all three texts and the adapter but not the layout manager.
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
            synchronized(this) {
                    // With localFieldId below 4 the shift yields 0x1 to 0x8, so a field change can
                    // never set the view model or layout manager bits.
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
            // The snapshot is cleared under the lock, so a change made during the pass below sets
            // a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_lesson.lessonPlay.LessonPlayViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmToolbarCenter = null;
        java.lang.String vmToolbarCenterGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCounts = null;
        java.lang.String vmCountsGet = null;
        androidx.databinding.ObservableArrayList vmItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding vmItemBinding = null;

        // 0x1f covers every bit that needs a read from the view model; a pass with only 0x20 set
        // reads nothing.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {
                if (vm != null) {
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (vm != null) {
                    // read vm.toolbarCenter
                    vmToolbarCenter = vm.toolbarCenter;
                }
                // Re-registering on each pass keeps slot 0 on the field the current vm holds; a
                // null vm passes null, leaving slot 0 unwatched.
                updateRegistration(0, vmToolbarCenter);
                if (vmToolbarCenter != null) {
                    // read vm.toolbarCenter.get()
                    vmToolbarCenterGet = vmToolbarCenter.get();
                }
            }
            // Example: vm.title changes, onFieldChange(1, ...) gives dirtyFlags 0x2, 0x12 matches,
            // so title is re-registered and read and only mboundView2 gets new text, while the
            // 0x11, 0x14 and 0x18 blocks are skipped.
            if ((dirtyFlags & 0x12L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                updateRegistration(1, vmTitle);
                // If vm or its title field is null, vmTitleGet stays null and that null is what
                // setText receives.
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (vm != null) {
                    // read vm.counts
                    vmCounts = vm.counts;
                }
                updateRegistration(2, vmCounts);
                if (vmCounts != null) {
                    // read vm.counts.get()
                    vmCountsGet = vmCounts.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // itemBinding and items share mask 0x18, so whichever of the list or the view
                // model changes, the adapter call gets both current values.
                if (vm != null) {
                    // read vm.items
                    vmItems = vm.items;
                }
                updateRegistration(3, vmItems);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmToolbarCenterGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmCountsGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView4, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The three trailing nulls supply no adapter, item ids or view holder factory of this
            // class's own.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4, vmItemBinding, vmItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.toolbarCenter
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.counts
        flag 3 (0x8L): vm.items
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}

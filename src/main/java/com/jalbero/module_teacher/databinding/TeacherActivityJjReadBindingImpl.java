/*
 * Keeps the reading-video screen in step with a JJReadViewModel. The toolbar text follows
 * viewModel.toolbarCenter, and the RecyclerView gets a linear layout manager once and an adapter
 * from viewModel.itemBinding and viewModel.dateList. mDirtyFlags holds one bit for each of the two
 * observables, one for viewModel and one for setup. setViewModel, onFieldChange and invalidateAll
 * set the bits. executeBindings takes and clears them under the lock and reruns only the blocks
 * whose masks match, so a title change does not touch the adapter.
 */
package com.jalbero.module_teacher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.BR;
import com.jalbero.module_teacher.R;

/**
 * Binds JJReadViewModel to the reading-video page: the toolbar title and the video rows.
 */
public class TeacherActivityJjReadBindingImpl extends TeacherActivityJjReadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four ids fill slots 2 to 5; slot 0 is the root and slot 1 the RecyclerView.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_toolbar, 3);
        sViewsWithIds.put(R.id.tv_toolbar_center, 4);
        sViewsWithIds.put(R.id.tv_toolbar_right, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public TeacherActivityJjReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TeacherActivityJjReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: toolbarCenter as 0 and dateList as 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The setup bit 0x8 is contained in every mask below, so the first pass binds
                // everything.
                mDirtyFlags = 0x8L;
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
        // Accepts only BR.viewModel; a host that sets BR.vm on this binding gets false and nothing
        // is bound.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.module_teacher.jj_read.JJReadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.module_teacher.jj_read.JJReadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) is in masks 0xd and 0xe: the title and adapter are redone, but not the
            // layout manager.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 2 && fieldId == BR._all) {
            synchronized(this) {
                    // Example: a change in dateList (field 1) sets 0x2, which only mask 0xe tests,
                    // so only the list is rebound.
                    mDirtyFlags |= 1L << localFieldId;
            }
            // True tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps any change made during the bind for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null viewModel, every local stays null, and the views are bound with nulls.
        com.jalbero.module_teacher.jj_read.JJReadViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelToolbarCenter = null;
        java.lang.String viewModelToolbarCenterGet = null;
        androidx.databinding.ObservableArrayList<com.jalbero.module_teacher.jj_read.JJReadItemViewModel> viewModelDateList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xe means a change in dateList, viewModel or setup; itemBinding is a plain field, so
            // it is reread on those.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
            }
            // 0xd means a change in toolbarCenter, viewModel or setup.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.toolbarCenter
                    viewModelToolbarCenter = viewModel.toolbarCenter;
                }
                // Registers under local id 0 and replaces the old observable; with null, it only
                // unregisters.
                updateRegistration(0, viewModelToolbarCenter);
                if (viewModelToolbarCenter != null) {
                    // read viewModel.toolbarCenter.get()
                    viewModelToolbarCenterGet = viewModelToolbarCenter.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.dateList
                    viewModelDateList = viewModel.dateList;
                }
                // Registering the list routes its changes to onFieldChange as local field 1.
                updateRegistration(1, viewModelDateList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarCenter, viewModelToolbarCenterGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only on the setup bit: a vertical linear list, set once per invalidateAll.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // No custom adapter, item ids or view-holder factory is supplied.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelItemBinding, viewModelDateList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.toolbarCenter
        flag 1 (0x2L): viewModel.dateList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

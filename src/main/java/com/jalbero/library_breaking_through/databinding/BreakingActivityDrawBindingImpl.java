/*
 * Connects a DrawViewModel to ten views: a back icon and a start button take click commands, two
 * panels switch visibility from integer fields, four text views show time, progress and the right
 * and wrong counts, and a PracticeViewPager pages through the item list. setViewModel,
 * invalidateAll and onFieldChange all set mDirty; the first two also request a rebind, and
 * onFieldChange returns true so the base class schedules one. executeBindings clears the flag,
 * re-registers the seven observed fields and writes every value again.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbero.library_breaking_through.BR;

/**
 * Binds the picture-book page: the book choice and start button, then progress, counts and the
 * question pages.
 * Any change of an observed field rebinds the whole layout.
 */
public class BreakingActivityDrawBindingImpl extends BreakingActivityDrawBinding {

    // views
    @NonNull
    private final android.view.View mboundView0;
    /**
     * The suffix is the view's index in the bindings array that the constructor reads.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final com.jalbero.library_res.wight.PracticeViewPager mboundView9;

    public BreakingActivityDrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, one per bound view; the two nulls mean no include layouts and no views found
        // by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private BreakingActivityDrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots, ids 0 to 6, one for each observable that executeBindings
        // registers.
        super(bindingComponent, root, 7);
        this.mboundView0 = (android.view.View) bindings[0];
        // mapBindings locates views by tag, and each tag is cleared once the view is held in its
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.jalbero.library_res.wight.PracticeViewPager) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all values, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that guards every write of mDirty.
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.library_breaking_through.draw.DrawViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.library_breaking_through.draw.DrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        com.jalbero.library_breaking_through.draw.DrawViewModel vm = mViewModel;
        androidx.databinding.ObservableField<String> viewModelTime = vm == null ? null : vm.time;
        // updateRegistration moves slot 0 to the current time field and drops the listener on any
        // earlier field; with a null model the slot is left empty.
        updateRegistration(0, viewModelTime);
        androidx.databinding.ObservableField<Integer> viewModelShowBooks = vm == null ? null : vm.showBooks;
        updateRegistration(1, viewModelShowBooks);
        androidx.databinding.ObservableField<Integer> viewModelShowPractice = vm == null ? null : vm.showPractice;
        updateRegistration(2, viewModelShowPractice);
        androidx.databinding.ObservableField<String> viewModelProgress = vm == null ? null : vm.progress;
        updateRegistration(3, viewModelProgress);
        androidx.databinding.ObservableField<String> viewModelRightCount = vm == null ? null : vm.right_count;
        updateRegistration(4, viewModelRightCount);
        androidx.databinding.ObservableField<String> viewModelErrorCount = vm == null ? null : vm.error_count;
        updateRegistration(5, viewModelErrorCount);
        androidx.databinding.ObservableList<com.jalbero.library_breaking_through.draw.DrawPracticeViewModel> viewModelItems = vm == null ? null : vm.items;
        updateRegistration(6, viewModelItems);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vm == null ? null : vm.back, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (viewModelTime == null ? null : viewModelTime.get()));
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so the panel shows while
        // the field or the model is null; other values are used as given, such as 8 for GONE.
        this.mboundView3.setVisibility(safeUnbox((viewModelShowBooks == null ? null : viewModelShowBooks.get())));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, vm == null ? null : vm.start, false);
        this.mboundView5.setVisibility(safeUnbox((viewModelShowPractice == null ? null : viewModelShowPractice.get())));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (viewModelProgress == null ? null : viewModelProgress.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, (viewModelRightCount == null ? null : viewModelRightCount.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, (viewModelErrorCount == null ? null : viewModelErrorCount.get()));
        // The trailing nulls leave the pager adapter options at the library defaults; with no
        // model, both the item binding and the list are null.
        me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapters.setAdapter(this.mboundView9, vm == null ? null : vm.itemBinding, viewModelItems, null, null);
    }

    /**
     * Starts true so a pass is pending from construction; after that it is read and written only
     * under synchronized(this).
     */
    private boolean mDirty = true;
}

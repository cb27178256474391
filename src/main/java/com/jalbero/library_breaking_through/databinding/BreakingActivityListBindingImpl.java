/*
 * Connects a BreakingListViewModel to its views: a row whose visibility follows hasUser, three
 * text views for the user's name, rank and rank number, and a RecyclerView that shows dateList
 * through the model's item binding. Five observables are watched. setViewModel, invalidateAll and
 * field changes mark the binding dirty, and executeBindings clears the flag and writes every value
 * again.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbero.library_breaking_through.BR;

/**
 * Binds the leaderboard: the user's own rank (logged in only) and the national list.
 * Any change of an observed field rebinds the whole layout.
 */
public class BreakingActivityListBindingImpl extends BreakingActivityListBinding {

    // views
    @NonNull
    private final android.view.View mboundView0;
    /**
     * Suffixes follow the bindings array; mboundView0 receives no value.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final androidx.recyclerview.widget.RecyclerView mboundView5;

    public BreakingActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one per view held; there are no includes and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private BreakingActivityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots: hasUser, name, rank, rankNumber and dateList take ids 0 to 4.
        super(bindingComponent, root, 5);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first pass writes every view, with nulls if no model is
        // set yet.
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
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than viewModel returns false without effect.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.library_breaking_through.list.BreakingListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.library_breaking_through.list.BreakingListViewModel ViewModel) {
        // Assigned before the dirty flag so the requested pass sees the new model;
        // notifyPropertyChanged then reports viewModel to this binding's listeners.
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
        // Cleared first, so a change that arrives mid-pass sets the flag again and is not lost.
        synchronized (this) {
            mDirty = false;
        }
        com.jalbero.library_breaking_through.list.BreakingListViewModel vm = mViewModel;
        androidx.databinding.ObservableField<Integer> viewModelHasUser = vm == null ? null : vm.hasUser;
        updateRegistration(0, viewModelHasUser);
        androidx.databinding.ObservableField<String> viewModelName = vm == null ? null : vm.name;
        updateRegistration(1, viewModelName);
        androidx.databinding.ObservableField<String> viewModelRank = vm == null ? null : vm.rank;
        updateRegistration(2, viewModelRank);
        androidx.databinding.ObservableField<String> viewModelRankNumber = vm == null ? null : vm.rankNumber;
        updateRegistration(3, viewModelRankNumber);
        androidx.databinding.ObservableArrayList<com.jalbero.library_breaking_through.list.ListItemViewModel> viewModelDateList = vm == null ? null : vm.dateList;
        // Because the list itself is registered, adding or removing items also calls onFieldChange
        // and reruns this pass, on top of the adapter's own updates.
        updateRegistration(4, viewModelDateList);
        // The linear layout manager is set once, on the first pass, and kept on later passes.
        if (mFirstPass) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView5, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            mFirstPass = false;
        }
        // A null hasUser or a null model unboxes to 0, which is View.VISIBLE, so the user row
        // shows until the model sets another value such as 8 for GONE.
        this.mboundView1.setVisibility(safeUnbox((viewModelHasUser == null ? null : viewModelHasUser.get())));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (viewModelName == null ? null : viewModelName.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (viewModelRank == null ? null : viewModelRank.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (viewModelRankNumber == null ? null : viewModelRankNumber.get()));
        // The trailing nulls leave the adapter options at the library defaults.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView5, vm == null ? null : vm.itemBinding, viewModelDateList, null, null, null);
    }

    private boolean mDirty = true;
    /**
     * Guards the one-time layout manager setup; unlike mDirty it is touched only from
     * executeBindings.
     */
    private boolean mFirstPass = true;
}

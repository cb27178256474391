/*
 * Binds two views, the root and a RecyclerView. Setting vm, or a change in the registered
 * vm.sentenceList, sets mDirty and asks for a rebind. executeBindings clears the flag, registers
 * the current list as field 0, sets a linear layout manager on the first pass only, and hands
 * vm.sentenceBinding and the list to the adapter.
 */
package com.jalbero.module_metaphoricalsentence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbero.module_metaphoricalsentence.BR;

/**
 * Binds the figure-of-speech lesson list.
 * Any change of an observed field rebinds the whole layout.
 */
public class SentenceActivityListBindingImpl extends SentenceActivityListBinding {

    // views
    @NonNull
    private final android.view.View mboundView0;
    /**
     * The RecyclerView that shows vm.sentenceList.
     */
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public SentenceActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views of root into an array of 2 slots, root at 0 and
        // the RecyclerView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SentenceActivityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: only the sentence list is observed, under id 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.view.View) bindings[0];
        // Clearing the tags used to find the views leaves them free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // Only vm is accepted; any other id returns false, telling the caller it is not a variable
        // of this layout.
        if (BR.vm == variableId) {
            setVm((com.jalbero.module_metaphoricalsentence.list.SentenceListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_metaphoricalsentence.list.SentenceListViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirty = true;
        }
        // Notifies listeners of vm and schedules executeBindings, so a new or null vm is applied
        // on the next pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        // Returns true without checking which field changed, so any change of the observed list
        // asks for a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before binding, so a change that arrives during this pass sets it again and
            // schedules another pass.
            mDirty = false;
        }
        com.jalbero.module_metaphoricalsentence.list.SentenceListViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<com.jalbero.module_metaphoricalsentence.list.SentenceListItemViewModel> vmSentenceList = vm == null ? null : vm.sentenceList;
        // Moves observation to the current list; with a null vm, any earlier list stops being
        // observed.
        updateRegistration(0, vmSentenceList);
        // The layout manager is set once; later passes only update the item binding and the list.
        if (mFirstPass) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            mFirstPass = false;
        }
        // With a null vm, both the item binding and the list passed are null.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vm == null ? null : vm.sentenceBinding, vmSentenceList, null, null, null);
    }

    /**
     * Starts true, so the first executeBindings runs even before any variable is set.
     */
    private boolean mDirty = true;
    private boolean mFirstPass = true;
}

/*
 * Connects a BreakingThroughResultViewModel to its views: a title, a level image chosen by
 * resource id, two styled texts for the level and the counts, a next button whose label and click
 * both come from the model, and a second button bound to showList. Five observables are watched.
 * setViewModel, invalidateAll and any field change mark the binding dirty, and executeBindings
 * clears the flag and writes every value again.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbero.library_breaking_through.BR;

/**
 * Binds the result page: the group title, the level picture and text, the words gathered and the
 * buttons.
 * Any change of an observed field rebinds the whole layout.
 */
public class BreakingActivityResultBindingImpl extends BreakingActivityResultBinding {

    // views
    @NonNull
    private final android.view.View mboundView0;
    /**
     * Suffixes index the bindings array; mboundView0 receives no value.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    public BreakingActivityResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots for the seven views kept; there are no includes and no views found by id
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private BreakingActivityResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots: title, levelImage, level, getCounts and nextText take ids 0 to
        // 4. The two click commands are read but not observed.
        super(bindingComponent, root, 5);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass runs even before a model arrives.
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
        // Any id other than viewModel returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.library_breaking_through.result.BreakingThroughResultViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.library_breaking_through.result.BreakingThroughResultViewModel ViewModel) {
        // Stored before the flag is set so the requested pass reads this model; listeners of this
        // binding then learn that viewModel changed.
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
        // Cleared before reading, so a change during this pass sets the flag again and triggers a
        // later pass.
        synchronized (this) {
            mDirty = false;
        }
        com.jalbero.library_breaking_through.result.BreakingThroughResultViewModel vm = mViewModel;
        androidx.databinding.ObservableField<String> viewModelTitle = vm == null ? null : vm.title;
        updateRegistration(0, viewModelTitle);
        androidx.databinding.ObservableField<Integer> viewModelLevelImage = vm == null ? null : vm.levelImage;
        updateRegistration(1, viewModelLevelImage);
        // The level and count texts are SpannableStrings, so their styling reaches the TextViews
        // through setText.
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelLevel = vm == null ? null : vm.level;
        updateRegistration(2, viewModelLevel);
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelGetCounts = vm == null ? null : vm.getCounts;
        updateRegistration(3, viewModelGetCounts);
        androidx.databinding.ObservableField<String> viewModelNextText = vm == null ? null : vm.nextText;
        updateRegistration(4, viewModelNextText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (viewModelTitle == null ? null : viewModelTitle.get()));
        // A null id or a null model skips setImageResource, so the image keeps whatever it showed
        // before; a non-null id is unboxed and set.
        if ((viewModelLevelImage == null ? null : viewModelLevelImage.get()) != null) {
            this.mboundView2.setImageResource(viewModelLevelImage.get());
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (viewModelLevel == null ? null : viewModelLevel.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (viewModelGetCounts == null ? null : viewModelGetCounts.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (viewModelNextText == null ? null : viewModelNextText.get()));
        // This is the same view as the line above, so mboundView5 shows nextText and runs next on
        // click.
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, vm == null ? null : vm.next, false);
        // showList is read on each pass but not registered, so replacing that command takes effect
        // only when some other change causes a pass.
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, vm == null ? null : vm.showList, false);
    }

    /**
     * Written and read under synchronized(this) in every method that uses it.
     */
    private boolean mDirty = true;
}

/*
 * Fills a literacy question page from a BreakingPracticeViewModel: the question, a left and a
 * right option, a mark beside each and the analysis. The thirteen observed fields feed the one
 * mDirty flag, and each pass rewrites all six child views. Each option takes its text, selected
 * state, click command and clickable flag from four fields, and its mark takes its text and
 * visibility from one more field each.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbero.library_breaking_through.BR;

/**
 * Binds a literacy question page: the question, the two options with their right/wrong marks and
 * the analysis.
 * Any change of an observed field rebinds the whole layout.
 */
public class BreakingLiteracyPracticeBindingImpl extends BreakingLiteracyPracticeBinding {

    // views
    @NonNull
    private final android.view.View mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    public BreakingLiteracyPracticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 views, the root and six text views, which are cast by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private BreakingLiteracyPracticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 counts the observables registered below, ids 0 to 12: one for the title, five for
        // each option and two for the analysis.
        super(bindingComponent, root, 13);
        this.mboundView0 = (android.view.View) bindings[0];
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Queues the first pass, so both options start unselected and not clickable until a view
        // model arrives.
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

    /**
     * Only BR.viewModel is handled; other ids return false and leave the page as it is.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.library_breaking_through.BreakingPracticeViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Assigns the field before marking dirty, so the scheduled pass reads it; with null, both
     * options become unclickable.
     */
    @Override
    public void setViewModel(@Nullable com.jalbero.library_breaking_through.BreakingPracticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Which of the thirteen fields changed is not checked; each change rebinds the whole page.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    /**
     * The flag is cleared first, so a change during the pass causes another pass; vm fixes one
     * view model for the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        com.jalbero.library_breaking_through.BreakingPracticeViewModel vm = mViewModel;
        androidx.databinding.ObservableField<String> viewModelTitle = vm == null ? null : vm.title;
        // Ids 0 to 12 must stay unique; each holds one listener, and null drops the old view
        // model's listener.
        updateRegistration(0, viewModelTitle);
        androidx.databinding.ObservableField<String> viewModelLeft = vm == null ? null : vm.left;
        updateRegistration(1, viewModelLeft);
        androidx.databinding.ObservableField<Boolean> viewModelLeftSelect = vm == null ? null : vm.leftSelect;
        updateRegistration(2, viewModelLeftSelect);
        androidx.databinding.ObservableField<Boolean> viewModelLeftClickable = vm == null ? null : vm.leftClickable;
        updateRegistration(3, viewModelLeftClickable);
        androidx.databinding.ObservableField<Boolean> viewModelLeftRWSelect = vm == null ? null : vm.left_RW_select;
        updateRegistration(4, viewModelLeftRWSelect);
        androidx.databinding.ObservableField<Integer> viewModelLeftRWShow = vm == null ? null : vm.left_RW_show;
        updateRegistration(5, viewModelLeftRWShow);
        androidx.databinding.ObservableField<String> viewModelRight = vm == null ? null : vm.right;
        updateRegistration(6, viewModelRight);
        androidx.databinding.ObservableField<Boolean> viewModelRightSelect = vm == null ? null : vm.rightSelect;
        updateRegistration(7, viewModelRightSelect);
        androidx.databinding.ObservableField<Boolean> viewModelRightClickable = vm == null ? null : vm.rightClickable;
        updateRegistration(8, viewModelRightClickable);
        androidx.databinding.ObservableField<Boolean> viewModelRightRWSelect = vm == null ? null : vm.right_RW_select;
        updateRegistration(9, viewModelRightRWSelect);
        androidx.databinding.ObservableField<Integer> viewModelRightRWShow = vm == null ? null : vm.right_RW_show;
        updateRegistration(10, viewModelRightRWShow);
        androidx.databinding.ObservableField<String> viewModelAnalysis = vm == null ? null : vm.analysis;
        updateRegistration(11, viewModelAnalysis);
        androidx.databinding.ObservableField<Integer> viewModelAnalysisShow = vm == null ? null : vm.analysisShow;
        updateRegistration(12, viewModelAnalysisShow);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (viewModelTitle == null ? null : viewModelTitle.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (viewModelLeft == null ? null : viewModelLeft.get()));
        this.mboundView2.setSelected(safeUnbox((viewModelLeftSelect == null ? null : viewModelLeftSelect.get())));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, vm == null ? null : vm.leftClick, false);
        // setClickable runs after the click command is bound, so the leftClickable value is the
        // one left on the view; a null value unboxes to false, leaving the option unclickable.
        this.mboundView2.setClickable(safeUnbox((viewModelLeftClickable == null ? null : viewModelLeftClickable.get())));
        // The mark text is chosen from leftRWSelect: true gives the first of the two fixed marks,
        // while false or null gives the second, so a field never set shows the second mark.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, safeUnbox((viewModelLeftRWSelect == null ? null : viewModelLeftRWSelect.get())) ? "\u2713" : "\u2717");
        // A null leftRWShow unboxes to 0, which is View.VISIBLE, so the mark shows unless the view
        // model stores View.GONE or View.INVISIBLE.
        this.mboundView3.setVisibility(safeUnbox((viewModelLeftRWShow == null ? null : viewModelLeftRWShow.get())));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (viewModelRight == null ? null : viewModelRight.get()));
        this.mboundView4.setSelected(safeUnbox((viewModelRightSelect == null ? null : viewModelRightSelect.get())));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, vm == null ? null : vm.rightClick, false);
        this.mboundView4.setClickable(safeUnbox((viewModelRightClickable == null ? null : viewModelRightClickable.get())));
        // The right option's mark follows the same rule, using right_RW_select and right_RW_show.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, safeUnbox((viewModelRightRWSelect == null ? null : viewModelRightRWSelect.get())) ? "\u2713" : "\u2717");
        this.mboundView5.setVisibility(safeUnbox((viewModelRightRWShow == null ? null : viewModelRightRWShow.get())));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, (viewModelAnalysis == null ? null : viewModelAnalysis.get()));
        // analysisShow uses the same rule, so a null value shows the analysis.
        this.mboundView6.setVisibility(safeUnbox((viewModelAnalysisShow == null ? null : viewModelAnalysisShow.get())));
    }

    /**
     * A single flag for all thirteen fields, read and written only under this object's lock.
     */
    private boolean mDirty = true;
}

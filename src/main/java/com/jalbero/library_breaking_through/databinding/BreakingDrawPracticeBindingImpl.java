/*
 * Fills a picture-book question page from a DrawPracticeViewModel: the question text, a list of
 * DrawPracticeItemViewModel options, the correct answer, the user's answer, the analysis and a
 * next button. Seven observed fields, the option list among them, feed the one mDirty flag. Each
 * pass rebinds all six child views, and the list's layout manager is set only on the first pass.
 */
package com.jalbero.library_breaking_through.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbero.library_breaking_through.BR;

/**
 * Binds a picture-book question page: the question, its options, the answers, the analysis and the
 * next button.
 * Any change of an observed field rebinds the whole layout.
 */
public class BreakingDrawPracticeBindingImpl extends BreakingDrawPracticeBinding {

    // views
    @NonNull
    private final android.view.View mboundView0;
    private final android.widget.TextView mboundView1;
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;

    public BreakingDrawPracticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 7 views, indices 0 to 6, which are cast by position in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private BreakingDrawPracticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 counts the observables registered in executeBindings, ids 0 to 6; it is separate from
        // the 7 views mapped above.
        super(bindingComponent, root, 7);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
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
        // Queues the first pass, which also installs the layout manager.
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
     * Only BR.viewModel is handled; an object of another type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.library_breaking_through.draw.DrawPracticeViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * The field is assigned before the flag is set, so the scheduled pass reads the new view
     * model; notifyPropertyChanged informs listeners of the bindable viewModel property.
     */
    @Override
    public void setViewModel(@Nullable com.jalbero.library_breaking_through.draw.DrawPracticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Any change, including adds or removes in dateList, dirties the whole page.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    /**
     * The flag is cleared first, so a change made during the pass sets it again and is not lost.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        com.jalbero.library_breaking_through.draw.DrawPracticeViewModel vm = mViewModel;
        androidx.databinding.ObservableField<String> viewModelTitle = vm == null ? null : vm.title;
        updateRegistration(0, viewModelTitle);
        androidx.databinding.ObservableArrayList<com.jalbero.library_breaking_through.draw.DrawPracticeItemViewModel> viewModelDateList = vm == null ? null : vm.dateList;
        updateRegistration(1, viewModelDateList);
        androidx.databinding.ObservableField<String> viewModelAnswer = vm == null ? null : vm.answer;
        updateRegistration(2, viewModelAnswer);
        androidx.databinding.ObservableField<String> viewModelYourAnswer = vm == null ? null : vm.yourAnswer;
        updateRegistration(3, viewModelYourAnswer);
        androidx.databinding.ObservableField<String> viewModelAnalysis = vm == null ? null : vm.analysis;
        updateRegistration(4, viewModelAnalysis);
        androidx.databinding.ObservableField<Integer> viewModelAnalysisShow = vm == null ? null : vm.analysisShow;
        updateRegistration(5, viewModelAnalysisShow);
        androidx.databinding.ObservableField<Integer> viewModelNextVisible = vm == null ? null : vm.nextVisible;
        updateRegistration(6, viewModelNextVisible);
        // The linear layout manager is installed once; later passes skip this step, so a rebind
        // does not swap the RecyclerView's layout manager each time a field changes.
        if (mFirstPass) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            mFirstPass = false;
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (viewModelTitle == null ? null : viewModelTitle.get()));
        // Hands the item binding and the observed option list to the RecyclerView; the three
        // trailing nulls give no custom adapter or other options.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, vm == null ? null : vm.itemBinding, viewModelDateList, null, null, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (viewModelAnswer == null ? null : viewModelAnswer.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (viewModelYourAnswer == null ? null : viewModelYourAnswer.get()));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, (viewModelAnalysis == null ? null : viewModelAnalysis.get()));
        // A null analysisShow unboxes to 0, which is View.VISIBLE, so the analysis shows by
        // default; nextVisible works the same way for the next button.
        this.mboundView5.setVisibility(safeUnbox((viewModelAnalysisShow == null ? null : viewModelAnalysisShow.get())));
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, vm == null ? null : vm.next, false);
        this.mboundView6.setVisibility(safeUnbox((viewModelNextVisible == null ? null : viewModelNextVisible.get())));
    }

    private boolean mDirty = true;
    /**
     * Set to false after the first pass and never set back for this instance.
     */
    private boolean mFirstPass = true;
}

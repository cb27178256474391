/*
 * Fills one study-history row from eight observable fields of its view model and a click command.
 * The time text is shown only when showTop allows it, and a bottom view is toggled by showBottom.
 * Setting vm, or a whole-object change on any observed field, sets the rebind bit and schedules
 * executeBindings. That pass re-registers time, showTop, image, title, sub, total, progress and
 * showBottom at slots 0 to 7 and writes every view. Null flags differ: a null showTop leaves the
 * time text visible, while a null showBottom hides the bottom view.
 */
package com.jalbero.library_account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.BR;

/**
 * Binds one history row: the day heading, cover, titles, length and the group's end.
 */
public class AccountItemHistoryBindingImpl extends AccountItemHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;

    public AccountItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight tagged views at slots 0 to 7; the last is a plain View that is only toggled for
        // visibility.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AccountItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed fields, one for each registration slot used below.
        super(bindingComponent, root, 8
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x3 so the next pass counts as a first pass; the 0x2 bit is never read in
                // this binding.
                mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id returns false and leaves mVm unchanged.
        if (BR.vm == variableId) {
            setVm((com.jalbero.library_account.studyHistory.AccountStudyHistoryItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_account.studyHistory.AccountStudyHistoryItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is set before notifying, so observers of vm already see the binding as
            // pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field or list rebinds the whole layout.
        if (fieldId == BR._all) {
            // Sets the bit only for BR._all. The true result is what makes the base class schedule
            // the pass.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a field changed during this pass sets the bit again
            // and gets bound next time.
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.studyHistory.AccountStudyHistoryItemViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTime = vm != null ? vm.time : null;
        updateRegistration(0, vmTime);
        java.lang.String vmTimeGet = vmTime != null ? vmTime.get() : null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowTop = vm != null ? vm.showTop : null;
        updateRegistration(1, vmShowTop);
        // showTop and showBottom hold View visibility constants, read as nullable Integers.
        java.lang.Integer vmShowTopGet = vmShowTop != null ? vmShowTop.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmImage = vm != null ? vm.image : null;
        updateRegistration(2, vmImage);
        java.lang.String vmImageGet = vmImage != null ? vmImage.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = vm != null ? vm.title : null;
        updateRegistration(3, vmTitle);
        java.lang.String vmTitleGet = vmTitle != null ? vmTitle.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmSub = vm != null ? vm.sub : null;
        updateRegistration(4, vmSub);
        java.lang.String vmSubGet = vmSub != null ? vmSub.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmTotal = vm != null ? vm.total : null;
        updateRegistration(5, vmTotal);
        java.lang.String vmTotalGet = vmTotal != null ? vmTotal.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmProgress = vm != null ? vm.progress : null;
        updateRegistration(6, vmProgress);
        java.lang.String vmProgressGet = vmProgress != null ? vmProgress.get() : null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowBottom = vm != null ? vm.showBottom : null;
        // A new vm moves all eight registrations to its fields. A null vm clears them, so the old
        // fields no longer trigger rebinds.
        updateRegistration(7, vmShowBottom);
        java.lang.Integer vmShowBottomGet = vmShowBottom != null ? vmShowBottom.get() : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmClick = vm != null ? vm.click : null;
        // The click command is reassigned on each pass and follows whichever vm is current.
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vmClick, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTimeGet);
        // safeUnbox gives 0 for null, which is View.VISIBLE. So the time text shows until showTop
        // is set, for example to View.GONE (8).
        this.mboundView1.setVisibility(ViewDataBinding.safeUnbox(vmShowTopGet));
        // Cover images go through the module's own adapter with the URL string, which is null when
        // there is no model.
        com.jalbero.library_account.binding.AccountViewAdapter.setImageUrl(this.mboundView2, vmImageGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTitleGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSubGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmTotalGet);
        // Total and progress are written exactly as given, so any formatting must already be in
        // the strings.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmProgressGet);
        // Unlike the other visibility bindings, a null here maps to View.GONE, so the bottom view
        // stays hidden until showBottom holds a value. For example, null gives 8 and View.VISIBLE
        // gives 0.
        this.mboundView7.setVisibility(vmShowBottomGet != null ? vmShowBottomGet : View.GONE);
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

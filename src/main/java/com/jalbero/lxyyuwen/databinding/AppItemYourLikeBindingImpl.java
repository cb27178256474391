/*
 * Keeps one course card in step with its CourseItemViewModel. setViewModel and changes to the
 * model's four observables set bits in mDirtyFlags and request a rebind. executeBindings then
 * rereads only the affected ones and applies them: the string in resId goes to
 * AppViewAdapter.setImageUrl on the first image view, the Integer label becomes the second image
 * view's resource, the SpannableString title and the playCounts string fill two text views, and
 * goLesson becomes the root's click handler. Bits 0 to 3 track resId, label, title and playCounts,
 * bit 4 the model and bit 5 a full invalidation.
 */
package com.jalbero.lxyyuwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.BR;

/**
 * Binds one course card of the home grid: cover, ability label, title and play count.
 */
public class AppItemYourLikeBindingImpl extends AppItemYourLikeBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings gathers just the five tagged
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public AppItemYourLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the view count, returned by mapBindings as an array the private constructor
        // reads by index 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppItemYourLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one fewer than the views, because the root gets a click
        // command but no observable.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x20, which lies in every mask below, so the
        // first pass binds all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A set bit means a change was recorded that executeBindings has not yet consumed.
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
        // Other ids return false without touching the binding; a value of another type fails the
        // cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.lxyyuwen.home.CourseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.lxyyuwen.home.CourseItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in masks 0x30 to 0x38, so a new model, or null, refreshes the click
            // handler and all four content views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                    // Example: a change to label, local field 1, sets 0x2; only mask 0x32 holds
                    // it, so the next pass resets just the second image view.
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
            // Snapshot and clear under the lock, so a change arriving while views update sets a
            // fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.lxyyuwen.home.CourseItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelResId = null;
        java.lang.String viewModelResIdGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLabel = null;
        java.lang.Integer viewModelLabelGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelTitle = null;
        android.text.SpannableString viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlayCounts = null;
        java.lang.String viewModelPlayCountsGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGoLesson = null;

        // 0x3f covers every flag bit 0 to 5, so reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.goLesson
                    viewModelGoLesson = viewModel.goLesson;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resId
                    viewModelResId = viewModel.resId;
                }
                // Called even with null, so local field 0 follows whichever resId observable the
                // current model holds and drops the old listener.
                updateRegistration(0, viewModelResId);
                if (viewModelResId != null) {
                    // read viewModel.resId.get()
                    viewModelResIdGet = viewModelResId.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.label;
                }
                updateRegistration(1, viewModelLabel);
                if (viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.playCounts
                    viewModelPlayCounts = viewModel.playCounts;
                }
                updateRegistration(3, viewModelPlayCounts);
                if (viewModelPlayCounts != null) {
                    // read viewModel.playCounts.get()
                    viewModelPlayCountsGet = viewModelPlayCounts.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only for bits 4 or 5, since goLesson is a plain field with no observable; field
            // changes leave the handler in place.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelGoLesson, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.jalbero.lxyyuwen.binding.AppViewAdapter.setImageUrl(this.mboundView1, viewModelResIdGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // safeUnbox turns a null label into resource id 0 before setImageResource.
            this.mboundView2.setImageResource(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLabelGet));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The title is a SpannableString, passed as the CharSequence the adapter's setText
            // takes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPlayCountsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.resId
        flag 1 (0x2L): viewModel.label
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.playCounts
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

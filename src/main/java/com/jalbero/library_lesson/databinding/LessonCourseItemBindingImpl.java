/*
 * Fills one course row from CourseListItemViewModel: the root view runs viewModel.onLessonClick on
 * a click, the ImageView loads the URL in viewModel.image, and three TextViews show title, counts
 * and price. The four observable fields sit in local slots 0 to 3 with dirty bits 0x1 to 0x8, and
 * the view model itself has bit 0x10. setViewModel and the field listeners set bits and ask for a
 * rebind; executeBindings takes and clears them and updates only the matching views.
 */
package com.jalbero.library_lesson.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.BR;

/**
 * Binds one course row: cover, name, buyers and price; a tap opens the course.
 */
public class LessonCourseItemBindingImpl extends LessonCourseItemBinding  {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LessonCourseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings fills the five view slots 0 to 4 that the private
        // constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LessonCourseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, in slot order: image, title, counts and price.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1f sets bits 0 through 4, every bit executeBindings tests.
                mDirtyFlags = 0x1fL;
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
        if (BR.viewModel == variableId) {
            // A variable of any other type makes this cast throw ClassCastException.
            setViewModel((com.jalbero.library_lesson.courseList.CourseListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.library_lesson.courseList.CourseListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every mask below (0x10, 0x11, 0x12, 0x14, 0x18), so a new view model
            // rereads all four fields and the click command.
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
                    // With localFieldId below 4 the shift yields 0x1 to 0x8, never the view model
                    // bit.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock, so a change during this pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        com.jalbero.library_lesson.courseList.CourseListItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelImage = null;
        java.lang.String viewModelImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCounts = null;
        java.lang.String viewModelCountsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelPriceGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelOnLessonClick = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // onLessonClick is a plain field with no listener, so it is reread only when bit 0x10
            // is set, that is after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onLessonClick
                    viewModelOnLessonClick = viewModel.onLessonClick;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
                // Re-registering slot 0 keeps it on the image field of the current view model; a
                // null view model passes null and leaves the slot unwatched.
                updateRegistration(0, viewModelImage);
                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet = viewModelImage.get();
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (viewModel != null) {
                    // read viewModel.counts
                    viewModelCounts = viewModel.counts;
                }
                updateRegistration(2, viewModelCounts);
                if (viewModelCounts != null) {
                    // read viewModel.counts.get()
                    viewModelCountsGet = viewModelCounts.get();
                }
            }
            // Example: viewModel.price changes, onFieldChange(3, ...) gives dirtyFlags 0x8; 0x1f
            // and 0x18 match while 0x10, 0x11, 0x12 and 0x14 do not, so only price is reread and
            // only mboundView4 gets new text.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.price;
                }
                updateRegistration(3, viewModelPrice);
                if (viewModelPrice != null) {
                    // read viewModel.price.get()
                    viewModelPriceGet = viewModelPrice.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // With a null view model the command passed here is null.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnLessonClick, false);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The URL passed is null when the view model or its image field is null.
            com.jalbero.library_base.utils.GlideUtils.loadUrlForImageView(this.mboundView1, viewModelImageGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCountsGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each setText runs only on its own bit or the view model bit, so text in the other
            // views is left untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPriceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.image
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.counts
        flag 3 (0x8L): viewModel.price
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

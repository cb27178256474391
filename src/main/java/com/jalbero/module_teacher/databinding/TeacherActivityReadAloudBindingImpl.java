/*
 * Keeps the read-aloud page's views in step with ReadAloudViewModel by tracking one dirty bit per
 * observable field. setVm and invalidateAll set bits and request a rebind, and a change in an
 * observed field reaches onFieldChange, which sets that field's bit. executeBindings then takes
 * and clears the bits under the lock, re-registers listeners on the current observables and writes
 * only the views whose bits were set. The nine observables hold local ids 0 to 8, bit 9 marks a
 * new view model and bit 10 a full refresh, so every per-view mask includes bits 9 and 10.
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
 * Binds ReadAloudViewModel to the lesson list page: the fading toolbar with the grade switch,
 * the grade label and the audio bar (times, and buttons enabled once the audio is ready).
 */
public class TeacherActivityReadAloudBindingImpl extends TeacherActivityReadAloudBinding  {

    /**
     * No other layout is included, so mapBindings has no included bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots 0 to 4 are left
     * for the views that take bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_toolbar, 6);
        sViewsWithIds.put(R.id.tv_toolbar_center, 7);
        sViewsWithIds.put(R.id.tv_toolbar_right, 8);
        sViewsWithIds.put(R.id.top, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.last, 12);
        sViewsWithIds.put(R.id.play, 13);
        sViewsWithIds.put(R.id.next, 14);
        sViewsWithIds.put(R.id.seekBar, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows vm.grade.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Row whose visibility follows vm.bottomShow.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shows vm.soundsProgress.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows vm.soundsTotalProgress.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public TeacherActivityReadAloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 16 slots: the five bound views at 0 to 4, plus the eleven ids in sViewsWithIds at 5
        // to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TeacherActivityReadAloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable local ids, 0 to 8. Each cast picks the slot listed for
        // that view's id in sViewsWithIds, so a slot changed there must change here too.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the bind it schedules writes to
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 10 alone is enough for a full bind, since every mask tested in
                // executeBindings includes 0x400. It also replaces the all-ones start value of
                // mDirtyFlags.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means executeBindings has not yet consumed a change.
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
        // Only BR.vm is accepted; any other id returns false and changes nothing. A vm value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.jalbero.module_teacher.readaloud.ReadAloudViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_teacher.readaloud.ReadAloudViewModel Vm) {
        // The field is written before the dirty bit, so the pass requested below reads the new
        // view model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 9 (0x200) is in every mask, so a new view model re-reads all of its fields,
            // clickGrade included.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding's own bindable property; this is separate from the
        // view rebind requested next.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 9 && fieldId == BR._all) {
            synchronized(this) {
                    // Example: a change to vm.grade (local id 4) sets 1L << 4 = 0x10. On the next
                    // pass, 0x10 & 0x610 is non-zero, so the grade label is rewritten, while 0x10
                    // & 0x601 is zero, so the toolbar title is left alone.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a change that arrives while views are
        // being written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass uses the same instance even if setVm runs
        // meanwhile.
        com.jalbero.module_teacher.readaloud.ReadAloudViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmToolbarCenter = null;
        java.lang.String vmToolbarCenterGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowCenter = null;
        java.lang.Integer vmShowCenterGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmColor = null;
        java.lang.Integer vmColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmToolbarRight = null;
        java.lang.String vmToolbarRightGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmGrade = null;
        java.lang.String vmGradeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmBottomShow = null;
        java.lang.Integer vmBottomShowGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSoundsProgress = null;
        java.lang.String vmSoundsProgressGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSoundsTotalProgress = null;
        java.lang.String vmSoundsTotalProgressGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmClickAble = null;
        java.lang.Boolean vmClickAbleGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmClickGrade = null;

        // 0x7ff covers all eleven bits. With none set, nothing is read and every write below is
        // skipped too.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // clickGrade is a plain field with no listener, so it is read only when the view model
            // or the whole binding changes (0x600). Reassigning it inside the same view model is
            // not picked up.
            if ((dirtyFlags & 0x600L) != 0) {
                if (vm != null) {
                    // read vm.clickGrade
                    vmClickGrade = vm.clickGrade;
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (vm != null) {
                    // read vm.toolbarCenter
                    vmToolbarCenter = vm.toolbarCenter;
                }
                // Moves listener slot 0 onto the current observable, or off it when that is null,
                // so later changes reach onFieldChange with id 0. The other fields repeat this
                // with ids 1 to 8.
                updateRegistration(0, vmToolbarCenter);
                if (vmToolbarCenter != null) {
                    // read vm.toolbarCenter.get()
                    vmToolbarCenterGet = vmToolbarCenter.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (vm != null) {
                    // read vm.showCenter
                    vmShowCenter = vm.showCenter;
                }
                updateRegistration(1, vmShowCenter);
                if (vmShowCenter != null) {
                    // read vm.showCenter.get()
                    vmShowCenterGet = vmShowCenter.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (vm != null) {
                    // read vm.color
                    vmColor = vm.color;
                }
                updateRegistration(2, vmColor);
                if (vmColor != null) {
                    // read vm.color.get()
                    vmColorGet = vmColor.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (vm != null) {
                    // read vm.toolbarRight
                    vmToolbarRight = vm.toolbarRight;
                }
                updateRegistration(3, vmToolbarRight);
                if (vmToolbarRight != null) {
                    // read vm.toolbarRight.get()
                    vmToolbarRightGet = vmToolbarRight.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (vm != null) {
                    // read vm.grade
                    vmGrade = vm.grade;
                }
                updateRegistration(4, vmGrade);
                if (vmGrade != null) {
                    // read vm.grade.get()
                    vmGradeGet = vmGrade.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (vm != null) {
                    // read vm.bottomShow
                    vmBottomShow = vm.bottomShow;
                }
                updateRegistration(5, vmBottomShow);
                if (vmBottomShow != null) {
                    // read vm.bottomShow.get()
                    vmBottomShowGet = vmBottomShow.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (vm != null) {
                    // read vm.soundsProgress
                    vmSoundsProgress = vm.soundsProgress;
                }
                updateRegistration(6, vmSoundsProgress);
                if (vmSoundsProgress != null) {
                    // read vm.soundsProgress.get()
                    vmSoundsProgressGet = vmSoundsProgress.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (vm != null) {
                    // read vm.soundsTotalProgress
                    vmSoundsTotalProgress = vm.soundsTotalProgress;
                }
                updateRegistration(7, vmSoundsTotalProgress);
                if (vmSoundsTotalProgress != null) {
                    // read vm.soundsTotalProgress.get()
                    vmSoundsTotalProgressGet = vmSoundsTotalProgress.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (vm != null) {
                    // read vm.clickAble
                    vmClickAble = vm.clickAble;
                }
                updateRegistration(8, vmClickAble);
                if (vmClickAble != null) {
                    // read vm.clickAble.get()
                    vmClickAbleGet = vmClickAble.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarCenter, vmToolbarCenterGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // safeUnbox turns a null value into 0, which is View.VISIBLE, so the center title
            // shows when showCenter holds nothing.
            this.tvToolbarCenter.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowCenterGet));
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // A null color unboxes to 0, a fully transparent color. The right label takes the same
            // color value under the same mask just below.
            this.tvToolbarCenter.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(vmColorGet));
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarRight, vmToolbarRightGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.tvToolbarRight.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(vmColorGet));
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Hands vm.clickGrade to the library adapter for the right label. When vm is null, a
            // null command is passed.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvToolbarRight, vmClickGrade, false);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmGradeGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // A null bottomShow also unboxes to 0, so the row stays VISIBLE.
            this.mboundView2.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmBottomShowGet));
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSoundsProgressGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSoundsTotalProgressGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // clickAble drives last, play and next together under one bit. A null value unboxes to
            // false and disables all three.
            this.last.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(vmClickAbleGet));
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.play.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(vmClickAbleGet));
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.next.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(vmClickAbleGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.toolbarCenter
        flag 1 (0x2L): vm.showCenter
        flag 2 (0x4L): vm.color
        flag 3 (0x8L): vm.toolbarRight
        flag 4 (0x10L): vm.grade
        flag 5 (0x20L): vm.bottomShow
        flag 6 (0x40L): vm.soundsProgress
        flag 7 (0x80L): vm.soundsTotalProgress
        flag 8 (0x100L): vm.clickAble
        flag 9 (0x200L): vm
        flag 10 (0x400L): null
    flag mapping end*/
}

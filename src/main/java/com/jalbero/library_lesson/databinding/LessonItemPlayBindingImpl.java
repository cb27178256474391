/*
 * Keeps one player list row in step with its LessonPlayItemViewModel. setVm, or a change to the
 * model's title, label or playing field, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and updates the play command, the two texts and
 * the row's selected state as the bits require. The fields use local ids 0 to 2 with bits 0x1 to
 * 0x4, and the model owns 0x8, which each field's mask also includes.
 */
package com.jalbero.library_lesson.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.BR;

/**
 * Binds one row of the player's list: title and label, selected while it plays; a tap plays it.
 */
public class LessonItemPlayBindingImpl extends LessonItemPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LessonItemPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LessonItemPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observables are watched, title, label and playing, under local ids 0 to 2.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1f sets flags 0 to 4, so every check in executeBindings matches on the next
                // pass.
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
        if (BR.vm == variableId) {
            setVm((com.jalbero.library_lesson.lessonPlay.LessonPlayItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_lesson.lessonPlay.LessonPlayItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 lies in the 0x9, 0xa and 0xc masks as well, so a new model rebinds the play
            // command and re-reads and re-registers all three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 3 && fieldId == BR._all) {
            synchronized(this) {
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
            // Copying and zeroing under one lock keeps a playing flip that arrives mid-pass as a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_lesson.lessonPlay.LessonPlayItemViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmLabel = null;
        java.lang.String vmLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmPlaying = null;
        java.lang.Boolean vmPlayingGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmPlay = null;

        // 0xf covers flags 0 to 3; if only bit 0x10 is set, every local stays null and no view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0x8L) != 0) {
                if (vm != null) {
                    // read vm.play
                    vmPlay = vm.play;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                updateRegistration(0, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (vm != null) {
                    // read vm.label
                    vmLabel = vm.label;
                }
                updateRegistration(1, vmLabel);
                if (vmLabel != null) {
                    // read vm.label.get()
                    vmLabelGet = vmLabel.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    // read vm.playing
                    vmPlaying = vm.playing;
                }
                // playing is watched like the text fields, under id 2 and bit 0x4, so toggling it
                // alone re-runs only the selected-state step.
                updateRegistration(2, vmPlaying);
                if (vmPlaying != null) {
                    // read vm.playing.get()
                    vmPlayingGet = vmPlaying.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The play command is bound to the whole row and is replaced only when bit 0x8 shows
            // the model changed.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vmPlay, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLabelGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null Boolean, from a null model or field, into false, so the row
            // is unselected then. Example: playing set to true sets 0x4, only the 0xc check
            // matches, and the row becomes selected with its texts untouched.
            this.mboundView0.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(vmPlayingGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.label
        flag 2 (0x4L): vm.playing
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}

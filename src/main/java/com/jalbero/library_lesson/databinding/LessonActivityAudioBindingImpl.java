/*
 * Keeps the audio lesson page in step with LessonAudioViewModel using a five-bit dirty mask. Bits
 * 0 to 2 follow title, audioCurTime and audioTotalTime, bit 3 follows the model itself, and bit 4
 * covers bindings with no inputs. setVm and onFieldChange set bits and ask for a rebind.
 * executeBindings takes and clears the mask, then reads and writes only what the set bits cover.
 * Each view is updated when either its own field or the whole model changes.
 */
package com.jalbero.library_lesson.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.BR;

/**
 * Binds the audio lesson page: back, the course title and the current and total time.
 */
public class LessonActivityAudioBindingImpl extends LessonActivityAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public LessonActivityAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LessonActivityAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one each for title, audioCurTime and audioTotalTime.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
                // 0x1f sets all five bits, so the next pass reads and writes everything.
                mDirtyFlags = 0x1fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, bit 4 included.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable id is accepted; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.jalbero.library_lesson.lessonAudio.LessonAudioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_lesson.lessonAudio.LessonAudioViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 3 alone makes the next pass re-read all four model members, since every block's
            // mask includes 0x8.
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
                    // For example, localFieldId 2 (audioTotalTime) sets 1L << 2 = 0x4.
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
            // The mask is taken and zeroed in one locked step. A change during the pass therefore
            // sets a fresh bit and schedules another pass, instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_lesson.lessonAudio.LessonAudioViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAudioCurTime = null;
        java.lang.String vmAudioCurTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAudioTotalTime = null;
        java.lang.String vmAudioTotalTimeGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmOnBack = null;

        // 0xf covers bits 0 to 3, so when only bit 4 is set nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0x8L) != 0) {
                // onBack is read only when the model is replaced, because it is a plain field with
                // no change listener.
                if (vm != null) {
                    // read vm.onBack
                    vmOnBack = vm.onBack;
                }
            }
            // 0x9 is title's bit 0x1 plus the model's 0x8. For example, a title change sets 0x1,
            // so only this block and the mboundView2 text below run.
            if ((dirtyFlags & 0x9L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                // With no model this passes null, which drops the listener left on the previous
                // model's title.
                updateRegistration(0, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            // 0xa is audioCurTime's 0x2 with 0x8; likewise, 0xc below is audioTotalTime's 0x4 with
            // 0x8.
            if ((dirtyFlags & 0xaL) != 0) {
                if (vm != null) {
                    // read vm.audioCurTime
                    vmAudioCurTime = vm.audioCurTime;
                }
                updateRegistration(1, vmAudioCurTime);
                if (vmAudioCurTime != null) {
                    // read vm.audioCurTime.get()
                    vmAudioCurTimeGet = vmAudioCurTime.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    // read vm.audioTotalTime
                    vmAudioTotalTime = vm.audioTotalTime;
                }
                updateRegistration(2, vmAudioTotalTime);
                if (vmAudioTotalTime != null) {
                    // read vm.audioTotalTime.get()
                    vmAudioTotalTimeGet = vmAudioTotalTime.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The back image's click command is rebound only when the model changes.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmOnBack, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmAudioCurTimeGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmAudioTotalTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.audioCurTime
        flag 2 (0x4L): vm.audioTotalTime
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}

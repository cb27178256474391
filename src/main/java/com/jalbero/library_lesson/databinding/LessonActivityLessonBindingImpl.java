/*
 * Keeps the lesson playing page's views in step with a LessonLessonViewModel. setVm or an observed
 * field change sets bits in mDirtyFlags and requests a rebind, and executeBindings applies just
 * the flagged updates. Slots 0 to 3 observe image, title, sub and playing, each through dirty bit
 * 1 << slot, and bit 0x10 marks a new model. The image field holds a string loaded through
 * GlideUtils. The playing value drives the selected state of the play button, which also carries
 * the toggle command.
 */
package com.jalbero.library_lesson.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.BR;

/**
 * Binds the playing lesson page: cover, title, subtitle and the play/pause button.
 */
public class LessonActivityLessonBindingImpl extends LessonActivityLessonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: all five views are taken from the bindings array by position.
     */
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
    private final android.widget.ImageView mboundView4;

    public LessonActivityLessonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five view slots: the root LinearLayout and the cover, title, subtitle and button views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LessonActivityLessonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one each for image, title, sub and playing.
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
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs after all view fields are set, because the requested rebind reads every one of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bits 0 to 5 of the flag mapping, so the next pass refreshes everything.
                mDirtyFlags = 0x3fL;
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
            setVm((com.jalbero.library_lesson.lesson.LessonLessonViewModel) variable);
        }
        else {
            // Any id other than vm is not a variable of this layout, so false is returned and
            // nothing changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_lesson.lesson.LessonLessonViewModel Vm) {
        // Sets only 0x10. Each field mask below includes 0x10, so swapping the model refreshes the
        // cover, texts, button state and click command.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 4 && fieldId == BR._all) {
            // Example: when the playing field in slot 3 notifies BR._all, bit 1 << 3 = 0x8 is set,
            // and the next pass updates only the button's selected state.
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
        // Copying and clearing under the lock means a notification arriving mid-pass sets new bits
        // and schedules its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.library_lesson.lesson.LessonLessonViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmImage = null;
        java.lang.String vmImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSub = null;
        java.lang.String vmSubGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmPlaying = null;
        java.lang.Boolean vmPlayingGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmTogglePlay = null;

        // 0x1f covers the model and its four fields. Only the model bit, bit 4, needs the
        // togglePlay read below.
        if ((dirtyFlags & 0x1fL) != 0) {

            // togglePlay is read only when the model changed; a change in playing alone leaves it
            // null, and it is also applied only under 0x10.
            if ((dirtyFlags & 0x10L) != 0) {
                if (vm != null) {
                    // read vm.togglePlay
                    vmTogglePlay = vm.togglePlay;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (vm != null) {
                    // read vm.image
                    vmImage = vm.image;
                }
                // Points slot 0's listener at the current image field, or drops observation when
                // the model or field is null.
                updateRegistration(0, vmImage);
                if (vmImage != null) {
                    // read vm.image.get()
                    vmImageGet = vmImage.get();
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                updateRegistration(1, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (vm != null) {
                    // read vm.sub
                    vmSub = vm.sub;
                }
                updateRegistration(2, vmSub);
                if (vmSub != null) {
                    // read vm.sub.get()
                    vmSubGet = vmSub.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (vm != null) {
                    // read vm.playing
                    vmPlaying = vm.playing;
                }
                updateRegistration(3, vmPlaying);
                if (vmPlaying != null) {
                    // read vm.playing.get()
                    vmPlayingGet = vmPlaying.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // The cover value is a string handed to GlideUtils.loadUrlForImageView, which does the
            // loading. Null is passed when the model or value is missing.
            com.jalbero.library_base.utils.GlideUtils.loadUrlForImageView(this.mboundView1, vmImageGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTitleGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSubGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox maps a null Boolean to false, so the button shows unselected until playing
            // holds true.
            this.mboundView4.setSelected(androidx.databinding.ViewDataBinding.safeUnbox(vmPlayingGet));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Uses the same 0x10 gate as the read above, so the command bound here is the one read
            // in this pass.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, vmTogglePlay, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.image
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): vm.sub
        flag 3 (0x8L): vm.playing
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}

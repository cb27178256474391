/*
 * Binds a StoreHorAdvItemViewModel to a LinearLayout root and an ImageView. setVm, and changes to
 * the model's observable advImage, raise bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the instance lock, and it updates only the views whose
 * masks they hit. The image is watched through local field slot 0. The click command is read only
 * when the model is set or everything is invalidated.
 */
package com.jalbero.lxyyuwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.BR;

/**
 * Binds one horizontal store advert: its image and click.
 */
public class AppItemHorAdvBindingImpl extends AppItemHorAdvBinding  {

    /**
     * Both are null because there are no included layouts and no id-only views for mapBindings to
     * collect.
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

    public AppItemHorAdvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppItemHorAdvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field slot, for vm.advImage, which is why onFieldChange rejects any
        // id of 1 or more.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 2 is in every mask in executeBindings, so this
                // bit alone makes every view rebind.
                mDirtyFlags = 0x4L;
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
        // Only BR.vm is accepted and any other id returns false. An object of another type fails
        // the cast.
        if (BR.vm == variableId) {
            setVm((com.jalbero.lxyyuwen.store.StoreHorAdvItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.lxyyuwen.store.StoreHorAdvItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared in one locked step. A change that arrives while views are
        // being written sets its bit again and gets another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.lxyyuwen.store.StoreHorAdvItemViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmAdvImage = null;
        java.lang.String vmAdvImageGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmOnClick = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: an advImage change alone gives dirtyFlags 0x1, and 0x1 & 0x6 is 0, so the
            // click command is not reread.
            if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // read vm.onClick
                    vmOnClick = vm.onClick;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.advImage
                    vmAdvImage = vm.advImage;
                }
                // This re-points slot 0 at the current model's field. With a null model or field
                // the old listener is dropped, so a replaced model stops causing rebinds.
                updateRegistration(0, vmAdvImage);
                if (vmAdvImage != null) {
                    // read vm.advImage.get()
                    vmAdvImageGet = vmAdvImage.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            com.jalbero.lxyyuwen.binding.AppViewAdapter.setImageUrl(this.mboundView1, vmAdvImageGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // onClick is a plain field. Reassigning it after binding takes effect only after setVm
            // or invalidateAll.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, vmOnClick, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.advImage
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}

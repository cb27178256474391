/*
 * Fills one download row from seven observable fields of its view model and wires its click
 * command. Setting vm, or a whole-object change on any observed field, sets the rebind bit and
 * schedules executeBindings. That pass re-registers showEdit, showSelect, image, title,
 * downloadType, showType and size at slots 0 to 6, then writes every view. Visibility comes from
 * Integer fields, so the model supplies View constants such as VISIBLE or GONE directly.
 */
package com.jalbero.library_account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.BR;

/**
 * Binds one download: the tick box in edit mode, cover, name, state and size.
 */
public class AccountItemDownLoadBindingImpl extends AccountItemDownLoadBinding  {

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
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public AccountItemDownLoadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views at slots 0 to 6: the row, the edit frame, the select image, the cover
        // and three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountItemDownLoadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed fields. The count must be at least the highest registration slot plus
        // one, or updateRegistration indexes past the observer array.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Construction ends here, so the first frame binds everything even before a vm is
                // set. With no vm, the texts are null and every toggled view is visible.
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
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if the value is not an
            // AccountDownLoadItemViewModel; null passes through.
            setVm((com.jalbero.library_account.downLoad.AccountDownLoadItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable com.jalbero.library_account.downLoad.AccountDownLoadItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in the rebind bit, so a pending 0x2 from invalidateAll survives until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any observed field or list rebinds the whole layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only BR._all sets the bit. A change reported with a specific property id
                    // returns false and leaves the row as it is.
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
            // Zeroing under the lock hands the pending work to this pass.
            mDirtyFlags = 0;
        }
        com.jalbero.library_account.downLoad.AccountDownLoadItemViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowEdit = vm != null ? vm.showEdit : null;
        updateRegistration(0, vmShowEdit);
        // Each value is read right after its field is registered, so a value set just before this
        // pass is both shown and watched.
        java.lang.Integer vmShowEditGet = vmShowEdit != null ? vmShowEdit.get() : null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowSelect = vm != null ? vm.showSelect : null;
        updateRegistration(1, vmShowSelect);
        java.lang.Integer vmShowSelectGet = vmShowSelect != null ? vmShowSelect.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmImage = vm != null ? vm.image : null;
        updateRegistration(2, vmImage);
        java.lang.String vmImageGet = vmImage != null ? vmImage.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = vm != null ? vm.title : null;
        updateRegistration(3, vmTitle);
        java.lang.String vmTitleGet = vmTitle != null ? vmTitle.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmDownloadType = vm != null ? vm.downloadType : null;
        updateRegistration(4, vmDownloadType);
        java.lang.String vmDownloadTypeGet = vmDownloadType != null ? vmDownloadType.get() : null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowType = vm != null ? vm.showType : null;
        updateRegistration(5, vmShowType);
        java.lang.Integer vmShowTypeGet = vmShowType != null ? vmShowType.get() : null;
        androidx.databinding.ObservableField<java.lang.String> vmSize = vm != null ? vm.size : null;
        updateRegistration(6, vmSize);
        java.lang.String vmSizeGet = vmSize != null ? vmSize.get() : null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmClick = vm != null ? vm.click : null;
        // Rebound on each pass, so replacing vm also replaces the row's click command.
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, vmClick, false);
        // The edit frame and the select image are toggled independently. For example, showEdit 0
        // with showSelect 8 shows the frame and hides the image. A null in either field shows its
        // view, since safeUnbox gives 0.
        this.mboundView1.setVisibility(ViewDataBinding.safeUnbox(vmShowEditGet));
        this.mboundView2.setVisibility(ViewDataBinding.safeUnbox(vmShowSelectGet));
        // The cover URL goes to the module's own image adapter; a null vm passes a null URL.
        com.jalbero.library_account.binding.AccountViewAdapter.setImageUrl(this.mboundView3, vmImageGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTitleGet);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmDownloadTypeGet);
        // The state text and its visibility come from two fields, so downloadType can hold text
        // while showType hides it.
        this.mboundView5.setVisibility(ViewDataBinding.safeUnbox(vmShowTypeGet));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmSizeGet);
    }
    // dirty flags: 0x1 rebind, 0x2 first binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a MineViewModel to the mine layout: a RelativeLayout root holding an image view, three
 * text views, six clickable LinearLayout rows and an ImageView shown or hidden by showNewVersion.
 * Five ObservableFields of the model are watched in slots 0–4 with dirty bits 0x1 to 0x10,
 * setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings takes and clears these bits
 * and re-reads just the fields they select. It re-registers each field's listener, then writes
 * text, image resource, visibility and click commands to the views. The click commands are plain
 * fields, so they are read only when 0x20 or 0x40 is set.
 */
package com.jalbero.lxyyuwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.R;
import com.jalbero.lxyyuwen.mine.MineViewModel;

public class AppFragmentMineBindingImpl extends AppFragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only top is located by id, at slot 12, the last of the 13 slots; every other view is found
     * through its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.jalbero.library_res.wight.SelectImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public AppFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 sizes the bindings array: slots 0–11 for the tagged views plus slot 12 for top.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AppFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed fields, slots 0–4 as used by onFieldChange and
        // updateRegistration; bindings[12] becomes the base class's top field.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[12]
            );
        // Tags are cleared for the tagged views 0–11; top, found by id, is not touched here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jalbero.library_res.wight.SelectImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // No model is set yet, so this first pass writes null text, image resource 0 and
        // visibility 0 (View.VISIBLE).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits inside every mask in executeBindings (0x7f, 0x60, 0x61, 0x62, 0x64,
                // 0x68, 0x70). For example 0x40 & 0x68 = 0x40, so one bit forces a full refresh
                // and earlier bits need not be kept.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some view still waits for new data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the id setViewModel passes to notifyPropertyChanged;
        // other ids return false.
        if (2 == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 also sits inside every group mask (for example 0x20 & 0x64 = 0x20), so a new
            // model re-reads all five fields and all eight commands.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 edit_userInfo, 1 loginIcon, 2 curVersion, 3
        // showNewVersion, 4 userName. Each handler sets the matching bit and returns true; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditUserInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoginIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelCurVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowNewVersion((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditUserInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelEditUserInfo, int fieldId) {
        // Only fieldId 0 counts as a change; any other id leaves the flags untouched and returns
        // false. The four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only inside mask 0x61, so only edit_userInfo is re-read and only
                    // mboundView3's text is reset.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLoginIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 selects mask 0x62: loginIcon is re-read and passed to
                    // mboundView1.setRes.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelCurVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 selects mask 0x64: only the curVersion text in mboundView9 is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNewVersion(androidx.databinding.ObservableField<java.lang.Integer> ViewModelShowNewVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 selects mask 0x68: only mboundView8's visibility is refreshed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 selects mask 0x70: only the userName text in mboundView2 is refreshed.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits in one locked step keeps a change made mid-pass as a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts empty. When viewModel is null, null commands and text and 0 for the
        // icon and visibility are what reach the views.
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelAccountInfo = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelContact = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelNewVersion = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelResult = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelLogin = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelResetWrong = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelMy_order = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelMy_message = null;
        java.lang.String viewModelEditUserInfoGet = null;
        // Fed straight into setVisibility, so showNewVersion must hold View visibility constants;
        // a null field or null value unboxes to 0, which is View.VISIBLE.
        int viewModelShowNewVersionGetVisibility = 0;
        // Starts at 0, so a missing loginIcon field passes resource 0 to setRes; a null value
        // inside the field also unboxes to 0.
        java.lang.Integer viewModelLoginIconGet = 0;
        java.lang.String viewModelUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEditUserInfo = null;
        java.lang.Integer viewModelShowNewVersionGet = null;
        // Read once so the whole pass works from one model reference.
        com.jalbero.lxyyuwen.mine.MineViewModel viewModel = mViewModel;
        int viewModelLoginIconGetR0 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelShowNewVersion = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurVersion = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLoginIcon = null;
        java.lang.String viewModelCurVersionGet = null;

        // 0x7f covers all seven bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {



                // 0x60 means a new model or a full invalidate. The commands have no listener, so
                // replacing one inside an existing model shows only after setViewModel or
                // invalidateAll.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.accountInfo
                            viewModelAccountInfo = viewModel.accountInfo;
                            // read viewModel.contact
                            viewModelContact = viewModel.contact;
                            // read viewModel.newVersion
                            viewModelNewVersion = viewModel.newVersion;
                            // read viewModel.result
                            viewModelResult = viewModel.result;
                            // read viewModel.login
                            viewModelLogin = viewModel.login;
                            // read viewModel.resetWrong
                            viewModelResetWrong = viewModel.resetWrong;
                            // read viewModel.my_order
                            viewModelMy_order = viewModel.my_order;
                            // read viewModel.my_message
                            viewModelMy_message = viewModel.my_message;
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.edit_userInfo
                            viewModelEditUserInfo = viewModel.edit_userInfo;
                        }
                        // Moves the slot-0 listener to the current edit_userInfo field, or drops
                        // it when the field is null; slots 1–4 below follow the same pattern.
                        updateRegistration(0, viewModelEditUserInfo);


                        if (viewModelEditUserInfo != null) {
                            // read viewModel.edit_userInfo.get()
                            viewModelEditUserInfoGet = viewModelEditUserInfo.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loginIcon
                            viewModelLoginIcon = viewModel.loginIcon;
                        }
                        updateRegistration(1, viewModelLoginIcon);


                        if (viewModelLoginIcon != null) {
                            // read viewModel.loginIcon.get()
                            viewModelLoginIconGet = viewModelLoginIcon.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loginIcon.get())
                        viewModelLoginIconGetR0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginIconGet);
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.curVersion
                            viewModelCurVersion = viewModel.curVersion;
                        }
                        updateRegistration(2, viewModelCurVersion);


                        if (viewModelCurVersion != null) {
                            // read viewModel.curVersion.get()
                            viewModelCurVersionGet = viewModelCurVersion.get();
                        }
                }
                // Example: with dirtyFlags 0x8, 0x8 & 0x68 = 0x8 and this block runs, while 0x8
                // masked with 0x61, 0x62, 0x64 and 0x70 gives 0 each time.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showNewVersion
                            viewModelShowNewVersion = viewModel.showNewVersion;
                        }
                        updateRegistration(3, viewModelShowNewVersion);


                        if (viewModelShowNewVersion != null) {
                            // read viewModel.showNewVersion.get()
                            viewModelShowNewVersionGet = viewModelShowNewVersion.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showNewVersion.get())
                        viewModelShowNewVersionGetVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNewVersionGet);
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.userName;
                        }
                        updateRegistration(4, viewModelUserName);


                        if (viewModelUserName != null) {
                            // read viewModel.userName.get()
                            viewModelUserNameGet = viewModelUserName.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Each write below uses the same mask as the block that computed its value, so a view
            // is written only when its input was just read.
            this.mboundView1.setRes(viewModelLoginIconGetR0);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The login command is bound to both the image at slot 1 and the name text at slot 2;
            // each other clickable view gets its own command.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelLogin, false);
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView10, viewModelResetWrong, false);
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelResult, false);
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelLogin, false);
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelAccountInfo, false);
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelMy_order, false);
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelMy_message, false);
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelContact, false);
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelNewVersion, false);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The text is null when the model, the field or its value is null, and that null is
            // what setText receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEditUserInfoGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Receives the raw integer from showNewVersion, refreshed for bits 0x8, 0x20 or 0x40.
            this.mboundView8.setVisibility(viewModelShowNewVersionGetVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Version text, refreshed only for bits 0x4, 0x20 or 0x40 (mask 0x64).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCurVersionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.edit_userInfo
        flag 1 (0x2L): viewModel.loginIcon
        flag 2 (0x4L): viewModel.curVersion
        flag 3 (0x8L): viewModel.showNewVersion
        flag 4 (0x10L): viewModel.userName
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

/*
 * Feeds a JJWriteViewModel into the writing-video screen. It binds the toolbar text and the
 * player's price, title, video URL and paid flag. It also binds a four-column item grid from
 * dateList and two TextViews that run downloadVideo and goPlay when clicked, with visibility taken
 * from showDownLoadVideo and showGoPlay. Eight observables are watched as local fields 0 to 7,
 * each with dirty bit 1 << i. Bit 8 marks a new vm and bit 9 the one-time setup. Every observable
 * mask contains 0x300, so a new vm or setup redoes everything that depends on the model.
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
 * Binds JJWriteViewModel to the writing-video page: the player (price before title, so the
 * controller it builds carries the pay gate), the item grid and the play and download buttons.
 */
public class TeacherActivityJjWriteBindingImpl extends TeacherActivityJjWriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 4 to 10; slot 0 is the root, 1 the grid, and 2 and 3 the download
        // and play TextViews.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_toolbar, 5);
        sViewsWithIds.put(R.id.tv_toolbar_center, 6);
        sViewsWithIds.put(R.id.tv_toolbar_right, 7);
        sViewsWithIds.put(R.id.videoView, 8);
        sViewsWithIds.put(R.id.content_relative, 9);
        sViewsWithIds.put(R.id.bottom, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public TeacherActivityJjWriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TeacherActivityJjWriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields are tracked: toolbarCenter, price, title, videoUrl, payed, dateList,
        // showDownLoadVideo and showGoPlay, numbered 0 to 7.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.jalbero.library_base.video.DefineVideoView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9, and every test in executeBindings contains it, so the first
                // pass binds every view.
                mDirtyFlags = 0x200L;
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
        // Only BR.vm is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.jalbero.module_teacher.jj_write.JJWriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalbero.module_teacher.jj_write.JJWriteViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x100 is flag 8, and it is in every mask except the lone 0x200, so swapping the
            // model rebinds everything but the grid's layout manager.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 8 && fieldId == BR._all) {
            synchronized(this) {
                    // Example: showGoPlay is field 7, so a change sets 0x80, and only the 0x380
                    // blocks run, rereading it and resetting mboundView3's visibility.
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
            // Taking and clearing under the lock keeps changes made during the bind for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.module_teacher.jj_write.JJWriteViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmToolbarCenter = null;
        java.lang.String vmToolbarCenterGet = null;
        androidx.databinding.ObservableField<java.lang.Double> vmPrice = null;
        java.lang.Double vmPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmVideoUrl = null;
        java.lang.String vmVideoUrlGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmPayed = null;
        java.lang.Boolean vmPayedGet = null;
        androidx.databinding.ObservableArrayList<com.jalbero.module_teacher.jj_write.JJWriteItemViewModel> vmDateList = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowDownLoadVideo = null;
        java.lang.Integer vmShowDownLoadVideoGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShowGoPlay = null;
        java.lang.Integer vmShowGoPlayGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding vmItemBinding = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmDownloadVideo = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand vmGoPlay = null;

        if ((dirtyFlags & 0x3ffL) != 0) {

            // itemBinding, downloadVideo and goPlay are plain fields, so they are reread only when
            // vm or setup changes (0x300).
            if ((dirtyFlags & 0x300L) != 0) {
                if (vm != null) {
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                    // read vm.downloadVideo
                    vmDownloadVideo = vm.downloadVideo;
                    // read vm.goPlay
                    vmGoPlay = vm.goPlay;
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (vm != null) {
                    // read vm.toolbarCenter
                    vmToolbarCenter = vm.toolbarCenter;
                }
                // Each updateRegistration below binds field i to its observable and replaces the
                // earlier one; with null, it only unregisters.
                updateRegistration(0, vmToolbarCenter);
                if (vmToolbarCenter != null) {
                    // read vm.toolbarCenter.get()
                    vmToolbarCenterGet = vmToolbarCenter.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (vm != null) {
                    // read vm.price
                    vmPrice = vm.price;
                }
                updateRegistration(1, vmPrice);
                if (vmPrice != null) {
                    // read vm.price.get()
                    vmPriceGet = vmPrice.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.title;
                }
                updateRegistration(2, vmTitle);
                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (vm != null) {
                    // read vm.videoUrl
                    vmVideoUrl = vm.videoUrl;
                }
                updateRegistration(3, vmVideoUrl);
                if (vmVideoUrl != null) {
                    // read vm.videoUrl.get()
                    vmVideoUrlGet = vmVideoUrl.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (vm != null) {
                    // read vm.payed
                    vmPayed = vm.payed;
                }
                updateRegistration(4, vmPayed);
                if (vmPayed != null) {
                    // read vm.payed.get()
                    vmPayedGet = vmPayed.get();
                }
            }
            // itemBinding is read again here because a dateList-only change (0x20) skips the 0x300
            // block, and setAdapter would otherwise get a null item binding.
            if ((dirtyFlags & 0x320L) != 0) {
                if (vm != null) {
                    // read vm.dateList
                    vmDateList = vm.dateList;
                    // read vm.itemBinding
                    vmItemBinding = vm.itemBinding;
                }
                updateRegistration(5, vmDateList);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (vm != null) {
                    // read vm.showDownLoadVideo
                    vmShowDownLoadVideo = vm.showDownLoadVideo;
                }
                updateRegistration(6, vmShowDownLoadVideo);
                if (vmShowDownLoadVideo != null) {
                    // read vm.showDownLoadVideo.get()
                    vmShowDownLoadVideoGet = vmShowDownLoadVideo.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (vm != null) {
                    // read vm.showGoPlay
                    vmShowGoPlay = vm.showGoPlay;
                }
                updateRegistration(7, vmShowGoPlay);
                if (vmShowGoPlay != null) {
                    // read vm.showGoPlay.get()
                    vmShowGoPlayGet = vmShowGoPlay.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarCenter, vmToolbarCenterGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // A null price is passed as 0.
            this.videoView.setPrice(vmPriceGet == null ? 0 : vmPriceGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // These player setters run in the order price, title, URL, paid within a single pass.
            this.videoView.setTitle(vmTitleGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.videoView.setTeacherUrl(vmVideoUrlGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // safeUnbox turns a null payed into false.
            this.videoView.setPayed(androidx.databinding.ViewDataBinding.safeUnbox(vmPayedGet));
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Only on the setup bit: a grid of four columns, set once per invalidateAll.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The grid is rebound when dateList, vm or setup changes.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, vmItemBinding, vmDateList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The click handlers are rebound only when vm or setup changes, since the commands are
            // plain fields.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, vmDownloadVideo, false);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // safeUnbox maps a null Integer to 0, which is View.VISIBLE, so the download button
            // shows until a value is set.
            this.mboundView2.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowDownLoadVideoGet));
        }
        if ((dirtyFlags & 0x300L) != 0) {
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, vmGoPlay, false);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Same rule as above: a null showGoPlay gives 0, and the play button stays visible.
            this.mboundView3.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(vmShowGoPlayGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.toolbarCenter
        flag 1 (0x2L): vm.price
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): vm.videoUrl
        flag 4 (0x10L): vm.payed
        flag 5 (0x20L): vm.dateList
        flag 6 (0x40L): vm.showDownLoadVideo
        flag 7 (0x80L): vm.showGoPlay
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
    flag mapping end*/
}

/*
 * Binds a HomeViewModel to a home-screen layout of 32 indexed views. It turns observable
 * view-model fields into banner images, gradient colors, refresh states, click commands, caption
 * text and three RecyclerView adapters. Changes flow one way: an observable registered in a
 * numbered slot notifies onFieldChange, which sets the matching bit in mDirtyFlags, and the base
 * class later calls executeBindings to read every dirty source and push it into its views. Bits 0
 * to 13 stand for the fourteen observable fields, bit 14 for a new view model and bit 15 for a
 * full invalidation. After construction, mDirtyFlags is read and written only inside
 * synchronized(this). Until a view model is set through setViewModel or setVariable, every
 * view-model read yields null or false.
 */
package com.jalbero.lxyyuwen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;

/**
 * Concrete binding whose superclass holds the named views (banner, bgTop, refreshLayout, search,
 * sub, sub2, sub3 and others) and the mViewModel field; this class adds the views that have no
 * name of their own and all of the dirty-bit bookkeeping.
 */
public class AppFragmentHomeNewBindingImpl extends AppFragmentHomeNewBinding  {

    /**
     * No layouts are brought in through include tags, so the mapper receives null and no nested
     * bindings are created or consulted by hasPendingBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds ids of views that are reached by id and carry no binding expression of their own.
     * These four take the top indexes 28 to 31, after the expression-bound views at 0 to 27.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * One bit per observable source plus bits 14 and 15. Starting at -1 sets all 64 bits, but the
     * constructor's invalidateAll overwrites the word with 0x8000 before any binding pass reads
     * it.
     */
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put ties an R.id to the array index where mapBindings stores that view. For
        // example, index 28 holds whiteView, and the superclass constructor later casts
        // bindings[28] to a View.
        sViewsWithIds.put(R.id.whiteView, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.header, 30);
        sViewsWithIds.put(R.id.scrollView, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Button wired to the gobiyu command. mboundView9 gets the same command, so both run one
     * BindingCommand.
     */
    @NonNull
    private final android.widget.Button mboundView11;
    /**
     * Container wired to goLiteracy, the same command as mboundView14.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final android.widget.Button mboundView14;
    /**
     * Container wired to goChengyu, the same command as mboundView17.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView15;
    @NonNull
    private final android.widget.Button mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    /**
     * Text view wired to txbMore, while goTxb drives mboundView22.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Three-column grid list. Its layout manager is set only on a full invalidation, while its
     * adapter and line manager follow dateList, itemBinding and line.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView20;
    /**
     * Receives both the clickRefresh listener and the unboxed refreshing flag, each guarded by its
     * own dirty bit.
     */
    @NonNull
    private final com.jalbero.library_res.wight.ChangeAnotherView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Clickable image for clickImage. mboundView25 uses clickImageB and mboundView27 uses
     * goOffline.
     */
    @NonNull
    private final com.jalbero.library_base.ui.RadiusImageView mboundView23;
    /**
     * Linear list for homeList items; it shares homeListBinding with mboundView26.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView24;
    @NonNull
    private final com.jalbero.library_base.ui.RadiusImageView mboundView25;
    /**
     * Linear list for homeBList items, drawn with the same item binding as mboundView24.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView26;
    @NonNull
    private final com.jalbero.library_base.ui.RadiusImageView mboundView27;
    /**
     * Four images, this one and mboundView6 to mboundView8, run goLessonA to goLessonD in that
     * order.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    /**
     * Public entry point. mapBindings walks the root hierarchy and fills a 32-slot array, indexes
     * 0 to 31. It finds each view by its binding tag or, for the four ids in sViewsWithIds, by id,
     * then hands the array to the private constructor.
     */
    public AppFragmentHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 14 to the superclass as the number of observable slots, matching local field ids 0 to
     * 13 in onFieldChange. It casts the slots the superclass keeps as named fields; a layout view
     * of another type than its cast throws ClassCastException here.
     */
    private AppFragmentHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (com.jalbero.library_base.ui.gradient.DefineBanner) bindings[4]
            , (com.jalbero.library_res.wight.GradientView) bindings[1]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[30]
            , (com.jalbero.library_res.wight.MyRefreshLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (com.jalbero.library_res.wight.SelectedLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[28]
            );
        // Clears the tag each view carried for mapping, so the marker does not stay on the view.
        // These calls come after super() because the named fields exist only once the superclass
        // constructor has stored them.
        this.banner.setTag(null);
        this.bgTop.setTag(null);
        // Root layout at index 0. Each following unnamed view is cast from its slot and has its
        // tag cleared the same way.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.recyclerview.widget.RecyclerView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.jalbero.library_res.wight.ChangeAnotherView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.jalbero.library_base.ui.RadiusImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (androidx.recyclerview.widget.RecyclerView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.jalbero.library_base.ui.RadiusImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (androidx.recyclerview.widget.RecyclerView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.jalbero.library_base.ui.RadiusImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The remaining named views from the superclass also get their tags cleared; whiteView,
        // toolbar, header and scrollView, found by id, are not touched here.
        this.refreshLayout.setTag(null);
        this.search.setTag(null);
        this.sub.setTag(null);
        this.sub2.setTag(null);
        this.sub3.setTag(null);
        // Marks the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first pass with flag 15 alone. That one bit runs every read and apply
        // block, because each mask in executeBindings contains 0x8000.
        invalidateAll();
    }

    /**
     * Assigns 0x8000 instead of OR-ing it in, so any pending bits are dropped. Nothing is lost,
     * because 0x8000 matches every mask in executeBindings. This is the only place that sets bit
     * 15, so it is the only path that applies the three layout managers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Hands scheduling of the pass to the base class, outside the lock, rather than binding
        // inside this call.
        requestRebind();
    }

    /**
     * True while any of the sixteen flags is set. For example, the word is 0x4000 after
     * setViewModel and stays nonzero until executeBindings clears it. There are no included
     * bindings to check as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 2. Any other id returns false, so callers can tell the variable was
     * not taken. A value of the wrong class makes the cast throw ClassCastException, while null
     * passes through and clears the view model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.jalbero.lxyyuwen.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then ORs in bit 14 (0x4000) so the next pass rereads every source. Each
     * read mask includes 0x4000, but the layout-manager block tests 0x8000 only and keeps its
     * managers. notifyPropertyChanged(2) tells listeners of this binding that variable 2 changed.
     */
    @Override
    public void setViewModel(@Nullable com.jalbero.lxyyuwen.home.HomeViewModel ViewModel) {
        // executeBindings copies this field once into a local, so a change made during a pass
        // shows only in a later pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Routes a change from registration slot localFieldId, the slot number passed to
     * updateRegistration in executeBindings, to the handler for that source. An unknown slot
     * returns false and nothing is scheduled. A true result lets the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These casts rely on the slot numbers staying in step with updateRegistration. A
                // slot reused for a different type would throw ClassCastException here.
                return onChangeViewModelDateList((androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.home.CourseItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelLiteracySub((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeViewModelLine((androidx.databinding.ObservableField<com.jalbero.library_mvvm.binding.viewadapter.recyclerview.LineManagers.LineManagerFactory>) object, fieldId);
            case 3 :
                return onChangeViewModelClick((androidx.databinding.ObservableField<com.jalbero.library_base.callBack.OnAdapterClickListener<java.lang.Integer>>) object, fieldId);
            case 4 :
                return onChangeViewModelClickRefresh((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 5 :
                return onChangeViewModelColors((androidx.databinding.ObservableField<int[]>) object, fieldId);
            case 6 :
                return onChangeViewModelHomeList((androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.home.HomeNewListItemViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelSelectSearch((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelChengyuSub((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 9 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelResList((androidx.databinding.ObservableField<java.util.List<com.jalbero.library_base.model.GradientImageModel>>) object, fieldId);
            case 12 :
                return onChangeViewModelBiyuSub((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 13 :
                return onChangeViewModelHomeBList((androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.home.HomeNewListItemViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one rule. A BR._all notification sets its own bit, 0x1 for slot 0
     * up to 0x2000 for slot 13, and returns true. Any other field id returns false and leaves the
     * dirty word untouched.
     */
    private boolean onChangeViewModelDateList(androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.home.CourseItemViewModel> ViewModelDateList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, feeds the text of sub.
     */
    private boolean onChangeViewModelLiteracySub(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelLiteracySub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, feeds the line manager of mboundView20.
     */
    private boolean onChangeViewModelLine(androidx.databinding.ObservableField<com.jalbero.library_mvvm.binding.viewadapter.recyclerview.LineManagers.LineManagerFactory> ViewModelLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, feeds the banner's click listener.
     */
    private boolean onChangeViewModelClick(androidx.databinding.ObservableField<com.jalbero.library_base.callBack.OnAdapterClickListener<java.lang.Integer>> ViewModelClick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, feeds the click listener of mboundView21.
     */
    private boolean onChangeViewModelClickRefresh(androidx.databinding.ObservableField<android.view.View.OnClickListener> ViewModelClickRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, feeds the gradient colors of bgTop.
     */
    private boolean onChangeViewModelColors(androidx.databinding.ObservableField<int[]> ViewModelColors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, feeds the homeList items of mboundView24; the same bit also rereads
     * homeListBinding.
     */
    private boolean onChangeViewModelHomeList(androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.home.HomeNewListItemViewModel> ViewModelHomeList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80, feeds the selected state passed to search.
     */
    private boolean onChangeViewModelSelectSearch(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelectSearch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100, feeds the text of sub2.
     */
    private boolean onChangeViewModelChengyuSub(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelChengyuSub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200, feeds the refreshing state of mboundView21.
     */
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400, feeds the refresh state of refreshLayout.
     */
    private boolean onChangeViewModelRefresh(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800, feeds the banner image list.
     */
    private boolean onChangeViewModelResList(androidx.databinding.ObservableField<java.util.List<com.jalbero.library_base.model.GradientImageModel>> ViewModelResList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000, feeds the text of sub3.
     */
    private boolean onChangeViewModelBiyuSub(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelBiyuSub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000, feeds the homeBList items of mboundView26 and also rereads
     * homeListBinding.
     */
    private boolean onChangeViewModelHomeBList(androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.home.HomeNewListItemViewModel> ViewModelHomeBList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it copies and clears the dirty word, reads each dirty source from
     * the view model and re-registers its observable. Then it pushes the read values into views,
     * with each setter guarded by the same mask as the value it uses. Every local starts as null
     * or false, so with a null view model or a null observable the setter still runs and receives
     * null or false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets a
        // fresh bit and schedules another pass instead of being erased by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.home.CourseItemViewModel> viewModelDateList = null;
        int[] viewModelColorsGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefreshing = null;
        android.text.SpannableString viewModelLiteracySubGet = null;
        androidx.databinding.ObservableField<com.jalbero.library_mvvm.binding.viewadapter.recyclerview.LineManagers.LineManagerFactory> viewModelLine = null;
        com.jalbero.library_base.callBack.OnAdapterClickListener<java.lang.Integer> viewModelClickGet = null;
        java.util.List<com.jalbero.library_base.model.GradientImageModel> viewModelResListGet = null;
        androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.home.HomeNewListItemViewModel> viewModelHomeBList = null;
        android.view.View.OnClickListener viewModelClickRefreshGet = null;
        androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.home.HomeNewListItemViewModel> viewModelHomeList = null;
        java.lang.Boolean viewModelRefreshGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelTxbMoreGetOnBindingCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelectSearch = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.lxyyuwen.home.CourseItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelRefresh = null;
        android.text.SpannableString viewModelChengyuSubGet = null;
        android.text.SpannableString viewModelBiyuSubGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.lxyyuwen.home.HomeNewListItemViewModel> viewModelHomeListBinding = null;
        java.lang.Boolean viewModelRefreshingGet = null;

        // Read once so the whole pass works against a single model, even if setViewModel replaces
        // it meanwhile.
        com.jalbero.lxyyuwen.home.HomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelLiteracySub = null;
        androidx.databinding.ObservableField<com.jalbero.library_base.callBack.OnAdapterClickListener<java.lang.Integer>> viewModelClick = null;
        androidx.databinding.ObservableField<int[]> viewModelColors = null;
        androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelClickRefresh = null;
        com.jalbero.library_mvvm.binding.viewadapter.recyclerview.LineManagers.LineManagerFactory viewModelLineGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelChengyuSub = null;
        java.lang.Boolean viewModelSelectSearchGet = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelSearchGetOnBindingCommand = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGoLiteracyGetOnBindingCommand = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGoXuebaGetOnBindingCommand = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelBiyuSub = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGoLessonAGetOnBindingCommand = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGobiyuGetOnBindingCommand = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGoLessonBGetOnBindingCommand = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGoLessonCGetOnBindingCommand = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelClickImageGetOnBindingCommand = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGoLessonDGetOnBindingCommand = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGoOfflineGetOnBindingCommand = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelClickImageBGetOnBindingCommand = null;
        androidx.databinding.ObservableField<java.util.List<com.jalbero.library_base.model.GradientImageModel>> viewModelResList = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGoTxbGetOnBindingCommand = null;
        boolean viewModelRefreshingGetBoolean = false;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGoChengyuGetOnBindingCommand = null;
        boolean viewModelRefreshGetBoolean = false;

    // 0xffff covers all sixteen flags. With a zero word the read phase is skipped, and the apply
    // blocks below find no bits either.
    if ((dirtyFlags & 0xffffL) != 0) {


        // Each read mask is the source's own bit ORed with 0xc000, so the block reruns for its own
        // change, a new view model (0x4000) or a full invalidation (0x8000). For example, a
        // dateList change leaves 0x0001, and 0x0001 & 0xc001 = 1.
        if ((dirtyFlags & 0xc001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dateList
                    viewModelDateList = viewModel.dateList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // updateRegistration points listener slot 0 at the current list and drops the
                // listener on any previous list. Passing null, as with a null view model, just
                // unregisters the slot.
                updateRegistration(0, viewModelDateList);
        }
        // The BindingCommand fields are plain references with no registration, so they are reread
        // only on bits 14 or 15. Replacing one in the view model reaches the views only after
        // setViewModel or invalidateAll.
        if ((dirtyFlags & 0xc000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.txbMore
                    viewModelTxbMoreGetOnBindingCommand = viewModel.txbMore;
                    // read viewModel.goLiteracy
                    viewModelGoLiteracyGetOnBindingCommand = viewModel.goLiteracy;
                    // read viewModel.gobiyu
                    viewModelGobiyuGetOnBindingCommand = viewModel.gobiyu;
                    // read viewModel.goLessonA
                    viewModelGoLessonAGetOnBindingCommand = viewModel.goLessonA;
                    // read viewModel.goOffline
                    viewModelGoOfflineGetOnBindingCommand = viewModel.goOffline;
                    // read viewModel.goLessonC
                    viewModelGoLessonCGetOnBindingCommand = viewModel.goLessonC;
                    // read viewModel.clickImageB
                    viewModelClickImageBGetOnBindingCommand = viewModel.clickImageB;
                    // read viewModel.goChengyu
                    viewModelGoChengyuGetOnBindingCommand = viewModel.goChengyu;
                    // read viewModel.goXueba
                    viewModelGoXuebaGetOnBindingCommand = viewModel.goXueba;
                    // read viewModel.goTxb
                    viewModelGoTxbGetOnBindingCommand = viewModel.goTxb;
                    // read viewModel.clickImage
                    viewModelClickImageGetOnBindingCommand = viewModel.clickImage;
                    // read viewModel.goLessonB
                    viewModelGoLessonBGetOnBindingCommand = viewModel.goLessonB;
                    // read viewModel.goLessonD
                    viewModelGoLessonDGetOnBindingCommand = viewModel.goLessonD;
                    // read viewModel.search
                    viewModelSearchGetOnBindingCommand = viewModel.search;
                }
        }
        // Pattern for each ObservableField: fetch the field, register it in its slot, then call
        // get(). The two null checks keep a missing model or field from throwing.
        if ((dirtyFlags & 0xc002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.literacy_sub
                    viewModelLiteracySub = viewModel.literacy_sub;
                }
                updateRegistration(1, viewModelLiteracySub);


                if (viewModelLiteracySub != null) {
                    // read viewModel.literacy_sub.get()
                    viewModelLiteracySubGet = viewModelLiteracySub.get();
                }
        }
        if ((dirtyFlags & 0xc004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.line
                    viewModelLine = viewModel.line;
                }
                updateRegistration(2, viewModelLine);


                if (viewModelLine != null) {
                    // read viewModel.line.get()
                    viewModelLineGet = viewModelLine.get();
                }
        }
        // The click value read here is what the banner receives as its click listener in the apply
        // phase.
        if ((dirtyFlags & 0xc008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.click
                    viewModelClick = viewModel.click;
                }
                updateRegistration(3, viewModelClick);


                if (viewModelClick != null) {
                    // read viewModel.click.get()
                    viewModelClickGet = viewModelClick.get();
                }
        }
        if ((dirtyFlags & 0xc010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickRefresh
                    viewModelClickRefresh = viewModel.clickRefresh;
                }
                updateRegistration(4, viewModelClickRefresh);


                if (viewModelClickRefresh != null) {
                    // read viewModel.clickRefresh.get()
                    viewModelClickRefreshGet = viewModelClickRefresh.get();
                }
        }
        if ((dirtyFlags & 0xc020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.colors
                    viewModelColors = viewModel.colors;
                }
                updateRegistration(5, viewModelColors);


                if (viewModelColors != null) {
                    // read viewModel.colors.get()
                    viewModelColorsGet = viewModelColors.get();
                }
        }
        // Only the list is registered here. The item binding it is drawn with comes from the
        // 0xe040 block below.
        if ((dirtyFlags & 0xc040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.homeList
                    viewModelHomeList = viewModel.homeList;
                }
                updateRegistration(6, viewModelHomeList);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectSearch
                    viewModelSelectSearch = viewModel.selectSearch;
                }
                updateRegistration(7, viewModelSelectSearch);


                if (viewModelSelectSearch != null) {
                    // read viewModel.selectSearch.get()
                    viewModelSelectSearchGet = viewModelSelectSearch.get();
                }
        }
        if ((dirtyFlags & 0xc100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.chengyu_sub
                    viewModelChengyuSub = viewModel.chengyu_sub;
                }
                updateRegistration(8, viewModelChengyuSub);


                if (viewModelChengyuSub != null) {
                    // read viewModel.chengyu_sub.get()
                    viewModelChengyuSubGet = viewModelChengyuSub.get();
                }
        }
        // safeUnbox turns a null Boolean into false, so an unset refreshing field reads as not
        // refreshing.
        if ((dirtyFlags & 0xc200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.refreshing;
                }
                updateRegistration(9, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.get()
                    viewModelRefreshingGet = viewModelRefreshing.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.get())
                viewModelRefreshingGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGet);
        }
        // Same unboxing as refreshing: a null refresh value reaches refreshLayout as false.
        if ((dirtyFlags & 0xc400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refresh
                    viewModelRefresh = viewModel.refresh;
                }
                updateRegistration(10, viewModelRefresh);


                if (viewModelRefresh != null) {
                    // read viewModel.refresh.get()
                    viewModelRefreshGet = viewModelRefresh.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refresh.get())
                viewModelRefreshGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshGet);
        }
        // resList is unwrapped to the plain List handed to the banner; it is null when the model
        // or the field is missing.
        if ((dirtyFlags & 0xc800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.resList
                    viewModelResList = viewModel.resList;
                }
                updateRegistration(11, viewModelResList);


                if (viewModelResList != null) {
                    // read viewModel.resList.get()
                    viewModelResListGet = viewModelResList.get();
                }
        }
        // homeListBinding serves both linear lists, so it is reread on bit 6 (homeList), bit 13
        // (homeBList) or bits 14 and 15. After a homeBList change, 0x2000 & 0xe040 = 0x2000, so
        // the adapter for mboundView26 gets a freshly read binding and not the null initial value.
        if ((dirtyFlags & 0xe040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.homeListBinding
                    viewModelHomeListBinding = viewModel.homeListBinding;
                }
        }
        // 0xd000 is bit 12 (0x1000) for biyu_sub plus 0xc000.
        if ((dirtyFlags & 0xd000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.biyu_sub
                    viewModelBiyuSub = viewModel.biyu_sub;
                }
                updateRegistration(12, viewModelBiyuSub);


                if (viewModelBiyuSub != null) {
                    // read viewModel.biyu_sub.get()
                    viewModelBiyuSubGet = viewModelBiyuSub.get();
                }
        }
        // 0xe000 is bit 13 (0x2000) for homeBList plus 0xc000. The list is only registered here;
        // the adapter reads its items.
        if ((dirtyFlags & 0xe000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.homeBList
                    viewModelHomeBList = viewModel.homeBList;
                }
                updateRegistration(13, viewModelHomeBList);
        }
    }
    // batch finished

    if ((dirtyFlags & 0xc008L) != 0) {

        // Apply phase. Each guard repeats the read mask of the value it uses, so a setter runs
        // only with a value read in this same pass.
        this.banner.setBannerClick(viewModelClickGet);
    }
    if ((dirtyFlags & 0xc800L) != 0) {

        // A null list from a missing model or field is passed on to the banner as it is.
        this.banner.setResList(viewModelResListGet);
    }
    if ((dirtyFlags & 0xc020L) != 0) {

        // Receives the colors array from colors.get(), which is null when the model or field is
        // missing.
        this.bgTop.setGradientColors(viewModelColorsGet);
    }
    if ((dirtyFlags & 0xc000L) != 0) {

        // Each click target gets its BindingCommand, with false as the third argument. The pairs
        // mboundView11 and mboundView9, mboundView12 and mboundView14, and mboundView15 and
        // mboundView17 share a command. A null command is handed to the adapter unchanged.
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelGobiyuGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView12, viewModelGoLiteracyGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelGoLiteracyGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelGoChengyuGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView17, viewModelGoChengyuGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView18, viewModelGoXuebaGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView19, viewModelTxbMoreGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView22, viewModelGoTxbGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView23, viewModelClickImageGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView25, viewModelClickImageBGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView27, viewModelGoOfflineGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelGoLessonAGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelGoLessonBGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView7, viewModelGoLessonCGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView8, viewModelGoLessonDGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView9, viewModelGobiyuGetOnBindingCommand, false);
        com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.search, viewModelSearchGetOnBindingCommand, false);
    }
    if ((dirtyFlags & 0x8000L) != 0) {

        // Layout managers are set only on flag 15, so setViewModel keeps them: 0x4000 & 0x8000 =
        // 0. mboundView20 gets a three-column grid, and the other two lists get linear managers.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView20, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView24, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView26, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
    }
    if ((dirtyFlags & 0xc004L) != 0) {

        // The line manager factory passed here may be null when line or its value is missing.
        com.jalbero.library_mvvm.binding.viewadapter.recyclerview.ViewAdapter.setLineManager(this.mboundView20, viewModelLineGet);
    }
    if ((dirtyFlags & 0xc001L) != 0) {

        // Passing null for the adapter, item ids and view-holder factory lets the adapter library
        // supply its own defaults.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView20, viewModelItemBinding, viewModelDateList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
    }
    if ((dirtyFlags & 0xc010L) != 0) {

        // mboundView21 takes the listener and the refreshing flag from separate bits, so one can
        // change without resetting the other.
        this.mboundView21.setOnClick(viewModelClickRefreshGet);
    }
    if ((dirtyFlags & 0xc200L) != 0) {

        this.mboundView21.setRefreshing(viewModelRefreshingGetBoolean);
    }
    if ((dirtyFlags & 0xc040L) != 0) {

        // Runs on 0xc040, while homeListBinding is read on 0xe040, a superset. So whenever this
        // runs, the binding passed in was read in the same pass.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView24, viewModelHomeListBinding, viewModelHomeList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
    }
    if ((dirtyFlags & 0xe000L) != 0) {

        // Uses the same item binding as mboundView24, fed with the homeBList items.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView26, viewModelHomeListBinding, viewModelHomeBList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
    }
    if ((dirtyFlags & 0xc400L) != 0) {

        // Gets a primitive value from safeUnbox, which is false when refresh or its value is null.
        this.refreshLayout.setRefresh(viewModelRefreshGetBoolean);
    }
    if ((dirtyFlags & 0xc080L) != 0) {

        this.search.setSelect(viewModelSelectSearchGet);
    }
    if ((dirtyFlags & 0xc002L) != 0) {

        // TextViewBindingAdapter.setText skips the call when the new text matches the current one,
        // which avoids resetting the view on every pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sub, viewModelLiteracySubGet);
    }
    if ((dirtyFlags & 0xc100L) != 0) {

        // sub2 follows chengyu_sub on bit 8, or on bits 14 and 15.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sub2, viewModelChengyuSubGet);
    }
    if ((dirtyFlags & 0xd000L) != 0) {

        // sub3 follows biyu_sub on bit 12, or on bits 14 and 15. This is the last setter of the
        // pass, and mDirtyFlags was already cleared at the start, so any new change lands in a
        // later pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sub3, viewModelBiyuSubGet);
    }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dateList
        flag 1 (0x2L): viewModel.literacy_sub
        flag 2 (0x4L): viewModel.line
        flag 3 (0x8L): viewModel.click
        flag 4 (0x10L): viewModel.clickRefresh
        flag 5 (0x20L): viewModel.colors
        flag 6 (0x40L): viewModel.homeList
        flag 7 (0x80L): viewModel.selectSearch
        flag 8 (0x100L): viewModel.chengyu_sub
        flag 9 (0x200L): viewModel.refreshing
        flag 10 (0x400L): viewModel.refresh
        flag 11 (0x800L): viewModel.resList
        flag 12 (0x1000L): viewModel.biyu_sub
        flag 13 (0x2000L): viewModel.homeBList
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}

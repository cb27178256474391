/*
 * Keeps the store page views in step with a StoreViewModel through a seven-bit dirty mask.
 * setViewModel and observable callbacks set bits and request a rebind. executeBindings takes and
 * clears the mask under the lock, re-reads the changed view-model fields and re-registers
 * listeners on its five observables. It then applies the grade text, four click commands, the
 * banner listener and images, and the type and advert lists. The four commands are plain fields,
 * so they are re-read only when the model or the whole binding is refreshed.
 */
package com.jalbero.lxyyuwen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;

/**
 * Binds StoreViewModel to the store page: the top bar commands, the banner, the type grid and the
 * horizontal adverts. The goods grid is filled by StoreFragment.
 */
public class AppFragmentStoreBindingImpl extends AppFragmentStoreBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // list and top have ids but no expressions; they take slots 8 and 9 of the bindings array
        // and are passed to the base constructor, which stores them in its public list and top
        // fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.top, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.jalbero.library_base.ui.gradient.DefineBanner mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;

    public AppFragmentStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: 0 to 7 for the bound views, 8 for list and 9 for top.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppFragmentStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observables: grade, click, resList, typeList and horAdvList, as local
        // ids 0 to 4.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.jalbero.library_base.ui.gradient.DefineBanner) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Starts from the full-refresh bit so the first pass sets the grid layout manager along
        // with everything else.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 belongs to every mask tested in executeBindings, the command mask 0x60
                // included, so this one bit refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, and a value that is not a
        // StoreViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.lxyyuwen.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.lxyyuwen.store.StoreViewModel ViewModel) {
        // A null model is allowed; the next pass then reads only nulls and hands them to the
        // views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask except the bare 0x40 grid check, so a new model re-reads
            // commands, grade, banner data and both lists but keeps the layout manager.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                    // For example, a resList change, registered as field 2, sets 0x4, which wakes
                    // only the 0x64 branches: the banner images are reset while its click listener
                    // is left alone.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Ids of 5 or more, or a notification for a specific property id, are ignored and return
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask inside the lock keeps any bit set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalbero.lxyyuwen.store.StoreViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelGrade = null;
        java.lang.String viewModelGradeGet = null;
        androidx.databinding.ObservableField<com.jalbero.library_base.callBack.OnAdapterClickListener<java.lang.Integer>> viewModelClick = null;
        com.jalbero.library_base.callBack.OnAdapterClickListener<java.lang.Integer> viewModelClickGet = null;
        androidx.databinding.ObservableField<java.util.List<com.jalbero.library_base.model.GradientImageModel>> viewModelResList = null;
        java.util.List<com.jalbero.library_base.model.GradientImageModel> viewModelResListGet = null;
        androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.store.StoreTypeItemViewModel> viewModelTypeList = null;
        androidx.databinding.ObservableArrayList<com.jalbero.lxyyuwen.store.StoreHorAdvItemViewModel> viewModelHorAdvList = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelSelectGrade = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelSearch = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelClickNotice = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGoShopCar = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.lxyyuwen.store.StoreTypeItemViewModel> viewModelTypeBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.jalbero.lxyyuwen.store.StoreHorAdvItemViewModel> viewModelHorAdvBinding = null;

        // 0x7f is the union of all seven bits; with none set nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // The commands are not observables, so nothing is registered for them; a command
            // replaced on the model after binding is picked up only on the next model set or full
            // refresh.
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectGrade
                    viewModelSelectGrade = viewModel.selectGrade;
                    // read viewModel.search
                    viewModelSearch = viewModel.search;
                    // read viewModel.clickNotice
                    viewModelClickNotice = viewModel.clickNotice;
                    // read viewModel.goShopCar
                    viewModelGoShopCar = viewModel.goShopCar;
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.grade
                    viewModelGrade = viewModel.grade;
                }
                // Registering under id 0 moves the listener to the current grade field; with a
                // null model it removes the listener instead.
                updateRegistration(0, viewModelGrade);
                if (viewModelGrade != null) {
                    // read viewModel.grade.get()
                    viewModelGradeGet = viewModelGrade.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.click
                    viewModelClick = viewModel.click;
                }
                // click is tracked separately from resList, so a new banner listener does not
                // reload the banner images and the reverse.
                updateRegistration(1, viewModelClick);
                if (viewModelClick != null) {
                    // read viewModel.click.get()
                    viewModelClickGet = viewModelClick.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.resList
                    viewModelResList = viewModel.resList;
                }
                updateRegistration(2, viewModelResList);
                if (viewModelResList != null) {
                    // read viewModel.resList.get()
                    viewModelResListGet = viewModelResList.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.typeList
                    viewModelTypeList = viewModel.typeList;
                    // read viewModel.typeBinding
                    viewModelTypeBinding = viewModel.typeBinding;
                }
                // Only the type list is observed; typeBinding is re-read just when bit 0x8, 0x20
                // or 0x40 is set.
                updateRegistration(3, viewModelTypeList);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.horAdvList
                    viewModelHorAdvList = viewModel.horAdvList;
                    // read viewModel.horAdvBinding
                    viewModelHorAdvBinding = viewModel.horAdvBinding;
                }
                updateRegistration(4, viewModelHorAdvList);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // With no model the grade text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGradeGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Each top-bar view gets its own command: grade text, search area, notice and cart;
            // with a null model null commands are passed.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelSelectGrade, false);
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelSearch, false);
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelClickNotice, false);
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelGoShopCar, false);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The banner listener and the banner images are pushed by separate bits.
            this.mboundView5.setBannerClick(viewModelClickGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.mboundView5.setResList(viewModelResListGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The type list gets a four-column grid, applied only on the full-refresh bit.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView6, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The type grid is given the model's item binding and list, with no custom adapter,
            // item ids or view-holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, viewModelTypeBinding, viewModelTypeList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The horizontal advert list is bound the same way from horAdvBinding and horAdvList.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, viewModelHorAdvBinding, viewModelHorAdvList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.grade
        flag 1 (0x2L): viewModel.click
        flag 2 (0x4L): viewModel.resList
        flag 3 (0x8L): viewModel.typeList
        flag 4 (0x10L): viewModel.horAdvList
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

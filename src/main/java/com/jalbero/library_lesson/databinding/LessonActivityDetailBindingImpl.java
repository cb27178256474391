/*
 * Keeps the course detail page in step with LessonDetailViewModel using a 17-bit dirty mask. Bits
 * 0 to 14 follow fifteen observables, bit 15 follows the model itself, and bit 16 covers the two
 * layout managers, which depend on nothing. setViewModel, invalidateAll and onFieldChange set bits
 * and ask for a rebind. executeBindings takes and clears the mask, reads only the members whose
 * own bit or the model bit is set, and applies each value to its view under the same mask. Item
 * bindings and click commands have no listener, so they are re-read only when the model or a list
 * changes.
 */
package com.jalbero.library_lesson.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;

/**
 * Binds the course detail page: header, prices and buyers, the free-preview list, the outline with
 * its show-all button, the HTML intro, and the customer and buy/study buttons.
 */
public class LessonActivityDetailBindingImpl extends LessonActivityDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three views carry ids instead of binding tags. mapBindings finds free, lesson_list and
        // showAll by id and places them at indices 9, 10 and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.free, 9);
        sViewsWithIds.put(R.id.lesson_list, 10);
        sViewsWithIds.put(R.id.showAll, 11);
    }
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
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * mboundView6 is the free-preview list, and mboundView10 is the outline list.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final com.jalbero.library_res.wight.LengthChangeRecyclerView mboundView10;
    /**
     * mboundView11 is the show-all button; its text, visibility and click command all come from
     * the model.
     */
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;

    public LessonActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LessonActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fifteen observable slots, numbered 0 to 14 to match dirty bits 0 to 14.
        super(bindingComponent, root, 15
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (com.jalbero.library_res.wight.LengthChangeRecyclerView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1ffff sets all 17 bits, so the next pass reads every member and also attaches
                // both layout managers.
                mDirtyFlags = 0x1ffffL;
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
        // Only the viewModel variable id is accepted; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalbero.library_lesson.detail.LessonDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalbero.library_lesson.detail.LessonDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 15 is part of every read mask and every apply mask below, so a new model
            // refreshes the whole page.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is the observable registered under i in executeBindings, and its dirty
        // bit is 1 << i.
        if (localFieldId < 15 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true asks the base class to schedule executeBindings.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under one lock, so a change during the pass sets a fresh
        // bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass works from the same model, even if setViewModel
        // runs meanwhile.
        com.jalbero.library_lesson.detail.LessonDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHostImage = null;
        java.lang.String viewModelHostImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNowPrice = null;
        java.lang.String viewModelNowPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOldPrice = null;
        java.lang.String viewModelOldPriceGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelShowOld = null;
        java.lang.Integer viewModelShowOldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBuyNum = null;
        java.lang.String viewModelBuyNumGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFreeShow = null;
        java.lang.Integer viewModelFreeShowGet = null;
        androidx.databinding.ObservableArrayList viewModelFreeList = null;
        androidx.databinding.ObservableArrayList viewModelDateList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowAll = null;
        java.lang.Boolean viewModelShowAllGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelButtonShow = null;
        java.lang.Integer viewModelButtonShowGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButton = null;
        java.lang.String viewModelButtonGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelShowDefualt = null;
        java.lang.Integer viewModelShowDefualtGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPayText = null;
        java.lang.String viewModelPayTextGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelFreeBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelToShowAll = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelShowCustomer = null;
        com.jalbero.library_mvvm.binding.command.BindingCommand viewModelGoPay = null;

        // 0xffff covers bits 0 to 15. When only bit 16 is pending, nothing is read and only the
        // layout managers below are attached.
        if ((dirtyFlags & 0xffffL) != 0) {

            // 0x8180 is freeList 0x80, dateList 0x100 and the model 0x8000. Both item bindings are
            // needed whenever either list's adapter is reset, and the three click commands are
            // read in the same step.
            if ((dirtyFlags & 0x8180L) != 0) {
                if (viewModel != null) {
                    // read viewModel.freeBinding
                    viewModelFreeBinding = viewModel.freeBinding;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.toShowAll
                    viewModelToShowAll = viewModel.toShowAll;
                    // read viewModel.showCustomer
                    viewModelShowCustomer = viewModel.showCustomer;
                    // read viewModel.goPay
                    viewModelGoPay = viewModel.goPay;
                }
            }
            // Each observable block tests its own bit plus 0x8000, here 0x8001 for hostImage. A
            // hostImage change alone therefore re-reads only this field and reloads only the
            // header image.
            if ((dirtyFlags & 0x8001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hostImage
                    viewModelHostImage = viewModel.hostImage;
                }
                // With no model this passes null, which drops the listener left on the previous
                // model's field in this slot.
                updateRegistration(0, viewModelHostImage);
                if (viewModelHostImage != null) {
                    // read viewModel.hostImage.get()
                    viewModelHostImageGet = viewModelHostImage.get();
                }
            }
            if ((dirtyFlags & 0x8002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x8004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nowPrice
                    viewModelNowPrice = viewModel.nowPrice;
                }
                updateRegistration(2, viewModelNowPrice);
                if (viewModelNowPrice != null) {
                    // read viewModel.nowPrice.get()
                    viewModelNowPriceGet = viewModelNowPrice.get();
                }
            }
            if ((dirtyFlags & 0x8008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.oldPrice
                    viewModelOldPrice = viewModel.oldPrice;
                }
                updateRegistration(3, viewModelOldPrice);
                if (viewModelOldPrice != null) {
                    // read viewModel.oldPrice.get()
                    viewModelOldPriceGet = viewModelOldPrice.get();
                }
            }
            // showOld, freeShow, buttonShow and showDefualt hold Integer visibility values that go
            // straight to setVisibility.
            if ((dirtyFlags & 0x8010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showOld
                    viewModelShowOld = viewModel.showOld;
                }
                updateRegistration(4, viewModelShowOld);
                if (viewModelShowOld != null) {
                    // read viewModel.showOld.get()
                    viewModelShowOldGet = viewModelShowOld.get();
                }
            }
            if ((dirtyFlags & 0x8020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buyNum
                    viewModelBuyNum = viewModel.buyNum;
                }
                updateRegistration(5, viewModelBuyNum);
                if (viewModelBuyNum != null) {
                    // read viewModel.buyNum.get()
                    viewModelBuyNumGet = viewModelBuyNum.get();
                }
            }
            if ((dirtyFlags & 0x8040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.freeShow
                    viewModelFreeShow = viewModel.freeShow;
                }
                updateRegistration(6, viewModelFreeShow);
                if (viewModelFreeShow != null) {
                    // read viewModel.freeShow.get()
                    viewModelFreeShowGet = viewModelFreeShow.get();
                }
            }
            // Lists are watched for content changes but not read here; the list object itself is
            // handed to setAdapter below.
            if ((dirtyFlags & 0x8080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.freeList
                    viewModelFreeList = viewModel.freeList;
                }
                updateRegistration(7, viewModelFreeList);
            }
            if ((dirtyFlags & 0x8100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dateList
                    viewModelDateList = viewModel.dateList;
                }
                updateRegistration(8, viewModelDateList);
            }
            // showAll holds a Boolean that is pushed to the outline list through setShowAll.
            if ((dirtyFlags & 0x8200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showAll
                    viewModelShowAll = viewModel.showAll;
                }
                updateRegistration(9, viewModelShowAll);
                if (viewModelShowAll != null) {
                    // read viewModel.showAll.get()
                    viewModelShowAllGet = viewModelShowAll.get();
                }
            }
            if ((dirtyFlags & 0x8400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonShow
                    viewModelButtonShow = viewModel.buttonShow;
                }
                updateRegistration(10, viewModelButtonShow);
                if (viewModelButtonShow != null) {
                    // read viewModel.buttonShow.get()
                    viewModelButtonShowGet = viewModelButtonShow.get();
                }
            }
            if ((dirtyFlags & 0x8800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.button
                    viewModelButton = viewModel.button;
                }
                updateRegistration(11, viewModelButton);
                if (viewModelButton != null) {
                    // read viewModel.button.get()
                    viewModelButtonGet = viewModelButton.get();
                }
            }
            // Masks from bit 12 up read as 0x9000, 0xa000 and 0xc000, which are 0x1000, 0x2000 and
            // 0x4000, each plus 0x8000.
            if ((dirtyFlags & 0x9000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                updateRegistration(12, viewModelContent);
                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0xa000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showDefualt
                    viewModelShowDefualt = viewModel.showDefualt;
                }
                updateRegistration(13, viewModelShowDefualt);
                if (viewModelShowDefualt != null) {
                    // read viewModel.showDefualt.get()
                    viewModelShowDefualtGet = viewModelShowDefualt.get();
                }
            }
            if ((dirtyFlags & 0xc000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.payText
                    viewModelPayText = viewModel.payText;
                }
                updateRegistration(14, viewModelPayText);
                if (viewModelPayText != null) {
                    // read viewModel.payText.get()
                    viewModelPayTextGet = viewModelPayText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8001L) != 0) {
            // The header image is loaded from the hostImage URL string through GlideUtils.
            com.jalbero.library_base.utils.GlideUtils.loadUrlForImageView(this.mboundView1, viewModelHostImageGet);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            // title fills mboundView2; nowPrice, oldPrice and buyNum fill views 3, 4 and 5 below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNowPriceGet);
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            // mboundView4 takes both the old price text and, just below, the showOld visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOldPriceGet);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing showOld
            // value leaves the old price shown. The same holds for the other three visibility
            // bindings.
            this.mboundView4.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOldGet));
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelBuyNumGet);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            // Visibility of the free-preview section, the view found by id at index 9.
            this.mboundView9.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelFreeShowGet));
        }
        // Bit 16 is set only by invalidateAll or by the initial all-ones mask. Both lists get a
        // linear layout manager on full rebinds and keep it through later list changes.
        if ((dirtyFlags & 0x10000L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView6, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // For example, adding an item to freeList sets 0x80. Then 0x8180 re-reads freeBinding and
        // 0x8080 resets mboundView6's adapter, while the commands, although re-read, are not
        // reapplied because 0x8000 is clear.
        if ((dirtyFlags & 0x8080L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, viewModelFreeBinding, viewModelFreeList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView10, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            // The outline list is bound with itemBinding and dateList; its show-all state is
            // pushed right after.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView10, viewModelItemBinding, viewModelDateList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            this.mboundView10.setShowAll(viewModelShowAllGet);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            // buttonShow alone decides whether the show-all button is visible; its click command
            // is bound regardless.
            this.mboundView11.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonShowGet));
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            // The show-all button's label comes from button, and its click from toShowAll just
            // below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelButtonGet);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Click commands are rebound only when the model changes; a list change re-reads them
            // but does not reapply them.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView11, viewModelToShowAll, false);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            // content is parsed as HTML into styled text, and a null value stays null instead of
            // being parsed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelContentGet == null ? null : android.text.Html.fromHtml(viewModelContentGet));
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            this.mboundView8.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDefualtGet));
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // The customer view carries only a click command, showCustomer.
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView14, viewModelShowCustomer, false);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // mboundView15 shows payText and, just below, runs goPay on click.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelPayTextGet);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView15, viewModelGoPay, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hostImage
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.nowPrice
        flag 3 (0x8L): viewModel.oldPrice
        flag 4 (0x10L): viewModel.showOld
        flag 5 (0x20L): viewModel.buyNum
        flag 6 (0x40L): viewModel.freeShow
        flag 7 (0x80L): viewModel.freeList
        flag 8 (0x100L): viewModel.dateList
        flag 9 (0x200L): viewModel.showAll
        flag 10 (0x400L): viewModel.buttonShow
        flag 11 (0x800L): viewModel.button
        flag 12 (0x1000L): viewModel.content
        flag 13 (0x2000L): viewModel.showDefualt
        flag 14 (0x4000L): viewModel.payText
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): null
    flag mapping end*/
}

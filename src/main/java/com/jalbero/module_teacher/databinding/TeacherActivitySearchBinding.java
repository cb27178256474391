/*
 * Declares the search page's view handles and its view-model slot. A subclass fills the views from
 * the inflated layout and implements setVm.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.search.SearchViewModel;

/**
 * Base binding for the teacher_activity_search layout.
 */
public abstract class TeacherActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final com.jalbero.library_res.wight.tablayout.SlidingTabLayout commonTab;

  @NonNull
  public final android.widget.ImageView ivToolbar;

  @NonNull
  public final com.jalbero.library_res.wight.SearchEditText searchEditText;

  @NonNull
  public final androidx.viewpager.widget.ViewPager searchVp;

  @NonNull
  public final android.widget.RelativeLayout toolbar;

  /**
   * Holds the current search view model, null until set. Text typed into searchEditText is written
   * to it only while it is non-null.
   */
  @Bindable
  @Nullable
  protected SearchViewModel mVm;

  /**
   * _localFieldCount sizes ViewDataBinding's listener table. The five views are stored once in
   * final fields.
   */
  protected TeacherActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.jalbero.library_res.wight.tablayout.SlidingTabLayout commonTab
      , android.widget.ImageView ivToolbar
      , com.jalbero.library_res.wight.SearchEditText searchEditText
      , androidx.viewpager.widget.ViewPager searchVp
      , android.widget.RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTab = commonTab;
    this.ivToolbar = ivToolbar;
    this.searchEditText = searchEditText;
    this.searchVp = searchVp;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the model that the text listener reads on each edit, so a new model
   * applies from the next keystroke.
   */
  public abstract void setVm(@Nullable SearchViewModel Vm);
}

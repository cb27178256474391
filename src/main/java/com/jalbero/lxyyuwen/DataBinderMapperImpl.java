/*
 * Registers each of the app module's layouts with its resource id, its layout name and a
 * constructor reference for its binding class through the inherited add method.
 * collectDependencies returns one mapper for the androidx base adapters and one for each library
 * and feature module. Layout lookups that this mapper does not cover are served by that list. The
 * constructor fills the table once, and the dependency list is built fresh on each call.
 */
package com.jalbero.lxyyuwen;

import androidx.databinding.DataBinderMapper;

import com.jalbero.library_mvvm.binding.LayoutBinderMapper;
import com.jalbero.lxyyuwen.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app module's layouts and root tags to their bindings; the other modules' layouts are
 * left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends LayoutBinderMapper {

  /**
   * Sixteen layouts are registered. Each entry pairs the layout resource id with the same name as
   * a string and the matching BindingImpl constructor. A layout added to this module needs its own
   * add line here, or this mapper has no binding for it.
   */
  public DataBinderMapperImpl() {
    add(R.layout.app_activity_model_more, "app_activity_model_more", AppActivityModelMoreBindingImpl::new);
    add(R.layout.app_fragment_home_new, "app_fragment_home_new", AppFragmentHomeNewBindingImpl::new);
    add(R.layout.app_fragment_jsb, "app_fragment_jsb", AppFragmentJsbBindingImpl::new);
    add(R.layout.app_fragment_live, "app_fragment_live", AppFragmentLiveBindingImpl::new);
    add(R.layout.app_fragment_mine, "app_fragment_mine", AppFragmentMineBindingImpl::new);
    add(R.layout.app_fragment_my_study, "app_fragment_my_study", AppFragmentMyStudyBindingImpl::new);
    add(R.layout.app_fragment_store, "app_fragment_store", AppFragmentStoreBindingImpl::new);
    add(R.layout.app_home_list_item, "app_home_list_item", AppHomeListItemBindingImpl::new);
    add(R.layout.app_item_hor_adv, "app_item_hor_adv", AppItemHorAdvBindingImpl::new);
    add(R.layout.app_item_jsb_home_title, "app_item_jsb_home_title", AppItemJsbHomeTitleBindingImpl::new);
    add(R.layout.app_item_live, "app_item_live", AppItemLiveBindingImpl::new);
    add(R.layout.app_item_model_more, "app_item_model_more", AppItemModelMoreBindingImpl::new);
    add(R.layout.app_item_store_type, "app_item_store_type", AppItemStoreTypeBindingImpl::new);
    add(R.layout.app_item_study_history, "app_item_study_history", AppItemStudyHistoryBindingImpl::new);
    add(R.layout.app_item_study_title, "app_item_study_title", AppItemStudyTitleBindingImpl::new);
    add(R.layout.app_item_your_like, "app_item_your_like", AppItemYourLikeBindingImpl::new);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 is only an initial sizing hint. The list grows to hold the eleven mappers
    // added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper comes first, followed by one mapper per project module.
    // Each one is a new instance on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalbero.library_mvvm.DataBinderMapperImpl());
    result.add(new com.jalbero.library_video.DataBinderMapperImpl());
    result.add(new com.jalbero.module_jsb.DataBinderMapperImpl());
    result.add(new com.jalbero.library_account.DataBinderMapperImpl());
    result.add(new com.jalbero.module_teacher.DataBinderMapperImpl());
    result.add(new com.jalbero.library_breaking_through.DataBinderMapperImpl());
    result.add(new com.jalbero.module_metaphoricalsentence.DataBinderMapperImpl());
    result.add(new com.jalbero.library_lesson.DataBinderMapperImpl());
    result.add(new com.jalbero.module_offline_training.DataBinderMapperImpl());
    result.add(new com.jalbero.module_market.DataBinderMapperImpl());
    return result;
  }
}

/*
 * Registers the five training layouts, each with the tag name found on its root view and the
 * constructor of its binding. It also names the mappers of the libraries whose layouts this module
 * uses.
 */
package com.jalbero.module_offline_training;

import androidx.databinding.DataBinderMapper;

import com.jalbero.library_mvvm.binding.LayoutBinderMapper;
import com.jalbero.module_offline_training.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the training module's layouts and root tags to their bindings; other modules' layouts are
 * left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends LayoutBinderMapper {

  /**
   * Each entry pairs an R.layout id with a root tag name and a (DataBindingComponent, View)
   * constructor reference. Lookup by id or by tag is done in LayoutBinderMapper.
   */
  public DataBinderMapperImpl() {
    add(R.layout.train_activity_form, "train_activity_form", TrainActivityFormBindingImpl::new);
    add(R.layout.train_activity_home, "train_activity_home", TrainActivityHomeBindingImpl::new);
    add(R.layout.train_item_home_type, "train_item_home_type", TrainItemHomeTypeBindingImpl::new);
    add(R.layout.train_item_lesson_form, "train_item_lesson_form", TrainItemLessonFormBindingImpl::new);
    add(R.layout.train_item_title, "train_item_title", TrainItemTitleBindingImpl::new);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 fits the three mappers added below exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalbero.library_mvvm.DataBinderMapperImpl());
    result.add(new com.jalbero.library_video.DataBinderMapperImpl());
    return result;
  }
}

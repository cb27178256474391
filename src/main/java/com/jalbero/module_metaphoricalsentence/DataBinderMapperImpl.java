/*
 * Each add call ties a layout id and its root tag to the constructor of its generated binding, so
 * inflating that layout yields the matching Impl class.
 */
package com.jalbero.module_metaphoricalsentence;

import androidx.databinding.DataBinderMapper;

import com.jalbero.library_mvvm.binding.LayoutBinderMapper;
import com.jalbero.module_metaphoricalsentence.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's data-bound layouts and their root tags to their bindings; other layouts are
 * left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends LayoutBinderMapper {

  public DataBinderMapperImpl() {
    add(R.layout.sentence_activity_list, "sentence_activity_list", SentenceActivityListBindingImpl::new);
    add(R.layout.sentence_item_list, "sentence_item_list", SentenceItemListBindingImpl::new);
    add(R.layout.sentence_item_topic, "sentence_item_topic", SentenceItemTopicBindingImpl::new);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for the three mappers added below, in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalbero.library_mvvm.DataBinderMapperImpl());
    result.add(new com.jalbero.library_video.DataBinderMapperImpl());
    return result;
  }
}

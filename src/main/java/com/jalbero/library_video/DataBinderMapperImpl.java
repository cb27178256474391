package com.jalbero.library_video;

import androidx.databinding.DataBinderMapper;

import com.jalbero.library_mvvm.binding.LayoutBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * This module has no data-bound layouts, so it binds nothing and only passes on the base
 * adapters' mapper.
 */
public class DataBinderMapperImpl extends LayoutBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}

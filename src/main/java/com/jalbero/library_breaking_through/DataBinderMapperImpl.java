/*
 * Registers the ten data-bound layouts of this module with the base mapper, one entry per layout,
 * and names three further mappers: one from the data binding adapters library and one each from
 * the mvvm and video modules. Each entry pairs a layout resource with its tag string and a
 * constructor reference of its binding class.
 */
package com.jalbero.library_breaking_through;

import androidx.databinding.DataBinderMapper;

import com.jalbero.library_mvvm.binding.LayoutBinderMapper;
import com.jalbero.library_breaking_through.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's data-bound layouts and their root tags to their bindings; other layouts are
 * left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends LayoutBinderMapper {

  /**
   * Each tag string equals the layout file name, and a new data-bound layout of this module needs
   * its own add call here.
   */
  public DataBinderMapperImpl() {
    add(R.layout.breaking_activity_vp, "breaking_activity_vp", BreakingActivityVpBindingImpl::new);
    add(R.layout.breaking_literacy_practice, "breaking_literacy_practice", BreakingLiteracyPracticeBindingImpl::new);
    add(R.layout.breaking_activity_polyphonic_practice, "breaking_activity_polyphonic_practice", BreakingActivityPolyphonicPracticeBindingImpl::new);
    add(R.layout.breaking_draw_practice, "breaking_draw_practice", BreakingDrawPracticeBindingImpl::new);
    add(R.layout.poly_item_polyphonic, "poly_item_polyphonic", PolyItemPolyphonicBindingImpl::new);
    add(R.layout.breaking_draw_item, "breaking_draw_item", BreakingDrawItemBindingImpl::new);
    add(R.layout.breaking_activity_result, "breaking_activity_result", BreakingActivityResultBindingImpl::new);
    add(R.layout.breaking_activity_list, "breaking_activity_list", BreakingActivityListBindingImpl::new);
    add(R.layout.breaking_item_list, "breaking_item_list", BreakingItemListBindingImpl::new);
    add(R.layout.breaking_activity_draw, "breaking_activity_draw", BreakingActivityDrawBindingImpl::new);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 fits the three mappers added below, and a fresh list is built on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalbero.library_mvvm.DataBinderMapperImpl());
    result.add(new com.jalbero.library_video.DataBinderMapperImpl());
    return result;
  }
}

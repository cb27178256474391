package com.jalbero.library_breaking_through;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_breaking_through.databinding.BreakingActivityVpBindingImpl;
import com.jalbero.library_breaking_through.databinding.BreakingLiteracyPracticeBindingImpl;
import com.jalbero.library_breaking_through.databinding.BreakingActivityPolyphonicPracticeBindingImpl;
import com.jalbero.library_breaking_through.databinding.BreakingDrawPracticeBindingImpl;
import com.jalbero.library_breaking_through.databinding.PolyItemPolyphonicBindingImpl;
import com.jalbero.library_breaking_through.databinding.BreakingDrawItemBindingImpl;
import com.jalbero.library_breaking_through.databinding.BreakingActivityResultBindingImpl;
import com.jalbero.library_breaking_through.databinding.BreakingActivityListBindingImpl;
import com.jalbero.library_breaking_through.databinding.BreakingItemListBindingImpl;
import com.jalbero.library_breaking_through.databinding.BreakingActivityDrawBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's data-bound layouts and their root tags to their bindings; other layouts are
 * left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseArray<String> TAGS = new SparseArray<String>(10);

  static {
    TAGS.put(R.layout.breaking_activity_vp, "layout/breaking_activity_vp_0");
    TAGS.put(R.layout.breaking_literacy_practice, "layout/breaking_literacy_practice_0");
    TAGS.put(R.layout.breaking_activity_polyphonic_practice, "layout/breaking_activity_polyphonic_practice_0");
    TAGS.put(R.layout.breaking_draw_practice, "layout/breaking_draw_practice_0");
    TAGS.put(R.layout.poly_item_polyphonic, "layout/poly_item_polyphonic_0");
    TAGS.put(R.layout.breaking_draw_item, "layout/breaking_draw_item_0");
    TAGS.put(R.layout.breaking_activity_result, "layout/breaking_activity_result_0");
    TAGS.put(R.layout.breaking_activity_list, "layout/breaking_activity_list_0");
    TAGS.put(R.layout.breaking_item_list, "layout/breaking_item_list_0");
    TAGS.put(R.layout.breaking_activity_draw, "layout/breaking_activity_draw_0");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String expected = TAGS.get(layoutId);
    if (expected == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!expected.equals(tag)) {
      throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.breaking_activity_vp) {
      return new BreakingActivityVpBindingImpl(component, view);
    }
    if (layoutId == R.layout.breaking_literacy_practice) {
      return new BreakingLiteracyPracticeBindingImpl(component, view);
    }
    if (layoutId == R.layout.breaking_activity_polyphonic_practice) {
      return new BreakingActivityPolyphonicPracticeBindingImpl(component, view);
    }
    if (layoutId == R.layout.breaking_draw_practice) {
      return new BreakingDrawPracticeBindingImpl(component, view);
    }
    if (layoutId == R.layout.poly_item_polyphonic) {
      return new PolyItemPolyphonicBindingImpl(component, view);
    }
    if (layoutId == R.layout.breaking_draw_item) {
      return new BreakingDrawItemBindingImpl(component, view);
    }
    if (layoutId == R.layout.breaking_activity_result) {
      return new BreakingActivityResultBindingImpl(component, view);
    }
    if (layoutId == R.layout.breaking_activity_list) {
      return new BreakingActivityListBindingImpl(component, view);
    }
    if (layoutId == R.layout.breaking_item_list) {
      return new BreakingItemListBindingImpl(component, view);
    }
    if (layoutId == R.layout.breaking_activity_draw) {
      return new BreakingActivityDrawBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module is a merge layout, so none binds several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int index = TAGS.indexOfValue(tag);
    return tag == null || index < 0 ? 0 : TAGS.keyAt(index);
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BR_NAMES.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalbero.library_mvvm.DataBinderMapperImpl());
    result.add(new com.jalbero.library_video.DataBinderMapperImpl());
    return result;
  }

  private static final SparseArray<String> BR_NAMES = new SparseArray<String>(6);

  static {
    BR_NAMES.put(BR._all, "_all");
    BR_NAMES.put(BR.vm, "vm");
    BR_NAMES.put(BR.viewModel, "viewModel");
    BR_NAMES.put(BR.onBack, "onBack");
    BR_NAMES.put(BR.toolBarRight, "toolBarRight");
    BR_NAMES.put(BR.toolBarCenter, "toolBarCenter");
  }
}

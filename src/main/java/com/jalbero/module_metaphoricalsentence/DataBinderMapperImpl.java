package com.jalbero.module_metaphoricalsentence;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_metaphoricalsentence.databinding.SentenceActivityListBindingImpl;
import com.jalbero.module_metaphoricalsentence.databinding.SentenceItemListBindingImpl;
import com.jalbero.module_metaphoricalsentence.databinding.SentenceItemTopicBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's data-bound layouts and their root tags to their bindings; other layouts are
 * left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseArray<String> TAGS = new SparseArray<String>(3);

  static {
    TAGS.put(R.layout.sentence_activity_list, "layout/sentence_activity_list_0");
    TAGS.put(R.layout.sentence_item_list, "layout/sentence_item_list_0");
    TAGS.put(R.layout.sentence_item_topic, "layout/sentence_item_topic_0");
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
    if (layoutId == R.layout.sentence_activity_list) {
      return new SentenceActivityListBindingImpl(component, view);
    }
    if (layoutId == R.layout.sentence_item_list) {
      return new SentenceItemListBindingImpl(component, view);
    }
    if (layoutId == R.layout.sentence_item_topic) {
      return new SentenceItemTopicBindingImpl(component, view);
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

package com.jalbero.library_mvvm.binding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * A module's mapper from its data-bound layouts and their root tags ("layout/NAME_0") to their
 * bindings. The modules add their layouts; every module's BR has the same six variables.
 */
public abstract class LayoutBinderMapper extends DataBinderMapper {

  protected interface Factory {
    ViewDataBinding create(DataBindingComponent component, View root);
  }

  private static final String[] BR_NAMES = {"_all", "vm", "viewModel", "onBack", "toolBarRight", "toolBarCenter"};

  private final SparseArray<Factory> factories = new SparseArray<>();
  private final SparseArray<String> tags = new SparseArray<>();
  private final Map<String, Integer> layoutIds = new HashMap<>();

  protected void add(int layoutId, String name, Factory factory) {
    String tag = "layout/" + name + "_0";
    factories.put(layoutId, factory);
    tags.put(layoutId, tag);
    layoutIds.put(tag, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Factory factory = factories.get(layoutId);
    if (factory == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!tags.get(layoutId).equals(tag)) {
      throw new IllegalArgumentException("The tag for " + tags.get(layoutId) + " is invalid. Received: " + tag);
    }
    return factory.create(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of these modules is a merge layout, so none binds several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = layoutIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}

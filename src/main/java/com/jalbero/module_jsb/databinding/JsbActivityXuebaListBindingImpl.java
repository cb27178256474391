/*
 * Sets the toolbar title from slot 0 of JsbXuebaListViewModel and gives the RecyclerView its
 * itemBinding and dateList on each bind; only the title uses a slot, hence the count of 1.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.xueba.list.JsbXuebaListViewModel;

/**
 * Binds 学霸小卷's grades.
 */
public class JsbActivityXuebaListBindingImpl extends JsbActivityXuebaListBinding {
  /**
   * Looked up once in the constructor; bind reuses these references on every pass.
   */
  private final TextView center;
  private final RecyclerView list;

  public JsbActivityXuebaListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    center = root.findViewById(R.id.tv_toolbar_center);
    list = root.findViewById(R.id.list);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbXuebaListViewModel vm) {
    text(center, get(0, vm.toolbarCenter));
    items(list, vm.itemBinding, vm.dateList);
  }
}

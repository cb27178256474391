/*
 * Puts slot 0 of JsbReadingViewModel into the toolbar title and hands the itemBinding and dateList
 * to the RecyclerView on each bind.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.reading.JsbReadingViewModel;

/**
 * Binds 讲讲阅读's page.
 */
public class JsbActivityReadingBindingImpl extends JsbActivityReadingBinding {
  private final TextView center;
  private final RecyclerView list;

  public JsbActivityReadingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 1 is the number of slots read through get in bind; the list does not use one.
    super(bindingComponent, root, 1);
    center = root.findViewById(R.id.tv_toolbar_center);
    list = root.findViewById(R.id.list);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbReadingViewModel vm) {
    text(center, get(0, vm.toolbarCenter));
    items(list, vm.itemBinding, vm.dateList);
  }
}

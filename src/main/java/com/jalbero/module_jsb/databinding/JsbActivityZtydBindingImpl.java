/*
 * Puts slot 0 of JsbZtydViewModel into the toolbar title and hands its itemBinding and dateList to
 * the RecyclerView on each bind; the single slot matches the count of 1.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.ztyd.JsbZtydViewModel;

/**
 * Binds 主题阅读's page.
 */
public class JsbActivityZtydBindingImpl extends JsbActivityZtydBinding {
  private final TextView center;
  private final RecyclerView list;

  public JsbActivityZtydBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    center = root.findViewById(R.id.tv_toolbar_center);
    list = root.findViewById(R.id.list);
    setRootTag(root);
    // Runs after both lookups so a bind it leads to finds center and list assigned.
    invalidateAll();
  }

  @Override
  protected void bind(JsbZtydViewModel vm) {
    text(center, get(0, vm.toolbarCenter));
    items(list, vm.itemBinding, vm.dateList);
  }
}

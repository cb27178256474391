/*
 * The toolbar title shows the view model's bookName from slot 0, and the RecyclerView takes
 * itemBinding and resList directly; only the title uses a slot, hence the count of 1.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.yzw.JsbYzwViewModel;

/**
 * Binds 乐小语优作文's list.
 */
public class JsbActivityYzwBindingImpl extends JsbActivityYzwBinding {
  private final TextView center;
  private final RecyclerView list;

  public JsbActivityYzwBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    center = root.findViewById(R.id.tv_toolbar_center);
    list = root.findViewById(R.id.list);
    // Placed after the lookups so a bind it leads to finds both views set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbYzwViewModel vm) {
    text(center, get(0, vm.bookName));
    items(list, vm.itemBinding, vm.resList);
  }
}

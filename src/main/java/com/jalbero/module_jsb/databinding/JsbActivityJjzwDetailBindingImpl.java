/*
 * Finds the toolbar title and a RecyclerView, binds the title through slot 0 and hands the view
 * model's item binding and items to the items helper.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.jjzw.JsbJJZWDetailViewModel;

/**
 * Binds the essay detail: title and rows.
 */
public class JsbActivityJjzwDetailBindingImpl extends JsbActivityJjzwDetailBinding {
  private final TextView center;
  private final RecyclerView list;

  public JsbActivityJjzwDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    center = root.findViewById(R.id.tv_toolbar_center);
    list = root.findViewById(R.id.list);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbJJZWDetailViewModel vm) {
    text(center, get(0, vm.toolbarCenter));
    // No slot is used here; the item binding and list go to items as they are, so the slot count
    // of 1 covers only the title.
    items(list, vm.itemBinding, vm.items);
  }
}

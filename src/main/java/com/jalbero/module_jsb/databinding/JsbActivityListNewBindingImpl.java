/*
 * Shares JsbListViewModel with the plain lesson binding but also fills the book name, the sub
 * header and a RecyclerView. Slots 0 to 4 carry the toolbar and header values, and the list
 * bypasses the slots, so the count given to the parent is 5.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.list.JsbListViewModel;

/**
 * Binds the lesson page of JsbListNewActivity: header, toolbar and the videos.
 */
public class JsbActivityListNewBindingImpl extends JsbActivityListNewBinding {
  private final View toolbar;
  private final TextView center;
  private final TextView bookName;
  private final TextView sub;
  private final RecyclerView list;

  public JsbActivityListNewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 5);
    toolbar = root.findViewById(R.id.toolbar);
    center = root.findViewById(R.id.tv_toolbar_center);
    bookName = root.findViewById(R.id.bookName);
    sub = root.findViewById(R.id.sub);
    list = root.findViewById(R.id.list);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbListViewModel vm) {
    toolbarColor(toolbar, get(0, vm.color));
    visible(center, get(1, vm.showCenter));
    text(center, get(2, vm.toolbarCenter));
    text(bookName, get(3, vm.bookName));
    text(sub, get(4, vm.sub));
    // The itemBinding and dateList are passed on every bind rather than through a slot, so they
    // are handed over again even when nothing in them changed.
    items(list, vm.itemBinding, vm.dateList);
  }
}

/*
 * Binds a LoadMoreRecyclerView: rows come from resList, and the load-more callback is read from
 * slot 0 and set on the view again on every bind.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalbero.library_res.wight.LoadMoreRecyclerView;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.zjxk.JsbZjxkViewModel;

/**
 * Binds 专家小课's list, which asks for more at its end.
 */
public class JsbActivityZjxkBindingImpl extends JsbActivityZjxkBinding {
  private final LoadMoreRecyclerView list;

  public JsbActivityZjxkBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    list = root.findViewById(R.id.list);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbZjxkViewModel vm) {
    items(list, vm.itemBinding, vm.resList);
    // Slot 0's value goes to the view as it is, null included.
    list.setLoadMoreCallBack(get(0, vm.loadMore));
  }
}

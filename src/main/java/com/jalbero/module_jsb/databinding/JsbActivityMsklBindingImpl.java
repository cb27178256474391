/*
 * Binds a LoadMoreRecyclerView: the rows come from resList, and the load-more callback is taken
 * from slot 0 and set again on every bind.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jalbero.library_res.wight.LoadMoreRecyclerView;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.mskl.JsbMsklViewModel;

/**
 * Binds 名师课例's list, which asks for more at its end.
 */
public class JsbActivityMsklBindingImpl extends JsbActivityMsklBinding {
  private final LoadMoreRecyclerView list;

  public JsbActivityMsklBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    list = root.findViewById(R.id.list);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbMsklViewModel vm) {
    items(list, vm.itemBinding, vm.resList);
    // Whatever slot 0 holds, null included, is handed to the view unchanged.
    list.setLoadMoreCallBack(get(0, vm.loadMore));
  }
}

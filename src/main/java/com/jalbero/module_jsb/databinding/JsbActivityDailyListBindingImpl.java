/*
 * Looks up the toolbar title and the load-more list once, then binds the view model's title, its
 * row items and its load-more callback to them.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.library_res.wight.LoadMoreRecyclerView;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.dailyList.JsbDailyListViewModel;

/**
 * Binds 每日听单's list, which asks for more at its end.
 */
public class JsbActivityDailyListBindingImpl extends JsbActivityDailyListBinding {
  private final TextView center;
  private final LoadMoreRecyclerView list;

  public JsbActivityDailyListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two observed fields: loadMore in slot 0 and toolbarCenter in slot 1.
    super(bindingComponent, root, 2);
    center = root.findViewById(R.id.tv_toolbar_center);
    list = root.findViewById(R.id.list);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbDailyListViewModel vm) {
    // Slot 1 stays below the count of 2 passed to super.
    text(center, get(1, vm.toolbarCenter));

    // Rows use vm.itemBinding's layout over vm.resList.
    items(list, vm.itemBinding, vm.resList);
    list.setLoadMoreCallBack(get(0, vm.loadMore));
  }
}

/*
 * Looks up the title and price once; each rebind copies both in, and a tap on the row runs
 * goDetail.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.xueba.list.JsbXuebaListDetailItemViewModel;

/**
 * Binds one paper of a grade.
 */
public class JsbItemXuebaListDetailBindingImpl extends JsbItemXuebaListDetailBinding {
  private final TextView title;
  private final TextView price;

  public JsbItemXuebaListDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // bind observes slots 0 and 1, so the count must be 2.
    super(bindingComponent, root, 2);
    title = root.findViewById(R.id.title);
    price = root.findViewById(R.id.price);
    setRootTag(root);
    // This only marks the binding dirty; nothing is bound until setVm supplies a view model.
    invalidateAll();
  }

  @Override
  protected void bind(JsbXuebaListDetailItemViewModel vm) {
    text(title, get(0, vm.title));
    text(price, get(1, vm.price));
    click(getRoot(), vm.goDetail);
  }
}

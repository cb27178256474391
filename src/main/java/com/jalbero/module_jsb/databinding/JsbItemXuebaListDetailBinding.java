/*
 * Ties the jsb_item_xueba_list_detail binding to JsbXuebaListDetailItemViewModel; the constructor
 * hands its arguments to JsbDataBinding unchanged, and JsbItemXuebaListDetailBindingImpl does the
 * binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.xueba.list.JsbXuebaListDetailItemViewModel;

/**
 * Binding of the jsb_item_xueba_list_detail layout.
 */
public abstract class JsbItemXuebaListDetailBinding extends JsbDataBinding<JsbXuebaListDetailItemViewModel> {
  protected JsbItemXuebaListDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

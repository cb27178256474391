/*
 * Ties the jsb_item_xueba_list binding to JsbXuebaListItemViewModel; the constructor hands its
 * arguments to JsbDataBinding unchanged, and JsbItemXuebaListBindingImpl does the binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.xueba.list.JsbXuebaListItemViewModel;

/**
 * Binding of the jsb_item_xueba_list layout.
 */
public abstract class JsbItemXuebaListBinding extends JsbDataBinding<JsbXuebaListItemViewModel> {
  protected JsbItemXuebaListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

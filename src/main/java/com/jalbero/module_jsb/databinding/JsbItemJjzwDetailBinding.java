/*
 * Ties the jsb_item_jjzw_detail binding to JsbJJZWDetailItemViewModel; the constructor hands its
 * arguments to JsbDataBinding unchanged, and JsbItemJjzwDetailBindingImpl does the binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.jjzw.JsbJJZWDetailItemViewModel;

/**
 * Binding of the jsb_item_jjzw_detail layout.
 */
public abstract class JsbItemJjzwDetailBinding extends JsbDataBinding<JsbJJZWDetailItemViewModel> {
  protected JsbItemJjzwDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

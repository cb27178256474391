/*
 * Ties the jsb_item_mskl_item binding to JsbMsklDetailItemViewModel; the constructor hands its
 * arguments to JsbDataBinding unchanged, and JsbItemMsklItemBindingImpl does the binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.mskl.JsbMsklDetailItemViewModel;

/**
 * Binding of the jsb_item_mskl_item layout.
 */
public abstract class JsbItemMsklItemBinding extends JsbDataBinding<JsbMsklDetailItemViewModel> {
  protected JsbItemMsklItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

/*
 * Ties the jsb_item_mskl binding to JsbMsklItemViewModel; the constructor hands its arguments to
 * JsbDataBinding unchanged, and JsbItemMsklBindingImpl does the binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.mskl.JsbMsklItemViewModel;

/**
 * Binding of the jsb_item_mskl layout.
 */
public abstract class JsbItemMsklBinding extends JsbDataBinding<JsbMsklItemViewModel> {
  protected JsbItemMsklBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

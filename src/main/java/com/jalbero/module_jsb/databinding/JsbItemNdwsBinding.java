/*
 * Ties the jsb_item_ndws binding to JsbNdwsItemViewModel; the constructor hands its arguments to
 * JsbDataBinding unchanged, and JsbItemNdwsBindingImpl does the binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.ndws.JsbNdwsItemViewModel;

/**
 * Binding of the jsb_item_ndws layout.
 */
public abstract class JsbItemNdwsBinding extends JsbDataBinding<JsbNdwsItemViewModel> {
  protected JsbItemNdwsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

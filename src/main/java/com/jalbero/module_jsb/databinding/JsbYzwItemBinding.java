/*
 * Ties the jsb_yzw_item binding to JsbYzwItemViewModel; the constructor hands its arguments to
 * JsbDataBinding unchanged, and JsbYzwItemBindingImpl does the binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.yzw.JsbYzwItemViewModel;

/**
 * Binding of the jsb_yzw_item layout.
 */
public abstract class JsbYzwItemBinding extends JsbDataBinding<JsbYzwItemViewModel> {
  protected JsbYzwItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

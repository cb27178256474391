/*
 * Ties the jsb_ztyd_item binding to JsbZtydItemViewModel; the constructor hands its arguments to
 * JsbDataBinding unchanged, and JsbZtydItemBindingImpl does the binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.ztyd.JsbZtydItemViewModel;

/**
 * Binding of the jsb_ztyd_item layout.
 */
public abstract class JsbZtydItemBinding extends JsbDataBinding<JsbZtydItemViewModel> {
  protected JsbZtydItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

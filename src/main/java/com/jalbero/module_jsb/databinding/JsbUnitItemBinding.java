/*
 * Ties the jsb_unit_item binding to JsbUnitItemViewModel; the constructor hands its arguments to
 * JsbDataBinding unchanged, and JsbUnitItemBindingImpl does the binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.unitTest.JsbUnitItemViewModel;

/**
 * Binding of the jsb_unit_item layout.
 */
public abstract class JsbUnitItemBinding extends JsbDataBinding<JsbUnitItemViewModel> {
  protected JsbUnitItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

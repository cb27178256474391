/*
 * Ties the jsb_list_item binding to JsbListItemViewModel; the constructor hands its arguments to
 * JsbDataBinding unchanged, and JsbListItemBindingImpl does the binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.list.JsbListItemViewModel;

/**
 * Binding of the jsb_list_item layout.
 */
public abstract class JsbListItemBinding extends JsbDataBinding<JsbListItemViewModel> {
  protected JsbListItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

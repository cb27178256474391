/*
 * Ties the jsb_item_zjxk_detail binding to JsbZjxkDetailItemViewModel; the constructor hands its
 * arguments to JsbDataBinding unchanged, and JsbItemZjxkDetailBindingImpl does the binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.zjxk.JsbZjxkDetailItemViewModel;

/**
 * Binding of the jsb_item_zjxk_detail layout.
 */
public abstract class JsbItemZjxkDetailBinding extends JsbDataBinding<JsbZjxkDetailItemViewModel> {
  protected JsbItemZjxkDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

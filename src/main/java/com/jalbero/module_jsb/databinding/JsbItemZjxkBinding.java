/*
 * Ties the jsb_item_zjxk binding to JsbZjxkItemViewModel; the constructor hands its arguments to
 * JsbDataBinding unchanged, and JsbItemZjxkBindingImpl does the binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.zjxk.JsbZjxkItemViewModel;

/**
 * Binding of the jsb_item_zjxk layout.
 */
public abstract class JsbItemZjxkBinding extends JsbDataBinding<JsbZjxkItemViewModel> {
  protected JsbItemZjxkBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

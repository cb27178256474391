/*
 * Pins the 专家小课 list binding to JsbZjxkViewModel; the constructor forwards component, root view
 * and slot count to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.zjxk.JsbZjxkViewModel;

/**
 * Binding of the jsb_activity_zjxk layout.
 */
public abstract class JsbActivityZjxkBinding extends JsbDataBinding<JsbZjxkViewModel> {
  protected JsbActivityZjxkBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

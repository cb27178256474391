/*
 * Pins the read-aloud binding to JsbReadAloudViewModel; the constructor passes the binding
 * component, root view and slot count to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.read.JsbReadAloudViewModel;

/**
 * Binding of the jsb_activity_read_aloud layout.
 */
public abstract class JsbActivityReadAloudBinding extends JsbDataBinding<JsbReadAloudViewModel> {
  protected JsbActivityReadAloudBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

/*
 * Pins the home binding to JsbHomeViewModel; the constructor passes the binding component, root
 * view and slot count straight to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.home.JsbHomeViewModel;

/**
 * Binding of the jsb_activity_home layout.
 */
public abstract class JsbActivityHomeBinding extends JsbDataBinding<JsbHomeViewModel> {
  protected JsbActivityHomeBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

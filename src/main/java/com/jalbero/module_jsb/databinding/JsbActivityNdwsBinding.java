/*
 * Pins the 你读我诵 binding to JsbNdwsViewModel; the constructor hands component, root view and slot
 * count to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.ndws.JsbNdwsViewModel;

/**
 * Binding of the jsb_activity_ndws layout.
 */
public abstract class JsbActivityNdwsBinding extends JsbDataBinding<JsbNdwsViewModel> {
  protected JsbActivityNdwsBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

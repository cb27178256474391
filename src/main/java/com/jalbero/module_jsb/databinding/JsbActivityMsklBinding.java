/*
 * Pins the 名师课例 list binding to JsbMsklViewModel; the constructor passes component, root view and
 * slot count straight to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.mskl.JsbMsklViewModel;

/**
 * Binding of the jsb_activity_mskl layout.
 */
public abstract class JsbActivityMsklBinding extends JsbDataBinding<JsbMsklViewModel> {
  protected JsbActivityMsklBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

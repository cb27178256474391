/*
 * Pins the unit writing binding to JsbUnitTestViewModel; the constructor passes the binding
 * component, root view and slot count to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.unitTest.JsbUnitTestViewModel;

/**
 * Binding of the jsb_activity_unit_test layout.
 */
public abstract class JsbActivityUnitTestBinding extends JsbDataBinding<JsbUnitTestViewModel> {
  protected JsbActivityUnitTestBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

/*
 * Pins the 乐小语优作文 binding to JsbYzwViewModel; the constructor forwards component, root view and
 * slot count to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.yzw.JsbYzwViewModel;

/**
 * Binding of the jsb_activity_yzw layout.
 */
public abstract class JsbActivityYzwBinding extends JsbDataBinding<JsbYzwViewModel> {
  protected JsbActivityYzwBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

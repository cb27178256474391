/*
 * Pins the lesson page binding to JsbListViewModel; the constructor hands component, root view and
 * slot count straight to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.list.JsbListViewModel;

/**
 * Binding of the jsb_activity_list layout.
 */
public abstract class JsbActivityListBinding extends JsbDataBinding<JsbListViewModel> {
  protected JsbActivityListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

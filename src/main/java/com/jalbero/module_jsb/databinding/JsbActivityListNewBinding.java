/*
 * Pins the new lesson page binding to JsbListViewModel; the constructor forwards component, root
 * view and slot count to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.list.JsbListViewModel;

/**
 * Binding of the jsb_activity_list_new layout.
 */
public abstract class JsbActivityListNewBinding extends JsbDataBinding<JsbListViewModel> {
  protected JsbActivityListNewBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

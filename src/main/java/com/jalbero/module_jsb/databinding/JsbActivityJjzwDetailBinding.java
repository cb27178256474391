/*
 * Pins the essay detail binding to JsbJJZWDetailViewModel; the constructor passes component, root
 * view and slot count unchanged to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.jjzw.JsbJJZWDetailViewModel;

/**
 * Binding of the jsb_activity_jjzw_detail layout.
 */
public abstract class JsbActivityJjzwDetailBinding extends JsbDataBinding<JsbJJZWDetailViewModel> {
  protected JsbActivityJjzwDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

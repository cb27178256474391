/*
 * Pins the 专家小课 album binding to JsbZjxkDetailViewModel; the constructor hands component, root
 * view and slot count to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.zjxk.JsbZjxkDetailViewModel;

/**
 * Binding of the jsb_activity_zjxk_detail layout.
 */
public abstract class JsbActivityZjxkDetailBinding extends JsbDataBinding<JsbZjxkDetailViewModel> {
  protected JsbActivityZjxkDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

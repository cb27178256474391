/*
 * Pins the paper detail binding to JsbXuebaDetailViewModel; the constructor hands the binding
 * component, root view and slot count unchanged to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.xueba.detail.JsbXuebaDetailViewModel;

/**
 * Binding of the jsb_activity_xueba_detail layout.
 */
public abstract class JsbActivityXuebaDetailBinding extends JsbDataBinding<JsbXuebaDetailViewModel> {
  protected JsbActivityXuebaDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

/*
 * Pins the 学霸小卷 grade list binding to JsbXuebaListViewModel; the constructor forwards the binding
 * component, root view and slot count to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.xueba.list.JsbXuebaListViewModel;

/**
 * Binding of the jsb_activity_xueba_list layout.
 */
public abstract class JsbActivityXuebaListBinding extends JsbDataBinding<JsbXuebaListViewModel> {
  protected JsbActivityXuebaListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

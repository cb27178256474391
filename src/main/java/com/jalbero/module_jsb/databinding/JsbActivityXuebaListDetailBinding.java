/*
 * Pins the single-grade paper binding to JsbXuebaListDetailViewModel; the constructor passes the
 * binding component, root view and slot count straight to JsbDataBinding unchanged.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.xueba.list.JsbXuebaListDetailViewModel;

/**
 * Binding of the jsb_activity_xueba_list_detail layout.
 */
public abstract class JsbActivityXuebaListDetailBinding extends JsbDataBinding<JsbXuebaListDetailViewModel> {
  protected JsbActivityXuebaListDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

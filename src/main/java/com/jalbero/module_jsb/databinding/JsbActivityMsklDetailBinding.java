/*
 * Pins the 名师课例 lesson binding to JsbMsklDetailViewModel; the constructor forwards component, root
 * view and slot count to JsbDataBinding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.mskl.JsbMsklDetailViewModel;

/**
 * Binding of the jsb_activity_mskl_detail layout.
 */
public abstract class JsbActivityMsklDetailBinding extends JsbDataBinding<JsbMsklDetailViewModel> {
  protected JsbActivityMsklDetailBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

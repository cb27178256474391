/*
 * Ties the jsb_reading_item binding to JsbReadingItemViewModel; the constructor hands its
 * arguments to JsbDataBinding unchanged, and JsbReadingItemBindingImpl does the binding.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;

import com.jalbero.module_jsb.reading.JsbReadingItemViewModel;

/**
 * Binding of the jsb_reading_item layout.
 */
public abstract class JsbReadingItemBinding extends JsbDataBinding<JsbReadingItemViewModel> {
  protected JsbReadingItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}

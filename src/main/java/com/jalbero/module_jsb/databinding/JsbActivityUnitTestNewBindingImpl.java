/*
 * Shares JsbUnitTestViewModel with the other unit writing binding but binds only the toolbar:
 * colour, centre visibility and centre text from slots 0 to 2. The count of 3 given to the parent
 * matches those slots.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.unitTest.JsbUnitTestViewModel;

/**
 * Binds the unit writing page's toolbar; the rows are filled by JsbUnitTestNewActivity.
 */
public class JsbActivityUnitTestNewBindingImpl extends JsbActivityUnitTestNewBinding {
  private final View toolbar;
  private final TextView center;

  public JsbActivityUnitTestNewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 3);
    toolbar = root.findViewById(R.id.toolbar);
    center = root.findViewById(R.id.tv_toolbar_center);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbUnitTestViewModel vm) {
    toolbarColor(toolbar, get(0, vm.color));
    visible(center, get(1, vm.showCenter));
    text(center, get(2, vm.toolbarCenter));
  }
}

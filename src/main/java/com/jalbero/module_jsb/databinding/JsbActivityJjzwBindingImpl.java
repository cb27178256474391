/*
 * Finds six views and fills them from six slots of JsbJJZWViewModel: toolbar colour, centre
 * visibility, book name, grade, sub and a scroll request. The book name is read once and shown
 * twice, in the toolbar centre and in the header, so the two always agree. The scroll request only
 * moves the view when a changed index arrives, and then only to the top for a negative value.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.jjzw.JsbJJZWViewModel;

/**
 * Binds the unit essay list's header and toolbar; the essays are filled by JsbJJZWActivity.
 */
public class JsbActivityJjzwBindingImpl extends JsbActivityJjzwBinding {
  private final View toolbar;
  private final TextView center;
  private final TextView grade;
  private final TextView bookName;
  private final TextView sub;
  private final NestedScrollView scrollView;
  private Integer scrolledTo;

  public JsbActivityJjzwBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 6);
    toolbar = root.findViewById(R.id.toolbar);
    center = root.findViewById(R.id.tv_toolbar_center);
    grade = root.findViewById(R.id.grade);
    bookName = root.findViewById(R.id.bookName);
    sub = root.findViewById(R.id.sub);
    scrollView = root.findViewById(R.id.scrollView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbJJZWViewModel vm) {
    toolbarColor(toolbar, get(0, vm.color));
    visible(center, get(1, vm.showCenter));
    // The local shadows the field of the same name, which is why the header view is reached as
    // this.bookName below.
    String bookName = get(2, vm.bookName);
    text(center, bookName);
    text(this.bookName, bookName);
    text(grade, get(3, vm.grade));
    text(sub, get(4, vm.sub));
    // -1 asks for the top; it is applied once per value set, not on every rebind.
    Integer index = get(5, vm.scrollIndex);
    if (index != null && !index.equals(scrolledTo)) {
      scrolledTo = index;
      if (index < 0) {
        scrollView.scrollTo(0, 0);
      }
    }
  }
}

/*
 * Finds seven views in the constructor and, on each bind, feeds them eight slot values from
 * JsbHomeViewModel: toolbar colour, centre title visibility and text, the right-hand label with
 * its grade-switch click, the grade, two image resources and a scroll request. Only the scroll
 * request keeps state of its own here: scrolledTo remembers the last index acted on, so later
 * binds do not replay the same request.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.home.JsbHomeViewModel;

/**
 * Binds the textbook home: grade header, toolbar state and the grade switch; the units are filled
 * by JsbHomeActivity.
 */
public class JsbActivityHomeBindingImpl extends JsbActivityHomeBinding {
  private final View toolbar;
  private final TextView center;
  private final TextView right;
  private final ImageView nianjiImage;
  private final TextView grade;
  private final ImageView teacherImage;
  private final NestedScrollView scrollView;
  /**
   * Null until the first non-null scrollIndex arrives; it is compared with equals because a boxed
   * Integer compared with == would test identity, not value.
   */
  private Integer scrolledTo;

  public JsbActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 8);
    toolbar = root.findViewById(R.id.toolbar);
    center = root.findViewById(R.id.tv_toolbar_center);
    right = root.findViewById(R.id.tv_toolbar_right);
    nianjiImage = root.findViewById(R.id.nianjiImage);
    grade = root.findViewById(R.id.grade);
    teacherImage = root.findViewById(R.id.teacherImage);
    scrollView = root.findViewById(R.id.scrollView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbHomeViewModel vm) {
    toolbarColor(toolbar, get(0, vm.color));
    visible(center, get(1, vm.showCenter));
    text(center, get(2, vm.toolbarCenter));
    text(right, get(3, vm.toolbarRight));
    click(right, vm.clickGrade);
    text(grade, get(4, vm.grade));
    imageRes(nianjiImage, get(5, vm.nianjiImage));
    imageRes(teacherImage, get(6, vm.teacher_image));
    // -1 asks for the top; it is applied once per value set, not on every rebind.
    Integer index = get(7, vm.scrollIndex);
    if (index != null && !index.equals(scrolledTo)) {
      scrolledTo = index;
      // Any negative index scrolls, while a non-negative one is only recorded: -1 scrolls to the
      // top, a following 3 is just stored, and -1 after that scrolls again.
      if (index < 0) {
        scrollView.scrollTo(0, 0);
      }
    }
  }
}

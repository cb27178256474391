/*
 * Finds six views and fills them from six slots of JsbReadAloudViewModel: toolbar colour and
 * title, cover image, current and total audio time, and whether the next button shows. The next
 * button's click handler goes to click directly on every bind, not through a slot.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.read.JsbReadAloudViewModel;

/**
 * Binds the read-aloud page: cover, times and the next lesson; the player is run by
 * JsbReadAloudActivity.
 */
public class JsbActivityReadAloudBindingImpl extends JsbActivityReadAloudBinding {
  private final View toolbar;
  private final TextView center;
  private final ImageView poster;
  private final TextView curTime;
  private final TextView totalTime;
  private final View next;

  public JsbActivityReadAloudBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 6);
    toolbar = root.findViewById(R.id.toolbar);
    center = root.findViewById(R.id.tv_toolbar_center);
    poster = root.findViewById(R.id.poster);
    curTime = root.findViewById(R.id.curTime);
    totalTime = root.findViewById(R.id.totalTime);
    next = root.findViewById(R.id.next);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbReadAloudViewModel vm) {
    toolbarColor(toolbar, get(0, vm.color));
    text(center, get(1, vm.toolbarCenter));
    image(poster, get(2, vm.image));
    text(curTime, get(3, vm.audioCurTime));
    text(totalTime, get(4, vm.audioTotalTime));
    // Visibility and click are both set on every bind, so a hidden next button still carries the
    // current handler.
    visible(next, get(5, vm.nextShow));
    click(next, vm.next);
  }
}

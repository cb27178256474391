/*
 * Looks up the image and title once; each rebind copies resId and title into them, and a tap on
 * the row runs the click command.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.zjxk.JsbZjxkItemViewModel;

/**
 * Binds one 专家小课 album.
 */
public class JsbItemZjxkBindingImpl extends JsbItemZjxkBinding {
  private final ImageView image;
  private final TextView title;

  public JsbItemZjxkBindingImpl(DataBindingComponent bindingComponent, View root) {
    // bind observes slots 0 and 1, so the count must be 2.
    super(bindingComponent, root, 2);
    image = root.findViewById(R.id.image);
    title = root.findViewById(R.id.title);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbZjxkItemViewModel vm) {
    image(image, get(0, vm.resId));
    text(title, get(1, vm.title));
    click(getRoot(), vm.click);
  }
}

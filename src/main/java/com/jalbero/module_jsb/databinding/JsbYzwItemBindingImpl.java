/*
 * Looks up four views once; each rebind loads the cover image from its url and copies the title,
 * name and count, and a tap on the row runs click.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.yzw.JsbYzwItemViewModel;

/**
 * Binds one essay of 乐小语优作文.
 */
public class JsbYzwItemBindingImpl extends JsbYzwItemBinding {
  private final ImageView image;
  private final TextView title;
  private final TextView name;
  private final TextView count;

  public JsbYzwItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // bind observes slots 0 to 3, so the count is 4.
    super(bindingComponent, root, 4);
    image = root.findViewById(R.id.image);
    title = root.findViewById(R.id.title);
    name = root.findViewById(R.id.name);
    count = root.findViewById(R.id.count);
    setRootTag(root);
    // This only marks the binding dirty; nothing is bound until setVm supplies a view model.
    invalidateAll();
  }

  @Override
  protected void bind(JsbYzwItemViewModel vm) {
    image(image, get(0, vm.image));
    text(title, get(1, vm.title));
    text(name, get(2, vm.name));
    text(count, get(3, vm.count));
    click(getRoot(), vm.click);
  }
}

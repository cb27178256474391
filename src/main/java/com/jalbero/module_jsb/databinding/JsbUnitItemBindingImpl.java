/*
 * Looks up eight views once; each rebind sets the header and footer blocks, the type, sub, title
 * and price texts, and the cover image, and gives the play button its command.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.unitTest.JsbUnitItemViewModel;

/**
 * Binds one video of JsbUnitTestActivity's list.
 */
public class JsbUnitItemBindingImpl extends JsbUnitItemBinding {
  private final View top;
  private final View bottom;
  private final TextView type;
  private final TextView sub;
  private final TextView title;
  private final TextView price;
  private final ImageView image;
  private final ImageView play;

  public JsbUnitItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // bind observes slots 0 to 6, so the count is 7.
    super(bindingComponent, root, 7);
    top = root.findViewById(R.id.top);
    bottom = root.findViewById(R.id.bottom);
    type = root.findViewById(R.id.type);
    sub = root.findViewById(R.id.sub);
    title = root.findViewById(R.id.title);
    price = root.findViewById(R.id.price);
    image = root.findViewById(R.id.image);
    play = root.findViewById(R.id.play);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbUnitItemViewModel vm) {
    visible(top, get(0, vm.showTop));
    visible(bottom, get(1, vm.showBottom));
    text(type, get(2, vm.typeName));
    text(sub, get(3, vm.typeSub));
    text(title, get(4, vm.title));
    text(price, get(5, vm.price));
    image(image, get(6, vm.imageUrl));
    // play gets only its command; its visibility stays as the layout sets it, and no player is
    // bound in this row.
    click(play, vm.goPlay);
  }
}

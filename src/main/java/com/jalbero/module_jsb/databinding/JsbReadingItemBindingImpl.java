/*
 * Looks up five views once; each rebind moves the shared player in, sets the cover and its play
 * button, and copies the title and price.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.reading.JsbReadingItemViewModel;

/**
 * Binds one 讲讲阅读 video (with the shared player) and its price.
 */
public class JsbReadingItemBindingImpl extends JsbReadingItemBinding {
  private final ViewGroup player;
  private final ImageView image;
  private final ImageView play;
  private final TextView title;
  private final TextView price;

  public JsbReadingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // bind observes slots 0 to 5, so the count is 6.
    super(bindingComponent, root, 6);
    player = root.findViewById(R.id.player);
    image = root.findViewById(R.id.image);
    play = root.findViewById(R.id.play);
    title = root.findViewById(R.id.title);
    price = root.findViewById(R.id.price);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbReadingItemViewModel vm) {
    // A null addView clears the container; a player already here is left as it is, and one from
    // another row is detached from that row first.
    child(player, get(0, vm.addView));
    image(image, get(1, vm.imageUrl));
    visible(image, get(2, vm.showImage));
    visible(play, get(3, vm.showPlay));
    click(play, vm.goPlay);
    text(title, get(4, vm.title));
    text(price, get(5, vm.price));
  }
}

/*
 * Looks up seven views once; each rebind moves the shared player in and sets the cover with its
 * play button, the title and the price. It also shows the courseware and video download buttons by
 * their flags, each wired to its command.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.mskl.JsbMsklDetailItemViewModel;

/**
 * Binds the 名师课例 lesson: its video (with the shared player), price and downloads.
 */
public class JsbItemMsklItemBindingImpl extends JsbItemMsklItemBinding {
  private final ViewGroup player;
  private final ImageView image;
  private final ImageView play;
  private final TextView title;
  private final TextView price;
  private final View downKejian;
  private final View downVideo;

  public JsbItemMsklItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // bind observes slots 0 to 7, so the count is 8.
    super(bindingComponent, root, 8);
    player = root.findViewById(R.id.player);
    image = root.findViewById(R.id.image);
    play = root.findViewById(R.id.play);
    title = root.findViewById(R.id.title);
    price = root.findViewById(R.id.price);
    downKejian = root.findViewById(R.id.downKejian);
    downVideo = root.findViewById(R.id.downVideo);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbMsklDetailItemViewModel vm) {
    // child() leaves the player alone if it already sits here; otherwise it clears the container
    // and takes the player from the row that held it. A null addView only clears the container.
    child(player, get(0, vm.addView));
    image(image, get(1, vm.imageUrl));
    visible(image, get(2, vm.showImage));
    visible(play, get(3, vm.showPlay));
    click(play, vm.goPlay);
    text(title, get(4, vm.title));
    text(price, get(5, vm.price));
    visible(downKejian, get(6, vm.showDownLoadKejian));
    click(downKejian, vm.downKejian);
    visible(downVideo, get(7, vm.showDownLoadVideo));
    click(downVideo, vm.downVideo);
  }
}

/*
 * Looks up six views once; each rebind sets the title, the cover block's visibility, the shared
 * player, the cover image with its play button, and the download button with its command.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.ndws.JsbNdwsItemViewModel;

/**
 * Binds one 你读我诵 lesson: its video (with the shared player) and download.
 */
public class JsbItemNdwsBindingImpl extends JsbItemNdwsBinding {
  private final TextView title;
  private final View cover;
  private final ViewGroup player;
  private final ImageView image;
  private final ImageView play;
  private final View download;

  public JsbItemNdwsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // bind observes slots 0 to 6, so the count is 7.
    super(bindingComponent, root, 7);
    title = root.findViewById(R.id.title);
    cover = root.findViewById(R.id.cover);
    player = root.findViewById(R.id.player);
    image = root.findViewById(R.id.image);
    play = root.findViewById(R.id.play);
    download = root.findViewById(R.id.download);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbNdwsItemViewModel vm) {
    text(title, get(0, vm.title));
    // cover follows imageShow, a separate field from showImage, which drives the image view below.
    visible(cover, get(1, vm.imageShow));
    // addView is the player handed between rows; child() takes it from its previous parent before
    // adding it here.
    child(player, get(2, vm.addView));
    image(image, get(3, vm.imageUrl));
    visible(image, get(4, vm.showImage));
    visible(play, get(5, vm.showPlay));
    click(play, vm.goPlay);
    visible(download, get(6, vm.showDownloadVideo));
    click(download, vm.downloadVideo);
  }
}

/*
 * Looks up ten views once; each rebind sets the header and footer, the four texts and the cover,
 * then builds a new player only when the video url changes.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.list.JsbListItemViewModel;

/**
 * Binds one video of JsbListNewActivity's list; play puts a player with the video's price
 * (its pay button for a price above 0) into the row.
 */
public class JsbListItemBindingImpl extends JsbListItemBinding {
  private final View top;
  private final View bottom;
  private final TextView type;
  private final TextView sub;
  private final TextView title;
  private final TextView price;
  private final View cover;
  private final ViewGroup player;
  private final ImageView image;
  private final ImageView play;

  public JsbListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // bind observes slots 0 to 9, so the count is 10.
    super(bindingComponent, root, 10);
    top = root.findViewById(R.id.top);
    bottom = root.findViewById(R.id.bottom);
    type = root.findViewById(R.id.type);
    sub = root.findViewById(R.id.sub);
    title = root.findViewById(R.id.title);
    price = root.findViewById(R.id.price);
    cover = root.findViewById(R.id.cover);
    player = root.findViewById(R.id.player);
    image = root.findViewById(R.id.image);
    play = root.findViewById(R.id.play);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbListItemViewModel vm) {
    visible(top, get(0, vm.showTop));
    visible(bottom, get(1, vm.showBottom));
    text(type, get(2, vm.typeName));
    text(sub, get(3, vm.typeSub));
    // The title is read once into a local, so the row's text and the new player below get the same
    // value.
    String title = get(4, vm.title);
    text(this.title, title);
    text(price, get(5, vm.price));
    image(image, get(6, vm.imageUrl));
    visible(cover, get(7, vm.showImage));
    click(play, vm.goPlay);
    String url = get(8, vm.videoUrl);
    Double videoPrice = get(9, vm.videoPrice);
    // player's tag holds the url of the player now inside it; an equal or null url keeps that
    // player, so ordinary rebinds don't build a new one.
    if (url != null && !url.equals(player.getTag())) {
      player.setTag(url);
      DefineVideoView video = new DefineVideoView(player.getContext());
      video.setTitle(title);
      // A null videoPrice is passed as 0.
      video.setPrice(videoPrice == null ? 0 : videoPrice);
      video.setVideoUrl(url);
      // The new view has no parent yet, so child() clears the container and adds it at full size.
      child(player, video);
    }
  }
}

/*
 * Looks up seven views once; each rebind sets the title, picks the video or HTML block by the view
 * model's flags, moves the shared player in, and wires the play and download buttons.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.library_base.ui.HtmlTextView;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.jjzw.JsbJJZWDetailItemViewModel;

/**
 * Binds one essay: its video (with the shared player) or its text.
 */
public class JsbItemJjzwDetailBindingImpl extends JsbItemJjzwDetailBinding {
  private final TextView title;
  private final View video;
  private final ViewGroup player;
  private final ImageView image;
  private final ImageView play;
  private final View download;
  private final HtmlTextView html;

  public JsbItemJjzwDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // bind observes slots 0 to 8, so the count is 9.
    super(bindingComponent, root, 9);
    title = root.findViewById(R.id.title);
    video = root.findViewById(R.id.video);
    player = root.findViewById(R.id.player);
    image = root.findViewById(R.id.image);
    play = root.findViewById(R.id.play);
    download = root.findViewById(R.id.download);
    html = root.findViewById(R.id.html);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbJJZWDetailItemViewModel vm) {
    text(title, get(0, vm.title));
    visible(video, get(1, vm.showVideo));
    visible(html, get(2, vm.showHuahua));
    // html() compares the content with the string kept in the view's tag, so a rebind caused by
    // another field leaves the essay laid out as it is.
    html(html, get(3, vm.content));
    // The player from views is moved here from its last row, and a null views empties the
    // container.
    child(player, get(4, vm.views));
    image(image, get(5, vm.image));
    visible(image, get(6, vm.showImage));
    visible(play, get(7, vm.showPlay));
    click(play, vm.click);
    visible(download, get(8, vm.showDownloadVideo));
    click(download, vm.downloadVideo);
  }
}

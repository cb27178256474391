/*
 * Looks up fourteen views once; each rebind fills the texts and switches between the video block
 * with the shared player and the courseware cover. It also rotates the more arrow, and labels and
 * shows the two download buttons by canPlay and their flags.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.ztyd.JsbZtydItemViewModel;

/**
 * Binds one 主题阅读 lesson: its video (with the shared player) or courseware cover, and the
 * download or buy buttons.
 */
public class JsbZtydItemBindingImpl extends JsbZtydItemBinding {
  private final TextView title;
  private final TextView price;
  private final View video;
  private final ViewGroup player;
  private final ImageView image;
  private final ImageView play;
  private final ImageView courseWare;
  private final TextView sub;
  private final TextView name;
  private final TextView count;
  private final View more;
  private final View download;
  private final TextView downKejian;
  private final TextView downVideo;

  public JsbZtydItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // bind observes slots 0 to 16, so the count is 17.
    super(bindingComponent, root, 17);
    title = root.findViewById(R.id.title);
    price = root.findViewById(R.id.price);
    video = root.findViewById(R.id.video);
    player = root.findViewById(R.id.player);
    image = root.findViewById(R.id.image);
    play = root.findViewById(R.id.play);
    courseWare = root.findViewById(R.id.courseWare);
    sub = root.findViewById(R.id.sub);
    name = root.findViewById(R.id.name);
    count = root.findViewById(R.id.count);
    more = root.findViewById(R.id.more);
    download = root.findViewById(R.id.download);
    downKejian = root.findViewById(R.id.downKejian);
    downVideo = root.findViewById(R.id.downVideo);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbZtydItemViewModel vm) {
    text(title, get(0, vm.title));
    // The title and the courseware image run the same click command.
    click(title, vm.click);
    text(price, get(1, vm.price));
    visible(video, get(2, vm.showVideo));
    child(player, get(3, vm.addView));
    // The url is read once into a local and feeds both the cover and the courseware image, so slot
    // 4 is registered once.
    String imageUrl = get(4, vm.imageUrl);
    image(image, imageUrl);
    visible(image, get(5, vm.showImage));
    visible(play, get(6, vm.showPlay));
    click(play, vm.goPlay);
    visible(courseWare, get(7, vm.showCourseWare));
    image(courseWare, imageUrl);
    click(courseWare, vm.click);
    text(sub, get(8, vm.sub));
    visible(sub, get(9, vm.subShow));
    text(name, get(10, vm.name));
    text(count, get(11, vm.count));
    // "1" points the arrow up (opened), anything else down.
    more.setRotation("1".equals(get(12, vm.playAnim)) ? 270 : 90);
    click(more, vm.showContent);
    // download has its own flag, separate from the flags of the two buttons below.
    visible(download, get(13, vm.showDownLoad));
    // Only a canPlay of exactly TRUE picks the 购买 labels; null or FALSE picks the 下载 labels, so a
    // row whose canPlay is not set yet shows 下载课件 and 下载视频.
    boolean buy = Boolean.TRUE.equals(get(14, vm.canPlay));
    text(downKejian, buy ? "购买课件" : "下载课件");
    visible(downKejian, get(15, vm.showDownLoadKejian));
    click(downKejian, vm.downKejian);
    text(downVideo, buy ? "购买视频" : "下载视频");
    visible(downVideo, get(16, vm.showDownLoadVideo));
    click(downVideo, vm.downVideo);
  }
}

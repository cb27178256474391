/*
 * Looks up nine views once; each rebind fills the index, title, date, time and qishu texts. It
 * shows the index, free mark, time, video and audio views by their flags, and wires the row and
 * download taps.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.zjxk.JsbZjxkDetailItemViewModel;

/**
 * Binds one episode of an album.
 */
public class JsbItemZjxkDetailBindingImpl extends JsbItemZjxkDetailBinding {
  private final TextView index;
  private final TextView title;
  private final View free;
  private final TextView date;
  private final TextView time;
  private final TextView qishu;
  private final View video;
  private final View audio;
  private final View download;

  public JsbItemZjxkDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // bind observes slots 0 to 9, so the count is 10.
    super(bindingComponent, root, 10);
    index = root.findViewById(R.id.index);
    title = root.findViewById(R.id.title);
    free = root.findViewById(R.id.free);
    date = root.findViewById(R.id.date);
    time = root.findViewById(R.id.time);
    qishu = root.findViewById(R.id.qishu);
    video = root.findViewById(R.id.video);
    audio = root.findViewById(R.id.audio);
    download = root.findViewById(R.id.download);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbZjxkDetailItemViewModel vm) {
    text(index, get(0, vm.index));
    visible(index, get(1, vm.showIndex));
    text(title, get(2, vm.title));
    visible(free, get(3, vm.showFree));
    text(date, get(4, vm.date));
    text(time, get(5, vm.time));
    visible(time, get(6, vm.showTime));
    // qishu's text is set, but its visibility isn't bound.
    text(qishu, get(7, vm.qishu));
    visible(video, get(8, vm.showVideo));
    visible(audio, get(9, vm.showAudio));
    click(getRoot(), vm.click);
    // download has a command but no bound visibility, so it keeps the layout's setting; a tap on
    // the row runs click, a separate command.
    click(download, vm.clickDownLoad);
  }
}

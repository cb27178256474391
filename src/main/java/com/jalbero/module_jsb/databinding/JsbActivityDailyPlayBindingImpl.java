/*
 * Looks up four views once in the constructor and, on each bind, writes the title, cover image and
 * the current and total audio times into them from slots 0 to 3 of JsbDailyPlayViewModel.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.dailyList.JsbDailyPlayViewModel;

/**
 * Binds the daily player: the album and the times; the player is run by JsbDailyPlayActivity.
 */
public class JsbActivityDailyPlayBindingImpl extends JsbActivityDailyPlayBinding {
  private final TextView center;
  private final ImageView poster;
  private final TextView curTime;
  private final TextView totalTime;

  public JsbActivityDailyPlayBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is one past the highest slot read in bind, so a newly bound value needs its own slot and a
    // larger count.
    super(bindingComponent, root, 4);
    center = root.findViewById(R.id.tv_toolbar_center);
    poster = root.findViewById(R.id.poster);
    curTime = root.findViewById(R.id.curTime);
    totalTime = root.findViewById(R.id.totalTime);
    setRootTag(root);
    // Comes after the lookups so that any bind it leads to finds all four views already assigned.
    invalidateAll();
  }

  @Override
  protected void bind(JsbDailyPlayViewModel vm) {
    text(center, get(0, vm.title));
    image(poster, get(1, vm.image));
    text(curTime, get(2, vm.audioCurTime));
    text(totalTime, get(3, vm.audioTotalTime));
  }
}

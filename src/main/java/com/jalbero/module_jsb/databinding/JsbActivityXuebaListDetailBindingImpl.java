/*
 * Finds six views; slots 0 to 4 fill the toolbar title, a grade image resource, the title, the
 * name and the download count, and the RecyclerView takes the itemBinding and dateList outside the
 * slots. That is why six views are bound with a slot count of only 5, and a new slot value would
 * need that count raised.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.xueba.list.JsbXuebaListDetailViewModel;

/**
 * Binds one grade's papers.
 */
public class JsbActivityXuebaListDetailBindingImpl extends JsbActivityXuebaListDetailBinding {
  private final TextView center;
  private final ImageView gradeImage;
  private final TextView title;
  private final TextView name;
  private final TextView downloadCount;
  private final RecyclerView list;

  public JsbActivityXuebaListDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 5);
    center = root.findViewById(R.id.tv_toolbar_center);
    gradeImage = root.findViewById(R.id.gradeImage);
    title = root.findViewById(R.id.title);
    name = root.findViewById(R.id.name);
    downloadCount = root.findViewById(R.id.downloadCount);
    list = root.findViewById(R.id.list);
    setRootTag(root);
    // Follows the lookups so any bind it leads to has all six views assigned.
    invalidateAll();
  }

  @Override
  protected void bind(JsbXuebaListDetailViewModel vm) {
    text(center, get(0, vm.toolbarCenter));
    imageRes(gradeImage, get(1, vm.gradeImage));
    text(title, get(2, vm.title));
    text(name, get(3, vm.name));
    text(downloadCount, get(4, vm.downloadCount));
    items(list, vm.itemBinding, vm.dateList);
  }
}

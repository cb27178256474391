/*
 * Looks up four views once; each rebind sets the host image from a resource id, the title, and the
 * click and download counts, and a tap on the row runs goDetail.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.xueba.list.JsbXuebaListItemViewModel;

/**
 * Binds one grade of 学霸小卷.
 */
public class JsbItemXuebaListBindingImpl extends JsbItemXuebaListBinding {
  private final ImageView host;
  private final TextView title;
  private final TextView clickCounts;
  private final TextView downloadCounts;

  public JsbItemXuebaListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // bind observes slots 0 to 3, so the count is 4.
    super(bindingComponent, root, 4);
    host = root.findViewById(R.id.host);
    title = root.findViewById(R.id.title);
    clickCounts = root.findViewById(R.id.clickCounts);
    downloadCounts = root.findViewById(R.id.downloadCounts);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbXuebaListItemViewModel vm) {
    // imageRes sets a drawable resource directly, with no image loading, and a null host leaves
    // the layout's image.
    imageRes(host, get(0, vm.host));
    text(title, get(1, vm.title));
    text(clickCounts, get(2, vm.clickCounts));
    text(downloadCounts, get(3, vm.downloadCounts));
    click(getRoot(), vm.goDetail);
  }
}

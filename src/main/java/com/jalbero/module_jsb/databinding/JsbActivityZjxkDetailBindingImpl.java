/*
 * Finds seven views and fills them from seven slots of JsbZjxkDetailViewModel: poster image,
 * title, sub, back-button tint, title visibility, price and pay visibility. The episodes go to the
 * RecyclerView, and the back and buy clicks go to their views directly, outside the slots.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.zjxk.JsbZjxkDetailViewModel;

/**
 * Binds a 专家小课 album: poster, texts, episodes, the header's state and the buy button.
 */
public class JsbActivityZjxkDetailBindingImpl extends JsbActivityZjxkDetailBinding {
  private final ImageView host;
  private final TextView albumTitle;
  private final TextView sub;
  private final RecyclerView list;
  private final ImageView back;
  private final TextView title;
  private final TextView buy;

  public JsbActivityZjxkDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 7);
    host = root.findViewById(R.id.host);
    albumTitle = root.findViewById(R.id.albumTitle);
    sub = root.findViewById(R.id.sub);
    list = root.findViewById(R.id.list);
    back = root.findViewById(R.id.back);
    title = root.findViewById(R.id.title);
    buy = root.findViewById(R.id.buy);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbZjxkDetailViewModel vm) {
    image(host, get(0, vm.image));
    // Read once and set on both the album header and the toolbar title, which afterwards differ
    // only in that the toolbar one has its visibility bound.
    String title = get(1, vm.title);
    text(albumTitle, title);
    text(this.title, title);
    text(sub, get(2, vm.sub));
    items(list, vm.itemBinding, vm.items);
    Integer color = get(3, vm.imageColor);
    // A null colour skips the call and leaves whatever filter the back button already has.
    if (color != null) {
      back.setColorFilter(color);
    }
    click(back, vm.onBack);
    visible(this.title, get(4, vm.showTitle));
    text(buy, get(5, vm.buyPrice));
    visible(buy, get(6, vm.showPay));
    click(buy, vm.buy);
  }
}

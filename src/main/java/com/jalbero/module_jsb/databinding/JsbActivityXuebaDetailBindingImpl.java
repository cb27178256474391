/*
 * Finds six views and fills them from six slots of JsbXuebaDetailViewModel; the content goes
 * through the html helper into an HtmlTextView, the other texts through text. The action button
 * takes its label from slot 5 and its click handler from the view model on every bind, so label
 * and handler are replaced in the same pass.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbero.library_base.ui.HtmlTextView;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.xueba.detail.JsbXuebaDetailViewModel;

/**
 * Binds a paper: its texts and the download or buy button.
 */
public class JsbActivityXuebaDetailBindingImpl extends JsbActivityXuebaDetailBinding {
  private final TextView center;
  private final TextView title;
  private final TextView date;
  private final TextView price;
  private final HtmlTextView content;
  private final TextView action;

  public JsbActivityXuebaDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 6);
    center = root.findViewById(R.id.tv_toolbar_center);
    title = root.findViewById(R.id.title);
    date = root.findViewById(R.id.date);
    price = root.findViewById(R.id.price);
    content = root.findViewById(R.id.content);
    action = root.findViewById(R.id.action);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void bind(JsbXuebaDetailViewModel vm) {
    text(center, get(0, vm.toolbarCenter));
    text(title, get(1, vm.title));
    text(date, get(2, vm.date));
    text(price, get(3, vm.price));
    html(content, get(4, vm.content));
    text(action, get(5, vm.actionText));
    click(action, vm.action);
  }
}

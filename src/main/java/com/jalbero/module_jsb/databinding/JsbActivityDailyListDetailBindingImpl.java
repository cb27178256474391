/*
 * Binds a 每日听单 album page. The constructor finds the views, sets a linear layout manager once and
 * marks the binding dirty. setVm, invalidateAll and onFieldChange set the dirty flag;
 * invalidateAll also requests a rebind. executeBindings clears the flag, registers seven
 * observable fields in slots 0 to 6, then pushes their values to the views.
 */
package com.jalbero.module_jsb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.dailyList.JsbDailyListDetailViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binds a 每日听单 album as JsbActivityZjxkDetailBindingImpl binds a 专家小课 one. Any change of an
 * observed field runs all of the bindings again.
 */
public class JsbActivityDailyListDetailBindingImpl extends JsbActivityDailyListDetailBinding {
  private final TextView albumTitle;
  private final TextView sub;
  private final RecyclerView list;
  /**
   * Starts true; read and written only under this object's lock.
   */
  private boolean dirty = true;

  public JsbActivityDailyListDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 7 matches slots 0 to 6 in executeBindings; the views go to super in the order
    // back, buy, host, right, scrollView, title, top.
    super(bindingComponent, root, 7, root.findViewById(R.id.back), root.findViewById(R.id.buy),
        root.findViewById(R.id.host), root.findViewById(R.id.right), root.findViewById(R.id.scrollView),
        root.findViewById(R.id.title), root.findViewById(R.id.top));
    albumTitle = root.findViewById(R.id.albumTitle);
    sub = root.findViewById(R.id.sub);
    list = root.findViewById(R.id.list);
    BindingRecyclerViewAdapters.setLayoutManager(list, LayoutManagers.linear());
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.vm is accepted; any other id returns false.
    if (variableId != BR.vm) {
      return false;
    }
    // A value that is not a JsbDailyListDetailViewModel throws ClassCastException here.
    setVm((JsbDailyListDetailViewModel) variable);
    return true;
  }

  @Override
  public void setVm(@Nullable JsbDailyListDetailViewModel vm) {
    mVm = vm;
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirty = true;
    }
    requestRebind();
  }

  @Override
  public synchronized boolean hasPendingBindings() {
    return dirty;
  }

  /**
   * Returns true for every slot and field id.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      dirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // Cleared before reading values, so a change during this pass sets it again.
    synchronized (this) {
      dirty = false;
    }
    JsbDailyListDetailViewModel vm = mVm;
    // With no view model nothing is bound and the flag stays false.
    if (vm == null) {
      return;
    }
    updateRegistration(0, vm.image);
    updateRegistration(1, vm.title);
    updateRegistration(2, vm.sub);
    updateRegistration(3, vm.imageColor);
    updateRegistration(4, vm.showTitle);
    updateRegistration(5, vm.buyPrice);
    updateRegistration(6, vm.showPay);
    // A null image leaves host's picture as it is.
    if (vm.image.get() != null) {
      GlideUtils.loadUrlForImageView(host, vm.image.get());
    }
    TextViewBindingAdapter.setText(albumTitle, vm.title.get());
    // The same title goes to the album heading and the toolbar.
    TextViewBindingAdapter.setText(title, vm.title.get());
    TextViewBindingAdapter.setText(sub, vm.sub.get());
    BindingRecyclerViewAdapters.setAdapter(list, vm.itemBinding, vm.items, null, null, null);
    // A null color leaves the back icon untinted.
    if (vm.imageColor.get() != null) {
      back.setColorFilter(vm.imageColor.get());
    }
    ViewAdapter.onClickCommand(back, vm.onBack, false);
    visible(title, vm.showTitle.get());
    TextViewBindingAdapter.setText(buy, vm.buyPrice.get());
    visible(buy, vm.showPay.get());
    ViewAdapter.onClickCommand(buy, vm.buy, false);
  }

  /**
   * A null visibility leaves the view's visibility unchanged.
   */
  private static void visible(View view, Integer visibility) {
    if (visibility != null) {
      view.setVisibility(visibility);
    }
  }
}

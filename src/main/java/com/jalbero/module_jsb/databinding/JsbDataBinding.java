package com.jalbero.module_jsb.databinding;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbero.library_base.ui.HtmlTextView;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.binding.viewadapter.view.ViewAdapter;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Base of module_jsb's bindings, each a layout with the one variable vm. Its layouts are small, so
 * a change of any observed field runs all of the layout's bindings again (bind) instead of keeping
 * one dirty flag per field. Also holds the binding adapters these layouts use.
 */
public abstract class JsbDataBinding<VM> extends ViewDataBinding {
  protected VM mVm;
  private boolean dirty = true;

  protected JsbDataBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public void setVm(VM vm) {
    mVm = vm;
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (variableId != BR.vm) {
      return false;
    }
    setVm((VM) variable);
    return true;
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      dirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirty = false;
    }
    if (mVm != null) {
      bind(mVm);
    }
  }

  /** Sets every bound view from the view model, reading observed fields through get. */
  protected abstract void bind(VM vm);

  /** The field's value; the field is observed in the given slot (one slot per field). */
  protected <T> T get(int slot, ObservableField<T> field) {
    updateRegistration(slot, field);
    return field.get();
  }

  protected static void text(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }

  protected static void click(View view, BindingCommand command) {
    ViewAdapter.onClickCommand(view, command, false);
  }

  /** Lays the HTML out again only when it changed, as that reloads its images. */
  protected static void html(HtmlTextView view, String html) {
    if (html != null && !html.equals(view.getTag())) {
      view.setTag(html);
      view.setHtml(html);
    }
  }

  /** Tints the toolbar's back icon and texts. */
  protected static void toolbarColor(View toolbar, Integer color) {
    if (color != null) {
      ((ImageView) toolbar.findViewById(R.id.iv_toolbar)).setColorFilter(color);
      ((TextView) toolbar.findViewById(R.id.tv_toolbar_center)).setTextColor(color);
      ((TextView) toolbar.findViewById(R.id.tv_toolbar_right)).setTextColor(color);
    }
  }

  /** A null visibility (field not set yet) leaves the view as the layout has it. */
  protected static void visible(View view, Integer visibility) {
    if (visibility != null) {
      view.setVisibility(visibility);
    }
  }

  /** A null or empty url leaves the layout's placeholder. */
  protected static void image(ImageView view, String url) {
    if (!TextUtils.isEmpty(url)) {
      GlideUtils.loadUrlForImageView(view, url);
    }
  }

  protected static void imageRes(ImageView view, Integer res) {
    if (res != null) {
      view.setImageResource(res);
    }
  }

  /** Shows the items on a vertical list; the adapter follows later changes of the list itself. */
  protected static <T> void items(RecyclerView view, ItemBinding<T> itemBinding, List<T> items) {
    if (view.getLayoutManager() == null) {
      BindingRecyclerViewAdapters.setLayoutManager(view, LayoutManagers.linear());
    }
    BindingRecyclerViewAdapters.setAdapter(view, itemBinding, items, null, null, null);
  }

  /**
   * Makes child the container's only content (a player handed between rows), taking it from the
   * row that held it; null empties the container.
   */
  protected static void child(ViewGroup container, View child) {
    if (child != null && child.getParent() == container) {
      return;
    }
    container.removeAllViews();
    if (child != null) {
      if (child.getParent() != null) {
        ((ViewGroup) child.getParent()).removeView(child);
      }
      container.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }
}

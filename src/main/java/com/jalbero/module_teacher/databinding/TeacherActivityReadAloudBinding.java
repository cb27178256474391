/*
 * Declares the read-aloud page's view handles and its view-model slot. A subclass fills each final
 * view field from the inflated layout and implements setVm to push view-model values into the
 * views. Callers reach each view through its field instead of looking it up by id.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.readaloud.ReadAloudViewModel;

/**
 * Base binding for the teacher_activity_read_aloud layout.
 */
public abstract class TeacherActivityReadAloudBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivToolbar;

  @NonNull
  public final android.widget.ImageView last;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.ImageView next;

  @NonNull
  public final android.widget.ImageView play;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSeekBar seekBar;

  @NonNull
  public final android.widget.RelativeLayout toolbar;

  @NonNull
  public final android.widget.RelativeLayout top;

  @NonNull
  public final android.widget.TextView tvToolbarCenter;

  @NonNull
  public final android.widget.TextView tvToolbarRight;

  @Bindable
  @Nullable
  protected ReadAloudViewModel mVm;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observable listeners. Each
   * view argument is stored once and never reassigned.
   */
  protected TeacherActivityReadAloudBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivToolbar
      , android.widget.ImageView last
      , androidx.recyclerview.widget.RecyclerView list
      , android.widget.ImageView next
      , android.widget.ImageView play
      , androidx.core.widget.NestedScrollView scrollView
      , androidx.appcompat.widget.AppCompatSeekBar seekBar
      , android.widget.RelativeLayout toolbar
      , android.widget.RelativeLayout top
      , android.widget.TextView tvToolbarCenter
      , android.widget.TextView tvToolbarRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivToolbar = ivToolbar;
    this.last = last;
    this.list = list;
    this.next = next;
    this.play = play;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.top = top;
    this.tvToolbarCenter = tvToolbarCenter;
    this.tvToolbarRight = tvToolbarRight;
  }

  /**
   * Null is accepted; the bound views then receive null text, 0 for visibility and color, and
   * false for enabled.
   */
  public abstract void setVm(@Nullable ReadAloudViewModel Vm);
}

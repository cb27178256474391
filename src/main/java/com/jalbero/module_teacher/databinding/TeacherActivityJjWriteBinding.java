/*
 * Declares the typed views of the writing-video layout and the slot for its vm variable. These
 * include the toolbar parts, a DefineVideoView player, a content RelativeLayout and a bottom view.
 * The concrete subclass locates the views, passes them to the constructor, and implements setVm to
 * schedule a rebind that pushes the model's values into the player and its controls.
 */
package com.jalbero.module_teacher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.jj_write.JJWriteViewModel;

/**
 * Base binding for the teacher_activity_jj_write layout.
 */
public abstract class TeacherActivityJjWriteBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottom;

  @NonNull
  public final android.widget.RelativeLayout contentRelative;

  @NonNull
  public final android.widget.ImageView ivToolbar;

  @NonNull
  public final android.widget.RelativeLayout toolbar;

  @NonNull
  public final android.widget.TextView tvToolbarCenter;

  @NonNull
  public final android.widget.TextView tvToolbarRight;

  /**
   * The player; the subclass sets its price, title, video URL and paid state from the model.
   */
  @NonNull
  public final com.jalbero.library_base.video.DefineVideoView videoView;

  /**
   * Null until setVm is called; it is read at bind time.
   */
  @Bindable
  @Nullable
  protected JJWriteViewModel mVm;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the views arrive already
   * cast in declaration order.
   */
  protected TeacherActivityJjWriteBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View bottom
      , android.widget.RelativeLayout contentRelative
      , android.widget.ImageView ivToolbar
      , android.widget.RelativeLayout toolbar
      , android.widget.TextView tvToolbarCenter
      , android.widget.TextView tvToolbarRight
      , com.jalbero.library_base.video.DefineVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.contentRelative = contentRelative;
    this.ivToolbar = ivToolbar;
    this.toolbar = toolbar;
    this.tvToolbarCenter = tvToolbarCenter;
    this.tvToolbarRight = tvToolbarRight;
    this.videoView = videoView;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setVm(@Nullable JJWriteViewModel Vm);
}

/*
 * Declares the abstract binding for the audio lesson page. It keeps the LessonAudioViewModel in
 * the bindable field mVm, and the concrete subclass stores it through setVm and binds its fields
 * to the views.
 */
package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.lessonAudio.LessonAudioViewModel;

/**
 * Base binding for the lesson_activity_audio layout, holding the page's LessonAudioViewModel.
 */
public abstract class LessonActivityAudioBinding extends ViewDataBinding {
  @Bindable
  @Nullable
  protected LessonAudioViewModel mVm;

  protected LessonActivityAudioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable LessonAudioViewModel Vm);
}

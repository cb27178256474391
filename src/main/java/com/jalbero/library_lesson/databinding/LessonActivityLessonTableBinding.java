package com.jalbero.library_lesson.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the lesson_activity_lesson_table layout, which binds no variable.
 */
public abstract class LessonActivityLessonTableBinding extends ViewDataBinding {
  protected LessonActivityLessonTableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

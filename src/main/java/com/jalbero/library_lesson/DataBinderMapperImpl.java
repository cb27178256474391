/*
 * Maps this module's fourteen data-binding layouts to their binding classes and translates between
 * root-view tags, layout resource ids and variable ids. A layout resource id is first turned into
 * a local number from 1 to 14 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks that
 * the root view's tag is the matching "layout/<name>_0" string and builds that layout's binding.
 * getLayoutId goes the other way, from such a tag back to the resource id, while
 * convertBrIdToString turns a BR variable id into its name and collectDependencies hands out the
 * mappers of three other modules.
 */
package com.jalbero.library_lesson;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_lesson.databinding.LessonActivityAudioBindingImpl;
import com.jalbero.library_lesson.databinding.LessonActivityCourseListBindingImpl;
import com.jalbero.library_lesson.databinding.LessonActivityDetailBindingImpl;
import com.jalbero.library_lesson.databinding.LessonActivityFourBindingImpl;
import com.jalbero.library_lesson.databinding.LessonActivityLessonBindingImpl;
import com.jalbero.library_lesson.databinding.LessonActivityLessonTableBindingImpl;
import com.jalbero.library_lesson.databinding.LessonActivityLikeListNewBindingImpl;
import com.jalbero.library_lesson.databinding.LessonActivityPlayBindingImpl;
import com.jalbero.library_lesson.databinding.LessonCourseItemBindingImpl;
import com.jalbero.library_lesson.databinding.LessonFourItemBindingImpl;
import com.jalbero.library_lesson.databinding.LessonItemLessonBindingImpl;
import com.jalbero.library_lesson.databinding.LessonItemLessonFreeBindingImpl;
import com.jalbero.library_lesson.databinding.LessonItemLikeMoreBindingImpl;
import com.jalbero.library_lesson.databinding.LessonItemPlayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 so that 0, which SparseIntArray.get returns for a missing key,
   * can stand for a layout that does not belong to this module.
   */
  private static final int LAYOUT_LESSONACTIVITYAUDIO = 1;

  private static final int LAYOUT_LESSONACTIVITYCOURSELIST = 2;

  private static final int LAYOUT_LESSONACTIVITYDETAIL = 3;

  private static final int LAYOUT_LESSONACTIVITYFOUR = 4;

  private static final int LAYOUT_LESSONACTIVITYLESSON = 5;

  private static final int LAYOUT_LESSONACTIVITYLESSONTABLE = 6;

  private static final int LAYOUT_LESSONACTIVITYLIKELISTNEW = 7;

  private static final int LAYOUT_LESSONACTIVITYPLAY = 8;

  private static final int LAYOUT_LESSONCOURSEITEM = 9;

  private static final int LAYOUT_LESSONFOURITEM = 10;

  private static final int LAYOUT_LESSONITEMLESSON = 11;

  private static final int LAYOUT_LESSONITEMLESSONFREE = 12;

  private static final int LAYOUT_LESSONITEMLIKEMORE = 13;

  private static final int LAYOUT_LESSONITEMPLAY = 14;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; it is filled once in the
   * static block and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Adding a layout needs an entry here, a new constant, a switch case in getDataBinder and a
    // tag entry in InnerLayoutIdLookup, all kept in step with each other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_activity_audio, LAYOUT_LESSONACTIVITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_activity_course_list, LAYOUT_LESSONACTIVITYCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_activity_detail, LAYOUT_LESSONACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_activity_four, LAYOUT_LESSONACTIVITYFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_activity_lesson, LAYOUT_LESSONACTIVITYLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_activity_lesson_table, LAYOUT_LESSONACTIVITYLESSONTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_activity_like_list_new, LAYOUT_LESSONACTIVITYLIKELISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_activity_play, LAYOUT_LESSONACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_course_item, LAYOUT_LESSONCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_four_item, LAYOUT_LESSONFOURITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_item_lesson, LAYOUT_LESSONITEMLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_item_lesson_free, LAYOUT_LESSONITEMLESSONFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_item_like_more, LAYOUT_LESSONITEMLIKEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lesson_item_play, LAYOUT_LESSONITEMPLAY);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.lesson_item_play gives 14
   * from the lookup, the tag must equal "layout/lesson_item_play_0", and a
   * LessonItemPlayBindingImpl over view is returned. Layouts outside this module return null
   * instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table reads as 0, which skips the block and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read for layouts of this module, and a missing tag throws before any
      // binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 14 has a case, and each case either returns a binding or
      // throws IllegalArgumentException naming the received tag, so a known layout with a wrong
      // tag never falls through to null.
      switch(localizedLayoutId) {
        case  LAYOUT_LESSONACTIVITYAUDIO: {
          // The comparison is exact and case-sensitive, so the "_0" suffix must be present on the
          // tag.
          if("layout/lesson_activity_audio_0".equals(tag)) {
            return new LessonActivityAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_activity_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONACTIVITYCOURSELIST: {
          if("layout/lesson_activity_course_list_0".equals(tag)) {
            return new LessonActivityCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_activity_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONACTIVITYDETAIL: {
          if("layout/lesson_activity_detail_0".equals(tag)) {
            return new LessonActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONACTIVITYFOUR: {
          if("layout/lesson_activity_four_0".equals(tag)) {
            return new LessonActivityFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_activity_four is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONACTIVITYLESSON: {
          if("layout/lesson_activity_lesson_0".equals(tag)) {
            return new LessonActivityLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_activity_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONACTIVITYLESSONTABLE: {
          if("layout/lesson_activity_lesson_table_0".equals(tag)) {
            return new LessonActivityLessonTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_activity_lesson_table is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONACTIVITYLIKELISTNEW: {
          if("layout/lesson_activity_like_list_new_0".equals(tag)) {
            return new LessonActivityLikeListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_activity_like_list_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONACTIVITYPLAY: {
          if("layout/lesson_activity_play_0".equals(tag)) {
            return new LessonActivityPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_activity_play is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONCOURSEITEM: {
          if("layout/lesson_course_item_0".equals(tag)) {
            return new LessonCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONFOURITEM: {
          if("layout/lesson_four_item_0".equals(tag)) {
            return new LessonFourItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_four_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONITEMLESSON: {
          if("layout/lesson_item_lesson_0".equals(tag)) {
            return new LessonItemLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_item_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONITEMLESSONFREE: {
          if("layout/lesson_item_lesson_free_0".equals(tag)) {
            return new LessonItemLessonFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_item_lesson_free is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONITEMLIKEMORE: {
          if("layout/lesson_item_like_more_0".equals(tag)) {
            return new LessonItemLikeMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_item_like_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LESSONITEMPLAY: {
          if("layout/lesson_item_play_0".equals(tag)) {
            return new LessonItemPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lesson_item_play is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a layout with several root views: it returns null for a null or empty array, and
   * otherwise reads the tag only from the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method, so unknown ids read as 0 and return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the array itself is checked, so index 0 must hold a non-null view.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout is listed here, so every path that passes the tag check reaches the final return
      // of null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag such as "layout/lesson_course_item_0" to
   * R.layout.lesson_course_item; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested holder class, so its map is filled the first time this line
    // touches it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when a key was found, which avoids a NullPointerException on a
    // missing tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Name for a BR variable id, read from InnerBrLookup; for example 1 gives "vm" and 2 gives
   * "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 are listed; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the base adapters library and of the library_mvvm and library_video
   * modules, so their layouts can be resolved along with this module's. A fresh list and fresh
   * mapper objects are made on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalbero.library_mvvm.DataBinderMapperImpl());
    result.add(new com.jalbero.library_video.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the variable ids. The numbers match the constants in BR, so a change to one
   * must also be made in the other.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "onBack");
      sKeys.put(4, "toolBarRight");
      sKeys.put(5, "toolBarCenter");
    }
  }

  /**
   * Holds the tag-to-resource map used by getLayoutId. Each key is the same tag string that
   * getDataBinder checks for that layout, so the two must stay identical.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/lesson_activity_audio_0", R.layout.lesson_activity_audio);
      sKeys.put("layout/lesson_activity_course_list_0", R.layout.lesson_activity_course_list);
      sKeys.put("layout/lesson_activity_detail_0", R.layout.lesson_activity_detail);
      sKeys.put("layout/lesson_activity_four_0", R.layout.lesson_activity_four);
      sKeys.put("layout/lesson_activity_lesson_0", R.layout.lesson_activity_lesson);
      sKeys.put("layout/lesson_activity_lesson_table_0", R.layout.lesson_activity_lesson_table);
      sKeys.put("layout/lesson_activity_like_list_new_0", R.layout.lesson_activity_like_list_new);
      sKeys.put("layout/lesson_activity_play_0", R.layout.lesson_activity_play);
      sKeys.put("layout/lesson_course_item_0", R.layout.lesson_course_item);
      sKeys.put("layout/lesson_four_item_0", R.layout.lesson_four_item);
      sKeys.put("layout/lesson_item_lesson_0", R.layout.lesson_item_lesson);
      sKeys.put("layout/lesson_item_lesson_free_0", R.layout.lesson_item_lesson_free);
      sKeys.put("layout/lesson_item_like_more_0", R.layout.lesson_item_like_more);
      sKeys.put("layout/lesson_item_play_0", R.layout.lesson_item_play);
    }
  }
}

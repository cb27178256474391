package com.jalbero.module_teacher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_teacher.databinding.TeacherActivityCourseWareBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherActivityCourseWareDetailBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherActivityJjReadBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherActivityJjWriteBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherActivityReadAloudBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherActivitySearchBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherDownCourseWareItemBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherFragmentSearchListBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherJjReadItemBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherJjWriteItemBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherSearchAloudItemBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherSearchEssayItemBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherSearchKejianItemBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherSearchLessonItemBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherSearchReadItemBindingImpl;
import com.jalbero.module_teacher.databinding.TeacherSearchWriteItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the teacher module's layouts and root tags to their bindings; other modules' layouts are
 * left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TEACHERACTIVITYCOURSEWARE = 1;

  private static final int LAYOUT_TEACHERACTIVITYCOURSEWAREDETAIL = 2;

  private static final int LAYOUT_TEACHERACTIVITYJJREAD = 3;

  private static final int LAYOUT_TEACHERACTIVITYJJWRITE = 4;

  private static final int LAYOUT_TEACHERACTIVITYREADALOUD = 5;

  private static final int LAYOUT_TEACHERACTIVITYSEARCH = 6;

  private static final int LAYOUT_TEACHERDOWNCOURSEWAREITEM = 7;

  private static final int LAYOUT_TEACHERFRAGMENTSEARCHLIST = 8;

  private static final int LAYOUT_TEACHERJJREADITEM = 9;

  private static final int LAYOUT_TEACHERJJWRITEITEM = 10;

  private static final int LAYOUT_TEACHERSEARCHALOUDITEM = 11;

  private static final int LAYOUT_TEACHERSEARCHESSAYITEM = 12;

  private static final int LAYOUT_TEACHERSEARCHKEJIANITEM = 13;

  private static final int LAYOUT_TEACHERSEARCHLESSONITEM = 14;

  private static final int LAYOUT_TEACHERSEARCHREADITEM = 15;

  private static final int LAYOUT_TEACHERSEARCHWRITEITEM = 16;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_activity_course_ware, LAYOUT_TEACHERACTIVITYCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_activity_course_ware_detail, LAYOUT_TEACHERACTIVITYCOURSEWAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_activity_jj_read, LAYOUT_TEACHERACTIVITYJJREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_activity_jj_write, LAYOUT_TEACHERACTIVITYJJWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_activity_read_aloud, LAYOUT_TEACHERACTIVITYREADALOUD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_activity_search, LAYOUT_TEACHERACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_down_course_ware_item, LAYOUT_TEACHERDOWNCOURSEWAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_fragment_search_list, LAYOUT_TEACHERFRAGMENTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_jj_read_item, LAYOUT_TEACHERJJREADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_jj_write_item, LAYOUT_TEACHERJJWRITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_search_aloud_item, LAYOUT_TEACHERSEARCHALOUDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_search_essay_item, LAYOUT_TEACHERSEARCHESSAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_search_kejian_item, LAYOUT_TEACHERSEARCHKEJIANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_search_lesson_item, LAYOUT_TEACHERSEARCHLESSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_search_read_item, LAYOUT_TEACHERSEARCHREADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_search_write_item, LAYOUT_TEACHERSEARCHWRITEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TEACHERACTIVITYCOURSEWARE: {
          if ("layout/teacher_activity_course_ware_0".equals(tag)) {
            return new TeacherActivityCourseWareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_course_ware is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYCOURSEWAREDETAIL: {
          if ("layout/teacher_activity_course_ware_detail_0".equals(tag)) {
            return new TeacherActivityCourseWareDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_course_ware_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYJJREAD: {
          if ("layout/teacher_activity_jj_read_0".equals(tag)) {
            return new TeacherActivityJjReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_jj_read is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYJJWRITE: {
          if ("layout/teacher_activity_jj_write_0".equals(tag)) {
            return new TeacherActivityJjWriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_jj_write is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYREADALOUD: {
          if ("layout/teacher_activity_read_aloud_0".equals(tag)) {
            return new TeacherActivityReadAloudBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_read_aloud is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYSEARCH: {
          if ("layout/teacher_activity_search_0".equals(tag)) {
            return new TeacherActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERDOWNCOURSEWAREITEM: {
          if ("layout/teacher_down_course_ware_item_0".equals(tag)) {
            return new TeacherDownCourseWareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_down_course_ware_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERFRAGMENTSEARCHLIST: {
          if ("layout/teacher_fragment_search_list_0".equals(tag)) {
            return new TeacherFragmentSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_fragment_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERJJREADITEM: {
          if ("layout/teacher_jj_read_item_0".equals(tag)) {
            return new TeacherJjReadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_jj_read_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERJJWRITEITEM: {
          if ("layout/teacher_jj_write_item_0".equals(tag)) {
            return new TeacherJjWriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_jj_write_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERSEARCHALOUDITEM: {
          if ("layout/teacher_search_aloud_item_0".equals(tag)) {
            return new TeacherSearchAloudItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_search_aloud_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERSEARCHESSAYITEM: {
          if ("layout/teacher_search_essay_item_0".equals(tag)) {
            return new TeacherSearchEssayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_search_essay_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERSEARCHKEJIANITEM: {
          if ("layout/teacher_search_kejian_item_0".equals(tag)) {
            return new TeacherSearchKejianItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_search_kejian_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERSEARCHLESSONITEM: {
          if ("layout/teacher_search_lesson_item_0".equals(tag)) {
            return new TeacherSearchLessonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_search_lesson_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERSEARCHREADITEM: {
          if ("layout/teacher_search_read_item_0".equals(tag)) {
            return new TeacherSearchReadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_search_read_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERSEARCHWRITEITEM: {
          if ("layout/teacher_search_write_item_0".equals(tag)) {
            return new TeacherSearchWriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_search_write_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module is a merge layout, so none binds several root views.
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalbero.library_mvvm.DataBinderMapperImpl());
    result.add(new com.jalbero.library_video.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "onBack");
      sKeys.put(4, "toolBarRight");
      sKeys.put(5, "toolBarCenter");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/teacher_activity_course_ware_0", R.layout.teacher_activity_course_ware);
      sKeys.put("layout/teacher_activity_course_ware_detail_0", R.layout.teacher_activity_course_ware_detail);
      sKeys.put("layout/teacher_activity_jj_read_0", R.layout.teacher_activity_jj_read);
      sKeys.put("layout/teacher_activity_jj_write_0", R.layout.teacher_activity_jj_write);
      sKeys.put("layout/teacher_activity_read_aloud_0", R.layout.teacher_activity_read_aloud);
      sKeys.put("layout/teacher_activity_search_0", R.layout.teacher_activity_search);
      sKeys.put("layout/teacher_down_course_ware_item_0", R.layout.teacher_down_course_ware_item);
      sKeys.put("layout/teacher_fragment_search_list_0", R.layout.teacher_fragment_search_list);
      sKeys.put("layout/teacher_jj_read_item_0", R.layout.teacher_jj_read_item);
      sKeys.put("layout/teacher_jj_write_item_0", R.layout.teacher_jj_write_item);
      sKeys.put("layout/teacher_search_aloud_item_0", R.layout.teacher_search_aloud_item);
      sKeys.put("layout/teacher_search_essay_item_0", R.layout.teacher_search_essay_item);
      sKeys.put("layout/teacher_search_kejian_item_0", R.layout.teacher_search_kejian_item);
      sKeys.put("layout/teacher_search_lesson_item_0", R.layout.teacher_search_lesson_item);
      sKeys.put("layout/teacher_search_read_item_0", R.layout.teacher_search_read_item);
      sKeys.put("layout/teacher_search_write_item_0", R.layout.teacher_search_write_item);
    }
  }
}

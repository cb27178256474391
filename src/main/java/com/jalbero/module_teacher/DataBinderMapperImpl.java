/*
 * Registers the teacher module's sixteen bound layouts with LayoutBinderMapper, each given as its
 * R.layout id, its layout name and the constructor of its BindingImpl, and lists the mappers of
 * the modules it depends on. Layouts that belong to a dependency are found through the mappers
 * from collectDependencies, not through this table.
 */
package com.jalbero.module_teacher;

import androidx.databinding.DataBinderMapper;

import com.jalbero.library_mvvm.binding.LayoutBinderMapper;
import com.jalbero.module_teacher.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the teacher module's layouts and root tags to their bindings; other modules' layouts are
 * left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends LayoutBinderMapper {

  public DataBinderMapperImpl() {
    // The string is the layout's own file name; each entry must pair a layout with that same
    // layout's BindingImpl, or inflating it builds the wrong binding class.
    add(R.layout.teacher_activity_course_ware, "teacher_activity_course_ware", TeacherActivityCourseWareBindingImpl::new);
    add(R.layout.teacher_activity_course_ware_detail, "teacher_activity_course_ware_detail", TeacherActivityCourseWareDetailBindingImpl::new);
    add(R.layout.teacher_activity_jj_read, "teacher_activity_jj_read", TeacherActivityJjReadBindingImpl::new);
    add(R.layout.teacher_activity_jj_write, "teacher_activity_jj_write", TeacherActivityJjWriteBindingImpl::new);
    add(R.layout.teacher_activity_read_aloud, "teacher_activity_read_aloud", TeacherActivityReadAloudBindingImpl::new);
    add(R.layout.teacher_activity_search, "teacher_activity_search", TeacherActivitySearchBindingImpl::new);
    add(R.layout.teacher_down_course_ware_item, "teacher_down_course_ware_item", TeacherDownCourseWareItemBindingImpl::new);
    add(R.layout.teacher_fragment_search_list, "teacher_fragment_search_list", TeacherFragmentSearchListBindingImpl::new);
    add(R.layout.teacher_jj_read_item, "teacher_jj_read_item", TeacherJjReadItemBindingImpl::new);
    add(R.layout.teacher_jj_write_item, "teacher_jj_write_item", TeacherJjWriteItemBindingImpl::new);
    add(R.layout.teacher_search_aloud_item, "teacher_search_aloud_item", TeacherSearchAloudItemBindingImpl::new);
    add(R.layout.teacher_search_essay_item, "teacher_search_essay_item", TeacherSearchEssayItemBindingImpl::new);
    add(R.layout.teacher_search_kejian_item, "teacher_search_kejian_item", TeacherSearchKejianItemBindingImpl::new);
    add(R.layout.teacher_search_lesson_item, "teacher_search_lesson_item", TeacherSearchLessonItemBindingImpl::new);
    add(R.layout.teacher_search_read_item, "teacher_search_read_item", TeacherSearchReadItemBindingImpl::new);
    add(R.layout.teacher_search_write_item, "teacher_search_write_item", TeacherSearchWriteItemBindingImpl::new);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added: the data binding base adapters, library_mvvm and
    // library_video; another library module with bound layouts needs its mapper added here too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalbero.library_mvvm.DataBinderMapperImpl());
    result.add(new com.jalbero.library_video.DataBinderMapperImpl());
    return result;
  }
}

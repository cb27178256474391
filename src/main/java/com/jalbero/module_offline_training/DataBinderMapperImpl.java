package com.jalbero.module_offline_training;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_offline_training.databinding.TrainActivityFormBindingImpl;
import com.jalbero.module_offline_training.databinding.TrainActivityHomeBindingImpl;
import com.jalbero.module_offline_training.databinding.TrainItemHomeTypeBindingImpl;
import com.jalbero.module_offline_training.databinding.TrainItemLessonFormBindingImpl;
import com.jalbero.module_offline_training.databinding.TrainItemTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the training module's layouts and root tags to their bindings; other modules' layouts are
 * left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TRAINACTIVITYFORM = 1;

  private static final int LAYOUT_TRAINACTIVITYHOME = 2;

  private static final int LAYOUT_TRAINITEMHOMETYPE = 3;

  private static final int LAYOUT_TRAINITEMLESSONFORM = 4;

  private static final int LAYOUT_TRAINITEMTITLE = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_activity_form, LAYOUT_TRAINACTIVITYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_activity_home, LAYOUT_TRAINACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_item_home_type, LAYOUT_TRAINITEMHOMETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_item_lesson_form, LAYOUT_TRAINITEMLESSONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.train_item_title, LAYOUT_TRAINITEMTITLE);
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
        case  LAYOUT_TRAINACTIVITYFORM: {
          if ("layout/train_activity_form_0".equals(tag)) {
            return new TrainActivityFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_activity_form is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINACTIVITYHOME: {
          if ("layout/train_activity_home_0".equals(tag)) {
            return new TrainActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINITEMHOMETYPE: {
          if ("layout/train_item_home_type_0".equals(tag)) {
            return new TrainItemHomeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_item_home_type is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINITEMLESSONFORM: {
          if ("layout/train_item_lesson_form_0".equals(tag)) {
            return new TrainItemLessonFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_item_lesson_form is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINITEMTITLE: {
          if ("layout/train_item_title_0".equals(tag)) {
            return new TrainItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for train_item_title is invalid. Received: " + tag);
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
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/train_activity_form_0", R.layout.train_activity_form);
      sKeys.put("layout/train_activity_home_0", R.layout.train_activity_home);
      sKeys.put("layout/train_item_home_type_0", R.layout.train_item_home_type);
      sKeys.put("layout/train_item_lesson_form_0", R.layout.train_item_lesson_form);
      sKeys.put("layout/train_item_title_0", R.layout.train_item_title);
    }
  }
}

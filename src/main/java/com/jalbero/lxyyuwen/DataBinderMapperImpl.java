package com.jalbero.lxyyuwen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbero.lxyyuwen.databinding.AppActivityModelMoreBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppFragmentHomeNewBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppFragmentJsbBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppFragmentLiveBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppFragmentMineBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppFragmentMyStudyBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppFragmentStoreBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppHomeListItemBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppItemHorAdvBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppItemJsbHomeTitleBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppItemLiveBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppItemModelMoreBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppItemStoreTypeBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppItemStudyHistoryBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppItemStudyTitleBindingImpl;
import com.jalbero.lxyyuwen.databinding.AppItemYourLikeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app module's layouts and root tags to their bindings; the other modules' layouts are
 * left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_APPACTIVITYMODELMORE = 1;

  private static final int LAYOUT_APPFRAGMENTHOMENEW = 2;

  private static final int LAYOUT_APPFRAGMENTJSB = 3;

  private static final int LAYOUT_APPFRAGMENTLIVE = 4;

  private static final int LAYOUT_APPFRAGMENTMINE = 5;

  private static final int LAYOUT_APPFRAGMENTMYSTUDY = 6;

  private static final int LAYOUT_APPFRAGMENTSTORE = 7;

  private static final int LAYOUT_APPHOMELISTITEM = 8;

  private static final int LAYOUT_APPITEMHORADV = 9;

  private static final int LAYOUT_APPITEMJSBHOMETITLE = 10;

  private static final int LAYOUT_APPITEMLIVE = 11;

  private static final int LAYOUT_APPITEMMODELMORE = 12;

  private static final int LAYOUT_APPITEMSTORETYPE = 13;

  private static final int LAYOUT_APPITEMSTUDYHISTORY = 14;

  private static final int LAYOUT_APPITEMSTUDYTITLE = 15;

  private static final int LAYOUT_APPITEMYOURLIKE = 16;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_activity_model_more, LAYOUT_APPACTIVITYMODELMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_home_new, LAYOUT_APPFRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_jsb, LAYOUT_APPFRAGMENTJSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_live, LAYOUT_APPFRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_mine, LAYOUT_APPFRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_my_study, LAYOUT_APPFRAGMENTMYSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_fragment_store, LAYOUT_APPFRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_home_list_item, LAYOUT_APPHOMELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_hor_adv, LAYOUT_APPITEMHORADV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_jsb_home_title, LAYOUT_APPITEMJSBHOMETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_live, LAYOUT_APPITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_model_more, LAYOUT_APPITEMMODELMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_store_type, LAYOUT_APPITEMSTORETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_study_history, LAYOUT_APPITEMSTUDYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_study_title, LAYOUT_APPITEMSTUDYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_your_like, LAYOUT_APPITEMYOURLIKE);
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
        case  LAYOUT_APPACTIVITYMODELMORE: {
          if ("layout/app_activity_model_more_0".equals(tag)) {
            return new AppActivityModelMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_model_more is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTHOMENEW: {
          if ("layout/app_fragment_home_new_0".equals(tag)) {
            return new AppFragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTJSB: {
          if ("layout/app_fragment_jsb_0".equals(tag)) {
            return new AppFragmentJsbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_jsb is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTLIVE: {
          if ("layout/app_fragment_live_0".equals(tag)) {
            return new AppFragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTMINE: {
          if ("layout/app_fragment_mine_0".equals(tag)) {
            return new AppFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTMYSTUDY: {
          if ("layout/app_fragment_my_study_0".equals(tag)) {
            return new AppFragmentMyStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_my_study is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTSTORE: {
          if ("layout/app_fragment_store_0".equals(tag)) {
            return new AppFragmentStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_store is invalid. Received: " + tag);
        }
        case  LAYOUT_APPHOMELISTITEM: {
          if ("layout/app_home_list_item_0".equals(tag)) {
            return new AppHomeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_home_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPITEMHORADV: {
          if ("layout/app_item_hor_adv_0".equals(tag)) {
            return new AppItemHorAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_hor_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_APPITEMJSBHOMETITLE: {
          if ("layout/app_item_jsb_home_title_0".equals(tag)) {
            return new AppItemJsbHomeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_jsb_home_title is invalid. Received: " + tag);
        }
        case  LAYOUT_APPITEMLIVE: {
          if ("layout/app_item_live_0".equals(tag)) {
            return new AppItemLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_live is invalid. Received: " + tag);
        }
        case  LAYOUT_APPITEMMODELMORE: {
          if ("layout/app_item_model_more_0".equals(tag)) {
            return new AppItemModelMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_model_more is invalid. Received: " + tag);
        }
        case  LAYOUT_APPITEMSTORETYPE: {
          if ("layout/app_item_store_type_0".equals(tag)) {
            return new AppItemStoreTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_store_type is invalid. Received: " + tag);
        }
        case  LAYOUT_APPITEMSTUDYHISTORY: {
          if ("layout/app_item_study_history_0".equals(tag)) {
            return new AppItemStudyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_study_history is invalid. Received: " + tag);
        }
        case  LAYOUT_APPITEMSTUDYTITLE: {
          if ("layout/app_item_study_title_0".equals(tag)) {
            return new AppItemStudyTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_study_title is invalid. Received: " + tag);
        }
        case  LAYOUT_APPITEMYOURLIKE: {
          if ("layout/app_item_your_like_0".equals(tag)) {
            return new AppItemYourLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_your_like is invalid. Received: " + tag);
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
    result.add(new com.jalbero.module_jsb.DataBinderMapperImpl());
    result.add(new com.jalbero.library_account.DataBinderMapperImpl());
    result.add(new com.jalbero.module_teacher.DataBinderMapperImpl());
    result.add(new com.jalbero.library_breaking_through.DataBinderMapperImpl());
    result.add(new com.jalbero.module_metaphoricalsentence.DataBinderMapperImpl());
    result.add(new com.jalbero.library_lesson.DataBinderMapperImpl());
    result.add(new com.jalbero.module_offline_training.DataBinderMapperImpl());
    result.add(new com.jalbero.module_market.DataBinderMapperImpl());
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
      sKeys.put("layout/app_activity_model_more_0", R.layout.app_activity_model_more);
      sKeys.put("layout/app_fragment_home_new_0", R.layout.app_fragment_home_new);
      sKeys.put("layout/app_fragment_jsb_0", R.layout.app_fragment_jsb);
      sKeys.put("layout/app_fragment_live_0", R.layout.app_fragment_live);
      sKeys.put("layout/app_fragment_mine_0", R.layout.app_fragment_mine);
      sKeys.put("layout/app_fragment_my_study_0", R.layout.app_fragment_my_study);
      sKeys.put("layout/app_fragment_store_0", R.layout.app_fragment_store);
      sKeys.put("layout/app_home_list_item_0", R.layout.app_home_list_item);
      sKeys.put("layout/app_item_hor_adv_0", R.layout.app_item_hor_adv);
      sKeys.put("layout/app_item_jsb_home_title_0", R.layout.app_item_jsb_home_title);
      sKeys.put("layout/app_item_live_0", R.layout.app_item_live);
      sKeys.put("layout/app_item_model_more_0", R.layout.app_item_model_more);
      sKeys.put("layout/app_item_store_type_0", R.layout.app_item_store_type);
      sKeys.put("layout/app_item_study_history_0", R.layout.app_item_study_history);
      sKeys.put("layout/app_item_study_title_0", R.layout.app_item_study_title);
      sKeys.put("layout/app_item_your_like_0", R.layout.app_item_your_like);
    }
  }
}

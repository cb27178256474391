/*
 * Registers every layout of module_jsb with LayoutBinderMapper.add as three parts: the layout's
 * resource id, a tag string equal to the layout's file name, and a constructor reference for its
 * generated binding. The constructor is the only code, so the table is filled once per mapper
 * instance. Page layouts (jsb_activity_*) come first, then item layouts used by lists. A layout
 * without an entry here is not known to this mapper.
 */
package com.jalbero.module_jsb;

import com.jalbero.library_mvvm.binding.LayoutBinderMapper;
import com.jalbero.module_jsb.databinding.*;

/**
 * Maps module_jsb's layouts and root tags to their bindings.
 */
public class DataBinderMapperImpl extends LayoutBinderMapper {

  /**
   * Each add call pairs one R.layout id with its name and binding constructor; a new layout needs
   * its id, its exact file name and its BindingImpl together, or the three will not match.
   */
  public DataBinderMapperImpl() {
    // The tag string is the layout's file name unchanged, for example "jsb_activity_daily_list"
    // for R.layout.jsb_activity_daily_list.
    add(R.layout.jsb_activity_daily_list, "jsb_activity_daily_list", JsbActivityDailyListBindingImpl::new);
    add(R.layout.jsb_activity_daily_list_detail, "jsb_activity_daily_list_detail", JsbActivityDailyListDetailBindingImpl::new);
    add(R.layout.jsb_activity_daily_play, "jsb_activity_daily_play", JsbActivityDailyPlayBindingImpl::new);
    add(R.layout.jsb_activity_home, "jsb_activity_home", JsbActivityHomeBindingImpl::new);
    add(R.layout.jsb_activity_jjzw, "jsb_activity_jjzw", JsbActivityJjzwBindingImpl::new);
    add(R.layout.jsb_activity_jjzw_detail, "jsb_activity_jjzw_detail", JsbActivityJjzwDetailBindingImpl::new);
    add(R.layout.jsb_activity_list, "jsb_activity_list", JsbActivityListBindingImpl::new);
    add(R.layout.jsb_activity_list_new, "jsb_activity_list_new", JsbActivityListNewBindingImpl::new);
    add(R.layout.jsb_activity_mskl, "jsb_activity_mskl", JsbActivityMsklBindingImpl::new);
    add(R.layout.jsb_activity_mskl_detail, "jsb_activity_mskl_detail", JsbActivityMsklDetailBindingImpl::new);
    add(R.layout.jsb_activity_ndws, "jsb_activity_ndws", JsbActivityNdwsBindingImpl::new);
    add(R.layout.jsb_activity_read_aloud, "jsb_activity_read_aloud", JsbActivityReadAloudBindingImpl::new);
    add(R.layout.jsb_activity_reading, "jsb_activity_reading", JsbActivityReadingBindingImpl::new);
    add(R.layout.jsb_activity_unit_test, "jsb_activity_unit_test", JsbActivityUnitTestBindingImpl::new);
    add(R.layout.jsb_activity_unit_test_new, "jsb_activity_unit_test_new", JsbActivityUnitTestNewBindingImpl::new);
    add(R.layout.jsb_activity_xueba_detail, "jsb_activity_xueba_detail", JsbActivityXuebaDetailBindingImpl::new);
    add(R.layout.jsb_activity_xueba_list, "jsb_activity_xueba_list", JsbActivityXuebaListBindingImpl::new);
    add(R.layout.jsb_activity_xueba_list_detail, "jsb_activity_xueba_list_detail", JsbActivityXuebaListDetailBindingImpl::new);
    add(R.layout.jsb_activity_yzw, "jsb_activity_yzw", JsbActivityYzwBindingImpl::new);
    add(R.layout.jsb_activity_zjxk, "jsb_activity_zjxk", JsbActivityZjxkBindingImpl::new);
    add(R.layout.jsb_activity_zjxk_detail, "jsb_activity_zjxk_detail", JsbActivityZjxkDetailBindingImpl::new);
    add(R.layout.jsb_activity_ztyd, "jsb_activity_ztyd", JsbActivityZtydBindingImpl::new);
    // Item layouts start here; jsb_item_daily_list is the row layout that JsbDailyListViewModel's
    // itemBinding names.
    add(R.layout.jsb_item_daily_list, "jsb_item_daily_list", JsbItemDailyListBindingImpl::new);
    add(R.layout.jsb_item_jjzw_detail, "jsb_item_jjzw_detail", JsbItemJjzwDetailBindingImpl::new);
    add(R.layout.jsb_item_mskl, "jsb_item_mskl", JsbItemMsklBindingImpl::new);
    add(R.layout.jsb_item_mskl_item, "jsb_item_mskl_item", JsbItemMsklItemBindingImpl::new);
    add(R.layout.jsb_item_ndws, "jsb_item_ndws", JsbItemNdwsBindingImpl::new);
    add(R.layout.jsb_item_xueba_list, "jsb_item_xueba_list", JsbItemXuebaListBindingImpl::new);
    add(R.layout.jsb_item_xueba_list_detail, "jsb_item_xueba_list_detail", JsbItemXuebaListDetailBindingImpl::new);
    add(R.layout.jsb_item_zjxk, "jsb_item_zjxk", JsbItemZjxkBindingImpl::new);
    add(R.layout.jsb_item_zjxk_detail, "jsb_item_zjxk_detail", JsbItemZjxkDetailBindingImpl::new);
    // These item layouts are named jsb_*_item rather than jsb_item_*, and are registered under
    // their file names the same way.
    add(R.layout.jsb_list_item, "jsb_list_item", JsbListItemBindingImpl::new);
    add(R.layout.jsb_reading_item, "jsb_reading_item", JsbReadingItemBindingImpl::new);
    add(R.layout.jsb_unit_item, "jsb_unit_item", JsbUnitItemBindingImpl::new);
    add(R.layout.jsb_yzw_item, "jsb_yzw_item", JsbYzwItemBindingImpl::new);
    add(R.layout.jsb_ztyd_item, "jsb_ztyd_item", JsbZtydItemBindingImpl::new);
  }
}

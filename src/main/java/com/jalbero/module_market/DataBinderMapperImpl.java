/*
 * Maps this module's layouts to their generated binding classes for the data binding library. A
 * layout resource id is first turned into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then picks the binding class for that
 * number, after the view's tag string is checked against the one expected for that layout.
 * getLayoutId runs the other way, from tag string to layout resource id, and convertBrIdToString
 * turns the ids in BR back into their names. All lookup tables are static, filled once in static
 * initializers and only read afterwards.
 */
package com.jalbero.module_market;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbero.module_market.databinding.MarketActivityAddressBindingImpl;
import com.jalbero.module_market.databinding.MarketActivityDetailBindingImpl;
import com.jalbero.module_market.databinding.MarketActivityEditAddressBindingImpl;
import com.jalbero.module_market.databinding.MarketActivityHomeBindingImpl;
import com.jalbero.module_market.databinding.MarketActivityHotBindingImpl;
import com.jalbero.module_market.databinding.MarketActivityNoticeBindingImpl;
import com.jalbero.module_market.databinding.MarketActivityOrderDetailBindingImpl;
import com.jalbero.module_market.databinding.MarketActivityPayBindingImpl;
import com.jalbero.module_market.databinding.MarketActivityPayResultBindingImpl;
import com.jalbero.module_market.databinding.MarketActivitySearchBindingImpl;
import com.jalbero.module_market.databinding.MarketActivityShopCarBindingImpl;
import com.jalbero.module_market.databinding.MarketActivityTypeBindingImpl;
import com.jalbero.module_market.databinding.MarketFragmentOrderBindingImpl;
import com.jalbero.module_market.databinding.MarketItemAddressBindingImpl;
import com.jalbero.module_market.databinding.MarketItemGoodsGrideBindingImpl;
import com.jalbero.module_market.databinding.MarketItemGoodsPayBindingImpl;
import com.jalbero.module_market.databinding.MarketItemHotBindingImpl;
import com.jalbero.module_market.databinding.MarketItemOrderBindingImpl;
import com.jalbero.module_market.databinding.MarketItemSearchBindingImpl;
import com.jalbero.module_market.databinding.MarketItemShopCarBindingImpl;
import com.jalbero.module_market.databinding.MarketItemTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 21 in the order of the switch cases. 0 is left free
   * because SparseIntArray.get returns 0 for a key it lacks, and getDataBinder reads 0 as an
   * unknown layout.
   */
  private static final int LAYOUT_MARKETACTIVITYADDRESS = 1;

  private static final int LAYOUT_MARKETACTIVITYDETAIL = 2;

  private static final int LAYOUT_MARKETACTIVITYEDITADDRESS = 3;

  private static final int LAYOUT_MARKETACTIVITYHOME = 4;

  private static final int LAYOUT_MARKETACTIVITYHOT = 5;

  private static final int LAYOUT_MARKETACTIVITYNOTICE = 6;

  private static final int LAYOUT_MARKETACTIVITYORDERDETAIL = 7;

  private static final int LAYOUT_MARKETACTIVITYPAY = 8;

  private static final int LAYOUT_MARKETACTIVITYPAYRESULT = 9;

  private static final int LAYOUT_MARKETACTIVITYSEARCH = 10;

  private static final int LAYOUT_MARKETACTIVITYSHOPCAR = 11;

  private static final int LAYOUT_MARKETACTIVITYTYPE = 12;

  private static final int LAYOUT_MARKETFRAGMENTORDER = 13;

  private static final int LAYOUT_MARKETITEMADDRESS = 14;

  private static final int LAYOUT_MARKETITEMGOODSGRIDE = 15;

  private static final int LAYOUT_MARKETITEMGOODSPAY = 16;

  private static final int LAYOUT_MARKETITEMHOT = 17;

  private static final int LAYOUT_MARKETITEMORDER = 18;

  private static final int LAYOUT_MARKETITEMSEARCH = 19;

  private static final int LAYOUT_MARKETITEMSHOPCAR = 20;

  private static final int LAYOUT_MARKETITEMTYPE = 21;

  /**
   * Keyed by R.layout resource id and valued by the internal numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can run. A layout
    // id must appear both here and in a switch case, or getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_address, LAYOUT_MARKETACTIVITYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_detail, LAYOUT_MARKETACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_edit_address, LAYOUT_MARKETACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_home, LAYOUT_MARKETACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_hot, LAYOUT_MARKETACTIVITYHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_notice, LAYOUT_MARKETACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_order_detail, LAYOUT_MARKETACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_pay, LAYOUT_MARKETACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_pay_result, LAYOUT_MARKETACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_search, LAYOUT_MARKETACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_shop_car, LAYOUT_MARKETACTIVITYSHOPCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_activity_type, LAYOUT_MARKETACTIVITYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_fragment_order, LAYOUT_MARKETFRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_item_address, LAYOUT_MARKETITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_item_goods_gride, LAYOUT_MARKETITEMGOODSGRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_item_goods_pay, LAYOUT_MARKETITEMGOODSPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_item_hot, LAYOUT_MARKETITEMHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_item_order, LAYOUT_MARKETITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_item_search, LAYOUT_MARKETITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_item_shop_car, LAYOUT_MARKETITEMSHOPCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.market_item_type, LAYOUT_MARKETITEMTYPE);
  }

  /**
   * Builds the binding for a single root view, with radioButtonId used as the key into
   * INTERNAL_LAYOUT_ID_LOOKUP. Only this module's layout resource ids can give a non-null result.
   * For example, R.layout.market_activity_pay maps to 8, and case 8 requires the tag
   * "layout/market_activity_pay_0". A view with that tag yields a new
   * MarketActivityPayBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int radioButtonId) {
    // A key not in the table yields 0, which fails the check below and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(radioButtonId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so an unknown id returns null even when the view
      // has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, a null tag is an error rather than a null result, so the mismatch
        // surfaces at once.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string for its layout. equals is called on the string
      // constant, so a tag that is not a String fails the match instead of throwing a cast error.
      switch(localizedLayoutId) {
        case  LAYOUT_MARKETACTIVITYADDRESS: {
          if ("layout/market_activity_address_0".equals(tag)) {
            return new MarketActivityAddressBindingImpl(component, view);
          }
          // The same layout id with any other tag throws, and the message names the tag received.
          throw new IllegalArgumentException("The tag for market_activity_address is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETACTIVITYDETAIL: {
          if ("layout/market_activity_detail_0".equals(tag)) {
            return new MarketActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETACTIVITYEDITADDRESS: {
          if ("layout/market_activity_edit_address_0".equals(tag)) {
            return new MarketActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETACTIVITYHOME: {
          if ("layout/market_activity_home_0".equals(tag)) {
            return new MarketActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETACTIVITYHOT: {
          if ("layout/market_activity_hot_0".equals(tag)) {
            return new MarketActivityHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_activity_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETACTIVITYNOTICE: {
          if ("layout/market_activity_notice_0".equals(tag)) {
            return new MarketActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETACTIVITYORDERDETAIL: {
          if ("layout/market_activity_order_detail_0".equals(tag)) {
            return new MarketActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETACTIVITYPAY: {
          if ("layout/market_activity_pay_0".equals(tag)) {
            return new MarketActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETACTIVITYPAYRESULT: {
          if ("layout/market_activity_pay_result_0".equals(tag)) {
            return new MarketActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETACTIVITYSEARCH: {
          if ("layout/market_activity_search_0".equals(tag)) {
            return new MarketActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETACTIVITYSHOPCAR: {
          if ("layout/market_activity_shop_car_0".equals(tag)) {
            return new MarketActivityShopCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_activity_shop_car is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETACTIVITYTYPE: {
          if ("layout/market_activity_type_0".equals(tag)) {
            return new MarketActivityTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_activity_type is invalid. Received: " + tag);
        }
        // Fragment and item layouts go through the same check as activity layouts. The class
        // follows the layout file name: for example, market_item_goods_gride gives
        // MarketItemGoodsGrideBindingImpl.
        case  LAYOUT_MARKETFRAGMENTORDER: {
          if ("layout/market_fragment_order_0".equals(tag)) {
            return new MarketFragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETITEMADDRESS: {
          if ("layout/market_item_address_0".equals(tag)) {
            return new MarketItemAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETITEMGOODSGRIDE: {
          if ("layout/market_item_goods_gride_0".equals(tag)) {
            return new MarketItemGoodsGrideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_item_goods_gride is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETITEMGOODSPAY: {
          if ("layout/market_item_goods_pay_0".equals(tag)) {
            return new MarketItemGoodsPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_item_goods_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETITEMHOT: {
          if ("layout/market_item_hot_0".equals(tag)) {
            return new MarketItemHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_item_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETITEMORDER: {
          if ("layout/market_item_order_0".equals(tag)) {
            return new MarketItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETITEMSEARCH: {
          if ("layout/market_item_search_0".equals(tag)) {
            return new MarketItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_MARKETITEMSHOPCAR: {
          if ("layout/market_item_shop_car_0".equals(tag)) {
            return new MarketItemShopCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_item_shop_car is invalid. Received: " + tag);
        }
        // Highest internal number, 21. A new layout needs a new number, an entry in both lookup
        // tables and its own case here.
        case  LAYOUT_MARKETITEMTYPE: {
          if ("layout/market_item_type_0".equals(tag)) {
            return new MarketItemTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for market_item_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an id missing from INTERNAL_LAYOUT_ID_LOOKUP, or for a known number with no
    // case.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null before
   * any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int radioButtonId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(radioButtonId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and for a known layout it must be non-null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case, so any known id with a tagged first view still falls through to
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag string into its layout resource id, with 0 meaning none, which is also what a null
   * tag gives. For example, "layout/market_item_hot_0" gives R.layout.market_item_hot, while
   * "layout/market_item_hot_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested holder class is initialized on its first use, so its map is built during the
    // first getLayoutId call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the HashMap. Unboxing that null to int would throw, so it
    // becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse of BR: returns the variable name for an id, for example 4 gives "toolBarRight".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 are listed; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A null from the lookup is returned as is, with no default name put in its place.
    return tmpVal;
  }

  /**
   * Builds a new list on each call with three mappers: the base adapters one and those of
   * library_mvvm and library_video.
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
   * Holder for the id-to-name table. As a nested static class, its table is filled the first time
   * convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys and names must stay in step with the constants in BR, because convertBrIdToString
      // reads names only from here.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "onBack");
      sKeys.put(4, "toolBarRight");
      sKeys.put(5, "toolBarCenter");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each tag here is the same string getDataBinder expects for that layout, so both directions
      // agree. A tag added in only one place would resolve in only one direction.
      sKeys.put("layout/market_activity_address_0", R.layout.market_activity_address);
      sKeys.put("layout/market_activity_detail_0", R.layout.market_activity_detail);
      sKeys.put("layout/market_activity_edit_address_0", R.layout.market_activity_edit_address);
      sKeys.put("layout/market_activity_home_0", R.layout.market_activity_home);
      sKeys.put("layout/market_activity_hot_0", R.layout.market_activity_hot);
      sKeys.put("layout/market_activity_notice_0", R.layout.market_activity_notice);
      sKeys.put("layout/market_activity_order_detail_0", R.layout.market_activity_order_detail);
      sKeys.put("layout/market_activity_pay_0", R.layout.market_activity_pay);
      sKeys.put("layout/market_activity_pay_result_0", R.layout.market_activity_pay_result);
      sKeys.put("layout/market_activity_search_0", R.layout.market_activity_search);
      sKeys.put("layout/market_activity_shop_car_0", R.layout.market_activity_shop_car);
      sKeys.put("layout/market_activity_type_0", R.layout.market_activity_type);
      sKeys.put("layout/market_fragment_order_0", R.layout.market_fragment_order);
      sKeys.put("layout/market_item_address_0", R.layout.market_item_address);
      sKeys.put("layout/market_item_goods_gride_0", R.layout.market_item_goods_gride);
      sKeys.put("layout/market_item_goods_pay_0", R.layout.market_item_goods_pay);
      sKeys.put("layout/market_item_hot_0", R.layout.market_item_hot);
      sKeys.put("layout/market_item_order_0", R.layout.market_item_order);
      sKeys.put("layout/market_item_search_0", R.layout.market_item_search);
      sKeys.put("layout/market_item_shop_car_0", R.layout.market_item_shop_car);
      sKeys.put("layout/market_item_type_0", R.layout.market_item_type);
    }
  }
}

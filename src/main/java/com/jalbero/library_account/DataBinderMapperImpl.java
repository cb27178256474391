package com.jalbero.library_account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbero.library_account.databinding.AccountActivityAccountInfoBindingImpl;
import com.jalbero.library_account.databinding.AccountActivityBindPhoneBindingImpl;
import com.jalbero.library_account.databinding.AccountActivityDownLoadListBindingImpl;
import com.jalbero.library_account.databinding.AccountActivityLoginBindingImpl;
import com.jalbero.library_account.databinding.AccountActivityOrderDetailBindingImpl;
import com.jalbero.library_account.databinding.AccountActivityRegisterBindingImpl;
import com.jalbero.library_account.databinding.AccountActivityResetPswBindingImpl;
import com.jalbero.library_account.databinding.AccountActivityStudyHistoryBindingImpl;
import com.jalbero.library_account.databinding.AccountActivityWalletBindingImpl;
import com.jalbero.library_account.databinding.AccountActivityWalletRecordBindingImpl;
import com.jalbero.library_account.databinding.AccountActivityWrongListBindingImpl;
import com.jalbero.library_account.databinding.AccountFragmentBuyEdBindingImpl;
import com.jalbero.library_account.databinding.AccountFragmentOrderPageBindingImpl;
import com.jalbero.library_account.databinding.AccountItemBuyEdBindingImpl;
import com.jalbero.library_account.databinding.AccountItemDownLoadBindingImpl;
import com.jalbero.library_account.databinding.AccountItemGradleBindingImpl;
import com.jalbero.library_account.databinding.AccountItemHistoryBindingImpl;
import com.jalbero.library_account.databinding.AccountItemPageTopBindingImpl;
import com.jalbero.library_account.databinding.AccountItemWalletRecordBindingImpl;
import com.jalbero.library_account.databinding.AccountItemWrongListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps library_account's layouts and root tags to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACCOUNTACTIVITYACCOUNTINFO = 1;

  private static final int LAYOUT_ACCOUNTACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_ACCOUNTACTIVITYDOWNLOADLIST = 3;

  private static final int LAYOUT_ACCOUNTACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACCOUNTACTIVITYORDERDETAIL = 5;

  private static final int LAYOUT_ACCOUNTACTIVITYREGISTER = 6;

  private static final int LAYOUT_ACCOUNTACTIVITYRESETPSW = 7;

  private static final int LAYOUT_ACCOUNTACTIVITYSTUDYHISTORY = 8;

  private static final int LAYOUT_ACCOUNTACTIVITYWALLET = 9;

  private static final int LAYOUT_ACCOUNTACTIVITYWALLETRECORD = 10;

  private static final int LAYOUT_ACCOUNTACTIVITYWRONGLIST = 11;

  private static final int LAYOUT_ACCOUNTFRAGMENTBUYED = 12;

  private static final int LAYOUT_ACCOUNTFRAGMENTORDERPAGE = 13;

  private static final int LAYOUT_ACCOUNTITEMBUYED = 14;

  private static final int LAYOUT_ACCOUNTITEMDOWNLOAD = 15;

  private static final int LAYOUT_ACCOUNTITEMGRADLE = 16;

  private static final int LAYOUT_ACCOUNTITEMHISTORY = 17;

  private static final int LAYOUT_ACCOUNTITEMPAGETOP = 18;

  private static final int LAYOUT_ACCOUNTITEMWALLETRECORD = 19;

  private static final int LAYOUT_ACCOUNTITEMWRONGLIST = 20;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_account_info, LAYOUT_ACCOUNTACTIVITYACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_bind_phone, LAYOUT_ACCOUNTACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_down_load_list, LAYOUT_ACCOUNTACTIVITYDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_login, LAYOUT_ACCOUNTACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_order_detail, LAYOUT_ACCOUNTACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_register, LAYOUT_ACCOUNTACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_reset_psw, LAYOUT_ACCOUNTACTIVITYRESETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_study_history, LAYOUT_ACCOUNTACTIVITYSTUDYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_wallet, LAYOUT_ACCOUNTACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_wallet_record, LAYOUT_ACCOUNTACTIVITYWALLETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity_wrong_list, LAYOUT_ACCOUNTACTIVITYWRONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment_buy_ed, LAYOUT_ACCOUNTFRAGMENTBUYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment_order_page, LAYOUT_ACCOUNTFRAGMENTORDERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_buy_ed, LAYOUT_ACCOUNTITEMBUYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_down_load, LAYOUT_ACCOUNTITEMDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_gradle, LAYOUT_ACCOUNTITEMGRADLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_history, LAYOUT_ACCOUNTITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_page_top, LAYOUT_ACCOUNTITEMPAGETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_wallet_record, LAYOUT_ACCOUNTITEMWALLETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_wrong_list, LAYOUT_ACCOUNTITEMWRONGLIST);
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
        case  LAYOUT_ACCOUNTACTIVITYACCOUNTINFO: {
          if ("layout/account_activity_account_info_0".equals(tag)) {
            return new AccountActivityAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYBINDPHONE: {
          if ("layout/account_activity_bind_phone_0".equals(tag)) {
            return new AccountActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYDOWNLOADLIST: {
          if ("layout/account_activity_down_load_list_0".equals(tag)) {
            return new AccountActivityDownLoadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_down_load_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYLOGIN: {
          if ("layout/account_activity_login_0".equals(tag)) {
            return new AccountActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYORDERDETAIL: {
          if ("layout/account_activity_order_detail_0".equals(tag)) {
            return new AccountActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYREGISTER: {
          if ("layout/account_activity_register_0".equals(tag)) {
            return new AccountActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYRESETPSW: {
          if ("layout/account_activity_reset_psw_0".equals(tag)) {
            return new AccountActivityResetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_reset_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYSTUDYHISTORY: {
          if ("layout/account_activity_study_history_0".equals(tag)) {
            return new AccountActivityStudyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_study_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYWALLET: {
          if ("layout/account_activity_wallet_0".equals(tag)) {
            return new AccountActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYWALLETRECORD: {
          if ("layout/account_activity_wallet_record_0".equals(tag)) {
            return new AccountActivityWalletRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_wallet_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTACTIVITYWRONGLIST: {
          if ("layout/account_activity_wrong_list_0".equals(tag)) {
            return new AccountActivityWrongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_activity_wrong_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTFRAGMENTBUYED: {
          if ("layout/account_fragment_buy_ed_0".equals(tag)) {
            return new AccountFragmentBuyEdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment_buy_ed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTFRAGMENTORDERPAGE: {
          if ("layout/account_fragment_order_page_0".equals(tag)) {
            return new AccountFragmentOrderPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_fragment_order_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMBUYED: {
          if ("layout/account_item_buy_ed_0".equals(tag)) {
            return new AccountItemBuyEdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_buy_ed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMDOWNLOAD: {
          if ("layout/account_item_down_load_0".equals(tag)) {
            return new AccountItemDownLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_down_load is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMGRADLE: {
          if ("layout/account_item_gradle_0".equals(tag)) {
            return new AccountItemGradleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_gradle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMHISTORY: {
          if ("layout/account_item_history_0".equals(tag)) {
            return new AccountItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMPAGETOP: {
          if ("layout/account_item_page_top_0".equals(tag)) {
            return new AccountItemPageTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_page_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMWALLETRECORD: {
          if ("layout/account_item_wallet_record_0".equals(tag)) {
            return new AccountItemWalletRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_wallet_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMWRONGLIST: {
          if ("layout/account_item_wrong_list_0".equals(tag)) {
            return new AccountItemWrongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_wrong_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module is a merge layout, so none binds several root views.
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
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalbero.library_mvvm.DataBinderMapperImpl());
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/account_activity_account_info_0", R.layout.account_activity_account_info);
      sKeys.put("layout/account_activity_bind_phone_0", R.layout.account_activity_bind_phone);
      sKeys.put("layout/account_activity_down_load_list_0", R.layout.account_activity_down_load_list);
      sKeys.put("layout/account_activity_login_0", R.layout.account_activity_login);
      sKeys.put("layout/account_activity_order_detail_0", R.layout.account_activity_order_detail);
      sKeys.put("layout/account_activity_register_0", R.layout.account_activity_register);
      sKeys.put("layout/account_activity_reset_psw_0", R.layout.account_activity_reset_psw);
      sKeys.put("layout/account_activity_study_history_0", R.layout.account_activity_study_history);
      sKeys.put("layout/account_activity_wallet_0", R.layout.account_activity_wallet);
      sKeys.put("layout/account_activity_wallet_record_0", R.layout.account_activity_wallet_record);
      sKeys.put("layout/account_activity_wrong_list_0", R.layout.account_activity_wrong_list);
      sKeys.put("layout/account_fragment_buy_ed_0", R.layout.account_fragment_buy_ed);
      sKeys.put("layout/account_fragment_order_page_0", R.layout.account_fragment_order_page);
      sKeys.put("layout/account_item_buy_ed_0", R.layout.account_item_buy_ed);
      sKeys.put("layout/account_item_down_load_0", R.layout.account_item_down_load);
      sKeys.put("layout/account_item_gradle_0", R.layout.account_item_gradle);
      sKeys.put("layout/account_item_history_0", R.layout.account_item_history);
      sKeys.put("layout/account_item_page_top_0", R.layout.account_item_page_top);
      sKeys.put("layout/account_item_wallet_record_0", R.layout.account_item_wallet_record);
      sKeys.put("layout/account_item_wrong_list_0", R.layout.account_item_wrong_list);
    }
  }
}

/*
 * Builds this module's lookup from layouts to binding classes and names the binder mappers of the
 * libraries those bindings depend on. The constructor registers each layout of the module.
 * collectDependencies hands back the other modules' mappers, so bindings that come from outside
 * this module can still be resolved.
 */
package com.jalbero.library_account;

import androidx.databinding.DataBinderMapper;

import com.jalbero.library_mvvm.binding.LayoutBinderMapper;
import com.jalbero.library_account.databinding.*;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps library_account's layouts and root tags to their bindings.
 */
public class DataBinderMapperImpl extends LayoutBinderMapper {

  /**
   * Each add call pairs a layout resource id with the same name as a string tag and a constructor
   * reference that takes a binding component and a root view. A new layout in this module needs a
   * matching line here, or this mapper has no entry for it.
   */
  public DataBinderMapperImpl() {
    add(R.layout.account_activity_account_info, "account_activity_account_info", AccountActivityAccountInfoBindingImpl::new);
    add(R.layout.account_activity_bind_phone, "account_activity_bind_phone", AccountActivityBindPhoneBindingImpl::new);
    add(R.layout.account_activity_down_load_list, "account_activity_down_load_list", AccountActivityDownLoadListBindingImpl::new);
    add(R.layout.account_activity_login, "account_activity_login", AccountActivityLoginBindingImpl::new);
    add(R.layout.account_activity_order_detail, "account_activity_order_detail", AccountActivityOrderDetailBindingImpl::new);
    add(R.layout.account_activity_register, "account_activity_register", AccountActivityRegisterBindingImpl::new);
    add(R.layout.account_activity_reset_psw, "account_activity_reset_psw", AccountActivityResetPswBindingImpl::new);
    add(R.layout.account_activity_study_history, "account_activity_study_history", AccountActivityStudyHistoryBindingImpl::new);
    add(R.layout.account_activity_wallet, "account_activity_wallet", AccountActivityWalletBindingImpl::new);
    add(R.layout.account_activity_wallet_record, "account_activity_wallet_record", AccountActivityWalletRecordBindingImpl::new);
    add(R.layout.account_activity_wrong_list, "account_activity_wrong_list", AccountActivityWrongListBindingImpl::new);
    add(R.layout.account_fragment_buy_ed, "account_fragment_buy_ed", AccountFragmentBuyEdBindingImpl::new);
    add(R.layout.account_fragment_order_page, "account_fragment_order_page", AccountFragmentOrderPageBindingImpl::new);
    add(R.layout.account_item_buy_ed, "account_item_buy_ed", AccountItemBuyEdBindingImpl::new);
    add(R.layout.account_item_down_load, "account_item_down_load", AccountItemDownLoadBindingImpl::new);
    add(R.layout.account_item_gradle, "account_item_gradle", AccountItemGradleBindingImpl::new);
    add(R.layout.account_item_history, "account_item_history", AccountItemHistoryBindingImpl::new);
    add(R.layout.account_item_page_top, "account_item_page_top", AccountItemPageTopBindingImpl::new);
    add(R.layout.account_item_wallet_record, "account_item_wallet_record", AccountItemWalletRecordBindingImpl::new);
    add(R.layout.account_item_wrong_list, "account_item_wrong_list", AccountItemWrongListBindingImpl::new);
  }

  /**
   * Returns the data binding base-adapters mapper and the mapper of library_mvvm, the module whose
   * ViewAdapter and BindingCommand these bindings call. The list is sized for exactly these two
   * entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalbero.library_mvvm.DataBinderMapperImpl());
    return result;
  }
}

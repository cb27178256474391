/*
 * Hosts the profile page: it binds app_fragment_mine to a MineViewModel and gives the view model
 * this fragment's context in initData. It then asks the view model to refresh the login display
 * whenever the fragment is shown or hidden.
 */
package com.jalbero.lxyyuwen.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalbero.library_base.base.BaseFragment;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;
import com.jalbero.lxyyuwen.databinding.AppFragmentMineBinding;

public class MineFragment extends BaseFragment<AppFragmentMineBinding, MineViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.app_fragment_mine;
    }

    @Override
    public int initVariableId() {
        // binding variable id of the view model
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The stored context is used later for the update dialog and for the market or download
        // calls that MineViewModel makes when an update check returns.
        viewModel.setContext(getContext());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.v("userName","onHiddenChanged ");
        // Runs for both hide and show, so a login completed on another page is reflected once this
        // page is visible again.
        viewModel.setLoginStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

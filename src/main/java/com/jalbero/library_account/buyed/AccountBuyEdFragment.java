/*
 * One tab of the purchased list, which passes its type string to AccountBuyEdViewModel. Loading is
 * deferred: requestDate marks the tab initialised and sets the type at once if the view model
 * already exists. If the view is built later, initData then sets the type. A tab that is created
 * but never requested loads nothing.
 */
package com.jalbero.library_account.buyed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_account.databinding.AccountFragmentBuyEdBinding;
import com.jalbero.library_base.base.BaseNetFragment;

public class AccountBuyEdFragment extends BaseNetFragment<AccountFragmentBuyEdBinding, AccountBuyEdViewModel> {
    private String type;
    /**
     * Stays false until requestDate runs, and from then on initData also forwards the type.
     */
    private boolean init = false;
    public AccountBuyEdFragment(String type){
        this.type = type;
    }

    /**
     * The system re-creates a shown tab through this when it restores the page; after a rotation
     * the tab's list is still in its view model.
     */
    public AccountBuyEdFragment(){
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.account_fragment_buy_ed;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        RelativeLayout relativeLayout = binding.getRoot().findViewById(R.id.content);
        setContent(relativeLayout);
        AccountBuyEdViewModel accountBuyEdViewModel = (AccountBuyEdViewModel) viewModel;


        // Covers the case where getItem called requestDate before the view and view model existed,
        // as happens for page 0.
        if (init){
            accountBuyEdViewModel.setType(type);
        }
        // Gives the view model a reference back to this fragment.
        accountBuyEdViewModel.setBaseNetFragment(this);
    }
    public void requestDate(){
        if (!init){
            init = true;
            // Null when requestDate runs before the view is built. The type is then set later by
            // initData.
            if (viewModel!=null) {
                ((AccountBuyEdViewModel) viewModel).setType(type);
            }
        }
    }
}

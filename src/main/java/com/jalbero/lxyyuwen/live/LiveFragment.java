/*
 * Supplies the layout and the binding variable id that the base fragment needs to bind a
 * LiveViewModel to the live screen.
 */
package com.jalbero.lxyyuwen.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalbero.library_base.base.BaseFragment;
import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;
import com.jalbero.lxyyuwen.databinding.AppFragmentLiveBinding;

public class LiveFragment extends BaseFragment<AppFragmentLiveBinding, LiveViewModel> {


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.app_fragment_live;
    }

    @Override
    public int initVariableId() {
        // BR.vm is the generated id of the layout variable named vm.
        return BR.vm;
    }
}

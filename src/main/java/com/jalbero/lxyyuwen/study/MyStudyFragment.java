/*
 * Hosts the my-study screen: it inflates the study layout, binds the view model under the vm
 * variable, pushes the top bar below the status bar and hands the title labels from resources to
 * the view model, which builds the title tiles from them.
 */
package com.jalbero.lxyyuwen.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.jalbero.library_base.base.BaseFragment;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;
import com.jalbero.lxyyuwen.databinding.AppFragmentMyStudyBinding;

public class MyStudyFragment extends BaseFragment<AppFragmentMyStudyBinding,MyStudyViewModel> {

    @Override
    public void initData() {
        super.initData();
        RelativeLayout layout=binding.getRoot().findViewById(R.id.top);
        if(layout!=null){
            // The cast requires the top bar's parent in the layout to be a LinearLayout; the
            // margin is set to the status bar height so the bar is not drawn under it.
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.topMargin = ViewUtils.getStatusBarByReflex(getContext());
            layout.setLayoutParams(layoutParams);
        }
        String title[]=getResources().getStringArray(R.array.title_my_study);
        viewModel.setTitles(title);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.app_fragment_my_study;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }
    
}

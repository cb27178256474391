/*
 * Shows the items for one grade, bound to JsbXuebaListDetailViewModel. initData reads the "nianji"
 * and "title" extras that JsbXuebaListItemViewModel sends. It maps the grade to an index with
 * StringUtils.getNianjiIndex and passes both to setNinaji, which picks the grade icon and sends
 * the list request.
 */
package com.jalbero.module_jsb.xueba.list;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityXuebaListDetailBinding;

@Route(path = "/jsb/xuebaListDetail")
public class JsbXuebaListDetailActivity extends BaseReactiveActivity<JsbActivityXuebaListDetailBinding, JsbXuebaListDetailViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_xueba_list_detail;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent and the list stays empty.
        if (bundle != null) {
            String nianji = bundle.getString("nianji");
            String title = bundle.getString("title");
            // setNinaji uses this index into its 18-entry icon array, so it must lie between 0 and
            // 17.
            viewModel.setNinaji(nianji,StringUtils.getNianjiIndex(nianji));
            viewModel.title.set(title);
        }


    }
}

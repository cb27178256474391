/*
 * Binds the notice screen, showing the view model's title and notice text in two TextViews. Both
 * fields are observed, so setting either one refreshes the screen.
 */
package com.jalbero.module_market.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.jalbero.module_market.R;
import com.jalbero.module_market.notice.MarketNoticeViewModel;

public class MarketActivityNoticeBindingImpl extends MarketActivityNoticeBinding {
    private final android.widget.TextView mContent;
    private final android.widget.TextView mTitle;

    public MarketActivityNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] views = views(bindingComponent, root, 2);
        mContent = (android.widget.TextView) views[1];
        // The title has no binding index, so it is found by id.
        mTitle = root.findViewById(R.id.tv_toolbar_center);
        invalidateAll();
    }

    @Override
    protected void bind(MarketNoticeViewModel vm) {
        text(mTitle, vm.toolbarCenter);
        text(mContent, vm.noticeContent);
    }
}

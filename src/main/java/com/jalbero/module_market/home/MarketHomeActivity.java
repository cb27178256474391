/*
 * Activity that inflates market_activity_home and returns 0 from initVariableId instead of a BR
 * id, so it gives its base class no binding variable id.
 */
package com.jalbero.module_market.home;

import android.os.Bundle;

import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.module_market.R;

public class MarketHomeActivity extends BaseReactiveActivity {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.market_activity_home;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}

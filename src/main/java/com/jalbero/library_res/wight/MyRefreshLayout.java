/*
 * SmartRefreshLayout with a setRefresh(boolean) that logs each call. true starts the refresh
 * animation through autoRefresh, and false ends it with finishRefresh.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;

import com.jalbero.library_res.banner.util.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyRefreshLayout extends SmartRefreshLayout {
    public MyRefreshLayout(Context context) {
        super(context);
    }

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefresh(boolean refresh) {
        LogUtils.e("refresh" + refresh);
        if (refresh) {
            autoRefresh();
        } else {
            finishRefresh();
        }
    }

}

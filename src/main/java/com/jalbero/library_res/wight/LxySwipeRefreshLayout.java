/*
 * SwipeRefreshLayout whose spinner uses the score color. It starts disabled, so pulling does
 * nothing until setEnabled(true) is called. setRefreshCallBack and setRefreshBoolean forward to
 * the refresh listener and the refreshing state.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbero.library_res.R;

public class LxySwipeRefreshLayout extends SwipeRefreshLayout {

    private Context mContext;

    public LxySwipeRefreshLayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public LxySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public void init(){
        setColorSchemeResources(R.color.score);
        setEnabled(false);
    }

    /**
     * 设置刷新回调
     * @param onRefreshListener
     */
    public void setRefreshCallBack(OnRefreshListener onRefreshListener) {
        setOnRefreshListener(onRefreshListener);
    }

    /**
     * 是否刷新
     * @param refreshBoolean
     */
    public void setRefreshBoolean(boolean refreshBoolean){
        setRefreshing(refreshBoolean);
    }
}

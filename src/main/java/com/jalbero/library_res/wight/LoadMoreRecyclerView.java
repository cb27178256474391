/*
 * RecyclerView that reports reaching the bottom of its list through a LoadMoreCallBack and exposes
 * setLayoutManager under another name.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreRecyclerView extends RecyclerView {
    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface LoadMoreCallBack {
        void loadMore();
    }

    /**
     * 设置加载更多回调
     *
     * @param loadMoreCallBack
     */
    public void setLoadMoreCallBack(LoadMoreCallBack loadMoreCallBack) {
        // OnScrollChangeListener needs API 23, so older versions register nothing. Each call
        // replaces the previous listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final LoadMoreCallBack callBack = loadMoreCallBack;
            setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // canScrollVertically uses only the sign of its argument, so 40 asks whether
                    // scrolling down is still possible. loadMore fires on every scroll change at
                    // the bottom, so it can run repeatedly, and the callback has to ignore calls
                    // that arrive while a load is running.
                    if (!canScrollVertically(40)) {
                        if (null != callBack) {
                            callBack.loadMore();
                        }
                    }
                }
            });
        }
    }

    public void setLayoutManagers(LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
    }


}

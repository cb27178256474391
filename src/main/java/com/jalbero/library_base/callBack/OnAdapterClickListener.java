package com.jalbero.library_base.callBack;

/**
 * @功能描述 适配器点击回调
 */
public interface OnAdapterClickListener<T> {

    /**
     * @param t        数据
     * @param position 索引
     */
    void onAdapterClick(T t, int position);
}

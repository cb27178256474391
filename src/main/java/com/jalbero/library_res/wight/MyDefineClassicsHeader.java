/*
 * ClassicsHeader subclass from the SmartRefreshLayout library whose constructors pass straight to
 * the superclass.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class MyDefineClassicsHeader extends ClassicsHeader {

    public MyDefineClassicsHeader(Context context) {
        super(context);
    }

    public MyDefineClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefresh(boolean refresh) {
    }

}

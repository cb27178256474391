/*
 * Fragment base holding two string tags, current and last, which callers set and read; the class
 * itself neither changes nor checks them.
 */
package com.jalbero.library_base.base;

import androidx.databinding.ViewDataBinding;

import com.jalbero.library_mvvm.base.BaseViewModel;

public abstract class ControllerFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {
    private  String mCurrentTag;
    private String lastTag;
    public String getmCurrentTag() {
        return mCurrentTag;
    }

    public void setmCurrentTag(String current) {
        this.mCurrentTag = current;
    }

    public String getLastTag() {
        return lastTag;
    }

    public void setLastTag(String last) {
        this.lastTag = last;
    }


}

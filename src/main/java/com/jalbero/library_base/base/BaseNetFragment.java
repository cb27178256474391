/*
 * Fragment base that lays an empty-state view over a RelativeLayout that the subclass passes to
 * setContent.
 */
package com.jalbero.library_base.base;

import android.app.Activity;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_res.wight.EmptyView;

public abstract class BaseNetFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> {
    /**
     * The one empty view shown: showEmptyView replaces it, removeEmptyView removes it.
     */
    private EmptyView emptyView;
    protected RelativeLayout content;
    public  void setContent(RelativeLayout relativeLayout){
        this.content=relativeLayout;

    }
      /**
       * Does nothing while content is unset, the fragment has no context, or the host activity is
       * destroyed. Otherwise it removes the previous empty view and adds a new full-size one on
       * top of content.
       */
      public void showEmptyView(){
          LogUtils.e("showEmptyView",(content==null)+"");
          if (content==null){
              return;
          }
          //Fragment getContext 有时候会空指针
          if (getContext()==null){
              return;
          }
          // Casts the context to an Activity, so the fragment must be hosted by one.
          if (((Activity) getContext()).isDestroyed()){
              return;
          }
          removeEmptyView();
          emptyView =new EmptyView(getContext());
          RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
          content.addView(emptyView,params);
      }
      public void removeEmptyView(){
        if (content!=null&&emptyView!=null){
            content.removeView(emptyView);
        }
      }
}

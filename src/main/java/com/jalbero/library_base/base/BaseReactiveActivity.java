/*
 * Activity base that routes Messenger events to one ActivityMessengerCallBack, styles the system
 * bars, wires an optional toolbar and adds empty-state views. A subclass calls addMessengerEvent
 * for each event name and setCallBack to receive them. Every delivery arrives as
 * activityGetMessengerCallback(event, payload), with a null payload for events sent without one.
 * Event names are recorded in messengerEvents, and recycleRes unregisters them; it runs from
 * finish and again from onDestroy. onCreate locks portrait orientation and pushes the activity
 * onto ActivityManager before super runs.
 */
package com.jalbero.library_base.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.music.MusicManager;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.SoundUtils;
import com.jalbero.library_im.ThreadUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingConsumer;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_res.R;
import com.jalbero.library_res.wight.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：这个类是activity基类，做了activity的一些  addMessengerEvent  ，setCallBack
 */

public abstract class BaseReactiveActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> {
    public static final String TAG="MessengerMonitor";
    protected ImageView toolBarLeft;
    protected TextView toolBarCenter;
    protected TextView toolBarRight;
    /**
     * Event names registered here, kept so recycleRes can unregister them by token; the same name
     * added twice appears twice.
     */
    protected List<String> messengerEvents= new ArrayList<>();
    /**
     * Receiver of every registered event; while null, events arrive but are dropped.
     */
    protected ActivityMessengerCallBack callBack;
    /**
     * When false, the back key runs replaceBackPressAction instead of the default behaviour.
     */
    protected boolean canBackPressed=true;
    /**
     * Host of the empty-state views; while null, both showEmptyView overloads do nothing.
     */
    protected RelativeLayout contentRelative;

    /**
     * Registers two listeners for one name: an action with this activity as recipient for sends
     * without a payload, and a String consumer keyed only by the token. Both forward to callBack.
     */
    protected void addMessengerEvent(String event) {
        //监听无参事件
        messengerEvents.add(event);
        Messenger.getDefault().register(this, event, new BindingAction() {
                    @Override
                    public void call() {
                        LogUtils.i(TAG, this.toString()+","+event+" call()");
                        if (callBack!=null){
                            callBack.activityGetMessengerCallback(event,null);
                        }
                    }
                });
        //监听 用str携带参数的
        Messenger.getDefault().register(event, String.class, new BindingConsumer<String>() {
                    @Override
                    public void call(String o) {
                        //将事件（有参 String类型）通知给activity对应的ActivityMessengerCallBack实现上
                        if (callBack!=null){
                            callBack.activityGetMessengerCallback(event,o);
                        }
                    }
                });
    }

    /**
     * Same two-way registration for a payload of registClass; the payload reaches the callback as
     * Object.
     */
    protected void addMessengerEvent(String event, Class registClass) {
        //监听有参事件，由于不确定参数类型，统一用object
        messengerEvents.add(event);
        Messenger.getDefault().register(this, event,registClass, new BindingConsumer() {
                    @Override
                    public void call(Object o) {
                        LogUtils.i(TAG, this.toString()+","+event+" "+o.toString());
                        //将事件（有参）通知给activity对应的ActivityMessengerCallBack实现上
                        if (callBack!=null){
                             callBack.activityGetMessengerCallback(event,o);
                        }
                    }
                });
        Messenger.getDefault().register(event, registClass, new BindingConsumer() {
                    @Override
                    public void call(Object o) {
                        LogUtils.i(TAG, this.toString()+","+event+" "+o.toString());
                        //将事件（有参）通知给activity对应的ActivityMessengerCallBack实现上
                        if (callBack!=null){
                            callBack.activityGetMessengerCallback(event,o);
                        }
                    }
                });
    }

    protected int getBottom(){
        return 20;
    }

    public void setCallBack(ActivityMessengerCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Unregisters every recorded token, then everything whose recipient is this activity, then
     * drops the callback and clears SoundUtils. Clearing the list means the second run from
     * onDestroy has no tokens left.
     */
    protected void recycleRes(){
        //清除事件注册监听
        for (String str : messengerEvents) {
            Messenger.getDefault().unregister(str);
        }
        messengerEvents.clear();
        callBack=null;
        Messenger.getDefault().unregister(this);
        SoundUtils.getInstance().clear();
    }

    /**
     * Cleanup runs before super.finish, so events sent between finish and destroy no longer reach
     * callBack.
     */
    @Override
    public void finish() {
        recycleRes();
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * The toolbar is optional. When the layout has a toolbar view, it must contain iv_toolbar,
     * whose tap finishes the activity.
     */
    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).reset().statusBarColor(com.jalbero.library_base.R.color.white).statusBarDarkFont(true)
                .navigationBarColor(com.jalbero.library_res.R.color.bg_white).navigationBarDarkIcon(true)
                .init();
        View toolbar = findViewById(com.jalbero.library_base.R.id.toolbar);
        if (toolbar!=null){
            toolBarLeft =toolbar.findViewById(com.jalbero.library_base.R.id.iv_toolbar);
            toolBarLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            toolBarCenter =toolbar.findViewById(com.jalbero.library_base.R.id.tv_toolbar_center);
            toolBarRight =toolbar.findViewById(com.jalbero.library_base.R.id.tv_toolbar_right);
        }
       // Subclasses that override getContentRelative supply the container here; the default
       // returns the field, so a value given through setContentRelative is kept.
       contentRelative=getContentRelative();

    }
    protected RelativeLayout getContentRelative(){
      return contentRelative;
    }
    protected void setContentRelative(RelativeLayout view){
        this.contentRelative=view;
    }
    /**
     * The debug build starts the frame monitor; portrait is requested before super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (LxyApplication.isDebug){
            SMFrameCallback.getInstance().start();

        }
        //限制必须是竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityManager.Instance().pushActivity(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Each launch through this overload slides in with push_right_in and push_right_out.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    protected void replaceBackPressAction(){
     //默认不替换返回键点击事件
    }

    private void requestDate() {
        ThreadUtils.runOnSubThread(new Runnable() {
            @Override
            public void run() {


            }
        });

    }

    private  void loadDateDelayed(){

    }

    /**
     * Pauses music unless the subclass returns true from showFloat.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("Activity","BaseReactiveActivity onResume "+this.getClass().getCanonicalName());
        if (!showFloat()){
            MusicManager.getInstance(this).pause();
        }

    }

    /**
     * Adds without removing, so repeated calls stack empty views on top of each other.
     */
    public void showEmptyView(){
        if (contentRelative!=null){
            EmptyView view=new EmptyView(this);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            contentRelative.addView(view,params);
        }
    }
    /**
     * Removes all children of contentRelative first, replacing the page content with a single
     * empty view that gets the retry flag.
     */
    public void showEmptyView(boolean retry){
        if (contentRelative!=null){
            contentRelative.removeAllViews();
            EmptyView view=new EmptyView(this,retry);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            contentRelative.addView(view,params);
        }
    }
    protected boolean showFloat(){
        return false;
    }

    private Handler uiHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleRes();
    }

    /**
     * Any exception from the framework is swallowed, so the portrait request in onCreate cannot
     * crash the activity.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try{
            super.setRequestedOrientation(requestedOrientation);
        }catch (Exception e){

        }
    }

    /**
     * The default back behaviour runs only while canBackPressed is true.
     */
    @Override
    public void onBackPressed() {
        if (canBackPressed){
            super.onBackPressed();
        }else{
            replaceBackPressAction();
        }

    }
}

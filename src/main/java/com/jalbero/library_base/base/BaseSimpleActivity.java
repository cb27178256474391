/*
 * Standalone activity base that in onCreate registers with ActivityManager, styles the system
 * bars, sets the layout from getLayoutId and creates a LoadingDialog. It then calls
 * implMessengerCallBack before initDate, so a subclass can set activityMessengerCallBack and
 * register events before its data loads. addEventRegister records each event name. onDestroy pops
 * the activity, unregisters this recipient and every recorded name, and clears the dialog.
 */
package com.jalbero.library_base.base;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.music.MusicManager;
import com.jalbero.library_base.ui.LoadingDialog;
import com.jalbero.library_mvvm.binding.command.BindingConsumer;
import com.jalbero.library_mvvm.bus.Messenger;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSimpleActivity extends RxAppCompatActivity {

    protected ActivityMessengerCallBack activityMessengerCallBack;
    protected LoadingDialog loadingDialog;
    protected boolean canBackPressed=true;
    /**
     * Event names kept so onDestroy can unregister each one by token.
     */
    private final List<String> registeredEventNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityManager.Instance().pushActivity(this);
        ImmersionBar.with(this).reset().statusBarColor(com.jalbero.library_base.R.color.white).statusBarDarkFont(true)
                .navigationBarColor(com.jalbero.library_res.R.color.bg_white).navigationBarDarkIcon(true)
                .init();
        // The layout is set before initDate, so views can be looked up there.
        setContentView(getLayoutId());
        loadingDialog=new LoadingDialog(this);
        implMessengerCallBack();
        initDate();
    }

    /**
     * Runs last in onCreate, after the layout, dialog and messenger setup.
     */
    protected abstract void initDate();
    protected abstract int getLayoutId();

    protected void implMessengerCallBack(){
       //初始化事件总线接收
    }

    protected int getBottom(){
        return 20;
    }

    /**
     * Registers a String consumer twice, once with this activity as recipient and once by token
     * alone; both forward to activityMessengerCallBack and skip delivery while it is null.
     */
    protected void addEventRegister(String eventName){
        registeredEventNames.add(eventName);
        Messenger.getDefault().register(this, eventName,String.class , new BindingConsumer<String>() {
                    @Override
                    public void call(String o) {
                        if (activityMessengerCallBack != null) {
                            activityMessengerCallBack.activityGetMessengerCallback(eventName, o);
                        }
                    }
                });
        Messenger.getDefault().register(eventName, String.class, new BindingConsumer<String>() {
                    @Override
                    public void call(String o) {
                        //将事件（有参 String类型）通知给activity对应的ActivityMessengerCallBack实现上
                        if (activityMessengerCallBack != null) {
                            activityMessengerCallBack.activityGetMessengerCallback(eventName, o);
                        }
                    }
                });
    }

    /**
     * Same pairing for a payload of registClass, delivered as Object.
     */
    protected void addEventRegister(String eventName,Class registClass){
        registeredEventNames.add(eventName);
        Messenger.getDefault().register(this, eventName,registClass , new BindingConsumer() {
                    @Override
                    public void call(Object o) {
                        if (activityMessengerCallBack != null) {
                            activityMessengerCallBack.activityGetMessengerCallback(eventName, o);
                        }
                    }
                });
        Messenger.getDefault().register(eventName, registClass, new BindingConsumer() {
                    @Override
                    public void call(Object o) {
                        //将事件（有参）通知给activity对应的ActivityMessengerCallBack实现上
                        if (activityMessengerCallBack != null) {
                            activityMessengerCallBack.activityGetMessengerCallback(eventName, o);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unbraced if governs only the pause, which is skipped when a subclass returns true
        // from showBottom.
        if (!showBottom())
        MusicManager.getInstance(this).pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.Instance().popActivity(this);
        Messenger.getDefault().unregister(this);
        for (String eventName : registeredEventNames) {
            Messenger.getDefault().unregister(eventName);
        }
        registeredEventNames.clear();
        // The dialog is cleared and nulled so later code sees null.
        if (loadingDialog!=null){
            loadingDialog.clear();
            loadingDialog=null;
        }

    }

    protected boolean showBottom(){
        return false;
    }

    /**
     * The default back behaviour runs only while canBackPressed is true; otherwise
     * replaceBackPressAction runs.
     */
    @Override
    public void onBackPressed() {
        if (canBackPressed){
            super.onBackPressed();
        }else{
            replaceBackPressAction();
        }

    }

    protected void replaceBackPressAction(){
        //默认不替换返回键点击事件
    }
}

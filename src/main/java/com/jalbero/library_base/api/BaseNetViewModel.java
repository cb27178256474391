/*
 * Base view model that reaches the network layer only through the shared RxBus: sendNetEvent posts
 * an Event tagged with this instance's page name, and the subscription made in registerRxBus
 * receives every NetResponse on the bus. Each response first passes global handlers that update
 * the User singleton, clear two preference stores and call the login, pay and pay-failure hooks.
 * Other responses reach responseChange only if their page name matches setPageName() or the event
 * was added with addUnCheckedEvent, and only when they carry data. Delivery goes through a
 * Handler, so subclasses see it on that handler's thread. finish removes the bus subscription and
 * unregisters each Messenger event name and this object.
 */
package com.jalbero.library_base.api;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.base.BaseNetFragment;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.bean.Event;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.DownLoadRecordBox;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.download.DownloadInfo;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.UserInfo;
import com.jalbero.library_base.model.UserRole;
import com.jalbero.library_base.model.box.DownLoadRecord;
import com.jalbero.library_base.utils.FileUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.BaseModel;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.binding.command.BindingConsumer;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.bus.RxSubscriptions;
import com.jalbero.library_mvvm.utils.SPUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseNetViewModel extends BaseViewModel {

    //NetResponse 订阅
    private Disposable iDisposable;
    /**
     * Built with the no-argument Handler constructor, so it runs responseChange on the looper of
     * the thread that constructed this view model.
     */
    private UiHandler uiHandler;
    //最近一次已转发登录事件的role响应 所有实例共用
    private static WeakReference<NetResponse> lastRoleResponse = new WeakReference<>(null);
    //是否还打开着当前页面
    private boolean isThisPageActive = false;
    //通过messenger通知的事件
    protected List<String> messengerEvents = new ArrayList<>();

    /**
     * Event names delivered to responseChange whatever page name the response carries, still only
     * when it has data; filled by addUnCheckedEvent.
     */
    List<String> unCheckEvent = new ArrayList<>();

    List<String> downLoadUrl = new ArrayList<>();

    /**
     * Calls finish, which releases the bus subscription and Messenger registrations before the
     * base finish runs.
     */
    public final BindingCommand onBack = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public final ObservableField<String> toolbarCenter = new ObservableField<>();
    public final ObservableField<String> toolbarRight = new ObservableField<>();

    protected BaseNetFragment baseNetFragment;
    protected BaseReactiveActivity baseReactiveActivity;
    //页面通信接口
    protected ActivityMessengerCallBack callBack;

    /**
     * Unlike the two-argument constructor, this one does not call registerRxBus itself.
     */
    public BaseNetViewModel(Application application) {
        super(application);
        uiHandler = new UiHandler(this);
    }

    /**
     * Computed during field initialization, before any subclass constructor body runs; the routing
     * code calls setPageName() afresh instead of reading this field.
     */
    private String pageName = setPageName();

    /**
     * Defaults to toString(), which without an override is the class name plus hash code, tying
     * responses to the instance that sent the event; an override must return the same non-null
     * value on every call, since sendNetEvent and the response filter each call it separately.
     */
    protected String setPageName() {
        return this.toString();
    }

    public BaseNetViewModel(Application application, BaseModel model) {
        super(application, model);
        uiHandler = new UiHandler(this);
        registerRxBus();
    }

    /**
     * Registers the callback twice, once with this view model as receiver and once without one;
     * the parameter shadows the callBack field, so the callback given here is the one captured.
     */
    public void addMessengerEvent(String eventName, final ActivityMessengerCallBack callBack) {
        messengerEvents.add(eventName);
        Messenger.getDefault().register(this, eventName, java.lang.String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                if (callBack != null) {
                    callBack.activityGetMessengerCallback(eventName, s);
                }
            }
        });
        Messenger.getDefault().register(eventName, java.lang.String.class, new BindingConsumer<String>() {
            @Override
            public void call(String s) {
                if (callBack != null) {
                    callBack.activityGetMessengerCallback(eventName, s);
                }
            }
        });
    }

    /**
     * Uses the callBack field read at delivery time, so it may be set after registering; while it
     * is null the message does nothing.
     */
    public void addMessengerEvent(final String eventName) {
        messengerEvents.add(eventName);
        Messenger.getDefault().register(this, eventName, new BindingAction() {
            @Override
            public void call() {
                if (callBack != null) {
                    callBack.activityGetMessengerCallback(eventName, null);
                }
            }
        });
    }

    /**
     * Like the no-payload version, but passes the payload of the given class to the callBack
     * field.
     */
    public void addMessengerEvent(final String eventName, Class token) {
        messengerEvents.add(eventName);
        Messenger.getDefault().register(this, eventName, token, new BindingConsumer() {
            @Override
            public void call(Object o) {
                if (callBack != null) {
                    callBack.activityGetMessengerCallback(eventName, o);
                }
            }
        });
    }

    public void addMessengerEvent(String eventName, Class token, final ActivityMessengerCallBack callBack) {
        messengerEvents.add(eventName);
        Messenger.getDefault().register(this, eventName, token, new BindingConsumer() {
            @Override
            public void call(Object o) {
                if (callBack != null) {
                    callBack.activityGetMessengerCallback(eventName, o);
                }
            }
        });
        Messenger.getDefault().register(eventName, token, new BindingConsumer() {
            @Override
            public void call(Object o) {
                if (callBack != null) {
                    callBack.activityGetMessengerCallback(eventName, o);
                }
            }
        });
    }

    /**
     * The file name is the text after the last '/', so a url ending in /docs/a.pdf gives a.pdf; a
     * record stamped with the current millis and the stored token is saved, then an add
     * DownloadInfo is sent to the downLoad target.
     */
    protected void addDownLoadEventListener(String url) {
        downLoadUrl.add(url);
        String apkName = url.substring(url.lastIndexOf("/") + 1);
        DownloadInfo info = new DownloadInfo(url, "/" + apkName);
        DownLoadRecord downLoadRecord = new DownLoadRecord(url, apkName, FileUtils.getFileType(url), "");
        downLoadRecord.setDownLoadTime("" + System.currentTimeMillis());
        downLoadRecord.setDownLoadUser(SPUtils.getInstance("sp_token").getString("access_token"));
        DownLoadRecordBox.getRecordBox().addDownLoadRecord(downLoadRecord);
        info = new DownloadInfo(url, "add", apkName);
        Messenger.getDefault().sendToTarget(info, "downLoad");
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Receives every NetResponse on the bus whichever instance sent the request, so each live
        // subclass instance runs the global handlers below.
        iDisposable = RxBus.getDefault().toObservable(NetResponse.class)
                .subscribe(new Consumer<NetResponse>() {
                    @Override
                    public void accept(NetResponse response) throws Exception {
                        //userInfo
                        if (response.getEventName().equals("request_user_info")) {
                            if (response.hasDate) {
                                UserInfo userInfo = (UserInfo) response.getT();
                                User.getInstance().setName(userInfo.getData().getName());
                                LogUtils.e("getId UserInfo", "userId: " + userInfo.getData().getId());
                                User.getInstance().setId(userInfo.getData().getId());
                                User.getInstance().setPhone(userInfo.getData().getMobile());
                            }
                            LogUtils.v("userName", "收到userInfo " + response.hasDate + unCheckEvent.toString());
                        }
                        // Also case-sensitive and also falls through; the User singleton is
                        // updated only when the data and its userinfo are present.
                        if (response.getEventName().equals("REQUEST_USER_ROLE")) {
                            if (response.hasDate) {
                                //role和用户信息
                                UserRole userRoleModel = (UserRole) response.getT();
                                if (userRoleModel.getData() != null) {
                                    User.getInstance().setRole(userRoleModel.getData().getRole());
                                    User.getInstance().setModule(userRoleModel.getData().getModule());
                                    if (userRoleModel.getData().getUserinfo() != null) {
                                        User.getInstance().setUserGrade(userRoleModel.getData().getUserinfo().getNianji());
                                        User.getInstance().setName(userRoleModel.getData().getUserinfo().getUsername());
                                        User.getInstance().setPhone(userRoleModel.getData().getUserinfo().getMobile());
                                    }
                                }
                            }
                            boolean firstForResponse;
                            // Every subscribed instance receives the same response object; the
                            // class lock and identity check let only the first of them post the
                            // login change, so one role response yields one
                            // USER_LOGIN_STATUS_CHANGE.
                            synchronized (BaseNetViewModel.class) {
                                firstForResponse = lastRoleResponse.get() != response;
                                if (firstForResponse) {
                                    lastRoleResponse = new WeakReference<>(response);
                                }
                            }
                            if (firstForResponse) {
                                NetResponse loginResponse = new NetResponse();
                                loginResponse.setHasDate(true);
                                loginResponse.setEventName("USER_LOGIN_STATUS_CHANGE");
                                loginResponse.setPageName("");
                                loginResponse.setMsg("登录成功");
                                // The posted event comes back to every subscriber, each of which
                                // clears the Trained and TrainLessoned preferences and calls
                                // hasLogin.
                                RxBus.getDefault().post(loginResponse);
                            }
                        }
                        //登录退出共用一个key
                        if (response.getEventName().equalsIgnoreCase("USER_LOGIN_STATUS_CHANGE")
                                || response.getEventName().equalsIgnoreCase("REQUEST_LOG_OUT")) {
                            // Login and logout return here, so they never reach responseChange,
                            // not even for the page that requested them.
                            SPUtils.getInstance("Trained").clear();
                            SPUtils.getInstance("TrainLessoned").clear();
                            hasLogin();
                            return;
                        }
                        if (response.getEventName().equalsIgnoreCase("PAY_FAILURE")) {
                            payFailure();
                            return;
                        }
                        if (response.getEventName().equalsIgnoreCase("HAS_PAYED")) {
                            hasPayed();
                            return;
                        }
                        if (response.getEventName().equalsIgnoreCase("REQUEST_PAY")) {
                            // Only a page between onResume and onPause handles a pay request; the
                            // page name passed on is the one carried by the response.
                            if (isThisPageActive) {
                                requestPay(response.getPageName());
                            }
                            return;
                        }

                        // Unchecked events with no data are dropped without dismissing the dialog
                        // or calling noDate.
                        if (unCheckEvent.contains(response.getEventName())) {
                            if (response.hasDate) {
                                sendNetResponse(response);
                            }
                        } else {
                            if (null != setPageName()) {
                                if (response.getPageName().equals(setPageName())) {
                                    // The dialog is dismissed for every response addressed to this
                                    // page, with or without data.
                                    dismissDialog();
                                    if (response.hasDate) {
                                        sendNetResponse(response);
                                    } else {
                                        // An empty REQUEST_POLY_BREAKING_LIST response is ignored
                                        // rather than reported through noDate.
                                        if (!response.getEventName().equalsIgnoreCase("REQUEST_POLY_BREAKING_LIST")) {
                                            noDate(response.getEventName(), response.getMsg());
                                        }
                                    }
                                }
                            }
                        }

                    }
                });
        RxSubscriptions.add(iDisposable);
    }

    //当有支付发生时 业务重载
    protected void requestPay(String pageName) {
        LogUtils.e("netViewModel", "requestPay");
    }

    //当有登录发生时 业务重载
    protected void hasLogin() {
        LogUtils.e("netViewModel", "has Login");
    }

    //当有支付成功时 业务重载
    protected void hasPayed() {
        LogUtils.e("netViewModel", "has Payed");
    }

    //支付失败
    protected void payFailure() {
    }

    //没有数据
    protected void noDate(String eventName, String msg) {
    }

    //将Response交给主线程 接口转发
    private void sendNetResponse(NetResponse obj) {
        // Responses reach responseChange through the handler queue, so they arrive after the bus
        // callback returns and in posting order.
        Message message = new Message();
        message.obj = obj;
        uiHandler.sendMessage(message);
    }

    private class UiHandler extends Handler {
        //ViewModel的弱引用 防止内存泄漏
        private WeakReference<BaseNetViewModel> reference;

        public UiHandler(BaseNetViewModel viewModel) {
            reference = new WeakReference<>(viewModel);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            NetResponse response = (NetResponse) msg.obj;
            // If the view model has been collected, the response is dropped.
            BaseNetViewModel viewModel = reference.get();
            if (viewModel != null) {
                //此处进行数据处理 通过接口
                viewModel.responseChange(response);
            }
        }
    }

    public BaseNetFragment getBaseNetFragment() {
        return baseNetFragment;
    }

    public void setBaseNetFragment(BaseNetFragment baseNetFragment) {
        this.baseNetFragment = baseNetFragment;
    }

    public void setActivity(BaseReactiveActivity baseReactiveActivity) {
        this.baseReactiveActivity = baseReactiveActivity;
    }

    /**
     * 暴露给业务  处理handleMessage参数
     *
     * @param response
     */
    protected void responseChange(NetResponse response) {

    }

    /**
     * Use for events whose responses carry another page name; they then bypass the page match but
     * still need data.
     */
    protected void addUnCheckedEvent(String eventName) {
        unCheckEvent.add(eventName);
    }

    @Override
    public void removeRxBus() {
        LogUtils.e("remove", "remove rx bus ");
        //解绑RXJAVA
        RxSubscriptions.remove(iDisposable);
        iDisposable = null;
        // Called on the shared default bus, not on this view model's subscription.
        RxBus.getDefault().removeAllStickyEvents();
    }

    //根据pageName 发送给right页面
    public void sendNetEvent(String data, Map<String, String> arrayMap) {
        // The page name travels with the request; only a response carrying the same name passes
        // the filter in registerRxBus, unless the event is unchecked.
        Event netEvent = new Event();
        netEvent.setEventName(data);
        netEvent.setArrayMap(arrayMap);
        netEvent.setPageName(setPageName());
        RxBus.getDefault().post(netEvent);
    }

    public void sendNetEvent(final String data) {
        Event netEvent = new Event();
        netEvent.setEventName(data);
        // Sends an empty parameter map rather than null.
        netEvent.setArrayMap(new ArrayMap<>());
        netEvent.setPageName(setPageName());
        LogUtils.e("pageName", "" + setPageName());
        RxBus.getDefault().post(netEvent);
    }

    @Override
    public void finish() {
        // Subscriptions are released before the base finish, so no response reaches a finished
        // page through this subscription.
        recycler();
        super.finish();
    }

    private void recycler() {
        removeRxBus();
        // Each registered name is unregistered, then everything registered with this object as
        // receiver.
        for (String messengerEvent : messengerEvents) {
            Messenger.getDefault().unregister(messengerEvent);
        }
        messengerEvents.clear();
        Messenger.getDefault().unregister(this);
    }

    @Override
    public void showDialog() {
        // Any exception from the base dialog call is caught and ignored; the same holds for the
        // two methods below.
        try {
            super.showDialog();
        } catch (Exception e) {

        }
    }

    @Override
    public void dismissDialog() {
        try {
            super.dismissDialog();
        } catch (Exception e) {

        }
    }

    @Override
    public void showDialog(String title) {
        try {
            super.showDialog(title);
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the gate for REQUEST_PAY; onResume reopens it.
        isThisPageActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isThisPageActive = true;
    }


}

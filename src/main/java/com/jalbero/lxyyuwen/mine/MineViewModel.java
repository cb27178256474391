/*
 * Backs the profile page. It exposes observable name, subtitle, avatar, version and update-marker
 * fields for binding, plus click commands that navigate through ARouter, most of them sending a
 * visitor with no stored user to the login route first. setLoginStatus fills the display fields
 * from the User singleton and is rerun on create, resume, login and fragment visibility changes;
 * responses for user info, user role and app update later overwrite those fields. The update check
 * is guarded by isRequesting, which is set when the request is sent and cleared when a response or
 * a no-data callback for that event arrives.
 */
package com.jalbero.lxyyuwen.mine;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.AppUpdate;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.UserInfo;
import com.jalbero.library_base.model.UserRole;
import com.jalbero.library_base.ui.AppUpdateDialogManager;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.utils.DownloadAPk;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.BaseModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.lxyyuwen.R;

public class MineViewModel extends BaseNetViewModel {

    /**
     * Shows the stored name, falls back to the mobile number when the name is empty, and shows a
     * login/register prompt when no user is stored.
     */
    public final ObservableField<String> userName = new ObservableField<>();
    public final ObservableField<String> edit_userInfo = new ObservableField<>();
    public final ObservableField<Integer> loginIcon = new ObservableField<>();
    public final ObservableField<String> curVersion = new ObservableField<>();
    /**
     * Holds a View visibility constant, VISIBLE or GONE, rather than a boolean.
     */
    public final ObservableField<Integer> showNewVersion = new ObservableField<>();

    public MineViewModel(Application application) {
        super(application);
    }

    public MineViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    /**
     * Set by MineFragment.initData; used to show the update dialog and to open the app market or
     * download the APK.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected String setPageName() {
        return toString();
    }

    /**
     * Shared by every command that needs a logged-in user.
     */
    private void goToLogin() {
        ARouter.getInstance().build("/account/login").withInt("pageIndex", 2).navigation();
    }

    /**
     * Only acts for visitors without a stored user; with a stored user this command does nothing.
     */
    public BindingCommand resetWrong = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (!User.getInstance().hasUser()) {
                goToLogin();
            }
        }
    });

    /**
     * Like resetWrong, this only redirects visitors to login and has no action for a logged-in
     * user.
     */
    public BindingCommand result = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (!User.getInstance().hasUser()) {
                goToLogin();
            }
        }
    });

    /**
     * 我的订单
     */
    public BindingCommand my_order = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (User.getInstance().hasUser()) {
                ARouter.getInstance().build("/Market/order").navigation();
            } else {
                goToLogin();
            }
        }
    });

    /**
     * 我的资料
     */
    public BindingCommand accountInfo = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (User.getInstance().hasUser()) {
                ARouter.getInstance().build("/account/info").navigation();
            } else {
                goToLogin();
            }
        }
    });

    /**
     * 下载列表
     */
    public BindingCommand my_message = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (User.getInstance().hasUser()) {
                ARouter.getInstance().build("/account/downLoadList").navigation();
            } else {
                goToLogin();
            }
        }
    });

    /**
     * 联系我们
     */
    public BindingCommand contact = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/account/contact").navigation();
        }
    });

    /**
     * 登录/注册
     */
    public BindingCommand login = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Tapping the header opens the same profile route as accountInfo when a user is
            // stored.
            if (User.getInstance().hasUser()) {
                ARouter.getInstance().build("/account/info").navigation();
            } else {
                goToLogin();
            }
        }
    });
    /**
     * Blocks repeated update checks while one is pending; reset in responseChange and noDate for
     * REQUEST_APP_UPDATE.
     */
    private boolean isRequesting = false;
    /**
     * 版本更新
     */
    public BindingCommand newVersion = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (isRequesting) {
                return;
            }

            isRequesting = true;
            // The request parameters are fixed strings; the reply is handled in responseChange
            // under the same event name.
            ArrayMap<String, String> keyAndValue = new ArrayMap<>();
            keyAndValue.put("code", "12");
            keyAndValue.put("type", "1");
            sendNetEvent("REQUEST_APP_UPDATE", keyAndValue);
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        addUnCheckedEvent("request_user_info");
        // Starts from the update flag kept on the User singleton; a later update check can change
        // it.
        showNewVersion.set(User.getInstance().isHasUpdate() ? View.VISIBLE : View.GONE);
        curVersion.set("2.0");
        setLoginStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        setLoginStatus();
    }

    @Override
    protected void hasLogin() {
        super.hasLogin();
        setLoginStatus();
    }

    /**
     * Example: a stored user with an empty name but a mobile number is shown by that number; with
     * no stored user, the unlogged icon and the login/register texts are shown.
     */
    public void setLoginStatus() {
        LogUtils.e("setLoginStatus", "set "+User.getInstance().hasUser());
        if (User.getInstance().hasUser()) {
            String userName = User.getInstance().getName();
            String phone = User.getInstance().getMobile();
            this.userName.set(TextUtils.isEmpty(userName) ? phone : userName);
            edit_userInfo.set("查看个人资料");
            loginIcon.set(R.mipmap.icon_avatar_def);
        } else {
            loginIcon.set(R.mipmap.icon_unlogin);
            userName.set("登录/注册");
            edit_userInfo.set("登录/注册后使用更多功能");
        }
    }


    @Override
    protected void responseChange(NetResponse value) {
        super.responseChange(value);

        // Each branch returns early on a null payload, and since a response carries one event
        // name, at most one branch runs per call.
        if (value.getEventName().equals("request_user_info")) {
            UserInfo info = (UserInfo) value.getT();
            if (info == null) return;
            // Same name-or-mobile fallback as setLoginStatus, but read from the response data
            // instead of the User singleton.
            userName.set(TextUtils.isEmpty(info.getData().getName()) ? info.getData().getMobile() : info.getData().getName());
            edit_userInfo.set("查看或编辑个人资料");
        }
        if (value.getEventName().equals("REQUEST_USER_ROLE")) {
            UserRole role = (UserRole) value.getT();
            if (role == null) return;

            String userName;
            // The name comes from the nested userinfo username, while the fallback mobile sits on
            // the role data itself.
            if (TextUtils.isEmpty(role.getData().getUserinfo().getUsername())) {
                userName = role.getData().getMobile();
            } else {
                userName = role.getData().getUserinfo().getUsername();
            }

            this.userName.set(userName);
            edit_userInfo.set("查看或编辑个人资料");
        }
        if (value.getEventName().equalsIgnoreCase("REQUEST_APP_UPDATE")) {
            // Cleared before the null check so that a reply without a payload still allows another
            // check.
            isRequesting = false;
            AppUpdate appUpdate = (AppUpdate) value.getT();
            if (appUpdate == null) return;
            // With no data or no download path, a toast is shown and the marker is hidden;
            // otherwise the marker is shown and the dialog offers the update.
            if (appUpdate.getData() == null || appUpdate.getData().getPath() == null) {
                ToastUtils.showShort("当前已是最新版本！");
                showNewVersion.set(View.GONE);
            } else {
                showNewVersion.set(View.VISIBLE);
                AppUpdateDialogManager.showUpdateDialog(context, appUpdate.getData().getContent(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Button 1 closes the host only when is_force is 1; button 0 tries the app
                        // market and downloads the APK from path only if no market could be
                        // opened.
                        switch (which) {

                            case 1:
                                if (appUpdate.getData().getIs_force() == 1)
                                    finish();
                                break;
                            case 0:
                                //打开到应用市场
                                if (!ApiUtils.openApplicationMarket(context))
                                    //应用市场不存在执行这句
                                    DownloadAPk.downApk(context, appUpdate.getData().getPath());
                                break;
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void noDate(String eventName, String pageName) {
        super.noDate(eventName, pageName);
        // Only the update event gets extra handling here: the guard is reset and a toast is shown.
        if (eventName.equals("REQUEST_APP_UPDATE")) {
            isRequesting = false;
            ToastUtils.showShort("未检测到更新版本");
        }
    }

}

/*
 * Shows the current user's mobile and name, lets the user open the address page, and runs the
 * logout flow. The logout flow goes from the dialog supplied by AccountInfoActivity to a network
 * request sent through sendNetEvent. When hasLogin runs, the view model dismisses the loading
 * dialog and closes the screen if User no longer holds a user.
 */
package com.jalbero.library_account.info;

import android.app.Application;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.model.User;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_res.wight.LogoutDialog;

public class AccountInfoViewModel extends BaseNetViewModel {

    public final ObservableField<String> account = new ObservableField<>();
    public final ObservableField<String> nickName = new ObservableField<>();

    public AccountInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String setPageName() {
        // The page name is the view model's canonical class name.
        return getClass().getCanonicalName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Read once at creation, so later changes to User are not reflected on this screen.
        account.set(User.getInstance().getMobile());
        nickName.set(User.getInstance().getName());
    }

    @Override
    protected void hasLogin() {
        super.hasLogin();
        // Closes the loading dialog that logout opened, and finishes the screen only if no user
        // remains.
        dismissDialog();
        if(!User.getInstance().hasUser()){
            finish();
        }
    }

    public final BindingCommand changeNickName = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    /**
     * Supplied by AccountInfoActivity.initData. logOut depends on it having been set.
     */
    private LogoutDialog logoutDialog;

    public void setLogoutDialog(LogoutDialog logoutDialog) {
        this.logoutDialog = logoutDialog;
    }

    public final BindingCommand onAddressClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Navigates by a literal route path instead of ActivityRouterConfig.
            ARouter.getInstance().build("/account/shippingAddress").navigation();
        }
    });

    public BindingCommand logOut = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            logoutDialog.show();
        }
    });

    /**
     * Builds a JSON object with a single "mobile" field, serializes it under the "json" key, and
     * sends it as REQUEST_LOG_OUT. The loading dialog shown first is dismissed in hasLogin.
     */
    public void logout(){
        showDialog();
        ArrayMap<String,String> map = new ArrayMap<>();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", User.getInstance().getMobile());
        map.put("json",new Gson().toJson(jsonObject));
        sendNetEvent("REQUEST_LOG_OUT",map);
    }
}

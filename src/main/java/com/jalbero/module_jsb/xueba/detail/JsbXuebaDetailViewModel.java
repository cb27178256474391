/*
 * Loads one item by id and shows it through observable fields, then makes the single action button
 * either buy or download it. setId stores the id and sends "REQUEST_XUEBA_DETAIL", and
 * responseChange fills the file path, name, price and button label. The action command checks
 * login and picks its path from the label: it requests storage permission and starts a download,
 * or sends "PAY_KEJIAN" and opens the pay screen with the returned order data. After a login or a
 * successful payment the detail is fetched again, so the label is worked out anew from the
 * server's price and free flag.
 */
package com.jalbero.module_jsb.xueba.detail;

import android.Manifest;
import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.XuebaDetail;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.R;
import com.jalbero.library_res.wight.DownLoadProgressDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class JsbXuebaDetailViewModel extends BaseNetViewModel {

    /**
     * Needed by RxPermissions in the action command, and set by the activity before setId.
     */
    private BaseReactiveActivity activity;
    /**
     * Taken from getXbpaper and handed to addDownLoadEventListener when a download starts.
     */
    private String filePath;
    private String fileName;
    private String bookName;
    /**
     * Set to the word-file icon whenever details load, and passed to the pay screen as "imageRes".
     */
    private int image;
    /**
     * Sent to the pay screen as both the "old" and the "new" price.
     */
    private double jiage;
    private DownLoadProgressDialog downLoadProgressDialog;

    private long fileLength;
    private String id;

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> actionText = new ObservableField<>();

    public JsbXuebaDetailViewModel(Application application) {
        super(application);
    }

    @Override
    public void setActivity(BaseReactiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        toolbarCenter.set("小卷详情");
        // The button starts with the purchase label until details arrive, so a tap before loading
        // goes down the payment path.
        actionText.set("立即购买");
    }

    public final BindingCommand action = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (User.getInstance().hasUser()) {
                // The label set in setDetailDate decides the path: only the download label starts
                // a download, and any other text requests payment.
                if (actionText.get().equalsIgnoreCase("下载")) {
                    new RxPermissions(activity)
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    // If permission is denied nothing happens and no dialog is
                                    // shown.
                                    if (aBoolean) {
                                        // showDialog follows, and the activity closes that dialog
                                        // when the first "download" progress status arrives.
                                        addDownLoadEventListener(filePath);
                                        showDialog();
                                    }
                                }
                            });

                } else {
                    requestPayFile();
                }
            } else {
                // Not logged in leads to the login route, and hasLogin below fetches the detail
                // again once the user has signed in.
                ARouter.getInstance()
                        .build("/account/login")
                        .navigation();
            }

        }
    });


    private void requestDetailDate() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("access-token", User.getInstance().getToken());
        map.put("id", id);

        // The loading dialog is shown before the request is sent.
        showDialog();
        sendNetEvent("REQUEST_XUEBA_DETAIL", map);

    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);

        switch (response.getEventName()) {
            case "REQUEST_XUEBA_DETAIL":
                XuebaDetail xuebaDetail = (XuebaDetail) response.getT();
                // Null data leaves every field as it was, so the button keeps its purchase label.
                if (xuebaDetail.getData() != null)
                    setDetailDate(xuebaDetail.getData());
                break;
            case "PAY_KEJIAN":
                PayRequest payRequest = (PayRequest)response.getT();
                // Opens the pay screen with the order data under the key "Date", plus the price,
                // file name, book name and icon for its header.
                ARouter.getInstance()
                        .build("/pay/pay")
                        .withParcelable("Date",payRequest.getData())
                        .withDouble("old", jiage)
                        .withDouble("new", jiage)
                        .withCharSequence("title", fileName)
                        .withCharSequence("subTitle", bookName)
                        .withInt("imageRes", image)
                        .navigation();
                break;
        }


    }

    public void setDownLoadProgressDialog(DownLoadProgressDialog downLoadProgressDialog) {
        this.downLoadProgressDialog = downLoadProgressDialog;
    }

    private void setDetailDate(XuebaDetail.Data data) {
        filePath = data.getXbpaper();
        fileName = data.getFilename();
        jiage = data.getDetails().getJiage();
        bookName = data.getZjname();

        image = R.mipmap.icon_word_file;
        title.set(data.getFilename());
        // Keeps the text before the first space, so "day time" gives "day", and a value with no
        // space is kept whole.
        date.set(data.getShijian().split(" ")[0]);
        // A price of zero shows the free label, and any other value shows the number followed by
        // 元.
        price.set(data.getDetails().getJiage() == 0 ? "免费" : data.getDetails().getJiage() + "元");
        // The download label appears when the price is zero or is_free equals 1; for example a
        // price of 10 with is_free 0 keeps the purchase label.
        actionText.set(data.getDetails().getJiage() != 0 && data.getDetails().getIs_free()!=1 ? "立即购买" : "下载");
        content.set(data.getNeirong());
    }

    public void setId(String id) {
        this.id = id;
        // Setting the id sends the detail request at once, so callers must set the id only once
        // the view model is ready to show the dialog.
        requestDetailDate();
    }

    @Override
    protected void hasLogin() {
        super.hasLogin();
        requestDetailDate();
    }

    @Override
    protected void hasPayed() {
        super.hasPayed();
        // After payment the detail is fetched again, and the new response switches the button to
        // download once the server reports the item as free or owned.
        dismissDialog();
        requestDetailDate();
    }

    @Override
    protected void payFailure() {
        super.payFailure();
        dismissDialog();
        ToastUtils.showShort("支付失败");
    }

    private void requestPayFile() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The payment request carries only the item id under "kejian_id" and, unlike the detail
        // request, no access token.
        map.put("kejian_id", id);

        showDialog();
        sendNetEvent("PAY_KEJIAN", map);
    }

    @Override
    protected String setPageName() {
        return this.toString();
    }

}

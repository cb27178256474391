/*
 * Backs a detail screen for one courseware entry: setId loads the entry over the network, and
 * responseChange turns the reply into a single item view model in items. Payment has two paths,
 * showPayDialog and requestPay, and both send PAY_KEJIAN. Its response opens the pay screen using
 * the price, title, subtitle and image saved earlier by setPayDate, so that data must be set
 * before the request goes out. One DefineVideoView is shared by the items: getDefineVideoView
 * hands it out, and the lifecycle overrides pause, stop and release it. A login or a payment
 * reloads the entry so the free or paid state is current.
 */
package com.jalbero.module_jsb.mskl;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.model.MsklDetail;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class JsbMsklDetailViewModel extends BaseNetViewModel {

    public final ItemBinding<JsbMsklDetailItemViewModel> itemBinding
            = ItemBinding.of(BR.vm, R.layout.jsb_item_mskl_item);
    public final ObservableArrayList<JsbMsklDetailItemViewModel> items = new ObservableArrayList<>();
    /**
     * Entry id sent with every detail request; while it is empty, the login and payment callbacks
     * skip the reload.
     */
    private String id;
    private Context context;
    /**
     * Price, title, subtitle and image are only filled by setPayDate and only read when the
     * PAY_KEJIAN response builds the pay screen.
     */
    private double price;
    private String title;
    private String subTitle;
    private String image;
    private DefineVideoView defineVideoView;
    /**
     * Recomputed on each detail response and handed to the new item, so it reflects the latest
     * login or payment.
     */
    private boolean isFree = false;

    public JsbMsklDetailViewModel(Application application) {
        super(application);
    }

    /**
     * 支付需要传入的date
     *
     * @param price    价格
     * @param title    课件名
     * @param subTitle 副标题
     * @param image    商品图片
     */
    public void setPayDate(double price, String title, String subTitle, String image) {
        this.title = title;
        this.price = price;
        this.image = image;
        this.subTitle = subTitle;
    }

    /**
     * 点击支付dialog
     */
    public void showPayDialog(final String id) {
        // The dialog is built with the field context, so setContext has to be called before this.
        TeacherBookTemp.getInstance()
                .showResDialog(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Button index 1 closes the dialog without sending any request.
                        if (which == 1) {
                            return;
                        }
                        ArrayMap<String, String> params = new ArrayMap<>();
                        params.put("kejian_id", id);
                        showDialog();
                        sendNetEvent("PAY_KEJIAN", params);
                    }
                }, context);
    }


    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        if (response.getEventName().equals("PAY_KEJIAN")) {
            PayRequest payRequest = (PayRequest) response.getT();
            // The same saved price goes in as both old and new, so the pay screen gets no
            // discount.
            ARouter.getInstance().build("/pay/pay")
                    .withParcelable("Date", payRequest.getData())
                    .withDouble("old", price)
                    .withDouble("new", price)
                    .withCharSequence("title", title)
                    .withCharSequence("subTitle", subTitle)
                    .withCharSequence("image", image)
                    .navigation();
        }

        if (response.getEventName().equals("REQUEST_MSKL_DETAIL")) {
            MsklDetail detail = (MsklDetail) response.getT();
            // The price is turned into a string by concatenation and is judged together with the
            // is_free flag.
            isFree = ApiUtils.isFree("" + detail.getData().getJiage(), detail.getData().getIs_free());
            // Clearing first keeps exactly one item after a reload, instead of adding a duplicate
            // each time.
            items.clear();
            items.add(new JsbMsklDetailItemViewModel(this, detail.getData(), isFree));
        }
    }

    public void setId(String id) {
        this.id = id;
        // Setting the id starts the load at once, so the detail list fills without any further
        // call.
        requestDate();
    }

    private void requestDate() {
        showDialog();
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("id", id);
        // The access token is read from the sp_token preferences on every request, so a token
        // saved after a login is picked up on the next reload.
        param.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        sendNetEvent("REQUEST_MSKL_DETAIL", param);
    }

    @Override
    protected void hasPayed() {
        super.hasPayed();
        if (!TextUtils.isEmpty(id)) {
            requestDate();
        }
    }

    @Override
    protected void hasLogin() {
        super.hasLogin();
        if (!TextUtils.isEmpty(id)) {
            requestDate();
        }
    }

    public void setTitle(String toolbarCenter) {
        this.toolbarCenter.set(toolbarCenter);
    }

    @Override
    protected void requestPay(String id) {
        super.requestPay(id);
        // When no user is signed in, the login screen opens and nothing is sent.
        if (User.getInstance().hasUser()) {
            for (JsbMsklDetailItemViewModel itemViewModel : items) {
                // The id argument is matched against each item's title, ignoring case. Every match
                // saves that item's pay data and sends a request, and the request always carries
                // this view model's own id.
                if (itemViewModel.getTitle().equalsIgnoreCase(id)) {
                    setPayDate(itemViewModel.data.getJiage(), itemViewModel.data.getFilename(),
                            itemViewModel.data.getUsername(), itemViewModel.data.getImgurl());
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("kejian_id", this.id);
                    showDialog();
                    sendNetEvent("PAY_KEJIAN", params);
                }
            }
        } else {
            ARouter.getInstance()
                    .build("/account/login")
                    .navigation();
        }
    }

    public DefineVideoView getDefineVideoView() {
        // The first call creates the player, falling back to the application context when no
        // context was set.
        if (defineVideoView == null) {
            defineVideoView = new DefineVideoView(context == null ? LxyApplication.application : context);
        } else {
            // Later calls take the player back from the first item still hosting it and switch
            // that item to its placeholder, so only one item shows video at a time.
            for (JsbMsklDetailItemViewModel itemViewModel : items) {
                if (itemViewModel.checkVideoView() != null) {
                    defineVideoView = itemViewModel.checkVideoView();
                    itemViewModel.showNoVideoView();
                    break;
                }
            }
            if (defineVideoView != null) {
                // A view can have only one parent, so the player is removed from its old container
                // before the caller attaches it again.
                ViewGroup viewGroup = (ViewGroup) defineVideoView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(defineVideoView);
                }
            }
        }
        return defineVideoView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (defineVideoView != null) {
            defineVideoView.pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (defineVideoView != null) {
            defineVideoView.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (defineVideoView != null) {
            defineVideoView.release();
            // Setting the field to null makes the next getDefineVideoView create a new player
            // rather than return the released one.
            defineVideoView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (defineVideoView != null) {
            defineVideoView.resume();
        }
    }
}

/*
 * Loads one album and exposes it to the detail layout. setId stores the album id and sends
 * "REQUEST_DAILY_LIST_LIST" with the saved access token; the response fills the header fields and
 * rebuilds the episode rows. Login and payment callbacks send the same request again, so the free
 * state and the buy button follow the current user. The buy command either routes to login or
 * requests a WeChat pay order, and the answer opens "/pay/pay" using the album that was loaded
 * last. imageColor and showTitle are set only by JsbZjxkDetailActivity while scrolling.
 */
package com.jalbero.module_jsb.zjxk;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.DailyListDetail;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class JsbZjxkDetailViewModel extends BaseNetViewModel {

    private String albumId;
    /**
     * The last loaded album; the pay response reads its price, title, intro and poster, so it is
     * null until the first load returns.
     */
    private DailyListDetail.Data date;

    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> buyPrice = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> sub = new ObservableField<>();
    public final ItemBinding<JsbZjxkDetailItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.jsb_item_zjxk_detail);
    public final ObservableArrayList<JsbZjxkDetailItemViewModel> items = new ObservableArrayList<>();
    public final ObservableField<Integer> showPay = new ObservableField<>();
    public final ObservableField<Integer> imageColor = new ObservableField<>();
    public final ObservableField<Integer> showTitle = new ObservableField<>();
    private boolean isFree;

    public JsbZjxkDetailViewModel(Application application) {
        super(application);
    }

    /**
     * A guest is sent to the login page; after login, hasLogin reloads the album.
     */
    public final BindingCommand buy = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (User.getInstance().hasUser()) {
                ArrayMap<String, String> params = new ArrayMap<>();
                showDialog();
                params.put("album_id", albumId);
                sendNetEvent("request_pay_wechat", params);
            } else {
                ARouter.getInstance().build("/account/login").navigation();
            }
        }
    });

    /**
     * Entry point called from the activity's initData; nothing loads before it.
     */
    public void setId(String id) {
        this.albumId = id;
        showDialog();
        requestDate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The buy button stays hidden until a response shows the album is not free.
        showPay.set(View.GONE);
    }

    @Override
    protected void hasLogin() {
        super.hasLogin();
        // Reloads only after setId has stored an id, so an early login event sends no request.
        if (!TextUtils.isEmpty(albumId))
            requestDate();
    }

    @Override
    protected void hasPayed() {
        super.hasPayed();
        if (!TextUtils.isEmpty(albumId))
            requestDate();
    }

    private void requestDate() {
        showDialog();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("albumid", albumId);
        // The token is read at each call, so a reload after login sends the new one.
        params.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        sendNetEvent("REQUEST_DAILY_LIST_LIST", params);
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        if (response.getEventName().equals("REQUEST_DAILY_LIST_LIST")) {
            DailyListDetail dailyListDetail = (DailyListDetail) response.getT();
            setDates(dailyListDetail.getData());
        }
        // Any failure here (wrong response type, no album loaded yet, non-numeric price) is caught
        // and logged, and the server message is shown instead of opening payment.
        if (response.getEventName().equals("request_pay_wechat")) {
            try {
                PayRequest payRequest = (PayRequest) response.getT();
                ARouter.getInstance().build("/pay/pay")
                        .withParcelable("Date", payRequest.getData())
                        .withDouble("old", Double.parseDouble(date.getPrice()))
                        .withDouble("new", Double.parseDouble(date.getPrice()))
                        .withCharSequence("title", date.getTitle())
                        .withCharSequence("subTitle", date.getIntro())
                        .withCharSequence("image", date.getPoster())
                        .withCharSequence("type", "album")
                        .navigation();
            } catch (Exception e) {
                LogUtils.e("exception", e.getMessage());
                ToastUtils.showShort(response.getMsg());
            }
        }
    }

    private void setDates(DailyListDetail.Data date) {
        this.date = date;
        // Clearing first makes a reload after login or payment replace the rows instead of adding
        // to them.
        items.clear();
        image.set(GlideUtils.getImageUrl(date.getPoster()));
        buyPrice.set("购买｜¥ " + date.getPrice());
        // Throws NumberFormatException for a non-numeric price, so the free state, title and rows
        // below are not set in that case.
        Double.parseDouble(date.getPrice());
        isFree = ApiUtils.isFree(date.getPrice(), date.getIs_free());
        // The buy button shows only when ApiUtils.isFree says the album is not free.
        this.showPay.set(isFree ? View.GONE : View.VISIBLE);
        title.set(date.getTitle());
        sub.set(date.getIntro());
        // i is increased before use, so rows get positions 1..n.
        int i = 0;
        for (DailyListDetail.Data.ListBean data : date.getList()) {
            i++;
            JsbZjxkDetailItemViewModel itemViewModel = new JsbZjxkDetailItemViewModel(this, data, i, ApiUtils.isFree(date.getPrice(), date.getIs_free()));
            itemViewModel.setDetailDate(date);
            items.add(itemViewModel);
        }
    }
}

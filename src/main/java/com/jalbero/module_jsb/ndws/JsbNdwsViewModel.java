/*
 * Loads one book's rows with REQUEST_JSB_NDWS and rebuilds dateList from each answer. The same
 * request runs again after a login (hasLogin) and after a payment (hasPayed). A purchase sends
 * PAY_KEJIAN, and its answer opens /pay/pay with the price and texts held in the fields that
 * setPayDate fills. A purchase starts in one of two ways: showPayDialog, which needs setContext
 * first, or the player's pay button through requestPay, which finds the row by its title.
 * getDefineVideoView lends a single DefineVideoView to the rows, and it is paused and released
 * with the page.
 */
package com.jalbero.module_jsb.ndws;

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
import com.jalbero.library_base.model.JsbNdws;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The 你读我诵 rows of one lesson and their purchase: the pay data of the row being bought is kept
 * for the pay page. One player is handed from row to row.
 */
public class JsbNdwsViewModel extends BaseNetViewModel {
    public final ItemBinding<JsbNdwsItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.jsb_item_ndws);
    public final ObservableArrayList<JsbNdwsItemViewModel> dateList = new ObservableArrayList<>();
    /**
     * Used for the pay dialog and the player; when it is null, the player is built on the
     * application context instead.
     */
    private Context context;
    /**
     * Kept so requestDate can repeat the request after a login or a payment.
     */
    private String bookId;
    private DefineVideoView defineVideoView;
    /**
     * price, title, subTitle and image are written by setPayDate and read only when the PAY_KEJIAN
     * answer arrives.
     */
    private double price;
    private String title;
    private String subTitle;
    private String image;

    public JsbNdwsViewModel(Application application) {
        super(application);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Setting the id sends the request at once.
     */
    public void setBookId(String bookId) {
        this.bookId = bookId;
        requestDate();
    }

    private void requestDate() {
        // A null or empty id sends nothing, so hasLogin or hasPayed before setBookId does nothing.
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("bookid", bookId);
        params.put("type", "ndws");
        params.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        showDialog();
        sendNetEvent("REQUEST_JSB_NDWS", params);
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        if (response.getEventName().equals("REQUEST_JSB_NDWS")) {
            // Cleared on every answer, so a repeated request replaces the rows rather than
            // appending to them.
            dateList.clear();
            for (JsbNdws.Data data : ((JsbNdws) response.getT()).getData()) {
                // A row shows its courseware's cover and plays the courseware's video.
                if (data.getKejian() != null) {
                    dateList.add(new JsbNdwsItemViewModel(this, data));
                }
            }
            // The answer can have data and still yield no rows, when no entry has a courseware;
            // that case shows the same empty view as a no-data answer.
            if (dateList.isEmpty()) {
                baseReactiveActivity.showEmptyView();
            }
        }
        // The event names differ, so at most one of the two branches runs for an answer.
        if (response.getEventName().equals("PAY_KEJIAN")) {
            PayRequest payRequest = (PayRequest) response.getT();
            // The same price is passed as both the old and the new amount.
            ARouter.getInstance().build("/pay/pay")
                    .withParcelable("Date", payRequest.getData())
                    .withDouble("old", price)
                    .withDouble("new", price)
                    .withCharSequence("title", title)
                    .withCharSequence("subTitle", subTitle)
                    .withCharSequence("image", image)
                    .navigation();
        }
    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        if (eventName.equals("REQUEST_JSB_NDWS")) {
            baseReactiveActivity.showEmptyView();
        }
        if (eventName.equals("PAY_KEJIAN")) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    protected void hasLogin() {
        super.hasLogin();
        requestDate();
    }

    @Override
    protected void hasPayed() {
        super.hasPayed();
        requestDate();
    }

    /**
     * Must run before PAY_KEJIAN is sent, because its answer reads these four values.
     */
    public void setPayDate(double price, String title, String subTitle, String image) {
        this.price = price;
        this.title = title;
        this.subTitle = subTitle;
        this.image = image;
    }

    /** Button 1 cancels; the other buys the courseware with this id. */
    public void showPayDialog(final String id) {
        TeacherBookTemp.getInstance().showPayDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Button 1 does nothing; any other button sends PAY_KEJIAN with the id it was
                // given.
                if (which != 1) {
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("kejian_id", id);
                    sendNetEvent("PAY_KEJIAN", params);
                }
            }
        }, context);
    }

    /** The player's pay button names the video's title; without a user it opens the login. */
    @Override
    protected void requestPay(String title) {
        super.requestPay(title);
        // Without a user it only opens the login page and sends nothing.
        if (!User.getInstance().hasUser()) {
            ARouter.getInstance().build("/account/login").navigation();
            return;
        }
        for (JsbNdwsItemViewModel item : dateList) {
            // The first row whose title matches, case ignored, is bought and the loop stops; with
            // no match nothing is sent.
            if (item.getTitle().equalsIgnoreCase(title)) {
                // The lesson name becomes the title, the details' owner the subtitle and the
                // courseware's image URL the image, all stored before the request goes out.
                setPayDate(item.date.getDetails().getJiage(), item.date.getKewenname(),
                        item.date.getDetails().getSuoyouren(), item.date.getKejian().getImgurl());
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("kejian_id", item.date.getId());
                sendNetEvent("PAY_KEJIAN", params);
                return;
            }
        }
    }

    /** The player, taken back from the row that shows it. */
    public DefineVideoView getDefineVideoView() {
        if (defineVideoView == null) {
            // Falls back to the application when no context was set.
            defineVideoView = new DefineVideoView(context == null ? LxyApplication.application : context);
            return defineVideoView;
        }
        // Each row that still holds the player gets its cover and play button back before the
        // player moves.
        for (JsbNdwsItemViewModel item : dateList) {
            if (item.checkVideoView() != null) {
                item.showNoVideoView();
            }
        }
        // A view that still has a parent cannot be added to another row, so it is detached first.
        if (defineVideoView.getParent() != null) {
            ((ViewGroup) defineVideoView.getParent()).removeView(defineVideoView);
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
    public void onDestroy() {
        super.onDestroy();
        if (defineVideoView != null) {
            defineVideoView.release();
            // Cleared so a later getDefineVideoView builds a new player instead of reusing a
            // released one.
            defineVideoView = null;
        }
    }
}

/*
 * Loads the lesson list for one book and runs the pay flow and the shared video player for that
 * screen. setBookId stores the id and sends "REQUEST_JSB_NDWS"; responseChange fills dateList with
 * one JsbZtydItemViewModel for each entry that has kejian, and the RecyclerView binds it through
 * itemBinding. A pay request sends "PAY_KEJIAN", and its response routes to "/pay/pay" with the
 * fields saved earlier by setPayDate. Login and payment callbacks reload the list. One
 * DefineVideoView moves between rows, and the lifecycle methods pause, stop, resume and release
 * it.
 */
package com.jalbero.module_jsb.ztyd;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

public class JsbZtydViewModel extends BaseNetViewModel {
    public final ItemBinding itemBinding = ItemBinding.of(BR.vm, R.layout.jsb_ztyd_item);//RecycleView的适配器
    public final ObservableArrayList<JsbZtydItemViewModel> dateList = new ObservableArrayList<>();//RecycleView的数据
    private Context context;
    private String bookId;
    /**
     * One player shared by all rows; created lazily in getDefineVideoView and cleared in
     * onDestroy.
     */
    private DefineVideoView defineVideoView;

    /**
     * title, price, subTitle and image are stored by setPayDate and read only when the PAY_KEJIAN
     * response arrives, so they must be set before the request is sent.
     */
    private String title;
    private double price;
    private String subTitle;
    private String image;


    public JsbZtydViewModel(@NonNull Application application) {
        super(application);
    }

    //设置数据提供者的id，然后获取数据
    public void setBookId(String bookId) {
        this.bookId = bookId;
        requestDate();
    }

    //获取数据
    private void requestDate() {
        if (TextUtils.isEmpty(bookId))
            return;
        ArrayMap<String, String> pager = new ArrayMap<>();
        pager.put("bookid", bookId);
        pager.put("type", "ztyd");
        // The access token is read from the "sp_token" preferences at each request.
        pager.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        showDialog();
        sendNetEvent("REQUEST_JSB_NDWS", pager);
    }

    //获取数据之后要干的事情
    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        // Event names must match the strings passed to sendNetEvent.
        if (response.getEventName().equals("REQUEST_JSB_NDWS")) {
            JsbNdws resp = (JsbNdws) response.getT();
            // dateList is cleared only when the response has at least one entry; otherwise the
            // existing rows stay.
            if (resp.getData() != null && resp.getData().size() > 0)
                dateList.clear();
            for (JsbNdws.Data data : resp.getData()) {
                // Entries without kejian are skipped, because the item constructor reads kejian
                // without a check.
                if (data.getKejian() == null)
                    continue;
                dateList.add(new JsbZtydItemViewModel(this, data));
            }
            // The empty view shows when no row survives, for example when every entry lacks
            // kejian.
            if (dateList.size() == 0) {
                ((JsbZtydActivity) context).showEmptyView();
            }
        }
        if (response.getEventName().equals("PAY_KEJIAN")) {
            PayRequest payRequest = (PayRequest) response.getT();
            // Old and new price are both the stored price, so the pay page is shown no discount.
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
    protected void hasPayed() {
        super.hasPayed();
        // After a payment or a login the list is fetched again, so each row's price and free state
        // are rebuilt from the server.
        if (!TextUtils.isEmpty(bookId))
            requestDate();
    }

    @Override
    protected void hasLogin() {
        super.hasLogin();
        if (!TextUtils.isEmpty(bookId))
            requestDate();
    }

    @Override
    protected void noDate(String token, String message) {
        super.noDate(token, message);
        // A failed list request shows the empty view, and a failed pay request shows the server
        // message as a toast.
        if (token.equals("REQUEST_JSB_NDWS")) {
            ((JsbZtydActivity) context).showEmptyView();
        }
        if (token.equals("PAY_KEJIAN")) {
            ToastUtils.showShort(message);
        }
    }


    public void setPayDate(double price, String title, String subTitle, String image) {
        this.title = title;
        this.price = price;
        this.subTitle = subTitle;
        this.image = image;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void showPayDialog(final String id) {
        TeacherBookTemp.getInstance().showPayDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A which value of 1 returns without a request; any other value sends PAY_KEJIAN
                // with the given id as kejian_id.
                if (which == 1) {
                    return;
                }
                ArrayMap<String, String> pager = new ArrayMap<>();
                pager.put("kejian_id", id);
                sendNetEvent("PAY_KEJIAN", pager);
            }
        }, context);
    }


    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void requestPay(String vuid) {
        super.requestPay(vuid);
        // Every row whose title matches vuid, ignoring case, stores its pay data and sends its own
        // request, so with duplicate titles the last match's data is what the pay page shows. Here
        // subTitle is the details' suoyouren, not the lesson name. Without a user, login opens
        // instead.
        if (User.getInstance().hasUser()) {
            for (JsbZtydItemViewModel itemViewModel : dateList) {
                if (itemViewModel.getTitle().equalsIgnoreCase(vuid)) {
                    setPayDate(itemViewModel.data.getDetails().getJiage(), itemViewModel.data.getKewenname(), itemViewModel.data.getDetails().getSuoyouren(), itemViewModel.data.getKejian().getImgurl());
                    ArrayMap<String, String> pager = new ArrayMap<>();
                    pager.put("kejian_id", itemViewModel.data.getId());
                    sendNetEvent("PAY_KEJIAN", pager);
                }
            }

        } else {
            ARouter.getInstance().build("/account/login").navigation();
        }
    }

    public DefineVideoView getDefineVideoView() {
        // The first call creates the player, using the application when no context has been set.
        if (defineVideoView == null) {
            defineVideoView = new DefineVideoView(context == null ? LxyApplication.application : context);
        } else {
            // Later calls take the player from the row that holds it and reset that row, then
            // detach it from its parent. For example, while row A plays, tapping play on row B
            // clears A's addView, shows A's image again and returns a detached player for B to
            // add.
            for (JsbZtydItemViewModel viewModel : dateList) {
                if (viewModel.checkVideoView() != null) {
                    defineVideoView = viewModel.checkVideoView();
                    viewModel.showNoVideoView();
                    break;
                }
            }
            if (defineVideoView != null) {
                ViewGroup viewGroup = ((ViewGroup) defineVideoView.getParent());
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
        if (defineVideoView != null)
            defineVideoView.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (defineVideoView != null)
            defineVideoView.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the field to null after release makes the next getDefineVideoView create a new
        // player.
        if (defineVideoView != null) {
            defineVideoView.release();
            defineVideoView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (defineVideoView != null)
            defineVideoView.resume();
    }
}

/*
 * Holds the observable state bound to the unit-test screen and runs its two network events.
 * setDate stores nianji and danyuan and sends REQUEST_JSB_UNIT_TUIJIAN. responseChange turns the
 * reply into JsbListBean objects and JsbUnitItemViewModel entries, then pushes the beans to the
 * activity through setDates. requestPay and showPayDialog send PAY_KEJIAN; its reply opens the
 * /pay/pay route with the values stored by setPayDate. hasLogin and hasPayed repeat the list
 * request once nianji and danyuan are known.
 */
package com.jalbero.module_jsb.unitTest;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.model.JsbListBean;
import com.jalbero.library_base.model.JsbUnitGuess;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class JsbUnitTestViewModel extends BaseNetViewModel {
    /**
     * Colour int for the toolbar text, switched by the activity's scroll listener.
     */
    public final ObservableField<Integer> color = new ObservableField<>();
    public final ObservableField<String> bookName = new ObservableField<>();
    /**
     * Holds View.GONE or View.VISIBLE for the centre title.
     */
    public final ObservableField<Integer> showCenter = new ObservableField<>();
    public final ObservableField<String> sub = new ObservableField<>();
    public final ItemBinding<JsbUnitItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.jsb_unit_item);
    private String nianji;
    private String danyuan;
    /**
     * Set by the activity before setDate, so the response can push beans back to it.
     */
    private JsbUnitTestNewActivity jsbUnitTestNewActivity;
    public final ObservableArrayList<JsbUnitItemViewModel> dateList = new ObservableArrayList<>();
    /**
     * Null until the first list response; requestPay iterates it.
     */
    private ArrayList<JsbListBean> jsbListBeans;
    private Context context;
    /**
     * price, title, subTitle and image are stored by setPayDate and read when the PAY_KEJIAN
     * response arrives.
     */
    private double price;
    private String title;
    private String subTitle;
    private String image;

    public JsbUnitTestViewModel(@NonNull Application application) {
        super(application);
    }

    public void setDate(String nianji, String danyuan) {
        this.nianji = nianji;
        this.danyuan = danyuan;
        // Every call sends a new request.
        requestUnitDate();
    }

    public void setJsbUnitTestNewActivity(JsbUnitTestNewActivity jsbUnitTestNewActivity) {
        this.jsbUnitTestNewActivity = jsbUnitTestNewActivity;
    }

    private void requestUnitDate() {
        ArrayMap<String, String> request = new ArrayMap<>();
        request.put("nianji", nianji);
        request.put("danyuan", danyuan);
        // The token is read from the sp_token preferences on each request.
        request.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        sendNetEvent("REQUEST_JSB_UNIT_TUIJIAN", request);
        showDialog();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void responseChange(@NonNull NetResponse response) {
        super.responseChange(response);
        if (response.getEventName().equals("REQUEST_JSB_UNIT_TUIJIAN")) {
            JsbUnitGuess unitUnitGuess = (JsbUnitGuess) response.getT();
            // A reply without data leaves the current list unchanged.
            if (unitUnitGuess.getData() != null) {
                dateList.clear();
                jsbListBeans = new ArrayList<>();
                List<JsbUnitGuess.Data> data = unitUnitGuess.getData();
                // Removing nulls first makes the first and last flags below refer to real items.
                data.removeAll(Collections.singleton(null));
                for (int i = 0; i < data.size(); i++) {
                    JsbUnitGuess.Data bean = data.get(i);
                    // An item counts as free when StringUtils.isFree accepts the price string or
                    // is_free equals 1. The price is kept as a string, for example 9.9 becomes
                    // "9.9".
                    JsbListBean jsbListBean = new JsbListBean(bean.getLxyvideo(), "" + bean.getDetails().getJiage(), StringUtils.isFree("" + bean.getDetails().getJiage()) || bean.getDetails().getIs_free() == 1, bean.getFilename(),
                            bean.getImgurl(), bean.getId(), bean.getUsername());
                    // With three items, index 0 gets showTop and index 2 gets showBottom; a single
                    // item gets both.
                    jsbListBean.setShowTop(i == 0);
                    jsbListBean.setShowBottom(i == data.size() - 1);
                    jsbListBean.setTypeName("讲讲作文");
                    jsbListBean.setTypeSub("作文教学，是语文教学最难啃的骨头。");
                    jsbListBeans.add(jsbListBean);
                    dateList.add(new JsbUnitItemViewModel(this).setDate(bean, i == 0, i == data.size() - 1));
                }
                if (jsbUnitTestNewActivity != null) {
                    jsbUnitTestNewActivity.setDates(jsbListBeans);
                }
            }
        }
        // A separate check, so a response matches at most one of the two event names.
        if (response.getEventName().equals("PAY_KEJIAN")) {
            PayRequest payRequest = (PayRequest) response.getT();
            // Both old and new receive the same stored price.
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
        // Skipped while either value is empty, for example before setDate has run.
        if (!TextUtils.isEmpty(nianji) && !TextUtils.isEmpty(danyuan)) {
            requestUnitDate();
        }
    }

    @Override
    protected void hasLogin() {
        super.hasLogin();
        if (!TextUtils.isEmpty(nianji) && !TextUtils.isEmpty(danyuan)) {
            requestUnitDate();
        }
    }

    public void setPayDate(double price, String title, String subTitle, String image) {
        this.title = title;
        this.price = price;
        this.subTitle = subTitle;
        this.image = image;
    }

    public void showPayDialog(String id) {
        TeacherBookTemp.getInstance().showPayDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A button index of 1 returns without sending; any other index requests purchase
                // of this id.
                if (which == 1) return;
                ArrayMap<String, String> arrayMap = new ArrayMap<>();
                arrayMap.put("kejian_id", id);
                sendNetEvent("PAY_KEJIAN", arrayMap);
            }
        }, context);
    }

    @Override
    protected void requestPay(String pageName) {
        super.requestPay(pageName);
        // Without a user, the login route opens instead.
        if (User.getInstance().hasUser()) {
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            String Id = null;
            LogUtils.e("title", "pageName: " + pageName);
            // Matches beans by title, ignoring case. If several match, the last one wins; if none
            // match, Id stays null and nothing is sent.
            for (JsbListBean bean : jsbListBeans) {
                if (bean.getTitle().equalsIgnoreCase(pageName)) {
                    Id = bean.getId();
                    // The bean's title is passed as both title and subtitle.
                    setPayDate(Double.parseDouble(bean.getPrice()), bean.getTitle(), bean.getTitle(), bean.getImage());
                }
            }
            if (!TextUtils.isEmpty(Id)) {
                arrayMap.put("kejian_id", Id);
                sendNetEvent("PAY_KEJIAN", arrayMap);
            }
        } else {
            ARouter.getInstance().build("/account/login").navigation();
        }
    }
}

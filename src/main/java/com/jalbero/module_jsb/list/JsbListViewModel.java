/*
 * Loads the recommended resources of one book over the network, turns them into list rows plus a
 * parallel list of JsbListBean records for the hosting activity, and starts purchases for those
 * items. setId stores the book id and sends "REQUEST_JSB_SIX_TUIJIAN". responseChange receives
 * that result, rebuilds dateList and jsbListBeans from three sections of the response, and passes
 * the beans to jsbListActivity when one has been set. requestPay looks a title up in jsbListBeans,
 * stores its price and display data with setPayDate, and sends "PAY_KEJIAN". The "PAY_KEJIAN"
 * response then opens the pay route with those stored values, and the login and payment callbacks
 * re-send the list request once a book id is known.
 */
package com.jalbero.module_jsb.list;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.model.JsbListBean;
import com.jalbero.library_base.model.JsbListGuess;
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

public class JsbListViewModel extends BaseNetViewModel {

    private Context context;
    public final ObservableField<Integer> color = new ObservableField<>();
    public final ObservableField<String> bookName = new ObservableField<>();
    public final ObservableField<Integer> showCenter = new ObservableField<>();
    public final ObservableField<String> sub = new ObservableField<>();
    /**
     * 给RecyclerView添加ObservableList
     */
    public final ObservableArrayList<JsbListItemViewModel> dateList = new ObservableArrayList<>();
    /**
     * 给RecyclerView添加ItemBinding
     */
    public final ItemBinding<JsbListItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.jsb_list_item);
    /**
     * Sent as "bookid". While it is null or empty, hasLogin and hasPayed do not re-request the
     * list.
     */
    private String bookId;
    /**
     * Receives the bean list after each list response that has data. While it is null the rows are
     * still built, but no activity is told.
     */
    private JsbListActivity jsbListActivity;

    public JsbListViewModel(Application application) {
        super(application);

    }


    /**
     * Requests at once, so each call replaces the id and reloads the whole list.
     */
    public void setId(String id) {
        bookId = id;
        sendRequestListDate();
    }

    public void setJsbListActivity(JsbListActivity jsbListActivity) {
        this.jsbListActivity = jsbListActivity;
    }

    /**
     * Shows the loading dialog and adds the token from the "sp_token" preferences. The answer
     * comes back asynchronously in responseChange under the same event name.
     */
    private void sendRequestListDate() {
        LogUtils.e("sendRequest", "request ");
        showDialog();
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("bookid", bookId);
        map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        sendNetEvent("REQUEST_JSB_SIX_TUIJIAN", map);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Rebuilt on every list response whose data is not null. It stays null until the first such
     * response, and requestPay iterates over it.
     */
    private ArrayList<JsbListBean> jsbListBeans;

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        LogUtils.e("jsbListViewModel", "responseChange " + netResponse.getEventName());
        if (netResponse.getEventName().equals("REQUEST_JSB_SIX_TUIJIAN")) {
            LogUtils.e("jsbListViewModel", "responseChange REQUEST_JSB_SIX_TUIJIAN ");
            JsbListGuess fm = (JsbListGuess) netResponse.getT();
            // When data is null, the existing rows and beans are kept as they are.
            if (fm.getData() != null) {
                // Cleared before refilling, so a repeated response replaces the rows instead of
                // appending to them.
                dateList.clear();
                LogUtils.e("jsbListViewModel", "responseChange dateList.clear(); ");
                JsbListGuess.Data data = fm.getData();
                jsbListBeans = new ArrayList<>();

                // The sections are appended in the order lxyjjyd, ndws, ztyd, so rows and beans
                // keep the same order and positions.
                if (data.getLxyjjyd() != null) {
                    List<JsbListGuess.Data.LxyjjydBean> lxyjjyd = data.getLxyjjyd();
                    // Null entries are removed in place from the response list, so i and size()
                    // below count only real entries.
                    lxyjjyd.removeAll(Collections.singleton(null));
                    for (int i = 0; i < lxyjjyd.size(); i++) {
                        JsbListGuess.Data.LxyjjydBean d = data.getLxyjjyd().get(i);
                        // Entries with an empty video URL are skipped. The top and bottom flags
                        // still come from i and the full size, so with three entries and entry 0
                        // skipped, no row gets the top flag.
                        if (!TextUtils.isEmpty(d.getLxyvideo())) {

                            // An item counts as free when StringUtils.isFree accepts the price
                            // text or is_free equals 1. The price is stored as text through + "".
                            JsbListBean bean = new JsbListBean(d.getLxyvideo(), d.getDetails().getJiage() + "", StringUtils.isFree(d.getDetails().getJiage() + "") || d.getDetails().getIs_free() == 1, d.getFilename(), d.getImgurl(), d.getId(), d.getUsername());
                            bean.setShowTop(i == 0);
                            bean.setShowBottom(i == lxyjjyd.size() - 1);
                            bean.setTypeName("讲讲阅读");
                            bean.setTypeSub("全科全面的学习工具");
                            LogUtils.e("dates", "add bean " + bean.getUrl());
                            jsbListBeans.add(bean);
                            dateList.add(new JsbListItemViewModel(this, i == 0, i == lxyjjyd.size() - 1).setDate(d));
                        }
                    }
                }

                if (data.getNdws() != null) {
                    List<JsbListGuess.Data.NdwsBean> ndws = data.getNdws();
                    ndws.removeAll(Collections.singleton(null));
                    for (int i = 0; i < ndws.size(); i++) {
                        JsbListGuess.Data.NdwsBean d = ndws.get(i);
                        // Only the first video source found in the content is used, and entries
                        // without any are skipped. The owner comes from details.getSuoyouren
                        // rather than a username.
                        List<String> videos = StringUtils.listVideoSrc(d.getNeirong());
                        if (videos != null && videos.size() != 0) {
                            JsbListBean bean = new JsbListBean(videos.get(0), d.getDetails().getJiage() + "", StringUtils.isFree(d.getDetails().getJiage() + "") || d.getDetails().getIs_free() == 1, d.getFilename(), d.getImgurl(), d.getId() + "", d.getDetails().getSuoyouren());
                            LogUtils.e("dates", "add bean " + bean.getUrl());
                            bean.setShowTop(i == 0);
                            bean.setShowBottom(i == ndws.size() - 1);
                            bean.setTypeName("你读我诵");
                            bean.setTypeSub("诵读小剧场");
                            jsbListBeans.add(bean);
                            dateList.add(new JsbListItemViewModel(this, i == 0, i == ndws.size() - 1).setDate(d));
                        }
                    }
                }
                // Follows the same rules as the ndws section, reading getZtyd again after its
                // nulls are removed.
                if (data.getZtyd() != null) {

                    data.getZtyd().removeAll(Collections.singleton(null));
                    for (int i = 0; i < data.getZtyd().size(); i++) {
                        JsbListGuess.Data.ZtydBean d = data.getZtyd().get(i);
                        List<String> videos = StringUtils.listVideoSrc(d.getNeirong());
                        if (videos != null && videos.size() != 0) {
                            JsbListBean bean = new JsbListBean(videos.get(0), d.getDetails().getJiage() + "", StringUtils.isFree(d.getDetails().getJiage() + "") || d.getDetails().getIs_free() == 1, d.getFilename(), d.getImgurl(), d.getId() + "", d.getDetails().getSuoyouren());
                            LogUtils.e("dates", "add bean " + bean.getUrl());
                            bean.setShowTop(i == 0);
                            bean.setShowBottom(i == data.getZtyd().size() - 1);
                            bean.setTypeName("主题阅读");
                            bean.setTypeSub("得法于课内，得益于课外");
                            jsbListBeans.add(bean);
                            dateList.add(new JsbListItemViewModel(this, i == 0, i == data.getZtyd().size() - 1).setDate(d));
                        }
                    }
                }
                LogUtils.e("jsbListViewModel", "responseChange jsbListActivity " + (jsbListActivity == null));
                // The activity gets the complete list once, after all three sections are built.
                if (jsbListActivity != null) {
                    jsbListActivity.setDates(jsbListBeans);
                }

            }


        }

        // Uses the title, subtitle, image and price stored by setPayDate before the request was
        // sent. "old" and "new" both carry the same price.
        if (netResponse.getEventName().equals("PAY_KEJIAN")) {
            PayRequest bean = (PayRequest) netResponse.getT();
            ARouter.getInstance().build("/pay/pay").withParcelable("Date", bean.getData()).withDouble("old", price).withDouble("new", price).withCharSequence("title", title).withCharSequence("subTitle", subTitle).withCharSequence("image", image).navigation();
        }
    }

    /**
     * After login the list is requested again, but only if a book id has already been set.
     */
    @Override
    protected void hasLogin() {
        super.hasLogin();
        if (!TextUtils.isEmpty(bookId)) {
            sendRequestListDate();
        }
    }

    /**
     * After payment the list is requested again, under the same book-id condition as hasLogin.
     */
    @Override
    protected void hasPayed() {
        super.hasPayed();
        if (!TextUtils.isEmpty(bookId)) {
            sendRequestListDate();
        }
    }

    private String title;
    private String subTitle;
    private double price;
    private String image;

    /**
     * Holds the values that the "PAY_KEJIAN" response reads, so it has to run before that request
     * is sent.
     */
    public void setPayDate(double price, String title, String subTitle, String image) {
        this.title = title;
        this.price = price;
        this.subTitle = subTitle;
        this.image = image;
    }

    /**
     * Any button other than index 1 sends the purchase request for id. setContext must have been
     * called first, because the dialog is shown with that context.
     */
    public void showPayDialog(final String id) {
        TeacherBookTemp.getInstance().showPayDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Button index 1 sends nothing.
                if (which != 1) {
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.put("kejian_id", id);
                    sendNetEvent("PAY_KEJIAN", map);
                }
            }
        }, context);
    }

    /**
     * With a logged-in user, the bean list is scanned for a title that matches ignoring case. The
     * loop does not stop at a match, so with two beans titled "A" whose ids are 5 and 7, id 7 and
     * its price are used. With no match, nothing is sent. Without a user, the login page opens.
     */
    @Override
    protected void requestPay(String title) {
        super.requestPay(title);
        if (User.getInstance().hasUser()) {
            ArrayMap<String, String> map = new ArrayMap<>();
            String id = null;
            LogUtils.e("title", "pageName: " + title);
            for (JsbListBean bean : jsbListBeans) {
                if (bean.getTitle().equalsIgnoreCase(title)) {
                    id = bean.getId();
                    // The price text is parsed back to a double, and the title is passed as both
                    // title and subtitle.
                    setPayDate(Double.parseDouble(bean.getPrice()), bean.getTitle(), bean.getTitle(), bean.getImage());
                }
            }
            if (!TextUtils.isEmpty(id)) {

                map.put("kejian_id", id);
                sendNetEvent("PAY_KEJIAN", map);

            }
        } else {
            ARouter.getInstance().build("/account/login").navigation();
        }

    }
}

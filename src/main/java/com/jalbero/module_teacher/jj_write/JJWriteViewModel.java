/*
 * Drives the writing-lesson screen: it loads a book's entries, tracks the selected entry in
 * playDate, and decides whether that entry plays directly or must be bought first. setBookId sends
 * "REQUEST_JJ_WRITE", and responseChange rebuilds dateList. The first row of dateList broadcasts
 * its id under "Teacher//write", and the handler registered in onCreate selects it and fills
 * title, videoUrl, price and payed. goPlay and downloadVideo then act on playDate, leading to the
 * pay dialog, the login route or a "DownRes" message for the activity, and a "PAY_KEJIAN" response
 * opens the pay route.
 */
package com.jalbero.module_teacher.jj_write;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.DownResModel;
import com.jalbero.library_base.model.JJWriteModel;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_teacher.BR;
import com.jalbero.module_teacher.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class JJWriteViewModel extends BaseNetViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> videoUrl = new ObservableField<>();
    /**
     * onCreate sets price to -1.0. Once an entry is selected, it holds 0 for a free entry or that
     * entry's jiage as a double.
     */
    public final ObservableField<Double> price = new ObservableField<>();
    public final ObservableField<Boolean> payed = new ObservableField<>();
    public final ItemBinding itemBinding = ItemBinding.of(BR.vm, R.layout.teacher_jj_write_item);
    public final ObservableArrayList<JJWriteItemViewModel> dateList = new ObservableArrayList<>();


    public final ObservableField<Integer> showDownLoadVideo = new ObservableField<>();
    /**
     * canPlay is the negation of the free check: true means the selected entry has details with a
     * nonzero jiage and is_free not equal to 1. When it is false, goPlay and downloadVideo use the
     * entry directly.
     */
    public final ObservableField<Boolean> canPlay = new ObservableField<>();
    public final ObservableField<Integer> showGoPlay = new ObservableField<>();

    private String bookId;

    public final BindingCommand goPlay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // Does nothing until the "Teacher//write" handler has set playDate.
            if (playDate == null){
                return;
            }

            // For a free entry, this just writes its filename and lxyxiezi address back into title
            // and videoUrl. For a priced entry, a logged-in user gets the pay dialog; anyone else
            // is sent to "/account/login".
            if (!canPlay.get()){
                title.set(playDate.getFilename());
                videoUrl.set(playDate.getLxyxiezi());
            }else {

                if (User.getInstance().hasUser()) {

                    showPayDialog(playDate.getId());
                } else {
                    ARouter.getInstance().build("/account/login").navigation();
                }

            }

        }
    });

    public final BindingCommand downloadVideo = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only a selected free entry posts a DownResModel under "DownRes" for the activity. In
            // every other case, including no selection yet, a logged-in user gets a not-purchased
            // toast and anyone else is sent to login.
            if (playDate != null && !canPlay.get()) {
                DownResModel downResModel = new DownResModel(GlideUtils.getImageUrl(playDate.getLxyxiezi()), playDate.getFilename(), playDate.getImgurl());
                Messenger.getDefault().send(downResModel, "DownRes");
            }else {

                if (User.getInstance().hasUser()){
                    ToastUtils.showShort("您尚未购买");

                }
                else {
                    ARouter.getInstance().build("/account/login").navigation();

                }

            }
        }
    });

    private JJWriteModel.Data playDate;

    private JJWriteModel jjWriteModel;

    public JJWriteViewModel(Application application) {
        super(application);
    }

    /**
     * Set by the activity before setBookId, and passed to TeacherBookTemp as the host for the pay
     * dialog.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }


    private void showPayDialog(String id) {
        TeacherBookTemp.getInstance().showPayDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A button index of 1 returns without sending. Any other index sends "PAY_KEJIAN"
                // with the entry id, and responseChange handles the reply.
                if (which == 1) {
                    return;
                }
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("kejian_id", id);
                sendNetEvent("PAY_KEJIAN", params);
            }
        }, context);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registering the handler here, before any list response, lets the first row's
        // construction-time message be received. canPlay and price get defined starting values at
        // the same time.
        canPlay.set(false);

        addMessengerEvent("Teacher//write", new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String eventName, Object o) {

                switch (eventName) {

                    case "Teacher//write":

                        try {

                            String id = (String) o;
                            // Messages that arrive before the first list response are dropped,
                            // because there is no model yet to look the id up in.
                            if (jjWriteModel == null){
                                return;
                            }

                            LogUtils.v("jjxz","get event " + id);

                            // Rows whose id differs are deselected. The matching row keeps the
                            // select state it set for itself.
                            for (JJWriteItemViewModel item : dateList) {

                                if (!item.getId().equals(id)) {
                                    item.selectFalse();
                                }

                            }


                            for (JJWriteModel.Data date : jjWriteModel.getData()) {


                                LogUtils.v("jjxz","check " + date.getId() + " " + id);

                                // Ids are compared as strings on both sides, through
                                // String.valueOf and item.getId, so the messenger payload must use
                                // the same string form.
                                if (String.valueOf(date.getId()).equals(id)) {

                                    // For example, details with jiage 0 count as free, so canPlay
                                    // becomes false and goPlay plays directly. With jiage 5 and
                                    // is_free 0, canPlay becomes true and goPlay asks for payment.
                                    boolean canPlayBoolean = date.getDetails() == null || date.getDetails().getJiage() == 0 || date.getDetails().getIs_free() == 1;

                                    canPlay.set(!canPlayBoolean);
                                    playDate = date;

                                    showDownLoadVideo.set(View.VISIBLE);
                                    showGoPlay.set(View.GONE);
                                    // price is 0 when ApiUtils.isFree accepts the jiage text and
                                    // the is_free flag; otherwise it is jiage times 1.0. payed
                                    // holds the same isFree result.
                                    boolean isFree = ApiUtils.isFree(date.getDetails().getJiage() + "", date.getDetails().getIs_free());
                                    price.set(isFree ? 0 : date.getDetails().getJiage() * 1.0);
                                    title.set(playDate.getFilename());
                                    videoUrl.set(playDate.getLxyxiezi());
                                    payed.set(isFree);
                                    // Returning here stops at the first entry with a matching id,
                                    // so if ids repeat, the earliest entry is chosen.
                                    return;
                                }
                            }


                        } catch (Exception e) {

                            // A payload that is not a String, or any other exception during the
                            // lookup, is caught and printed so the handler keeps running.
                            e.printStackTrace();
                        }

                        break;
                }
            }
        });

        price.set(-1.0);
    }

    @Override
    protected void requestPay(String pageName) {
        super.requestPay(pageName);

        if (User.getInstance().hasUser()) {

            if (pageName.equalsIgnoreCase(title.get())) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("kejian_id", playDate.getId());
                showDialog();
                sendNetEvent("PAY_KEJIAN", params);
            }

        } else {
            ARouter.getInstance().build("/account/login").navigation();
        }


    }

    public void setBookId(String bookId) {
        this.bookId = bookId;

        LogUtils.e("jj", "set book id " + bookId);

        requestDate();
    }

    private void requestDate() {

        // An empty book id sends nothing. This guard also applies to the refreshes after login and
        // payment.
        if (TextUtils.isEmpty(bookId)){
            return;
        }
        showDialog();
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        params.put("bookid", bookId);
        sendNetEvent("REQUEST_JJ_WRITE", params);
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);

        if (netResponse.getEventName().equals("REQUEST_JJ_WRITE")) {
            jjWriteModel = (JJWriteModel) netResponse.getT();
            // The rows are cleared and rebuilt only for a non-empty result, so an empty or missing
            // data list keeps the old rows. The empty view appears only when no rows remain at
            // all.
            if (jjWriteModel.getData() != null && jjWriteModel.getData().size() > 0) {
                dateList.clear();
                int i = 0;
                for (JJWriteModel.Data data : jjWriteModel.getData()) {
                    // The toolbar takes the first entry's filename only when it is still empty,
                    // that is, when the activity supplied no title.
                    if (TextUtils.isEmpty(toolbarCenter.get()))
                        toolbarCenter.set(jjWriteModel.getData().get(i).getFilename());

                    // Only index 0 is built selected, and building it fires the first
                    // "Teacher//write" selection during this loop.
                    boolean isSelected = i == 0;

                    JJWriteItemViewModel item = new JJWriteItemViewModel(this, data, isSelected);
                    dateList.add(item);

                    i++;

                }
            }
            if (dateList.size() == 0) {
                baseReactiveActivity.showEmptyView();
            }
        }

        if (netResponse.getEventName().equals("PAY_KEJIAN")) {

            PayRequest PayRequest = (PayRequest) netResponse.getT();
            // The pay route receives the response's data plus the selected entry's jiage, passed
            // as both "old" and "new". It also gets the entry's filename as "title", its book name
            // as "subTitle" and its image.
            ARouter.getInstance().build("/pay/pay").withParcelable("Date", PayRequest.getData()).withDouble("old", playDate.getDetails().getJiage()).withDouble("new", playDate.getDetails().getJiage()).withCharSequence("title", playDate.getFilename()).withCharSequence("subTitle", playDate.getBookname()).withCharSequence("image", playDate.getImgurl()).navigation();

        }
    }

    @Override
    protected void hasPayed() {
        super.hasPayed();
        // After payment, and likewise after login, the same book is fetched again. This rebuilds
        // the rows and reselects the first entry, which updates canPlay and payed.
        if (!TextUtils.isEmpty(bookId)) {
            requestDate();
        }
    }


    @Override
    protected void hasLogin() {
        super.hasLogin();
        if (!TextUtils.isEmpty(bookId)) {
            requestDate();
        }
    }


    @Override
    protected void noDate(String asked, String data) {
        super.noDate(asked, data);

        // Empty-data replies to the list request or the pay request show the data text as a short
        // toast. Other events only get the base handling.
        if (asked.equalsIgnoreCase("REQUEST_JJ_WRITE") || asked.equalsIgnoreCase("PAY_KEJIAN")) {

            ToastUtils.showShort(data);
        }
    }
}

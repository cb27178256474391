/*
 * Loads the reading items of one book and turns each returned entry into a JsbReadingItemViewModel
 * in dateList, which the list binds through itemBinding. setBookId starts the REQUEST_JJ_READ
 * request and responseChange fills the list, while the login and payment callbacks reload the same
 * book. Paying for an item runs from requestPay or an item through setPayDate, which stores the
 * details later passed to the pay screen, and then showPayDialog, whose PAY_KEJIAN response opens
 * that screen. One DefineVideoView is kept here and passed between items, and the lifecycle
 * callbacks pause, stop, release or resume it.
 */
package com.jalbero.module_jsb.reading;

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
import com.jalbero.library_base.model.JJReadModel;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class JsbReadingViewModel extends BaseNetViewModel {
  public final ItemBinding itemBinding = ItemBinding.of(BR.vm, R.layout.jsb_reading_item);
  public final ObservableArrayList<JsbReadingItemViewModel> dateList = new ObservableArrayList<>();
  private Context context;
  private DefineVideoView defineVideoView;
  private String bookid;
  private String title;
  private double price;
  private String subTitle;
  private String image;
  /**
   * Set before a book request is sent and cleared when its response or REQUEST_JJ_READ error
   * arrives, so repeated calls from setBookId, hasLogin or hasPayed while a request is pending are
   * dropped.
   */
  private boolean isRequesting = false;

  public JsbReadingViewModel(Application application) {
    super(application);
  }

  public void setBookId(String bookId) {
    this.bookid = bookId;
    requestData();
  }

  private void requestData() {
    if (TextUtils.isEmpty(bookid)) return;
    if (isRequesting) return;
    isRequesting = true;
    ArrayMap<String, String> map = new ArrayMap<>();
    // Every book request carries the saved access token along with the current book id.
    map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
    map.put("bookid", bookid);
    showDialog();
    sendNetEvent("REQUEST_JJ_READ", map);
  }

  @Override public void onCreate() {
    super.onCreate();
  }

  @Override protected void responseChange(NetResponse response) {
    super.responseChange(response);
    if (response.getEventName().equals("REQUEST_JJ_READ")) {
      isRequesting = false;
      JJReadModel readModel = (JJReadModel) response.getT();
      // Old items are cleared so a reload after login or payment replaces the list instead of
      // appending to it.
      dateList.clear();
      for (int j = 0; j < readModel.getData().size(); j++) {
        // The toolbar title takes the first non-empty filename: if entry 0 has an empty filename
        // the title stays empty and entry 1 is tried, and so on; once set it is not overwritten,
        // even on reload.
        if (TextUtils.isEmpty(toolbarCenter.get())) {
          toolbarCenter.set(readModel.getData().get(j).getFilename());
        }
        dateList.add(new JsbReadingItemViewModel(this, readModel.getData().get(j), j));
      }
      // context must be the JsbReadingActivity at this point, since it is cast to that type to
      // show the empty view.
      if (dateList.size() == 0) {
        ((JsbReadingActivity) context).showEmptyView();
      }
    }
    if (response.getEventName().equals("PAY_KEJIAN")) {
      PayRequest payRequest = (PayRequest) response.getT();
      // The pay screen receives the price, title, subtitle and image stored by the last
      // setPayDate, with the same price passed as both old and new.
      ARouter.getInstance()
          .build("/pay/pay")
          .withParcelable("Date", payRequest.getData())
          .withDouble("old", price)
          .withDouble("new", price)
          .withCharSequence("title", title)
          .withCharSequence("subTitle", subTitle)
          .withCharSequence("image", image)
          .navigation();
    }
  }

  @Override protected void noDate(String error_no, String error_msg) {
    super.noDate(error_no, error_msg);
    // Only a failure reported under REQUEST_JJ_READ clears the guard; other failures leave
    // isRequesting as it is.
    if (error_no.equals("REQUEST_JJ_READ")) {
      isRequesting = false;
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
      @Override public void onClick(DialogInterface dialogInterface, int i) {
        // Button index 1 does nothing; any other index sends the purchase request for this id.
        if (i == 1) return;
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("kejian_id", id);
        sendNetEvent("PAY_KEJIAN", map);
      }
    }, context);
  }

  public void setContext(Context context) {
    this.context = context;
  }

  @Override protected void hasLogin() {
    super.hasLogin();
    if (!TextUtils.isEmpty(bookid)) {
      requestData();
    }
  }

  @Override protected void hasPayed() {
    super.hasPayed();
    if (!TextUtils.isEmpty(bookid)) {
      requestData();
    }
  }

  @Override protected void requestPay(String title) {
    LogUtils.e("pay", "requestPay " + title);
    super.requestPay(title);
    // Without a user the login screen opens instead. Each item whose title matches, ignoring case,
    // stores its price, filename, username and image and opens a pay dialog, so two items with the
    // same title would open two dialogs.
    if (User.getInstance().hasUser()) {
      for (JsbReadingItemViewModel vm : dateList) {
        LogUtils.e("pay", "requestPay " + title + "," + vm.getTitle());
        if (vm.getTitle().equalsIgnoreCase(title)) {
          setPayDate(vm.date.getDetails().getJiage(), vm.date.getFilename(), vm.date.getUsername(),
              vm.date.getImgurl());
          showPayDialog(vm.date.getId());
        }
      }
    } else {
      ARouter.getInstance().build("/account/login").navigation();
    }
  }

  public DefineVideoView getDefineVideoView() {
    // The first call creates the view, on the given context or on the application when none is
    // set, and returns it without searching the items.
    if (defineVideoView == null) {
      defineVideoView = new DefineVideoView(context == null ? LxyApplication.application : context);
      return defineVideoView;
    } else {
      // Later calls take the view from the first item that reports one through checkVideoView and
      // tell that item to show its no-video state; if no item has one, the current view is kept.
      for (JsbReadingItemViewModel vm : dateList) {
        if (vm.checkVideoView() != null) {
          defineVideoView = vm.checkVideoView();
          vm.showNoVideoView();
          break;
        }
      }
    }
    if (defineVideoView != null) {
      // The view is detached from its current parent so the caller can add it to another layout,
      // since Android refuses to add a view that still has a parent.
      ViewGroup parent = (ViewGroup) defineVideoView.getParent();
      if (parent != null) {
        parent.removeView(defineVideoView);
      }
    }
    return defineVideoView;
  }

  @Override public void onPause() {
    super.onPause();
    if (defineVideoView != null) defineVideoView.pause();
  }

  @Override public void onStop() {
    super.onStop();
    if (defineVideoView != null) defineVideoView.stop();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (defineVideoView != null) {
      // Nulling the field after release means a later getDefineVideoView builds a new view.
      defineVideoView.release();
      defineVideoView = null;
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (defineVideoView != null) defineVideoView.resume();
  }
}

/*
 * The activity calls setVideoView and then setCourse or setAlbum once. That call copies the id,
 * image and price from LessonPlayConfig's header, builds one row per lesson from the matching
 * list, and plays the row whose id equals the opened lesson's. play marks that row and passes the
 * title, the source and a price to the DefineVideoView. A pay request is routed by the album flag
 * to one of two events and returns through responseChange, which opens the pay page.
 */
package com.jalbero.library_lesson.lessonPlay;

import android.app.Application;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.LessonTemp;
import com.jalbero.library_base.model.PayRequest;
import com.jalbero.library_base.model.ProLesson;
import com.jalbero.library_base.model.ProLessonList;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.YourLikeDetail;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;
import com.jalbero.library_mvvm.utils.ToastUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The video lesson page: plays one lesson of the course (or album) that LessonPlayConfig holds and
 * lists them all. A lesson that is neither free nor bought plays as a free preview with the
 * player's buy button, which orders the course and opens the pay page.
 */
public class LessonPlayViewModel extends BaseNetViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> counts = new ObservableField<>();
    public final ObservableArrayList<LessonPlayItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<LessonPlayItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.lesson_item_play);
    private DefineVideoView videoView;
    private String courseId;
    private String image;
    private double price;
    private boolean album;

    public LessonPlayViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must run before setCourse or setAlbum, since both end in play, which uses this view.
     */
    public void setVideoView(DefineVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * A course's lessons; first is the one to play. Without a title (free-preview rows send none)
     * the course's name shows.
     */
    public void setCourse(String course, int count, YourLikeDetail.Data.ListBean first) {
        YourLikeDetail.Data.GoodsBean goods = LessonPlayConfig.getLessonPlayConfig().getGoodsBean();
        // The detail page must have set goods in LessonPlayConfig first. A null goods or a
        // shop_price that is null or not a number throws here.
        courseId = String.valueOf(goods.getGoods_id());
        image = goods.getOriginal_h5_img();
        price = Double.parseDouble(goods.getShop_price());
        setHeader(course == null ? goods.getGoods_name() : course, count);
        LessonPlayItemViewModel start = null;
        for (YourLikeDetail.Data.ListBean lesson : LessonPlayConfig.getLessonPlayConfig().getYourLikeList()) {
            LessonPlayItemViewModel item = new LessonPlayItemViewModel(this, lesson.getTitle(), lesson.getPath(),
                    lesson.getIs_free() == 1);
            items.add(item);
            // If no lesson has the opened lesson's id, start stays null and play returns at once,
            // leaving the list with no row playing. If several lessons match, the last one wins.
            if (lesson.getId() == first.getId()) {
                start = item;
            }
        }
        play(start);
    }

    /**
     * An album's lessons; first is the one to play.
     */
    public void setAlbum(String course, int count, ProLessonList.Data first) {
        ProLesson.Data proLesson = LessonPlayConfig.getLessonPlayConfig().getProLesson();
        courseId = proLesson.getId();
        image = proLesson.getPoster();
        // Only an album sets album, which later selects the album pay event.
        price = Double.parseDouble(proLesson.getPrice());
        album = true;
        setHeader(course == null ? proLesson.getTitle() : course, count);
        LessonPlayItemViewModel start = null;
        for (ProLessonList.Data lesson : LessonPlayConfig.getLessonPlayConfig().getProLessonList()) {
            LessonPlayItemViewModel item = new LessonPlayItemViewModel(this, lesson.getTitle(), lesson.getVideo_id(),
                    ApiUtils.isFree(lesson.getPrice()));
            items.add(item);
            // lesson.getId() is dereferenced, so an album lesson without an id throws here.
            if (lesson.getId().equals(first.getId())) {
                start = item;
            }
        }
        play(start);
    }

    private void setHeader(String course, int count) {
        toolbarCenter.set(course);
        // For a count of 12 the label reads 共12节. The count is whatever the caller passed, not the
        // size of items.
        counts.set("共" + count + "节");
    }

    void play(LessonPlayItemViewModel item) {
        if (item == null) {
            return;
        }
        for (LessonPlayItemViewModel each : items) {
            // Each row compares itself with item by identity, so exactly one row, the chosen one,
            // ends up playing.
            each.playing.set(each == item);
        }
        title.set(item.title.get());
        // A lesson plays in full when its row is free, the user owns the course, or LessonTemp
        // reports it free; the player then gets price 0. Otherwise it gets the course price, for
        // example 99.0 rather than 0.
        boolean open = item.free || User.getInstance().hasLesson(courseId) || LessonTemp.getInstance().isThisFree();
        videoView.setId(courseId);
        videoView.setPrice(open ? 0 : price);
        videoView.setTitle(item.title.get());
        videoView.setLessonVideo(item.url);
    }

    @Override
    protected void requestPay(String pageName) {
        // Without a logged-in user the login page opens and no request is sent. The loading dialog
        // is shown only after this check.
        super.requestPay(pageName);
        if (!User.getInstance().hasUser()) {
            ARouter.getInstance().build("/account/login").navigation();
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        showDialog();
        // Albums order by album_id through request_pay_wechat. Courses send id and device through
        // REQUEST_PAY_GOODS. Both replies are handled the same way in responseChange.
        if (album) {
            map.put("album_id", courseId);
            sendNetEvent("request_pay_wechat", map);
        } else {
            map.put("id", courseId);
            map.put("device", "android");
            sendNetEvent("REQUEST_PAY_GOODS", map);
        }
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        if (response.getEventName().equals("request_pay_wechat") || response.getEventName().equals("REQUEST_PAY_GOODS")) {
            // Both pay events are expected to deliver a PayRequest; any other type would fail this
            // cast.
            PayRequest payRequest = (PayRequest) response.getT();
            // old and new both carry the course price from setCourse or setAlbum. The titles come
            // from the toolbar and the lesson playing now.
            ARouter.getInstance().build("/pay/pay")
                    .withParcelable("Date", payRequest.getData())
                    .withDouble("old", price)
                    .withDouble("new", price)
                    .withCharSequence("title", toolbarCenter.get())
                    .withCharSequence("subTitle", title.get())
                    .withCharSequence("image", image)
                    .navigation();
        }
    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        // Whatever message arrives with noDate, for any event, is also shown as a short toast.
        ToastUtils.showShort(msg);
    }
}

/*
 * Backs one numbered lesson row in a course detail list, built from either a ProLessonList.Data or
 * a YourLikeDetail.Data.ListBean, and gates opening it on the signed-in user. goLesson lets free
 * lessons through for everyone and paid ones only for users who hold lessonId. It sends signed-out
 * users to login. goStudy then routes to the video or audio player, adding the course title and an
 * optional price for video. The price is passed only if setPrice ran before the tap.
 */
package com.jalbero.library_lesson.detail;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.ProLessonList;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.YourLikeDetail;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_lesson.lessonAudio.LessonAudioConfig;
import com.jalbero.library_lesson.lessonPlay.LessonPlayConfig;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.ToastUtils;

import java.util.List;

public class LessonItemViewModel extends ItemViewModel {
    public final ObservableField<String> index = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Only the first constructor sets this; goStudy takes a null here to mean the row came from
     * the second constructor.
     */
    private ProLessonList.Data date;
    private List<ProLessonList.Data> proList;
    private String titleString;
    private String lessonId;
    private boolean isFree;
    private int size;
    private String price;
    /**
     * This list is stored by reference rather than copied, so indexOf in goStudy searches the
     * caller's current list.
     */
    private List<YourLikeDetail.Data.ListBean> likes;
    private YourLikeDetail.Data.ListBean listBean;

    public LessonItemViewModel(BaseViewModel viewModel, ProLessonList.Data data, String lessonId, int index, int size, String s, List<ProLessonList.Data> proList) {
        super(viewModel);
        this.proList = proList;
        this.lessonId = lessonId;
        this.size = size;
        this.date = data;
        // Here free status comes from the lesson's price string; the other constructor uses the
        // is_free flag, where 1 means free.
        this.isFree = StringUtils.isFree(data.getPrice());
        // The index is shown as text, e.g. index 3 becomes "3".
        this.index.set(index + "");
        this.titleString = s;
        title.set(data.getTitle());

    }

    public LessonItemViewModel(BaseViewModel viewModel, YourLikeDetail.Data.ListBean data, String lessonId, int index, int size, String title, List<YourLikeDetail.Data.ListBean> likes) {
        super(viewModel);
        this.likes = likes;
        this.lessonId = lessonId;
        this.listBean = data;
        this.size = size;
        this.isFree = data.getIs_free() == 1 ? true : false;
        this.index.set(index + "");
        this.titleString = title;
        this.title.set(data.getTitle());
    }

    public final BindingCommand goLesson = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (User.getInstance().hasUser()) {
                // On the signed-in path, free lessons and lessons whose course id the user holds
                // open; otherwise only a short toast is shown and nothing navigates.
                if (isFree || User.getInstance().hasLesson(lessonId)) {
                    goStudy();
                } else {
                    ToastUtils.showShort("尚未购买课程");
                }
            } else {
                // On the signed-out path, free lessons still open and paid ones go to the login
                // route.
                if (isFree) {
                    goStudy();
                } else {
                    ARouter.getInstance().build("/account/login").navigation();
                }
            }

        }
    });

    private void goStudy() {
        Postcard build = ARouter.getInstance().build("/lesson/play");
        build.withInt("counts", size);
        if (date != null) {
            if (!TextUtils.isEmpty(date.getVideo_id())) {
                LessonPlayConfig.getLessonPlayConfig().setProLessonList(proList);
                build.withParcelable("Date", date);
            } else {
                LessonAudioConfig.getConfig().setIndex(proList.indexOf(date));
                ARouter.getInstance().build("/lesson/audio").navigation();
                return;
            }

        } else {
            // Audio items take a fresh /lesson/audio postcard and return, so neither counts nor
            // title is passed. The suffix test is case-sensitive.
            if (listBean.getPath().endsWith(".mp3") || listBean.getPath().endsWith(".wav")) {
                LessonAudioConfig.getConfig().setIndex(likes.indexOf(listBean));
                ARouter.getInstance().build("/lesson/audio").navigation();
                return;
            } else {
                LessonPlayConfig.getLessonPlayConfig().setYourLikeList(likes);
                // price stays null unless setPrice ran, and then no price extra is added; a
                // non-numeric value makes parseDouble throw NumberFormatException.
                if (!TextUtils.isEmpty(price)) {
                    build.withDouble("price", Double.parseDouble(price));
                }
                build.withParcelable("like", listBean);
            }

        }

        build.withCharSequence("title", titleString);
        build.navigation();
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

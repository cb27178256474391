/*
 * Backs one tappable lesson row built from either a ProLessonList.Data or a
 * YourLikeDetail.Data.ListBean, and the constructor used decides whether data or listBean is set.
 * goLesson branches on which one is set. Video items open the /lesson/play route with the item as
 * an extra, after the whole row list is handed to LessonPlayConfig. Audio items store their
 * position in LessonAudioConfig and open /lesson/audio instead.
 */
package com.jalbero.library_lesson.detail;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.ProLessonList;
import com.jalbero.library_base.model.YourLikeDetail;
import com.jalbero.library_lesson.lessonAudio.LessonAudioConfig;
import com.jalbero.library_lesson.lessonPlay.LessonPlayConfig;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

import java.util.ArrayList;
import java.util.List;

public class LessonFreeItemViewModel extends ItemViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    private ProLessonList.Data data;
    private String titleString;
    /**
     * The constructors fill these lists with addAll from the caller's list, and each instance uses
     * only one of the two.
     */
    private List<ProLessonList.Data> proLessonList = new ArrayList<>();
    private List<YourLikeDetail.Data.ListBean> yourLikes = new ArrayList<>();
    private YourLikeDetail.Data.ListBean listBean;
    private int size;

    /**
     * data must be non-null because its title is read at once; listBean stays null, which sends
     * goLesson down the first branch.
     */
    public LessonFreeItemViewModel(BaseViewModel viewModel, ProLessonList.Data data, int size, String title, List<ProLessonList.Data> lessonList) {
        super(viewModel);

        this.titleString = title;
        this.title.set(data.getTitle());
        this.data = data;
        this.size = size;
        this.proLessonList.addAll(lessonList);
    }

    public LessonFreeItemViewModel(BaseViewModel viewModel, YourLikeDetail.Data.ListBean data, int size, String title, List<YourLikeDetail.Data.ListBean> lessonList) {
        super(viewModel);
        this.title.set(data.getTitle());
        this.titleString = title;
        this.size = size;
        this.listBean = data;
        this.yourLikes.addAll(lessonList);

    }

    public final BindingCommand goLesson = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Postcard build = ARouter.getInstance().build("/lesson/play");

            // This extra is set only on the play postcard; the audio branches build a separate
            // postcard and return, so it is dropped for them.
            build.withInt("counts", size);
            if (data != null) {
                if (!TextUtils.isEmpty(data.getVideo_id())) {
                    LessonPlayConfig.getLessonPlayConfig().setProLessonList(proLessonList);
                    build.withParcelable("Date", data);
                } else {
                    // indexOf compares with equals and gives -1 if the item is not in the copied
                    // list.
                    LessonAudioConfig.getConfig().setIndex(proLessonList.indexOf(data));
                    ARouter.getInstance().build("/lesson/audio").navigation();
                    return;
                }

            } else {
                // The suffix test is case-sensitive, so a path ending in ".MP3" falls through to
                // the video branch.
                if (listBean.getPath().endsWith(".mp3") || listBean.getPath().endsWith(".wav")) {
                    LessonAudioConfig.getConfig().setIndex(yourLikes.indexOf(listBean));
                    ARouter.getInstance().build("/lesson/audio").navigation();
                    return;
                } else {
                    LessonPlayConfig.getLessonPlayConfig().setYourLikeList(yourLikes);
                    build.withParcelable("like", listBean);
                    build.withDouble("price", 0);
                }

            }

            build.navigation();

        }
    });
}

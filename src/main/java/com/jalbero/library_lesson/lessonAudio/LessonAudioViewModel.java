/*
 * Fills the audio page's bindings once, at construction. Both time labels start at 00:00, and the
 * title comes from whatever course LessonPlayConfig holds at that moment.
 */
package com.jalbero.library_lesson.lessonAudio;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.model.YourLikeDetail;
import com.jalbero.library_lesson.lessonPlay.LessonPlayConfig;

/**
 * The audio lesson page: the course's name and the current and total time of the track that plays.
 */
public class LessonAudioViewModel extends BaseNetViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> audioCurTime = new ObservableField<>();
    public final ObservableField<String> audioTotalTime = new ObservableField<>();

    public LessonAudioViewModel(@NonNull Application application) {
        super(application);
        audioCurTime.set("00:00");
        audioTotalTime.set("00:00");
        YourLikeDetail.Data.GoodsBean course = LessonPlayConfig.getLessonPlayConfig().getGoodsBean();
        // With no course in LessonPlayConfig the title stays unset. A course chosen later does not
        // update it, because it is read only here.
        if (course != null) {
            title.set(course.getGoods_h5_name());
        }
    }
}

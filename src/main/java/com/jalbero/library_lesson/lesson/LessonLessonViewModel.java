/*
 * Holds the image, subtitle and title that a player bar shows for the current lesson. Either
 * setLesson overload fills them through show. The playing flag is flipped by the toggle command
 * while that command pauses or resumes the shared MusicManager. Because playing starts true, the
 * first tap pauses.
 */
package com.jalbero.library_lesson.lesson;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.model.ProLessonList;
import com.jalbero.library_base.model.YourLikeDetail;
import com.jalbero.library_base.music.MusicManager;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

/**
 * The lesson that the background player plays, with a button that pauses and resumes it.
 */
public class LessonLessonViewModel extends BaseNetViewModel {
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> sub = new ObservableField<>();
    public final ObservableField<Boolean> playing = new ObservableField<>();

    public final BindingCommand togglePlay = new BindingCommand(() -> {
        // The constructor sets playing to true before any tap can run, so unboxing it here never
        // meets null.
        if (playing.get()) {
            MusicManager.getInstance(getApplication()).pause();
        } else {
            MusicManager.getInstance(getApplication()).resume();
        }
        // The flag is flipped after the player call in either branch. It mirrors what was just
        // asked of MusicManager, not the player's own reported state.
        playing.set(!playing.get());
    });

    public LessonLessonViewModel(@NonNull Application application) {
        super(application);
        playing.set(true);
    }

    /**
     * Album lessons use the book name as the subtitle.
     */
    public void setLesson(ProLessonList.Data lesson) {
        show(lesson.getImage(), lesson.getTitle(), lesson.getBookname());
    }

    /**
     * Course lessons use the author as the subtitle and the thumb as the image.
     */
    public void setLesson(YourLikeDetail.Data.ListBean lesson) {
        show(lesson.getThumb(), lesson.getTitle(), lesson.getAuthor());
    }

    private void show(String image, String title, String sub) {
        this.image.set(GlideUtils.getImageUrl(image));
        this.title.set(title);
        this.sub.set(sub);
    }
}

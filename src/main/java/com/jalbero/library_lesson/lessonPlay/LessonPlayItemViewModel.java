/*
 * One row of the video player's list: its title, a 免费 label for free lessons, and a playing flag
 * that LessonPlayViewModel.play sets. A tap hands the row back to that method. play reads url and
 * free, which are package-private for that reason.
 */
package com.jalbero.library_lesson.lessonPlay;

import androidx.databinding.ObservableField;

import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

/**
 * One lesson of the player's list.
 */
public class LessonPlayItemViewModel extends ItemViewModel<LessonPlayViewModel> {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<Boolean> playing = new ObservableField<>();
    final String url;
    final boolean free;

    public final BindingCommand play = new BindingCommand(() -> viewModel.play(this));

    LessonPlayItemViewModel(LessonPlayViewModel viewModel, String title, String url, boolean free) {
        super(viewModel);
        this.url = url;
        this.free = free;
        this.title.set(title);
        // Non-free rows get an empty label rather than null, so the bound text shows nothing.
        label.set(free ? "免费" : "");
        // Every row starts as not playing. play marks the chosen one.
        playing.set(false);
    }
}

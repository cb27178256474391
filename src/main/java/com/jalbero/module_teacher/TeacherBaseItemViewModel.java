package com.jalbero.module_teacher;

import androidx.databinding.ObservableField;

import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;

/**
 * Base of the teacher lists' rows: a unit title (shown on a unit's first row), the row's number,
 * its title and text, and the play marker that replaces the dot while the row plays.
 */
public class TeacherBaseItemViewModel extends ItemViewModel<BaseViewModel> {

    public final ObservableField<Integer> titleShow = new ObservableField<>();
    public final ObservableField<String> index = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<Boolean> showPlaySounds = new ObservableField<>();
    public final ObservableField<Integer> circleShow = new ObservableField<>();

    public TeacherBaseItemViewModel(BaseViewModel viewModel) {
        super(viewModel);
    }

    public TeacherBaseItemViewModel(BaseViewModel viewModel, int index, boolean showTitle) {
        super(viewModel);
    }

    /**
     * A tap on the row; subclasses act on it.
     */
    protected void click() {
    }
}

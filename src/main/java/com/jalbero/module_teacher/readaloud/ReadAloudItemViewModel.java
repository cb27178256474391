/*
 * Builds one row of the read-aloud list from either a textbook child entry or a ReadAloudItem date
 * record, writing the header flag, the one-based index label, the title and the content into the
 * observable fields it inherits. Every constructor casts the parent view model to
 * ReadAloudViewModel, so rows must be created with that parent. A click sends the row's label,
 * book id and album id to that parent, which starts playback; setPlayViewGone puts the row back
 * into the idle look the constructors set.
 */
package com.jalbero.module_teacher.readaloud;

import android.view.View;

import com.jalbero.library_base.model.ReadAloudItem;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.module_teacher.TeacherBaseItemViewModel;

public class ReadAloudItemViewModel extends TeacherBaseItemViewModel {

    private ReadAloudViewModel readAloudViewModel;
    private TeacherBook.Date.ChildBeanX childBeanX;
    private ReadAloudItem.Date date;

    public ReadAloudItemViewModel(BaseViewModel viewModel, int index, boolean showTitle, TeacherBook.Date.ChildBeanX childBeanX) {
        super(viewModel, index, showTitle);
        this.childBeanX = childBeanX;
        this.readAloudViewModel = (ReadAloudViewModel) viewModel;
        // 0 and 8 are the values of View.VISIBLE and View.GONE, so the section header shows only
        // when showTitle is true.
        titleShow.set(showTitle?0:8);
        // The label is one-based, so position 0 displays "1"; click later parses this label back
        // with Integer.valueOf, so it has to stay a plain number.
        this.index.set(String.valueOf(index+1));
        // With a null child entry, only the header flag and the label are set, and the play and
        // circle flags are not touched here.
        if(this.childBeanX==null) return;
        title.set(this.childBeanX.getDanyuanname());
        content.set(this.childBeanX.getKewenname());
        showPlaySounds.set(false);
        circleShow.set(View.VISIBLE);
    }

    /**
     * Without a source record, no text is filled, and click never starts playback because
     * childBeanX stays null.
     */
    public ReadAloudItemViewModel(BaseViewModel viewModel, int index, boolean showTitle) {
        super(viewModel, index, showTitle);
        this.readAloudViewModel = (ReadAloudViewModel) viewModel;
        titleShow.set(showTitle?0:8);
        this.index.set(String.valueOf(index+1));
        showPlaySounds.set(false);
        circleShow.set(View.VISIBLE);
    }

    public ReadAloudItemViewModel(BaseViewModel viewModel, int index, boolean showTitle, ReadAloudItem.Date date) {
        super(viewModel, index, showTitle);
        this.readAloudViewModel = (ReadAloudViewModel) viewModel;
        titleShow.set(showTitle?0:8);
        this.index.set(String.valueOf(index+1));
        this.date = date;
        // Same early return for a null record, which leaves title, content and the play flags
        // unset.
        if(this.date==null) return;
        title.set(date.getBookname());
        content.set(date.getTitle());
        showPlaySounds.set(false);
        circleShow.set(View.VISIBLE);
    }

    /**
     * 点击item
     */
    @Override
    protected void click() {
        super.click();
        // Only rows built from a child entry with langdu data can play; rows built from a date
        // record, or from nothing, stop after super.click().
        if(childBeanX==null||childBeanX.getLangdu()==null) return;
        // Passes the one-based label rather than the raw position, so position 0 sends 1.
        readAloudViewModel.readAloud(Integer.valueOf(index.get()), childBeanX.getId(), childBeanX.getLangdu().getAlbum_id());
    }

    /**
     * 隐藏
     */
    public void setPlayViewGone(){
        // Restores the idle state the constructors use: play indicator hidden, circle shown.
        LogUtils.v("click","setPlayViewGone " + index.get());
        showPlaySounds.set(false);
        circleShow.set(View.VISIBLE);
    }
}

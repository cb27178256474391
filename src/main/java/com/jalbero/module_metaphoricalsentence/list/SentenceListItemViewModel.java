/*
 * Holds one row of the sentence list. setDate fills the bound image and name fields from a
 * SentenceList.Data and keeps that record. clickDetail then reads the kept record to open the
 * video route, passing its media, title and id as the url, title and id extras.
 */
package com.jalbero.module_metaphoricalsentence.list;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.SentenceList;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class SentenceListItemViewModel extends ItemViewModel<SentenceListViewModel> {


    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> count = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    /**
     * Set only by setDate, so setDate must run before clickDetail can fire.
     */
    private SentenceList.Data date;

    public SentenceListItemViewModel(SentenceListViewModel viewModel) {
        super(viewModel);
    }


    //查看视频解析
    public final BindingCommand clickDetail = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/metaphoricalSentence/video")
                    .withString("url",date.getMedia())
                    .withString("title",date.getTitle())
                    .withString("id",date.getId())
                    .navigation();

        }
    });

    public SentenceListItemViewModel setDate(SentenceList.Data date) {
        // The thumbnail passes through GlideUtils.getImageUrl before binding, so the layout
        // receives a loadable URL rather than the raw thumb value.
        image.set(GlideUtils.getImageUrl(date.getThumb()));
        name.set(date.getTitle());
        this.date = date;
        // Returning this lets the list view model create and fill an item in one expression.
        return this;
    }

}

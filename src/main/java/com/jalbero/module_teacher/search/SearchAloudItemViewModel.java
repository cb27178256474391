/*
 * One search result row for a read-aloud entry: the title and the second line are built with the
 * query highlighted, and a click opens the read-aloud page. Before navigating, it sets the global
 * TeacherConfig.IsSearch flag and Nianji from the result, which ReadAloudViewModel reads when it
 * picks the grade for its textbook request.
 */
package com.jalbero.module_teacher.search;

import android.text.SpannableString;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.config.TeacherConfig;
import com.jalbero.library_base.model.search.SearchJJAloud;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.module_teacher.TeacherSearchKeyUtils;

/**
 * 范读接口
 */
public class SearchAloudItemViewModel  extends ItemViewModel<SearchListViewModel> {

    public final ObservableField<SpannableString> title = new ObservableField<>();
    public final ObservableField<SpannableString> grade = new ObservableField<>();
    private SearchJJAloud.Data data;

    public SearchAloudItemViewModel(SearchListViewModel viewModel, SearchJJAloud.Data data , String content) {
        super(viewModel);
        this.data = data;
        title.set(TeacherSearchKeyUtils.getKeyLightString(data.getTitle(),content));
        // Falls back to the author when bookname is null or empty, so a result without a book
        // shows its author on this line.
        grade.set(TeacherSearchKeyUtils.getKeyLightString(TextUtils.isEmpty(data.getBookname())?data.getAuthor():data.getBookname(),content));
    }

    /**
     * 打开范读详情
     */
    public final BindingCommand click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // These globals are written before navigation so that the page being opened can read
            // them.
            TeacherConfig.IsSearch = true;
            TeacherConfig.Nianji = data.getNianji();
            // The title is passed with toString, which drops the highlight spans and keeps only
            // the text.
            ARouter.getInstance()
                    .build("/jsb/readAloud")
                    .withCharSequence("id",data.getKewen_id())
                    .withCharSequence("albumId",data.getAlbum_id())
                    .withCharSequence("content",data.getKewenname())
                    .withCharSequence("poster","没有")
                    .withCharSequence("title",title.get().toString())
                    .navigation();
        }
    });

}

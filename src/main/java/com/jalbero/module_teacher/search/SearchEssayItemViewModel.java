/*
 * One search result row for an essay, with the filename as the title and the lesson name as the
 * second line, both highlighted against the query. A click opens the essay detail page with the
 * filename, the id and a section label taken from lxygroup.
 */
package com.jalbero.module_teacher.search;

import android.text.SpannableString;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.search.SearchJJEssay;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.module_teacher.TeacherSearchKeyUtils;

/**
 * 讲讲作文
 */
public class SearchEssayItemViewModel extends ItemViewModel<SearchListViewModel> {

    public final ObservableField<SpannableString> title = new ObservableField<>();
    public final ObservableField<SpannableString> fileName = new ObservableField<>();
    private SearchJJEssay.Data data;

    public SearchEssayItemViewModel(SearchListViewModel viewModel, SearchJJEssay.Data data, String content) {
        super(viewModel);
        this.data = data;
        title.set(TeacherSearchKeyUtils.getKeyLightString(data.getFilename(),content));
        fileName.set(TeacherSearchKeyUtils.getKeyLightString(data.getKewenname(),content));

    }

    /**
     * 打开作文详情
     */
    public final BindingCommand click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance()
                    .build("/jsb/jjzwDetail")
                    .withCharSequence("title",data.getFilename())
                    .withCharSequence("bookid",data.getId())
                    .withCharSequence("childid",getGroup(data.getLxygroup()))
                    .navigation();
        }
    });

    /**
     * Maps the group code to a section label: "0" or "4" gives 漫画支招, "1" or "5" gives 讲讲解招, and
     * any other value, including null, gives 步骤练招. For example, "2" gives 步骤练招.
     */
    private String getGroup(String lxygroup) {
        String result = "步骤练招";
        if("0".equalsIgnoreCase(lxygroup)||"4".equalsIgnoreCase(lxygroup)){
            result = "漫画支招";
        }else if("1".equalsIgnoreCase(lxygroup)||"5".equalsIgnoreCase(lxygroup)){
            result = "讲讲解招";
        }
        return result;
    }
}

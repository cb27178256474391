/*
 * Backs one row of the reading search results. The constructor highlights the search key in the
 * file name and in the book name joined to the lesson name. The click command opens the reading
 * route, passing the lesson name as the title and the lesson id under bookid.
 */
package com.jalbero.module_teacher.search;

import android.text.SpannableString;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.search.SearchJJRead;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.module_teacher.TeacherSearchKeyUtils;

public class SearchReadItemViewModel  extends ItemViewModel<SearchListViewModel> {

    public final ObservableField<SpannableString> title =new ObservableField<>();
    public final ObservableField<SpannableString> fileName =new ObservableField<>();
    /**
     * Stored for the click command, which reads the lesson name and id when the row is tapped.
     */
    private SearchJJRead.Data data ;
    public final BindingCommand click = new BindingCommand( new BindingAction() {
        @Override
        public void call() {

            ARouter.getInstance().build("/jsb/reading")
                    .withCharSequence("title",data.getKewenname())
                    .withCharSequence("bookid",data.getKewen_id())
                    .navigation();
        }
    });

    public SearchReadItemViewModel(SearchListViewModel viewModel,  SearchJJRead.Data data, String key) {
        super(viewModel);
        this.data = data;
        title.set(TeacherSearchKeyUtils.getKeyLightString(data.getFilename(), key));
        // The book name and lesson name are joined with no separator before the key is
        // highlighted.
        fileName.set(TeacherSearchKeyUtils.getKeyLightString(data.getBookname()+data.getKewenname(), key));
    }
}

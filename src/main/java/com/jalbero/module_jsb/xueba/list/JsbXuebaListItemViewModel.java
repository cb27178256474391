/*
 * One grade row in the top-level list. setDate fills the title, grade icon, view count and
 * download count, and remembers the grade. goDetail opens /jsb/xuebaListDetail with that grade and
 * the row title, which JsbXuebaListDetailActivity reads as its "nianji" and "title" extras.
 */
package com.jalbero.module_jsb.xueba.list;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.XueBaList;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class JsbXuebaListItemViewModel extends ItemViewModel<JsbXuebaListViewModel> {

    private String nianji;
    public final ObservableField<Integer> host = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> clickCounts = new ObservableField<>();
    public final ObservableField<String> downloadCounts = new ObservableField<>();

    public JsbXuebaListItemViewModel(JsbXuebaListViewModel viewModel) {
        super(viewModel);
    }

    public JsbXuebaListItemViewModel setDate(XueBaList.Data data) {
        title.set(data.getBookname());
        // The grade string is turned into an index into GlideUtils.gradeRes, so the index must
        // fall within that array.
        host.set(GlideUtils.gradeRes[StringUtils.getNianjiIndex(data.getNianji())]);
        // Counts are shown as the number followed by 次, for example 12 gives "12次".
        clickCounts.set(data.getView() + "次");
        downloadCounts.set(data.getDown() + "次");
        // Keeps the raw grade string rather than the index, because the detail screen sends the
        // string and works out the index again.
        nianji = data.getNianji();
        return this;
    }

    public final BindingCommand goDetail = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Passes the title field's current value, which is the book name set in setDate.
            ARouter.getInstance()
                    .build("/jsb/xuebaListDetail")
                    .withString("nianji",nianji)
                    .withString("title",title.get())
                    .navigation();
        }
    });


}

/*
 * One row of a grade's item list. setDate copies the id, file name and price text from the server
 * data. goDetail opens /jsb/xuebaDetail with that id, which JsbXuebaDetailActivity reads as its
 * "id" extra.
 */
package com.jalbero.module_jsb.xueba.list;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.XuebaListDetail;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class JsbXuebaListDetailItemViewModel extends ItemViewModel<JsbXuebaListDetailViewModel> {

    private String id;

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();

    public JsbXuebaListDetailItemViewModel(JsbXuebaListDetailViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Returns this so the parent can build and fill a row in one expression when it adds it to the
     * list.
     */
    public JsbXuebaListDetailItemViewModel setDate(XuebaListDetail.Data data){
        id = data.getId();
        title.set(data.getFilename());
        // A price of zero shows the free label, and any other price shows the amount followed by
        // 元.
        price.set(data.getDetails().getJiage() == 0 ? "免费" : data.getDetails().getJiage() + "元");
        return this;
    }

    public final BindingCommand goDetail = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Uses the id saved by setDate, so a row that was never filled navigates with a null
            // id.
            ARouter.getInstance()
                    .build("/jsb/xuebaDetail")
                    .withString("id",id)
                    .navigation();
        }
    });

}

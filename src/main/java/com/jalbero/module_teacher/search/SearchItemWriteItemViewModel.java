/*
 * One text entry in the handwriting search results; it keeps the grade, lesson name and id needed
 * to open the writing page. A click first checks the user's permission for that grade under
 * "讲讲写字", and if the permission is missing it shows a short toast instead of navigating. select
 * starts false and nothing in this code changes it.
 */
package com.jalbero.module_teacher.search;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.User;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.ToastUtils;

/**
 * 讲讲写字
 */
public class SearchItemWriteItemViewModel extends ItemViewModel {

    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<Boolean> select = new ObservableField<>();
    private String nianji;
    private String kewenName;
    private String id;

    /**
     * The fourth argument becomes the displayed label; nianji is used only for the permission
     * check, and kewenName becomes the page title.
     */
    public SearchItemWriteItemViewModel(BaseViewModel viewModel, String nianji, String 讲讲详解, String kewenName, String id) {
        super(viewModel);
        text.set(讲讲详解);
        select.set(false);
        this.nianji = nianji;
        this.kewenName = kewenName;
        this.id = id;
    }


    public BindingCommand click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(User.getInstance().hasPermission(nianji,"讲讲写字")){
                ARouter.getInstance()
                        .build("/teacher/write")
                        .withCharSequence("title",kewenName)
                        .withCharSequence("bookid",id)
                        .navigation();
            }else{
                ToastUtils.showShort("抱歉，您暂时没有权限查看");
            }
        }
    });
}

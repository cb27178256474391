/*
 * Represents one row of a courseware list, holding its title and image URL, and opens the detail
 * screen for its entry when tapped.
 */
package com.jalbero.module_jsb.mskl;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.Mskl;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class JsbMsklItemViewModel extends ItemViewModel<JsbMsklViewModel> {
    public final ObservableField<String> resId = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Passes the title and the saved id to the detail screen.
     */
    public final BindingCommand click = new BindingCommand<String>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/jsb/msklDetail")
                    .withCharSequence("title", title.get())
                    .withCharSequence("id", id)
                    .navigation();
        }
    });
    private String id;

    public JsbMsklItemViewModel(JsbMsklViewModel viewModel, Mskl.Data date) {
        super(viewModel);

        title.set(date.getFilename());

        // The image stays unset when the URL is empty, so no empty address is built.
        if (!TextUtils.isEmpty(date.getImgurl())) {
            resId.set(GlideUtils.getImageUrl(date.getImgurl()));
        }

        id = date.getId();
    }
}

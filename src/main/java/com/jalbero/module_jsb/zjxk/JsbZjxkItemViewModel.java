/*
 * Builds one tile of the paged album list: it shows the title and a poster, using poster2 when it
 * is non-empty and poster otherwise, run through GlideUtils.getImageUrl. Tapping the tile opens
 * "/jsb/zjxkDetail" with the title and the id as a string, and JsbZjxkDetailActivity reads that id
 * from the "id" extra.
 */
package com.jalbero.module_jsb.zjxk;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.Zjxk;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class JsbZjxkItemViewModel extends ItemViewModel<JsbZjxkViewModel> {

    public final ObservableField<String> resId = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    private String id;
    public final BindingCommand click = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/jsb/zjxkDetail")
                    .withCharSequence("title", title.get())
                    .withCharSequence("id", id)
                    .navigation();
        }
    });

    public JsbZjxkItemViewModel(JsbZjxkViewModel viewModel, Zjxk.Data data) {
        super(viewModel);
        title.set(data.getTitle());
        resId.set(GlideUtils.getImageUrl(TextUtils.isEmpty(data.getPoster2()) ? data.getPoster() : data.getPoster2()));
        // Stored as text because the detail page reads it as a string extra.
        id = data.getId() + "";
    }
}

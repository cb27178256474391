/*
 * Adapts one LxyYzw.Data record to a list row: the constructor copies its title, author name,
 * click count and image URL into observable fields for data binding, and the click command routes
 * to the "/jsb/yzwDetail" page with the same record passed as the "data" parcelable. The fields
 * are filled once at construction and not refreshed if the record changes.
 */
package com.jalbero.module_jsb.yzw;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.LxyYzw;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class JsbYzwItemViewModel extends ItemViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> count = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();

    private LxyYzw.Data data;

    /**
     * Reads the data field when clicked, so the record passed to the constructor is the one sent
     * to the detail page.
     */
    public final BindingCommand click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/jsb/yzwDetail")
                    .withParcelable("data", data)
                    .navigation();
        }
    });

    public JsbYzwItemViewModel(BaseViewModel viewModel, LxyYzw.Data data) {
        super(viewModel);
        this.data = data;
        title.set(data.getFilename());
        name.set(data.getZjname());
        // Builds the label by prefix plus the raw value; for example, a getDianji() of 12 shows
        // "点击: 12".
        count.set("点击: " + data.getDianji());
        // An empty or null image URL leaves image unset (null), so the row binding gets no URL to
        // load.
        if (!TextUtils.isEmpty(data.getImgurl())) {
            LogUtils.v("url", "image url " + GlideUtils.getImageUrl(data.getImgurl()));
            image.set(GlideUtils.getImageUrl(data.getImgurl()));
        }

    }
}

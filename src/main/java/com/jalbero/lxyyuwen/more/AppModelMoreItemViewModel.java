/*
 * Turns one ModelMore.Data entry into bindable fields for a list row: image URL, name, lesson
 * count, price text, an optional label icon and a bottom flag. Clicking the row converts the entry
 * to a YourLike.Data and passes it to the lesson detail route as a Parcelable extra.
 */
package com.jalbero.lxyyuwen.more;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.ModelMore;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.lxyyuwen.R;

public class AppModelMoreItemViewModel extends ItemViewModel<AppModelMoreViewModel> {
    //用户点击事件
    public final BindingCommand click = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/lesson/detail").withParcelable("like",transFormData((data))).navigation();
        }
    });

    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> sub = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<Integer> label = new ObservableField<>();
    public final ObservableField<Boolean> showBottom = new ObservableField<>();
    /**
     * Kept so the click command can convert it when tapped.
     */
    private ModelMore.Data data;


    public AppModelMoreItemViewModel(AppModelMoreViewModel viewModel, ModelMore.Data data) {
        super(viewModel);
        this.data = data;
        // Defaults to false; the parent view model sets it to true only on the last row.
        showBottom.set(false);
        image.set(GlideUtils.getImageUrl(data.getOriginal_h5_img_thumb()));
        title.set(data.getGoods_h5_name());
        // Example: a columns_count of 12 produces "视频课12节".
        sub.set("视频课" + data.getColumns_count() + "节");
        // ApiUtils.isFree decides from the raw price; otherwise the price is prefixed with ¥, so
        // 29.9 becomes ¥29.9.
        price.set(ApiUtils.isFree(data.getShop_price()) ? "免费" : "¥" + data.getShop_price());
        // Flags are checked in order and each match overwrites resId, so the last set flag wins:
        // with is_write and is_read both 1, the read icon is used. is_writetext and is_speak map
        // to the same icon.
        int resId = 0;
        if (data.getIs_write() == 1)
            resId = R.mipmap.icon_label_write;
        if (data.getIs_listen() == 1)
            resId = R.mipmap.icon_label_listen;
        if (data.getIs_read() == 1)
            resId = R.mipmap.icon_label_read;
        if (data.getIs_writetext() == 1)
            resId = R.mipmap.icon_label_writing;
        if (data.getIs_speak() == 1)
            resId = R.mipmap.icon_label_writing;
        // When no flag is 1, label is left unset rather than set to 0.
        if (resId != 0)
            label.set(resId);

    }

    public void setShowBottom(boolean show){
        showBottom.set(show);
    }

    /**
     * Copies only the id, both names, the image and the price; all other YourLike.Data fields keep
     * their defaults.
     */
    public YourLike.Data transFormData(ModelMore.Data data) {
        YourLike.Data recommend = new YourLike.Data();

        recommend.setGoods_id(data.getGoods_id());
        recommend.setGoods_h5_name(data.getGoods_h5_name());
        recommend.setGoods_name(data.getGoods_name());
        recommend.setOriginal_h5_img(data.getOriginal_h5_img());
        recommend.setShop_price(data.getShop_price());

        return recommend;
    }
}

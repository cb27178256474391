/*
 * Backs one course card in the tag-filtered list; it is filled once through setDate and opens the
 * course detail screen on tap. setDate returns the item itself, so LessonFourViewModel can build
 * and fill it in one expression.
 */
package com.jalbero.library_lesson.four;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.FourListLesson;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class LessonFourItemViewModel extends ItemViewModel<LessonFourViewModel> {
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> clickCount = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    private FourListLesson.Data data;
    public LessonFourItemViewModel(LessonFourViewModel viewModel) {
        super(viewModel);
    }


    public LessonFourItemViewModel setDate(FourListLesson.Data date) {
        this.data = date;
        image.set(GlideUtils.getImageUrl(date.getOriginal_h5_img()));
        title.set(date.getGoods_h5_name());
        clickCount.set("点击数:" + date.getClick_count());
        // The shop price string must parse as a double: "0.00" gives 0.0 and the free label, while
        // "99" gives 99.0 and the text "99.0元".
        double v = Double.parseDouble(date.getShop_price());
        price.set(v == 0 ? "免费" : v + "元");
        return this;
    }

    public final BindingCommand goLesson = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Postcard build = ARouter.getInstance().build("/lesson/detail");
            // The detail route expects a YourLike.Data under "like", so the card's data is
            // converted first.
            build.withParcelable("like", transFormData(data)).navigation();
        }
    });

    /**
     * Only the id, both names, the H5 image and the shop price are copied into a new
     * YourLike.Data; its other fields keep their defaults.
     */
    public YourLike.Data transFormData(FourListLesson.Data date) {
        YourLike.Data data = new YourLike.Data();
        data.setGoods_id(date.getGoods_id());
        data.setGoods_h5_name(date.getGoods_h5_name());
        data.setGoods_name(date.getGoods_name());
        data.setOriginal_h5_img(date.getOriginal_h5_img());
        data.setShop_price(date.getShop_price());
        return data;
    }
}

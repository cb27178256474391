/*
 * Formats one course for its list row and keeps the course so that the tap command can pass it to
 * the detail page under like.
 */
package com.jalbero.library_lesson.likeList;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

/**
 * One course of the 同学帮 list; a tap opens its detail page.
 */
public class LessonLikeMoreItemViewModel extends ItemViewModel<LessonLikeListViewModel> {
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> clickCount = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    private YourLike.Data course;

    /**
     * Passes the course kept by the constructor, the same object the row was built from.
     */
    public final BindingCommand goLesson = new BindingCommand(() ->
            ARouter.getInstance().build("/lesson/detail").withParcelable("like", course).navigation());

    LessonLikeMoreItemViewModel(LessonLikeListViewModel viewModel, YourLike.Data course) {
        super(viewModel);
        this.course = course;
        image.set(GlideUtils.getImageUrl(course.getOriginal_h5_img()));
        title.set(course.getGoods_h5_name());
        // For example, a click count of 120 shows 点击量:120.
        clickCount.set("点击量:" + course.getClick_count());
        // Free prices show 免费. Others get 元 appended to the raw string, so a shop_price of 9.90
        // shows 9.90元.
        price.set(ApiUtils.isFree(course.getShop_price()) ? "免费" : course.getShop_price() + "元");
    }
}

/*
 * Item model for one course row. The constructor turns a CourseHots.Data into display strings for
 * the image, title, buyer count and price, and keeps the course so that a click can open
 * "/lesson/detail". The click converts the course into a YourLike.Data with transFormData and
 * passes it as the parcelable extra "like".
 */
package com.jalbero.library_lesson.courseList;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.CourseHots;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class CourseListItemViewModel extends ItemViewModel {
    //绑定图片url
    public final ObservableField<String> image = new ObservableField<>();
    //绑定title
    public final ObservableField<String> title = new ObservableField<>();
    //购买人数
    public final ObservableField<String> counts = new ObservableField<>();
    //价格
    public final ObservableField<String> price = new ObservableField<>();
    //课程点击命令
    public final BindingCommand onLessonClick = new BindingCommand(new BindingAction() {
        // Reads the course field when clicked, by which time the constructor has set it, even
        // though the field is declared after this command.
        @Override
        public void call() {
            ARouter.getInstance().build("/lesson/detail").withParcelable("like", transFormData(course)).navigation();
        }
    });

    private CourseHots.Data course;

    public CourseListItemViewModel(BaseViewModel viewModel, CourseHots.Data course) {
        super(viewModel);
        // course must be non-null, because it is dereferenced here before being stored.
        image.set(GlideUtils.getImageUrl(course.getOriginal_h5_img()));
        title.set(course.getGoods_h5_name());
        // A sales_sum of 12 shows as "12人购买", and a shop_price of 99 shows as "99元" on the next
        // line.
        counts.set(course.getSales_sum() + "人购买");
        price.set(course.getShop_price() + "元");
        this.course = course;
    }

    /**
     * Copies eight fields into a new YourLike.Data, which is the type the detail route receives.
     * Any other fields of the result stay at their defaults.
     */
    public YourLike.Data transFormData(CourseHots.Data course) {
        YourLike.Data data = new YourLike.Data();
        data.setGoods_id(course.getGoods_id());
        data.setGoods_h5_name(course.getGoods_h5_name());
        data.setGoods_name(course.getGoods_name());
        data.setOriginal_h5_img(course.getOriginal_h5_img());
        data.setMobile_content(course.getMobile_content());
        data.setVirtual_sales_sum(course.getVirtual_sales_sum());
        data.setSales_sum(course.getSales_sum());
        data.setShop_price(course.getShop_price());
        return data;
    }
}

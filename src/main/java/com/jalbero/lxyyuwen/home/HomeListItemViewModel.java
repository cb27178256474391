/*
 * Wraps one of three course record types in bindable fields for a home list cell and sends taps to
 * a detail screen. Each constructor fills the same display fields from its type and stores the
 * record in its own field, leaving the other two null. goLesson picks the route by which field is
 * set. The two goods-style types are converted to YourLike.Data by transFormData first. The isBig
 * flag shows exactly one of the big and list layouts.
 */
package com.jalbero.lxyyuwen.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.HomeKetang;
import com.jalbero.library_base.model.StudentClassRoom;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.model.Zjjz;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class HomeListItemViewModel extends ItemViewModel<HomeViewModel> {
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Set only by the Zjjz.Data constructor, from the record's username; it stays null in the
     * other two.
     */
    public final ObservableField<String> grade = new ObservableField<>();
    public final ObservableField<String> qishu = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<Integer> showBig = new ObservableField<>();
    public final ObservableField<Integer> showList = new ObservableField<>();
    private Zjjz.Data zjjz;
    private StudentClassRoom.Data student;

    public final BindingCommand goLesson = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
                // Order matters. A Zjjz.Data item opens the teacher course detail with its id and
                // filename, and a StudentClassRoom.Data item opens lesson detail. Anything else is
                // treated as a HomeKetang.Data item.
                if(zjjz != null){
                    ARouter.getInstance().build("/teacher/courseDetail")
                            .withCharSequence("id", zjjz.getId())
                            .withCharSequence("title",zjjz.getFilename())
                            .navigation();
                }else if(student != null){
                    ARouter.getInstance().build("/lesson/detail")
                            .withParcelable("like", transFormData(student))
                            .navigation();

                }else {
                    ARouter.getInstance().build("/lesson/detail")
                            .withParcelable("like", transFormData(ketang))
                            .navigation();

                }
        }
    });

    private HomeKetang.Data ketang;

    public HomeListItemViewModel(@NonNull HomeViewModel viewModel, HomeKetang.Data homeItem, boolean isBig) {
        super(viewModel);
        // VISIBLE and GONE are swapped between the two fields, so exactly one layout shows.
        showBig.set(isBig?View.VISIBLE:View.GONE);
        showList.set(isBig?View.GONE:View.VISIBLE);
        image.set(GlideUtils.getImageUrl(homeItem.getOriginal_h5_img()));
        title.set(homeItem.getGoods_h5_name());
        this.ketang = homeItem;
        // The three constructors use the prefixes "updated", "purchased" and "click count",
        // followed by the columns count, sales sum or click count. Price gets the yuan suffix.
        qishu.set("已更新:" +homeItem.getColumns_count());
        price.set(homeItem.getShop_price() +"元");
    }
    public HomeListItemViewModel(@NonNull HomeViewModel viewModel, StudentClassRoom.Data homeItem, boolean isBig) {
        super(viewModel);
        showBig.set(isBig?View.VISIBLE:View.GONE);
        showList.set(isBig?View.GONE:View.VISIBLE);
        image.set(GlideUtils.getImageUrl(homeItem.getOriginal_h5_img()));
        title.set(homeItem.getGoods_h5_name());
        this.student = homeItem;
        qishu.set("已购买:" +homeItem.getSales_sum());
        price.set(homeItem.getShop_price() +"元");
    }

    public HomeListItemViewModel(@NonNull HomeViewModel viewModel, Zjjz.Data homeItem, boolean isBig) {
        super(viewModel);
        showBig.set(isBig?View.VISIBLE:View.GONE);
        showList.set(isBig?View.GONE:View.VISIBLE);
        image.set(GlideUtils.getImageUrl(homeItem.getImgurl()));
        title.set(homeItem.getFilename());
        grade.set(homeItem.getUsername());
        this.zjjz = homeItem;
        qishu.set("点击数:" +homeItem.getDianji());
        price.set(homeItem.getJiage() +"元");
    }

    /**
     * Copies id, names, image, mobile content, sales sum, virtual sales sum and price; other
     * fields keep their defaults.
     */
    public YourLike.Data transFormData(StudentClassRoom.Data item){
        YourLike.Data hot = new YourLike.Data();
        hot.setGoods_id(item.getGoods_id());
        hot.setGoods_h5_name(item.getGoods_h5_name());
        hot.setGoods_name(item.getGoods_name());
        hot.setOriginal_h5_img(item.getOriginal_h5_img());
        hot.setMobile_content(item.getMobile_content());
        hot.setVirtual_sales_sum(item.getVirtual_sales_sum());
        hot.setSales_sum(item.getSales_sum());
        hot.setShop_price(item.getShop_price());
        return hot;
    }

    /**
     * Copies fewer fields than the StudentClassRoom overload: no content or sales figures.
     */
    public YourLike.Data transFormData(HomeKetang.Data item){
        YourLike.Data hot = new YourLike.Data();
        hot.setGoods_id(item.getGoods_id());
        hot.setGoods_h5_name(item.getGoods_h5_name());
        hot.setGoods_name(item.getGoods_name());
        hot.setOriginal_h5_img(item.getOriginal_h5_img());
        hot.setShop_price(item.getShop_price());
        return hot;
    }
}

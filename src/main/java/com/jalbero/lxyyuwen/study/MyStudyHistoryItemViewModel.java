/*
 * Wraps one learn-history record as a list row: setDate copies the record's image, names and
 * column count into observable fields for the row layout, and the click command opens the lesson
 * detail page with the record converted to the type that page receives.
 */
package com.jalbero.lxyyuwen.study;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.LearnHistory;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class MyStudyHistoryItemViewModel extends ItemViewModel<MyStudyViewModel> {

    public final ObservableField<String> image=new ObservableField<>();
    public final ObservableField<String> title=new ObservableField<>();
    public final ObservableField<String> sub=new ObservableField<>();
    public final ObservableField<String> qishu=new ObservableField<>();
    /**
     * Stays null until setDate runs, so setDate must be called before the row can be clicked.
     */
    private LearnHistory.Data data=null;
    public MyStudyHistoryItemViewModel(@NonNull MyStudyViewModel viewModel) {
        super(viewModel);
    }

    public MyStudyHistoryItemViewModel setDate(LearnHistory.Data data){
        this.data=data;
        image.set(GlideUtils.getImageUrl(data.getOriginal_h5_img()));
        title.set(data.getGoods_h5_name());
        sub.set(data.getTitle());
        // The count is turned into text by appending an empty string.
        qishu.set(data.getColumns_count()+"");
        return this;
    }


    public final BindingCommand click=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/lesson/detail").withParcelable("like",transFormData(data)).navigation();

        }
    });

    /**
     * Builds a new YourLike.Data carrying only the id, both names, the image and the price; other
     * fields of the history record are not passed on.
     */
    public YourLike.Data transFormData(LearnHistory.Data data){
        YourLike.Data data1=new YourLike.Data();
        data1.setGoods_id(data.getGoods_id());
        data1.setGoods_h5_name(data.getGoods_h5_name());
        data1.setGoods_name(data.getGoods_name());
        data1.setOriginal_h5_img(data.getOriginal_h5_img());
        data1.setShop_price(data.getShop_price());
        return data1;
    }
}

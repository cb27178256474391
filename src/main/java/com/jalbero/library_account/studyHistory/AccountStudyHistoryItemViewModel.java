/*
 * Row model for one study history entry: setDate copies display fields from a LearnHistory.Data
 * record, the owning list then toggles the group header and footer, and a click opens the lesson
 * detail page with the record converted to a YourLike.Data.
 */
package com.jalbero.library_account.studyHistory;

import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.LearnHistory;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class AccountStudyHistoryItemViewModel extends ItemViewModel<AccountStudyHistoryViewModel> {
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> sub = new ObservableField<>();
    public final ObservableField<String> total = new ObservableField<>();
    public final ObservableField<String> progress = new ObservableField<>();

    /**
     * Hold View.VISIBLE or View.GONE as set by setShowBottom and setShowTop; they stay null until
     * those setters run.
     */
    public final ObservableField<Integer> showBottom = new ObservableField<>();
    public final ObservableField<Integer> showTop = new ObservableField<>();
    private LearnHistory.Data data;

    public AccountStudyHistoryItemViewModel(AccountStudyHistoryViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Must run before setShowTop and before any click, since both read the stored record; time is
     * not filled here.
     */
    public AccountStudyHistoryItemViewModel setDate(LearnHistory.Data data) {
        this.data = data;
        image.set(GlideUtils.getImageUrl(data.getOriginal_h5_img()));
        title.set(data.getGoods_h5_name());
        sub.set(data.getTitle());
        total.set(StringUtils.getTimeLongByDuration(data.getDuration()));
        return this;
    }

    public AccountStudyHistoryItemViewModel setShowTop(boolean show) {
        showTop.set(show ? View.VISIBLE : View.GONE);
        if (show)
            time.set(StringUtils.getTimeChaZhi(data.getUpdate_time()));
        return this;
    }

    public AccountStudyHistoryItemViewModel setShowBottom(boolean show) {
        showBottom.set(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public final BindingCommand click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/lesson/detail").withParcelable("like", transFormData(data)).navigation();
        }
    });

    /**
     * Copies only the goods id, both names, the image and the price into a new YourLike.Data;
     * every other field of the result keeps what the no-argument constructor gives it.
     */
    public YourLike.Data transFormData(LearnHistory.Data data) {
        YourLike.Data d = new YourLike.Data();
        d.setGoods_id(data.getGoods_id());
        d.setGoods_h5_name(data.getGoods_h5_name());
        d.setGoods_name(data.getGoods_name());
        d.setOriginal_h5_img(data.getOriginal_h5_img());
        d.setShop_price(data.getShop_price());
        return d;
    }


}

/*
 * View model for one row of the home list, which runs in one of three modes chosen by the method
 * called after construction: a poster (showImage), a section with a header and a list of children
 * (setHList), or a single course entry (setSingleData). Each of these methods switches the bound
 * visibility fields and returns this so calls can be chained. The click commands open
 * "/lesson/detail" through ARouter with a YourLike.Data built by transFormData, or open
 * AppModelMoreActivity through the parent HomeViewModel.
 */
package com.jalbero.lxyyuwen.home;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.model.HomeList;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.lxyyuwen.R;
import com.jalbero.lxyyuwen.more.AppModelMoreActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeNewListItemViewModel extends ItemViewModel<HomeViewModel> {

    /**
     * These hold View visibility constants: setHList shows the top part and hides the list, and
     * setSingleData does the reverse.
     */
    public final ObservableField<Integer> showTop = new ObservableField<>();
    public final ObservableField<Integer> showList = new ObservableField<>();

    public final ObservableField<String> image = new ObservableField<>();// 封面
    public final ObservableField<String> title = new ObservableField<>(); //标题
    public final ObservableField<String> titleName = new ObservableField<>(); //标题
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> qishu = new ObservableField<>();//点击量
    public final ObservableField<String> grade = new ObservableField<>();
    public final ObservableField<Integer> label = new ObservableField<>(); //能力标签
    public final ObservableField<List<HomeList.Data.ChildBean>> dataList = new ObservableField<>();
    public final ObservableField<OnAdapterClickListener<HomeList.Data.ChildBean>> clickList = new ObservableField<>();

    public final ObservableField<Integer> showItem = new ObservableField<>();
    public final ObservableField<Integer> showPoster = new ObservableField<>();

    /**
     * Sends the id and titleName stored by setHList, so both are null if that method was never
     * called.
     */
    public final BindingCommand goMore = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("title", titleName.get());
            bundle.putString("id", id);
            viewModel.startActivity(AppModelMoreActivity.class, bundle);
        }
    });

    /**
     * Always sends the fixed goods id 121 with empty names and a zero price, whatever data this
     * row holds.
     */
    public final BindingCommand clickImage = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            YourLike.Data data = new YourLike.Data();
            data.setGoods_id(121);
            data.setShop_price("0.0");
            data.setGoods_h5_name("");
            data.setGoods_name("");
            data.setOriginal_h5_img("");
            ARouter.getInstance().build("/lesson/detail").withParcelable("like",data).navigation();
        }
    });

    /**
     * Reads the data field set by setSingleData, so that method must have run first; otherwise
     * transFormData receives null and throws a NullPointerException.
     */
    public final BindingCommand goLesson = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/lesson/detail").withParcelable("like",transFormData(data)).navigation();
        }
    });

    private HomeList.Data.ChildBean data;
    /**
     * Time of the last accepted child click, used by the listener in setHList to drop repeated
     * taps.
     */
    private long clickTime;

    private List<HomeList.Data.ChildBean> homeDataList = new ArrayList<>();

    public HomeNewListItemViewModel(HomeViewModel viewModel) {
        super(viewModel);
    }

    public HomeNewListItemViewModel showImage(){
        showPoster.set(View.VISIBLE);
        showItem.set(View.GONE);
        return this;
    }

    private String id;
    public HomeNewListItemViewModel setHList(String id, List<HomeList.Data.ChildBean> dataList, String titles) {
        showPoster.set(View.GONE);
        showItem.set(View.VISIBLE);
        this.homeDataList.addAll(dataList);

        this.id = id;
        this.showTop.set(View.VISIBLE);
        this.showList.set(View.GONE);
        LogUtils.e("check:" + titles, dataList.toString());
        this.titleName.set(titles);
        this.dataList.set(dataList);
        // One listener is shared by all children of this section, so the debounce time applies
        // across the whole section rather than to each child.
        clickList.set(new OnAdapterClickListener<HomeList.Data.ChildBean>() {
            @Override
            public void onAdapterClick(HomeList.Data.ChildBean data, int position) {
                // Starting from 0, the first click always passes; after a click accepted at
                // t=1000, a click at 1400 is ignored (400 ≤ 500) and one at 1600 navigates.
                if (System.currentTimeMillis() - clickTime > 500) {
                    clickTime = System.currentTimeMillis();
                    ARouter.getInstance().build("/lesson/detail").withParcelable("like", transFormData(data)).navigation();
                }
            }
        });
        return this;
    }


    public HomeNewListItemViewModel setSingleData(HomeList.Data.ChildBean s) {
        showPoster.set(View.GONE);
        showItem.set(View.VISIBLE);
        this.data = s;
        // Later flags overwrite earlier ones, so speak and writetext win over read, which wins
        // over listen, which wins over write; for example, is_write=1 with is_read=1 shows the
        // read icon. Writetext and speak map to the same icon.
        int labelR = 0;
        if (s.getIs_write() == 1) {
            labelR = R.mipmap.icon_label_write;
        }
        if (s.getIs_listen() == 1) {
            labelR = R.mipmap.icon_label_listen;
        }
        if (s.getIs_read() == 1) {
            labelR = R.mipmap.icon_label_read;
        }
        if (s.getIs_writetext() == 1) {
            labelR = R.mipmap.icon_label_writing;
        }
        if (s.getIs_speak() == 1) {
            labelR = R.mipmap.icon_label_writing;
        }
        // When no flag is set, label is not touched and keeps any value it already had.
        if (labelR != 0) {
            label.set(labelR);
        }
        this.showTop.set(View.GONE);
        this.showList.set(View.VISIBLE);
        this.title.set(s.getGoods_h5_name());
        this.image.set(GlideUtils.getImageUrl(s.getOriginal_h5_img_thumb()));
        this.qishu.set("点击量:" + s.getClick_count());
        // parseDouble throws on a null or non-numeric price; "0.00" parses to 0 and shows "免费"
        // (free), while "9.9" shows "9.9元" using the original string.
        double p = Double.parseDouble(s.getShop_price());
        this.price.set(p == 0 ? "免费" : (s.getShop_price() + "元"));
        return this;
    }

    /**
     * Copies only the id, the two names, the image and the price; all other YourLike.Data fields
     * keep their defaults. Used by goLesson and by the child click listener.
     */
    public YourLike.Data transFormData(HomeList.Data.ChildBean s){
        YourLike.Data data = new YourLike.Data();
        data.setGoods_id(s.getGoods_id());
        data.setGoods_h5_name(s.getGoods_h5_name());
        data.setGoods_name(s.getGoods_name());
        data.setOriginal_h5_img(s.getOriginal_h5_img());
        data.setShop_price(s.getShop_price());

        return data;
    }
}

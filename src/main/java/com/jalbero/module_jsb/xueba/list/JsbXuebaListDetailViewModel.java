/*
 * Loads the items for one grade and backs the grade detail screen. setNinaji stores the grade,
 * sets the header icon from gradeRes and sends "REQUEST_XUEBA_LIST_DETAIL" with the token and
 * grade. responseChange turns each returned entry into a JsbXuebaListDetailItemViewModel in
 * dateList, which itemBinding renders with jsb_item_xueba_list_detail. It also adds up the
 * download counts into the header, and null or empty data shows a toast.
 */
package com.jalbero.module_jsb.xueba.list;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.XuebaListDetail;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class JsbXuebaListDetailViewModel extends BaseNetViewModel {

    public JsbXuebaListDetailViewModel(Application application) {
        super(application);
    }

    public final ObservableArrayList<JsbXuebaListDetailItemViewModel> dateList = new ObservableArrayList<>();
    /**
     * Each row's layout gets its item view model through the variable vm.
     */
    public ItemBinding<JsbXuebaListDetailItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.jsb_item_xueba_list_detail);

    public final ObservableField<Integer> gradeImage = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> downloadCount = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();

    /**
     * Eighteen icons stored in pairs per grade number, and the index from
     * StringUtils.getNianjiIndex picks one entry.
     */
    private int[] gradeRes = {com.jalbero.library_res.R.mipmap.icon_1s, com.jalbero.library_res.R.mipmap.icon_1x,
            com.jalbero.library_res.R.mipmap.icon_2s, com.jalbero.library_res.R.mipmap.icon_2x,
            com.jalbero.library_res.R.mipmap.icon_3s, com.jalbero.library_res.R.mipmap.icon_3x,
            com.jalbero.library_res.R.mipmap.icon_4s, com.jalbero.library_res.R.mipmap.icon_4x,
            com.jalbero.library_res.R.mipmap.icon_5s, com.jalbero.library_res.R.mipmap.icon_5x,
            com.jalbero.library_res.R.mipmap.icon_6s, com.jalbero.library_res.R.mipmap.icon_6x,
            com.jalbero.library_res.R.mipmap.icon_7s, com.jalbero.library_res.R.mipmap.icon_7x,
            com.jalbero.library_res.R.mipmap.icon_8s, com.jalbero.library_res.R.mipmap.icon_8x,
            com.jalbero.library_res.R.mipmap.icon_9s, com.jalbero.library_res.R.mipmap.icon_9x};

    private String nianji;

    @Override
    public void onCreate() {
        super.onCreate();
        toolbarCenter.set("学霸小卷");
    }

    private void requestDetail() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("access-token", User.getInstance().getToken());
        map.put("nianji", nianji);

        showDialog();
        sendNetEvent("REQUEST_XUEBA_LIST_DETAIL", map);
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        switch (response.getEventName()) {
            case "REQUEST_XUEBA_LIST_DETAIL":
                XuebaListDetail xuebaListDetail = (XuebaListDetail) response.getT();
                // Null or empty data shows the no-data toast and leaves the list and header as
                // they were.
                if (xuebaListDetail.getData() != null && xuebaListDetail.getData().size()>0)
                    setDate(xuebaListDetail.getData());
                else
                    ToastUtils.showShort("无数据");
                break;

        }
    }

    /**
     * Appends rows to dateList without clearing it first, and sets the header count once after the
     * loop.
     */
    private void setDate(List<XuebaListDetail.Data> data){
        int downCount = 0;
        for (XuebaListDetail.Data item : data) {
            dateList.add(new JsbXuebaListDetailItemViewModel(this).setDate(item));
            // Adds up each entry's downloads, so entries with 3 and 5 give a header of "8次".
            downCount += item.getDown();
        }
        downloadCount.set(downCount + "次");

    }

    /**
     * The grade must be stored before requestDetail, which reads it, and an index outside 0..17
     * throws at the icon lookup before any request is sent.
     */
    public void setNinaji(String nianji ,int index) {
        this.nianji = nianji;
        gradeImage.set(gradeRes[index]);
        requestDetail();
    }
}

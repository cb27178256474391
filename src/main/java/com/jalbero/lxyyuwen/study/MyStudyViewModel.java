/*
 * Drives the my-study screen: it builds the title tiles from labels handed in by the fragment,
 * asks the network layer for the learn history when a user is signed in, and turns the reply into
 * history rows. Replies come back through responseChange keyed by event name; an empty history
 * switches the two visibility flags to the empty state and requests recommended lessons. hasLogin
 * reruns the request or resets the list when the sign-in state is rechecked.
 */
package com.jalbero.lxyyuwen.study;

import android.app.Application;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.LearnHistory;
import com.jalbero.library_base.model.TuijianLesson;
import com.jalbero.library_base.model.User;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MyStudyViewModel extends BaseNetViewModel {

    /**
     * showNodate and showDate hold View.VISIBLE or View.GONE and are set opposite to each other
     * once a history reply or login change has been handled.
     */
    public final ObservableField<Integer> showNodate=new ObservableField<>();
    public final ObservableField<Integer> showDate=new ObservableField<>();

    /**
     * Four backgrounds and five icons; setTitles picks from each with the index modulo its length.
     */
    private int[] bgs={
            R.mipmap.icon_buyed,
            R.mipmap.icon_study_title_2,
            R.mipmap.icon_study_title_3,
            R.mipmap.icon_study_title_4};

    private int [] titleIcons={
            R.mipmap.icon_study_history,
            R.mipmap.icon_buy_car,
            R.mipmap.icon_study_download,
            R.mipmap.icon_study_rank,
            R.mipmap.icon_study_score
    };


    public final ObservableField<Integer> color=new ObservableField<>();
    //title适配器
    public final ItemBinding<MyStudyTitleItemViewModel> titleItemBinding= ItemBinding.of(BR.vm, R.layout.app_item_study_title);
    public final ObservableArrayList<MyStudyTitleItemViewModel> titleDateList=new ObservableArrayList<>();
    //history适配器
    public final ItemBinding<MyStudyHistoryItemViewModel> listItemBinding= ItemBinding.of(BR.vm, R.layout.app_item_study_history);
    public final ObservableArrayList<MyStudyHistoryItemViewModel> dateList=new ObservableArrayList<>();


    public MyStudyViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        color.set(Color.WHITE);

        showNodate.set(View.VISIBLE);

        if(User.getInstance().hasUser()){
            requestLearnHistory();
        }else{
            showUnLogin();
        }
    }

    private void requestLearnHistory() {
        ArrayMap<String,String> arrayMap=new ArrayMap<>();
        // The token is read from the sp_token preferences under access_token and sent as the
        // access-token parameter.
        arrayMap.put("access-token",SPUtils.getInstance("sp_token").getString("access_token"));
        sendNetEvent("REQUEST_LEARN_HISTORY",arrayMap);
    }


    public void setTitles(String[] titles) {
        for (int i=0;i<titles.length;i++){
            // Only the first tile shows the history marker. With five labels, index 4 takes
            // titleIcons[4] and bgs[4 % 4] = bgs[0], so the fifth tile reuses the first
            // background.
            MyStudyTitleItemViewModel itemViewModel=new MyStudyTitleItemViewModel(this,titles[i],titleIcons[i%titleIcons.length],bgs[i%bgs.length],i==0);
            titleDateList.add(itemViewModel);
        }
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        // Event names are compared ignoring case; both checks run, so a reply reaches only the
        // handler whose name it carries.
        if(netResponse.getEventName().equalsIgnoreCase("REQUEST_LEARN_HISTORY")){
            LEARN_HISTORY(netResponse);
        }
        if(netResponse.getEventName().equalsIgnoreCase("REQUEST_TUIJIAN_LESSON")){
            TUIJIAN_LESSON(netResponse);
        }
    }

    private void TUIJIAN_LESSON(NetResponse netResponse) {
        TuijianLesson lesson= (TuijianLesson) netResponse.getT();
    }

    /**
     * Each response replaces dateList. The response must carry a non-null data list.
     */
    private void LEARN_HISTORY(NetResponse netResponse) {
        LearnHistory learnHistory= (LearnHistory) netResponse.getT();
        dateList.clear();
        for (LearnHistory.Data data:learnHistory.getData()){
            MyStudyHistoryItemViewModel historyItemViewModel=new MyStudyHistoryItemViewModel(this).setDate(data);
            dateList.add(historyItemViewModel);
        }
        if(dateList.size()>0){
            showDate.set(View.VISIBLE);
            showNodate.set(View.GONE);
        }else{
            showDate.set(View.GONE);
            showNodate.set(View.VISIBLE);
            //请求推荐列表
            requestTuijian();
        }
    }

    private void requestTuijian() {
        ArrayMap<String,String> arrayMap=new ArrayMap<>();
        arrayMap.put("access-token",SPUtils.getInstance("sp_token").getString("access_token"));
        // The loading dialog is shown only for the recommendation request, not for the history
        // request.
        showDialog();
        sendNetEvent("REQUEST_TUIJIAN_LESSON",arrayMap);

    }

    private void showUnLogin() {
    }

    @Override
    protected void hasLogin() {
        super.hasLogin();
        //如果登录了，请求数据
        if(User.getInstance().hasUser()){
            requestLearnHistory();
        }else{
            dateList.clear();
            showDate.set(View.GONE);
            showNodate.set(View.VISIBLE);
            requestTuijian();
        }
    }
}

/*
 * Loads the national ranking list and, for a logged-in user, that user's own rank, then exposes
 * both to data binding. onCreate sends one or two network events keyed by name. responseChange
 * matches the same names: it turns the national list into numbered row view models and fills the
 * header fields name, rank and rankNumber. Guests get the header hidden through hasUser.
 */
package com.jalbero.library_breaking_through.list;

import android.app.Application;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.config.BreakingThroughConfig;
import com.jalbero.library_base.model.MyRank;
import com.jalbero.library_base.model.NationalList;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_breaking_through.BR;
import com.jalbero.library_breaking_through.R;
import com.jalbero.library_mvvm.utils.SPUtils;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BreakingListViewModel extends BaseNetViewModel {
    /**
     * Rows in server order; each response appends to the list and nothing here clears it.
     */
    public final ObservableArrayList<ListItemViewModel> dateList = new ObservableArrayList<>();

    /**
     * Each row binds to the row layout through its viewModel variable.
     */
    public ItemBinding<ListItemViewModel> itemBinding = ItemBinding.of(BR.viewModel,R.layout.breaking_item_list);


    // 头布局
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String > rank = new ObservableField<>();
    public final ObservableField<String> rankNumber = new ObservableField<>();
    /**
     * Holds a view visibility value: 0 (View.VISIBLE) for a logged-in user, View.GONE otherwise.
     */
    public final ObservableField<Integer> hasUser = new ObservableField<>();

    public BreakingListViewModel(Application application) {
        super(application);
    }

    @Override
    protected String setPageName() {
        return this.toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArrayMap<String,String> params = new ArrayMap<>();
        String token = SPUtils.getInstance("sp_token").getString("access_token");

        params.put("shuji", BreakingThroughConfig.getShuji());
        // Sent for every user, with only the shuji parameter and no token.
        sendNetEvent("request_national_list",params);
        if(User.getInstance().hasUser()) {
            hasUser.set(0);
            showDialog("加载...");
            ArrayMap<String,String> rankParams = new ArrayMap<>();
            rankParams.put("access-token",token);
            rankParams.put("shuji",BreakingThroughConfig.getShuji());
            sendNetEvent("request_my_rank_list",rankParams);
        }else {
            hasUser.set(View.GONE);
        }
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        switch (response.getEventName()){
            case "request_national_list":
                NationalList data = (NationalList) response.getT();
                List<NationalList.Data.ListBean> beans = data.getData().getList();
                for (int i=0;i < beans.size();i++){
                    // Rank numbers start at 1, so the bean at index 0 becomes row "1".
                    ListItemViewModel item = new ListItemViewModel(this,i+1,beans.get(i));
                    dateList.add(item);
                }
                break;
            case "request_my_rank_list":
                MyRank rank = (MyRank) response.getT();
                name.set(rank.getData().getUserdata().getUsername());
                // Wraps the rank number as 第N名; for example, rank 3 becomes "第3名".
                this.rank.set("第" + rank.getData().getUserdata().getRank() + "名");
                // This overwrites any rankNumber the list activity set from its intent extra.
                rankNumber.set(StringUtils.getPrettyNumber(rank.getData().getUserdata().getDefeng()));
                break;
        }
    }
}

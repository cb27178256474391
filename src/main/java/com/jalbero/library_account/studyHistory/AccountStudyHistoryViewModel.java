/*
 * Loads the user's learning history once on creation and turns it into a grouped list: records are
 * sorted newest date first, and consecutive records with the same time key share one header on the
 * group's first row and one footer on its last row.
 */
package com.jalbero.library_account.studyHistory;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;

import com.jalbero.library_account.BR;
import com.jalbero.library_account.R;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.LearnHistory;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.utils.SPUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AccountStudyHistoryViewModel extends BaseNetViewModel {

    public final ObservableArrayList<AccountStudyHistoryItemViewModel> list = new ObservableArrayList<>();
    public final ItemBinding<AccountStudyHistoryItemViewModel> listBinding = ItemBinding.of(BR.vm, R.layout.account_item_history);

    public AccountStudyHistoryViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The token stored in the sp_token preferences travels as the access-token parameter; the
        // base class dismisses the dialog shown afterwards when the matching response arrives.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        sendNetEvent("REQUEST_LEARN_HISTORY", arrayMap);
        showDialog();
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        if (netResponse.getEventName().equalsIgnoreCase("REQUEST_LEARN_HISTORY")) {
            LearnHistory learnHistory = (LearnHistory) netResponse.getT();
            // A missing or empty data list leaves the list untouched.
            if (learnHistory != null && learnHistory.getData() != null && learnHistory.getData().size() > 0) {
                LogUtils.e("history", "get:" + learnHistory.getData().toString());
                List<LearnHistory.Data> dataList = resetListByTime(learnHistory);
                LogUtils.e("history", "resetListByTime :" + dataList.toString());
                // ghost holds the time key of the group being built; a record whose key differs
                // starts a new group.
                String ghost = "";
                for (int i = 0; i < dataList.size(); i++) {
                    LearnHistory.Data data = dataList.get(i);
                    data.setUpdate_time(data.getUpdate_time());
                    AccountStudyHistoryItemViewModel item = new AccountStudyHistoryItemViewModel(this).setDate(data);
                    // With keys A, A, B: row 0 opens a header and ghost becomes A, row 1 gets no
                    // header, row 2 opens a header and gives row 1 its footer, and row 2 also gets
                    // a footer as the last row.
                    if (!data.getTime().equals(ghost)) {
                        item.setShowTop(true);
                        ghost = data.getTime();
                        if (i > 0) {
                            // list.get(i - 1) is the previous record only while list was empty
                            // when the loop began, so each row index equals i.
                            list.get(i - 1).setShowBottom(true);
                        }
                    } else {
                        item.setShowTop(false);
                    }
                    if (i == dataList.size() - 1) {
                        item.setShowBottom(true);
                    }
                    list.add(item);
                }
            }
        }
    }

    /**
     * Sorts the response's own list in place and returns that same list.
     */
    public List<LearnHistory.Data> resetListByTime(LearnHistory p) {
        List<LearnHistory.Data> data = p.getData();
        Collections.sort(data, new Comparator<LearnHistory.Data>() {
            @Override
            public int compare(LearnHistory.Data o1, LearnHistory.Data o2) {
                try {
                    // Only the text before the first space is read, split on '-' into year, month
                    // and day, so records on the same date compare equal whatever their time of
                    // day; Collections.sort is stable, so those keep their server order.
                    String o1Time = o1.getUpdate_time().split(" ")[0];
                    int o1Year = Integer.parseInt(o1Time.split("-")[0]);
                    int o1Month = Integer.parseInt(o1Time.split("-")[1]);
                    int o1Day = Integer.parseInt(o1Time.split("-")[2]);
                    String o2Time = o2.getUpdate_time().split(" ")[0];
                    int o2Year = Integer.parseInt(o2Time.split("-")[0]);
                    int o2Month = Integer.parseInt(o2Time.split("-")[1]);
                    int o2Day = Integer.parseInt(o2Time.split("-")[2]);
                    // newest date first
                    if (o1Year != o2Year) {
                        // Fields are compared in turn, larger first: with equal years and months 3
                        // and 12, the month 12 record sorts ahead.
                        return o1Year > o2Year ? -1 : 1;
                    } else if (o1Month != o2Month) {
                        return o1Month > o2Month ? -1 : 1;
                    } else if (o1Day != o2Day) {
                        return o1Day > o2Day ? -1 : 1;
                    }
                    return 0;
                } catch (Exception e) {
                    // A missing or malformed time is logged and sorts o1 after o2.
                    LogUtils.e("history", "sort exception " + e.getMessage());
                    return 1;
                }
            }
        });
        return data;
    }

}

/*
 * Requests a notice when its onCreate runs and shows the result: the REQUEST_MARKET_NOTICE
 * response sets the toolbar title and noticeContent from the returned data.
 */
package com.jalbero.module_market.notice;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.MarketNotice;

public class MarketNoticeViewModel extends BaseNetViewModel {

    public final ObservableField<String> noticeContent = new ObservableField<>();

    public MarketNoticeViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Requested once per onCreate, with showDialog called first.
        requestNotice();
    }

    private void requestNotice() {
        showDialog();
        sendNetEvent("REQUEST_MARKET_NOTICE");
    }

    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        switch (netResponse.getEventName()) {
            case "REQUEST_MARKET_NOTICE":
                MarketNotice data = (MarketNotice) netResponse.getT();
                // A null response or missing data leaves title and content unchanged.
                if (data == null || data.getData() == null) return;
                setNoticeDate(data.getData());
                break;
        }

    }

    /**
     * Public, so a caller can also set the notice directly; a null argument is ignored.
     */
    public void setNoticeDate(MarketNotice.Data data) {
        if (data == null) return;
        toolbarCenter.set(data.getTitle());
        noticeContent.set(data.getContent());
    }
}

/*
 * Fills one list of row view models, bound through itemBinding, in one of two ways: setDate builds
 * rows straight from the dates it is given, and setBookId loads the lesson's guide. setBookId
 * first asks TeacherBookTemp's cache. Only on a miss does it send REQUEST_JJ_ESSAY_DETAIL, whose
 * answer responseChange stores in that cache before building rows. Guide rows pass through the
 * childType filter, so setChildType must run before setBookId for a cached guide to be filtered.
 * getDefineVideoView lends a single DefineVideoView to the rows, and the page's pause and destroy
 * callbacks pause and release it.
 */
package com.jalbero.module_jsb.jjzw;

import android.app.Application;
import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.databinding.ObservableArrayList;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.model.JJZhiZhao;
import com.jalbero.library_base.model.JsbEssay;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The essays of one group, as video or text rows, from the list page's json or, from search, from
 * the lesson's essay guide (bookid): its pieces of the child type asked for, or all of them. One
 * player is handed from row to row.
 */
public class JsbJJZWDetailViewModel extends BaseNetViewModel {
    public final ItemBinding<JsbJJZWDetailItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.jsb_item_jjzw_detail);
    public final ObservableArrayList<JsbJJZWDetailItemViewModel> items = new ObservableArrayList<>();
    /**
     * Null means no filter; a set value keeps only guide pieces whose child type equals it
     * exactly, case included.
     */
    private String childType;
    /**
     * Kept so responseChange can file the answer in the cache under the id that was asked for.
     */
    private String bookId;
    private DefineVideoView defineVideoView;

    public JsbJJZWDetailViewModel(Application application) {
        super(application);
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    /**
     * Replaces every row with one per date, in list order; childType is not applied on this path.
     */
    public void setDate(List<JsbEssay.Date> dates) {
        items.clear();
        for (JsbEssay.Date date : dates) {
            items.add(new JsbJJZWDetailItemViewModel(this).setDate(date));
        }
    }

    /** Takes the guide from TeacherBookTemp's cache, or asks for it and caches it. */
    public void setBookId(String bookId) {
        this.bookId = bookId;
        List<JJZhiZhao.DataBean> cached = TeacherBookTemp.getInstance().getZhiZhaos(bookId);
        // A cache hit builds the rows at once, with no request and no loading dialog.
        if (cached != null) {
            setZhiZhao(cached);
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("bookid", bookId);
        params.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        showDialog();
        sendNetEvent("REQUEST_JJ_ESSAY_DETAIL", params);
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        if (response.getEventName().equals("REQUEST_JJ_ESSAY_DETAIL")) {
            JJZhiZhao zhiZhao = (JJZhiZhao) response.getT();
            // Cached before the rows are built, so a later setBookId with the same id is served
            // from TeacherBookTemp.
            TeacherBookTemp.getInstance().addJJZhiZhao(bookId, zhiZhao.getData());
            setZhiZhao(zhiZhao.getData());
        }
    }

    private void setZhiZhao(List<JJZhiZhao.DataBean> dataBeans) {
        items.clear();
        for (JJZhiZhao.DataBean bean : dataBeans) {
            // With childType "2", a piece of child type "2" is kept and one of "3" is dropped;
            // with childType null every piece is kept.
            if (childType == null || bean.getChildtype().equals(childType)) {
                items.add(new JsbJJZWDetailItemViewModel(this).setDate(bean));
            }
        }
    }

    /** The player, taken back from the row that shows it. */
    public DefineVideoView getDefineVideoView() {
        // The first call builds the player on the application context and returns it without
        // scanning rows, since no row can hold it yet.
        if (defineVideoView == null) {
            defineVideoView = new DefineVideoView(LxyApplication.application);
            return defineVideoView;
        }
        // Each row that still holds the player gets its cover and play button back before the
        // player moves.
        for (JsbJJZWDetailItemViewModel item : items) {
            if (item.checkVideoView() != null) {
                item.showNoVideoView();
            }
        }
        // A view that still has a parent cannot be added to another, so it is detached here for
        // the caller's row.
        if (defineVideoView.getParent() != null) {
            ((ViewGroup) defineVideoView.getParent()).removeView(defineVideoView);
        }
        return defineVideoView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player exists only after the first getDefineVideoView, hence the null check.
        if (defineVideoView != null) {
            defineVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (defineVideoView != null) {
            defineVideoView.release();
            // Cleared so a later getDefineVideoView builds a new player instead of reusing a
            // released one.
            defineVideoView = null;
        }
    }
}

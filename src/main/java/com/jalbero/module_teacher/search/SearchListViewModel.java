/*
 * Runs keyword searches for one search type and turns the responses into row view models in
 * dateList, which the list binds through itemBinding. The type set by setType fixes both the row
 * layout and the network event: "lesson" sends REQUEST_SEARCH_LESSON, and any other type sends
 * REQUEST_SEARCH with the type as a parameter. isRequesting allows only one request at a time and
 * is cleared in responseChange or noDate. Those handlers also stop the refreshing indicator,
 * broadcast "searchDown" and show or hide the empty view on baseNetFragment, which the owning
 * fragment sets in initData.
 */
package com.jalbero.module_teacher.search;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.SearchLesson;
import com.jalbero.library_base.model.SearchList;
import com.jalbero.library_base.model.SearchTdXk;
import com.jalbero.library_base.model.search.SearchJJAloud;
import com.jalbero.library_base.model.search.SearchJJEssay;
import com.jalbero.library_base.model.search.SearchJJRead;
import com.jalbero.library_base.model.search.SearchJJWrite;
import com.jalbero.library_base.model.search.SearchKJ;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_res.wight.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SearchListViewModel extends BaseNetViewModel {

    /**
     * Rows shown by the list, all of the kind that matches the current type; cleared whenever the
     * type changes or a new result arrives.
     */
    public ObservableArrayList<ItemViewModel> dateList = new ObservableArrayList<>();
    public ItemBinding itemBinding;
    public ObservableField<SwipeRefreshLayout.OnRefreshListener> refresh = new ObservableField<>();
    public final ObservableField<Boolean> refreshing = new ObservableField<>();
    public final BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            LogUtils.e("search","refresh ");
        }
    });
    public ObservableField<LoadMoreRecyclerView.LoadMoreCallBack> loadMore = new ObservableField<>();

    private String searchContent;
    private boolean isRequesting = false;
    /**
     * The type at the moment the last request was sent; a REQUEST_SEARCH response is dropped if
     * type has changed since then.
     */
    private String requestType;
    private List<SearchList.Data> dataList;

    private String type = "课文朗读";
    /**
     * Per-type result caches: the aloud and read lists are refilled on each response of their
     * type, and noDate clears the list of the current type.
     */
    private List<SearchJJAloud.Data> searchJJAloudList = new ArrayList<>();
    private List<SearchJJEssay.Data> searchJJEssayList = new ArrayList<>();
    private List<SearchJJRead.Data> searchJJReadList = new ArrayList<>();
    private List<SearchJJWrite.Data> searchJJWriteList = new ArrayList<>();
    private List<SearchLesson.Data> searchLessonList = new ArrayList<>();
    private List<SearchKJ.Data> searchKjList = new ArrayList<>();
    private boolean hasMore = false;
    private int curIndex;

    public SearchListViewModel(Application application) {
        super(application);
    }

    /**
     * Called by the fragment before any request; rebuilding the item binding also clears dateList,
     * so rows of the old type are never shown with the new layout.
     */
    public void setType(String type) {
        LogUtils.e("searchType", type + "");
        this.type = type;
        setItemBinding();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Builds the binding from the current type; without a setType call, the initial value
        // matches no case and falls to the default layout.
        setItemBinding();
        refresh.set(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Calls search directly, so a swipe made while a request is running, or with no
                // content, just turns refreshing off.
                search();
            }
        });
        loadMore.set(new LoadMoreRecyclerView.LoadMoreCallBack() {
            @Override
            public void loadMore() {
            }
        });
    }


    private boolean search() {
        // Refuses when type or content is empty or a request is still running, and turns
        // refreshing off in that case.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(searchContent) || isRequesting) {
            refreshing.set(false);
            return false;
        } else {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("keywords", searchContent);
            String event;
            isRequesting = true;
            // Remembered so that responseChange can tell whether type changed while this request
            // was running.
            requestType = type;
            // Lesson searches use their own event and send only the keywords; every other type
            // also sends itself as the type parameter.
            if ("lesson".equalsIgnoreCase(type)) {
                event = "REQUEST_SEARCH_LESSON";
            } else {
                event = "REQUEST_SEARCH";
                params.put("type", type);
            }
            sendNetEvent(event, params);
            return true;
        }
    }

    private void setItemBinding() {
        // Does nothing for an empty type, leaving the previous binding and rows in place.
        if (TextUtils.isEmpty(type) || this.dateList == null) return;
        dateList.clear();
        // Maps each type to its row layout; unlisted types, including mrtd and zjxk, get the
        // kejian item layout, which matches the SearchKejianItemViewModel rows built for them in
        // responseChange.
        switch (type) {
            case "lxyjjyd":
                itemBinding = ItemBinding.of(com.jalbero.module_teacher.BR.vm, com.jalbero.module_teacher.R.layout.teacher_search_read_item);
                break;
            case "lxyxiezi":
                itemBinding = ItemBinding.of(com.jalbero.module_teacher.BR.vm, com.jalbero.module_teacher.R.layout.teacher_search_write_item);
                break;
            case "jjld":
                itemBinding = ItemBinding.of(com.jalbero.module_teacher.BR.vm, com.jalbero.module_teacher.R.layout.teacher_search_aloud_item);
                break;
            case "lesson":
                itemBinding = ItemBinding.of(com.jalbero.module_teacher.BR.vm, com.jalbero.module_teacher.R.layout.teacher_search_lesson_item);
                break;
            case "lxyzwk":
                itemBinding = ItemBinding.of(com.jalbero.module_teacher.BR.vm, com.jalbero.module_teacher.R.layout.teacher_search_essay_item);
                break;
            default:
                itemBinding = ItemBinding.of(com.jalbero.module_teacher.BR.vm, com.jalbero.module_teacher.R.layout.teacher_search_kejian_item);
                break;

        }
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;


    }

    public void requestSearch() {
        LogUtils.e("search", "开始搜索 " + searchContent);
        // search checks isRequesting as well; this early return skips that call and leaves
        // refreshing as it is.
        if (isRequesting) {
            return;
        }
        // refreshing is turned on only when a request was really sent, because search turns it off
        // when it refuses.
        if (search()) {
            refreshing.set(true);
        }
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        if (response.getEventName().equalsIgnoreCase("REQUEST_SEARCH")) {
            // The request flag and the indicator are reset before the type check, so a stale
            // response still frees the next request.
            isRequesting = false;
            refreshing.set(false);
            // Listeners are told the search ended even when the result is then dropped as stale.
            Messenger.getDefault().send("", "searchDown");
            if (!TextUtils.equals(type, requestType)) {
                return;
            }
            dateList.clear();
            // mrtd and zjxk share the SearchTdXk payload with the kejian row, and unlisted types
            // fall through to the SearchKJ payload with the same row class.
            switch (type) {
                case "mrtd":
                case "zjxk":
                    SearchTdXk tdXk = (SearchTdXk) response.getT();
                    if (tdXk != null && tdXk.getData() != null) {
                        for (SearchTdXk.Data datum : tdXk.getData()) {
                            dateList.add(new SearchKejianItemViewModel(this, datum, searchContent, type));
                        }
                    }
                    break;
                case "lxyzwk":
                    for (SearchJJEssay.Data data : ((SearchJJEssay) response.getT()).getData()) {
                        dateList.add(new SearchEssayItemViewModel(this, data, searchContent));
                    }

                    break;
                case "jjld":

                    SearchJJAloud  jjAloud = (SearchJJAloud) response.getT();
                    searchJJAloudList.clear();
                    searchJJAloudList.addAll(jjAloud.getData());
                    for (SearchJJAloud.Data bookName : jjAloud.getData()) {
                        dateList.add(new SearchAloudItemViewModel(this, bookName, searchContent));
                    }
                    break;
                case "lxyjjyd":
                    SearchJJRead jjRead = (SearchJJRead) response.getT();
                    searchJJReadList.clear();
                    searchJJReadList.addAll(jjRead.getData());
                    for (SearchJJRead.Data bookName : jjRead.getData()) {
                        dateList.add(new SearchReadItemViewModel(this, bookName, searchContent));
                    }
                    break;
                case "lxyxiezi":
                    SearchJJWrite jj = (SearchJJWrite) response.getT();
                    searchJJWriteList.clear();
                    // Each entry under other becomes one row, and these rows come before the
                    // grouped lesson characters.
                    for (SearchJJWrite.Data.OtherBean other : jj.getData().getOther()) {
                        dateList.add(new SearchWriteItemViewModel(this, other, searchContent));
                    }
                    if (jj.getData().getKewen().size() > 0) {
                        // Each inner list is one lesson; its characters are laid out four to a
                        // row, and every row takes the lesson name and id from the first entry.
                        for (List<SearchJJWrite.Data.KewenBean> kewenBeans : jj.getData().getKewen()) {
                            if (kewenBeans.size() > 0) {
                                // Only the first row of a lesson carries the book name and search key
                                boolean yclude = false;
                                // Each row shows up to four characters
                                for (int i = 0; i < kewenBeans.size() / 4 + 1; i++) {
                                    int index = i * 4;
                                    // The loop bound adds one pass for a partial last row, so when
                                    // the size is a multiple of four the extra pass lands past the
                                    // end: with 8 entries the passes start at 0, 4 and 8, and the
                                    // third breaks here; with 9 entries the third row holds only
                                    // entry 8.
                                    if (index >= kewenBeans.size()) {
                                        break;
                                    }
                                    LogUtils.e("addText", "i:" + i + ",index:" + index + ",zi:" + kewenBeans.get(index).getFilename());
                                    SearchWriteItemViewModel model;
                                    // Later rows of a lesson use the shorter constructor, which
                                    // takes no book name and no search key.
                                    if (yclude) {
                                        model = new SearchWriteItemViewModel(this, kewenBeans.get(0).getKewenname(), kewenBeans.get(0).getKewen_id());
                                    } else {
                                        model = new SearchWriteItemViewModel(this, kewenBeans.get(0).getBookname(), kewenBeans.get(0).getKewenname(), kewenBeans.get(0).getKewen_id(), searchContent);
                                        yclude = true;
                                    }


                                    model.set1Text(kewenBeans.get(index).getFilename());
                                    // Slots two to four are filled only while entries remain, so
                                    // the last row of a lesson may leave some of them unset.
                                    if (index + 1 < kewenBeans.size()) {
                                        model.set2Text(kewenBeans.get(index + 1).getFilename());
                                        LogUtils.e("addText", "i:" + i + ",index:" + (index + 1) + ",zi:" + kewenBeans.get(index + 1).getFilename());
                                    }
                                    if (index + 2 < kewenBeans.size()) {
                                        model.set3Text(kewenBeans.get(index + 2).getFilename());
                                        LogUtils.e("addText", "i:" + i + ",index:" + (index + 2) + ",zi:" + kewenBeans.get(index + 2).getFilename());
                                    }
                                    if (index + 3 < kewenBeans.size()) {
                                        model.set4Text(kewenBeans.get(index + 3).getFilename());
                                        LogUtils.e("addText", "i:" + i + ",index:" + (index + 3) + ",zi:" + kewenBeans.get(index + 3).getFilename());
                                    }
                                    dateList.add(model);
                                }
                            }
                        }
                    }
                    break;

                default:
                    SearchKJ kj = (SearchKJ) response.getT();
                    if (kj != null && kj.getData() != null) {
                        for (SearchKJ.Data datum : kj.getData()) {
                            dateList.add(new SearchKejianItemViewModel(this, datum, searchContent, type));
                        }
                    }
                    break;


            }
            // The empty view follows the row count after filling, so a payload with no entries
            // also shows it.
            if (dateList.size() == 0) {
                baseNetFragment.showEmptyView();
            } else {
                baseNetFragment. removeEmptyView();
            }
        }
        LogUtils.e("getSearch", type + "," + response.getEventName());
        // Lesson responses free the request flag and stop the indicator whatever the current type
        // is.
        if (response.getEventName().equalsIgnoreCase("REQUEST_SEARCH_LESSON")) {
            isRequesting = false;
            refreshing.set(false);
        }
        // Rows are rebuilt only while the type is still lesson; otherwise the result is ignored
        // once the flags above are reset.
        if (response.getEventName().equalsIgnoreCase("REQUEST_SEARCH_LESSON") && "lesson".equalsIgnoreCase(type)) {
            Messenger.getDefault().sendNoMsgToTarget("searchDown");
            isRequesting = false;
            refreshing.set(false);
            SearchLesson  less = (SearchLesson) response.getT();
            dateList.clear();
            for (SearchLesson.Data data : less.getData()) {
                dateList.add(new SearchLessonItemViewModel(this, data, searchContent));
            }
            if (dateList.size() == 0) {
                baseNetFragment.showEmptyView();
            } else {
                baseNetFragment. removeEmptyView();
            }
        }
    }

    @Override
    protected void noDate(String eventName, String details) {
        super.noDate(eventName, details);
        // For a general search with no data, the current type's cache and the rows are cleared and
        // the empty view is shown.
        if (eventName.equalsIgnoreCase("REQUEST_SEARCH")) {
            Messenger.getDefault().sendNoMsgToTarget("searchDown");
            isRequesting = false;
            refreshing.set(false);
            switch (type) {
                case "jjld":
                    searchJJAloudList.clear();
                    break;
                case "lxyjjyd":
                    searchJJReadList.clear();
                    break;
                case "lxyxiezi":
                    searchJJWriteList.clear();
                    break;
                default:
                    break;
            }
            dateList.clear();
            baseNetFragment.showEmptyView();
        }
        // A lesson search with no data clears the rows and shows the empty view without checking
        // the current type.
        if(eventName.equalsIgnoreCase("REQUEST_SEARCH_LESSON") ){
            Messenger.getDefault().sendNoMsgToTarget("searchDown");
            dateList.clear();
            isRequesting = false;
            refreshing.set(false);
            baseNetFragment.showEmptyView();
        }
    }
}

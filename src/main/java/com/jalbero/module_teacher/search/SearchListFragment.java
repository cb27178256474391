/*
 * Hosts the results list for a single search type and decides when its view model sends a request.
 * Search content can arrive before or after the view model exists: setSearchContent passes it on
 * at once when it can, and otherwise keeps it in searContent for initData to apply. The hidden and
 * hasRequest flags hold the request back while the list is not visible, and setShow sends the
 * deferred request once the list becomes visible. resetRequestDate clears hasRequest so the next
 * setShow(true) searches again.
 */
package com.jalbero.module_teacher.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbero.library_base.base.BaseNetFragment;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_res.wight.LxySwipeRefreshLayout;
import com.jalbero.module_teacher.R;
import com.jalbero.module_teacher.databinding.TeacherFragmentSearchListBinding;

public class SearchListFragment extends BaseNetFragment<TeacherFragmentSearchListBinding, SearchListViewModel> {

    private String type;
    private String searContent;
    /**
     * Updated by onHiddenChanged and setShow; while it is true, new content is stored in the view
     * model but no search is sent.
     */
    private boolean hidden = false;
    /**
     * True once a request has gone out for the current content; setShow checks it so it does not
     * send a second one.
     */
    private boolean hasRequest = false;
    private boolean save = true;
    private LxySwipeRefreshLayout refresh;

    public SearchListFragment() {
    }

    public SearchListFragment(String type) {
        this.type = type;
        LogUtils.e("searchType", type + "");
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores type and content when the saved bundle holds a type string, and clears
        // hasRequest so initData or setShow searches again.
        if (savedInstanceState != null&&savedInstanceState.getString("type")!=null) {
            type = savedInstanceState.getString("type");
            LogUtils.e("searchType", type + "");
            searContent = savedInstanceState.getString("content");
            hasRequest = false;
        }
        return R.layout.teacher_fragment_search_list;
    }

    @Override
    public int initVariableId() {
        return com.jalbero.module_teacher.BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        // Hands the content view to the base fragment, then links the view model back to this
        // fragment so it can show or remove the empty view when results arrive.
        setContent(binding.getRoot().findViewById(R.id.content));
        viewModel.setBaseNetFragment(this);
        // setType runs before any request because it chooses the row layout and clears the list.
        viewModel.setType(type);
        if (!TextUtils.isEmpty(searContent)) {
            viewModel.setSearchContent(searContent);
            if (!hidden) {
                hasRequest = true;
                viewModel.requestSearch();

            }

        }
        if (binding.getRoot() != null) {
            refresh = binding.getRoot().findViewById(R.id.refresh);
            // Pull-to-refresh is switched off here, and the listener only logs.
            refresh.setEnabled(false);
            refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    LogUtils.e("search","refresh ");
                }
            });
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
    }

    public void setSearchContent(String content) {
        // viewModel is null until the base class creates it, so content that arrives earlier is
        // kept in searContent for initData.
        if (viewModel != null) {
            viewModel.setSearchContent(content);
            if (!hidden) {
                hasRequest = true;
                viewModel.requestSearch();

            }
        } else {
            this.searContent = content;
        }

    }

    public void setShow(boolean show) {
        hidden = !show;
        // Sends only when the list becomes visible with no request yet for its content; later
        // setShow(true) calls do nothing until resetRequestDate runs.
        if (!hidden && !hasRequest && viewModel != null) {
            viewModel.requestSearch();
            hasRequest = true;
        }
    }

    public void resetRequestDate() {
        hasRequest = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void setSaved(boolean b) {
        this.save = b;
    }
}

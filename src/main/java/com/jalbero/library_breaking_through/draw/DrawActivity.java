/*
 * Runs the picture-book practice screen on top of DrawViewModel. initData builds the book chooser
 * and maps the messenger events Next_question, finish_page and practice_size to next, finish and
 * start. start fixes the page count and start time and runs a one-second main-thread clock that
 * writes the elapsed time into the view model. It also keeps the progress text and bar in step
 * with the pager. next pages forward until the last page, then ends the run, and onDestroy stops
 * the clock.
 */
package com.jalbero.library_breaking_through.draw;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.box.DrawPracticeBox;
import com.jalbero.library_base.config.BreakingThroughConfig;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_breaking_through.BR;
import com.jalbero.library_breaking_through.R;
import com.jalbero.library_breaking_through.databinding.BreakingActivityDrawBinding;
import com.jalbero.library_res.wight.PracticeViewPager;

import java.util.List;

/**
 * Picture-book breaking: pick a book, answer its questions page by page, then save the result
 * (logged in) and show the result page. In wrong-book mode it replays the stored wrong answers and
 * goes back to the result page with RESULT_OK.
 */
@Route(path = "/polyphonic/draw")
public class DrawActivity extends BaseReactiveActivity<BreakingActivityDrawBinding, DrawViewModel> {

    /**
     * Bound to the main looper so that tick can write view-model fields and re-post itself on the
     * UI thread.
     */
    private final Handler clock = new Handler(Looper.getMainLooper());
    private PracticeViewPager viewPager;
    private ProgressBar progressBar;
    /**
     * Page count set by start; it stays 0 until then, which showProgress guards against.
     */
    private int total;
    private long startTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Elapsed whole seconds. For example, a start at 10000 ms and a current time of 75500
            // ms give 65500 / 1000 = 65.
            viewModel.time.set(StringUtils.getTimeByLong((System.currentTimeMillis() - startTime) / 1000));
            clock.postDelayed(this, 1000);
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.breaking_activity_draw;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progress);
        showBooks();
        setCallBack((event, data) -> {
            switch (event) {
                case "Next_question":
                    next();
                    break;
                case "finish_page":
                    finish();
                    break;
                case "practice_size":
                    start((Integer) data);
                    break;
            }
        });
        addMessengerEvent("Next_question");
        addMessengerEvent("finish_page");
        addMessengerEvent("practice_size", Integer.class);
        // The view model built the wrong-book pages before this page listened for their count.
        if (User.RESET_WRONG) {
            start(viewModel.items.size());
        }
    }

    private void showBooks() {
        LinearLayout books = findViewById(R.id.books);
        List<String> names = viewModel.books.get();
        for (int i = 0; names != null && i < names.size(); i++) {
            TextView book = (TextView) getLayoutInflater().inflate(R.layout.breaking_item_book, books, false);
            book.setText(names.get(i));
            book.setSelected(i == viewModel.selectIndex.get());
            // Copied into an effectively final local so that each click handler keeps its own
            // position.
            int index = i;
            book.setOnClickListener(v -> {
                for (int j = 0; j < books.getChildCount(); j++) {
                    books.getChildAt(j).setSelected(j == index);
                }
                viewModel.selectIndex.set(index);
                viewModel.setSelectBook(names.get(index));
            });
            books.addView(book);
        }
    }

    private void start(int size) {
        total = size;
        startTime = System.currentTimeMillis();
        // Removing first keeps a single tick chain running if start is called again, so the clock
        // never advances twice per second.
        clock.removeCallbacks(tick);
        clock.post(tick);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showProgress(position);
            }
        });
        // The listener fires only on later page changes, so the current page is shown here.
        showProgress(viewPager.getCurrentItem());
    }

    private void showProgress(int index) {
        viewModel.progress.set((index + 1) + "/" + total);
        // The bar is skipped when total is 0, which avoids dividing by zero; the text is still
        // written. For example, index 2 of 8 shows 3/8, and the bar gets (2 + 1) * 100 / 8 = 37 by
        // integer division.
        if (total > 0) {
            progressBar.setProgress((index + 1) * 100 / total);
        }
    }

    /**
     * Moves to the next page; after the last one it saves the answers when logged in (the view
     * model then opens the result page) or opens the result page at once.
     */
    private void next() {
        // The last page is getCount() - 1. Any earlier page just advances one page and calls
        // updateRecordTime.
        if (viewPager.getCurrentItem() < viewPager.getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            User.getInstance().updateRecordTime();
            return;
        }
        // Wrong-book mode saves nothing and hands RESULT_OK back to the caller.
        if (User.RESET_WRONG) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (User.getInstance().hasUser()) {
            JsonObject result = new JsonObject();
            result.addProperty("bookname", BreakingThroughConfig.getShuji());
            result.addProperty("defeng", viewModel.rightCount);
            // Right and wrong question ids are sent as comma-joined strings; for example, ids 12
            // and 15 become 12,15.
            result.addProperty("zhengque", String.join(",", DrawPracticeBox.getInstance().getAllRightIds()));
            result.addProperty("cuowu", String.join(",", DrawPracticeBox.getInstance().getAllWrongIds()));
            result.addProperty("cuozi", viewModel.cuozi.toString());
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("access-token", User.getInstance().getToken());
            // The whole result travels as one JSON string under json, alongside the user's access
            // token.
            params.put("json", result.toString());
            viewModel.showDialog("保存成绩...");
            viewModel.sendNetEvent("REQUEST_SAVE_DRAW_BREAKING", params);
        } else {
            ARouter.getInstance().build("/polyphonic/result").navigation();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the clock first; otherwise tick would keep re-posting itself every second after
        // the page is gone.
        clock.removeCallbacks(tick);
        super.onDestroy();
    }
}

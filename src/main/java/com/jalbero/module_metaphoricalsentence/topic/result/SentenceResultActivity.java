/*
 * Shows the quiz outcome kept in the shared SentenceTopicManager, and both buttons close the
 * screen. retryWrong takes the wrong list, or else rebuilds it from the per-position records,
 * stores it with setWrongDatas and opens the quiz route again.
 */
package com.jalbero.module_metaphoricalsentence.topic.result;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.base.BaseSimpleActivity;
import com.jalbero.library_base.model.SentenceTopic;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_metaphoricalsentence.R;
import com.jalbero.module_metaphoricalsentence.topic.SentenceTopicManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The quiz's result: right and wrong counts and the time taken (extra "time"). 重做错题 runs the
 * quiz again with the questions still answered wrong.
 */
public class SentenceResultActivity extends BaseSimpleActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.sentence_activity_result;
    }

    @Override
    protected void initDate() {
        // The counts come from the singleton manager, which the quiz filled before this screen
        // opened.
        SentenceTopicManager manager = SentenceTopicManager.getManager();
        ((TextView) findViewById(R.id.tv_toolbar_center)).setText(R.string.sentence_result_title);
        findViewById(R.id.iv_toolbar).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.right_count)).setText(String.valueOf(manager.getCorrectCount()));
        ((TextView) findViewById(R.id.wrong_count)).setText(String.valueOf(manager.getWrongCount()));
        ((TextView) findViewById(R.id.time)).setText(getIntent().getStringExtra("time"));
        findViewById(R.id.finish).setOnClickListener(v -> finish());
        findViewById(R.id.retry).setOnClickListener(v -> retryWrong());
    }

    private void retryWrong() {
        SentenceTopicManager manager = SentenceTopicManager.getManager();
        List<SentenceTopic.Data> wrong = manager.getWrongList();
        // The wrong list is collected while answering; when it is empty, it is taken from the
        // results by question position.
        if (wrong.isEmpty()) {
            List<SentenceTopic.Data> all = manager.getNowDateList();
            wrong = new ArrayList<>();
            for (Map.Entry<Integer, Boolean> record : manager.getRecords().entrySet()) {
                // A false value marks a wrong answer; keys at or past all.size() are skipped, so
                // get never reads out of range.
                if (!record.getValue() && record.getKey() < all.size()) {
                    wrong.add(all.get(record.getKey()));
                }
            }
        }
        // Still empty after the fallback: a toast is shown and the screen stays open.
        if (wrong.isEmpty()) {
            ToastUtils.showShort("没有错题");
            return;
        }
        // The list is handed to the manager before the route opens; this screen then closes, so
        // going back does not land on an old result.
        manager.setWrongDatas(wrong);
        ARouter.getInstance().build("/metaphoricalSentence/topic").navigation();
        finish();
    }
}

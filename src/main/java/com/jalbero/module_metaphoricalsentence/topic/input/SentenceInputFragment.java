/*
 * Shows a fill-in question whose blanks are spans handled by SentenceSpansManager. Tapping a blank
 * moves its text into the shared EditText for editing, and the manager collects the answers typed.
 * setTopicDate parses the expected answers into answerArray and renders the stem. It runs from
 * both initDate and setDate and does nothing until both data and input exist. canNext, isRight and
 * getOption each read the manager's current answers, compared by position with answerArray.
 */
package com.jalbero.module_metaphoricalsentence.topic.input;

import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbero.library_base.base.BaseSimpleFragment;
import com.jalbero.library_base.model.SentenceTopic;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_res.wight.TopicViewPager;
import com.jalbero.module_metaphoricalsentence.R;
import com.jalbero.module_metaphoricalsentence.wight.SentenceReplaceSpan;
import com.jalbero.module_metaphoricalsentence.wight.SentenceSpansManager;

import java.util.List;

public class SentenceInputFragment extends BaseSimpleFragment implements
        TopicViewPager.TopicFragment, SentenceReplaceSpan.OnClickListener {
    private SentenceTopic.Data data;
    private TextView title;
    private TextView question;
    private EditText input;
    private String[] answerArray;
    private String answer;
    private SentenceSpansManager mSpansManager;

    @Override
    protected int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.sentence_fragment_input;
    }

    @Override
    protected void initDate() {
        title = rootView.findViewById(R.id.title);
        question = rootView.findViewById(R.id.question);
        input = rootView.findViewById(R.id.et_input);
        mSpansManager = new SentenceSpansManager(this, question, input);
        setTopicDate();
    }

    private void setTopicDate() {
        if (data != null && input != null) {
            String question = null, answerStem = null;
            // Removes square brackets and straight and curly double quotes, then splits on commas,
            // so ["a","b"] gives a and b.
            answerArray = data.getAnswer().replace("[", "").
                    replace("]", "").replace("\"", "").replace("“", "")
                    .replace("”", "").split(",");
            // With stem lines, the question is shown as the title and the lines, each ending in a
            // newline, become the fill text. Otherwise the question is the fill text and the title
            // is hidden.
            if (data.getQuestion_stem() != null && data.getQuestion_stem().size() > 0) {
                question = data.getQuestion();
                StringBuilder builder = new StringBuilder();
                for (String string : data.getQuestion_stem()) {
                    builder.append(string);
                    builder.append("\n");
                }
                answerStem = builder.toString();
            } else {
                answerStem = data.getQuestion();
            }
            if (TextUtils.isEmpty(question)) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(question);
            }

            mSpansManager.doFillBlank(answerStem);
        }
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public boolean canNext() {
        List<String> myAnswer = mSpansManager.getMyAnswer();
        // The count of answers must match answerArray and every blank must be filled. answerArray
        // is set only once setTopicDate has run with data.
        boolean b = myAnswer != null && myAnswer.size() == answerArray.length;
        LogUtils.e("Right", "can Next " + myAnswer.size() + "," + answerArray.length);
        for (String string : myAnswer) {
            if (TextUtils.isEmpty(string)) {
                b = false;
            }
        }
        return b;
    }

    @Override
    public boolean isRight() {
        List<String> myAnswer = mSpansManager.getMyAnswer();
        // A count mismatch fails at once; otherwise the loop stops at the first blank that
        // differs.
        boolean isRight = myAnswer.size() == answerArray.length;
        // Each blank is compared with its own answer, ignoring case.
        for (int i = 0; isRight && i < myAnswer.size(); i++) {
            LogUtils.e("Right", myAnswer.get(i) + "," + answerArray[i]);
            isRight = myAnswer.get(i).equalsIgnoreCase(answerArray[i]);
        }
        return isRight;
    }

    @Override
    public String getOption() {
        List<String> myAnswer = mSpansManager.getMyAnswer();
        StringBuilder builder = new StringBuilder();
        for (String string : myAnswer) {
            builder.append(string);
            builder.append(",");
        }
        // Each answer is followed by a comma, so answers a and b give "a,b," with the trailing
        // comma kept.
        return builder.toString();
    }

    public void setDate(SentenceTopic.Data data) {
        this.data = data;
        setTopicDate();
    }

    public void setViewPager(TopicViewPager viewPager, int position) {
        viewPager.setViewForPosition(this, position);
    }

    @Override
    public void OnClick(TextView textView, int pos, SentenceReplaceSpan spanLatest) {
        //把上一个被选中再恢复
        LogUtils.e("answer", "");
        mSpansManager.setData(input.getText().toString(), null, mSpansManager.mOldSpan);
        //记录旧的
        mSpansManager.mOldSpan = pos;
        //获取新的mText
        String spanText = TextUtils.isEmpty(spanLatest.mText) ? "" : spanLatest.mText;
        // The tapped span's text moves into the edit box with the cursor at its end, and is then
        // cleared from the span so it is not drawn twice.
        input.setText(spanText);
        input.setSelection(spanText.length());
        spanLatest.mText = "";
        // 绘制文字
        RectF rectF = mSpansManager.drawSpanRect(spanLatest);
        // 设置et坐标并重绘
        mSpansManager.setEtXY(rectF);
        // 记录已被编辑完成的Span
        mSpansManager.setSpanChecked(pos);
    }

    @Override
    public boolean hasRight() {
        return true;
    }
}

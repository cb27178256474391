/*
 * Builds the matching question's option views inside SentencePressLinesView and grades the lines
 * the user draws there. setDate must run before initDate, because initDate reads dataBean for the
 * title and the options. canNext, isRight and getOption implement TopicViewPager.TopicFragment and
 * read the lines view's records. The answer is compared as a set of trimmed pairs, so order and
 * the spaces after commas do not matter.
 */
package com.jalbero.module_metaphoricalsentence.topic.line;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbero.library_base.base.BaseSimpleFragment;
import com.jalbero.library_base.model.SentenceTopic;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_res.SizeUtils;
import com.jalbero.library_res.wight.TopicViewPager;
import com.jalbero.module_metaphoricalsentence.R;
import com.jalbero.module_metaphoricalsentence.wight.SentencePressLinesView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Matching question: the first half of the options stand on the left, the rest on the right, and
 * the user draws a line from each left one to a right one. The answer lists the pairs of option
 * indexes, "left-right", separated by commas, in any order.
 */
public class SentenceDragLineFragment extends BaseSimpleFragment implements TopicViewPager.TopicFragment {
    /**
     * Set by setDate; null until then.
     */
    private SentenceTopic.Data dataBean;
    /**
     * Null until initDate runs, so canNext and pairs check it.
     */
    private SentencePressLinesView lines;

    @Override
    protected int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.sentence_fragment_line;
    }

    @Override
    protected void initDate() {
        ((TextView) rootView.findViewById(R.id.title))
                .setText(StringUtils.setKeyWord(StringUtils.delHTMLTag(dataBean.getQuestion()), dataBean.getKeywords()));
        lines = rootView.findViewById(R.id.lines);
        List<String> options = dataBean.getOptions();
        // Integer division: with 5 options, half is 2, so indexes 0 and 1 go left and 2 to 4 go
        // right, and the right column takes the odd one.
        int half = options.size() / 2;
        for (int i = 0; i < options.size(); i++) {
            TextView option = new TextView(getContext());
            // A fresh id lets the next option in the same column be placed BELOW this one.
            option.setId(View.generateViewId());
            option.setText(options.get(i));
            option.setGravity(Gravity.CENTER);
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            option.setBackgroundResource(R.drawable.breaking_option_bg);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    SizeUtils.dp2px(getContext(), 100), SizeUtils.dp2px(getContext(), 44));
            params.addRule(i < half ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
            params.topMargin = SizeUtils.dp2px(getContext(), 16);
            // The first option of each column, index 0 and index half, stays at the top. Every
            // other option goes below child i - 1, which relies on lines holding only these
            // options, added in order.
            if (i > 0 && i != half) {
                params.addRule(RelativeLayout.BELOW, lines.getChildAt(i - 1).getId());
            }
            lines.addView(option, params);
        }
    }

    public void setDate(SentenceTopic.Data data) {
        dataBean = data;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public boolean canNext() {
        // False before initDate has set lines; after that, the lines view's lineDown decides.
        return lines != null && lines.lineDown();
    }

    @Override
    public boolean isRight() {
        Set<String> answer = new HashSet<>();
        // With the answer "0-2, 1-3", the set holds "0-2" and "1-3", matching lines from option 0
        // to option 2 and from option 1 to option 3.
        for (String pair : dataBean.getAnswer().split(",")) {
            answer.add(pair.trim());
        }
        // Set equality: order is ignored and duplicates collapse, and one missing or extra line
        // makes the result false.
        return answer.equals(new HashSet<>(pairs()));
    }

    private List<String> pairs() {
        List<String> pairs = new ArrayList<>();
        if (lines != null) {
            // Each record maps a left index to the right index its line reaches; as a map key,
            // each left option gives at most one pair.
            for (Map.Entry<Integer, Integer> line : lines.getRecords().entrySet()) {
                pairs.add(line.getKey() + "-" + line.getValue());
            }
        }
        return pairs;
    }

    @Override
    public String getOption() {
        // The same pairs joined by commas, in the map's iteration order; with no lines, the result
        // is "".
        return String.join(",", pairs());
    }

    @Override
    public boolean hasRight() {
        return true;
    }
}

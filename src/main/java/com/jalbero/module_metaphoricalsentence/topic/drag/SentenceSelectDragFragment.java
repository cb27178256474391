/*
 * Shows a question where the user places option words into the blanks of a
 * SentenceDragFillBlankView, then grades the placement. setDragDate builds the stem text and the
 * list of blank ranges, with getAnswerRange locating each "____" marker, and hands them with the
 * options to the view. setDate and initDate both call it, so it runs once both the data and the
 * view exist. isRight locks editing, turns the placed words into option indexes kept in
 * userOption, and compares them with the answer: position by position for type "2", group by group
 * otherwise. getOption runs isRight when no option string has been built yet.
 */
package com.jalbero.module_metaphoricalsentence.topic.drag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalbero.library_base.base.BaseSimpleFragment;
import com.jalbero.library_base.model.SentenceTopic;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_res.wight.TopicViewPager;
import com.jalbero.module_metaphoricalsentence.R;
import com.jalbero.module_metaphoricalsentence.wight.SentenceAnswerRange;
import com.jalbero.module_metaphoricalsentence.wight.SentenceDragFillBlankView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SentenceSelectDragFragment extends BaseSimpleFragment implements
        TopicViewPager.TopicFragment {
    private SentenceDragFillBlankView dragFillBlankView;
    private SentenceTopic.Data dataBean;
    private boolean canNext;
    private String userOption;
    /**
     * isSort is true for type "2". Answers are then checked in order; otherwise the answer lists
     * groups of accepted indexes.
     */
    private boolean isRight, isSort = true;
    /**
     * startIndex is the offset of the remaining substring within the whole stem. getAnswerRange
     * adds it so that every range is in whole-stem positions.
     */
    private int sortIndex, startIndex = 0;
    private final String RangeTag = "____";

    @Override
    protected int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.sentence_fragment_select_drag;
    }

    @Override
    protected void initDate() {
        LogUtils.e("Topic", "show tuozhai ");
        dragFillBlankView = rootView.findViewById(R.id.drag);
        if (dataBean != null) {
            setDragDate();
        }
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public boolean canNext() {
        return dragFillBlankView.hasDown();
    }

    @Override
    public boolean isRight() {
        dragFillBlankView.setCanEdit(false);
        boolean isRight = true;
        List<String> userAnswer = dragFillBlankView.getAnswerList();
        // Take the answer "0-2,1". The first two blanks each accept option 0 or 2, and the third
        // accepts option 1. If the placed words are options 2, 0 and 1, the first group passes and
        // userOption becomes "2-0,". The third blank then passes and userOption ends as "2-0,1".
        if (!isSort) {
            String[] answer = dataBean.getAnswer().trim().split(",");
            userOption = "";
            for (String answerIndex : answer) {
                LogUtils.e("check", "answer " + answerIndex);
                List<String> anserIndexList = Arrays.asList(answerIndex.split("-"));
                answerIndex.split("-");
                for (int i = 0; i < anserIndexList.size(); i++) {
                    String selectItem = userAnswer.get(i);
                    int selectItemIndex = dataBean.getOptions().indexOf(selectItem);
                    LogUtils.e("check", "index " + selectItem
                            + "," + selectItemIndex + "," + anserIndexList.contains(selectItemIndex + "")
                            + "," + isRight + "," + anserIndexList.get(i));
                    if (isRight) {
                        // Once false, the result stays false. The loop still runs so that
                        // userOption records every blank.
                        isRight = anserIndexList.contains(selectItemIndex + "");
                    }
                    userOption += selectItemIndex + "-";
                }
                // Drops the words just checked, so the next group's first blank is at index 0 of
                // the remaining list.
                userAnswer = userAnswer.subList(anserIndexList.size(), userAnswer.size());
                LogUtils.e("check", "userOption " + userOption);
                // Turns this group's trailing "-" into ",". The final trailing comma is removed
                // after the loop.
                userOption = userOption.substring(0, userOption.length() - 1);
                userOption += ",";
            }
            userOption = userOption.substring(0, userOption.length() - 1);
        } else {

            userOption = "";
            // userOption lists each placed word's option index in order, for example "3,0,1". A
            // word not found among the options gives -1.
            for (String string : userAnswer) {
                int index = dataBean.getOptions().indexOf(string);
                userOption += index + ",";
            }
            userOption = userOption.substring(0, userOption.length() - 1);
            // Each answer index must select the option equal, ignoring case, to the word at the
            // same position. A parse failure or an index out of range is caught and logged, and
            // the result is left as far as it was checked.
            try {
                String[] answer = dataBean.getAnswer().trim().split(",");
                for (int i = 0; i < answer.length; i++) {
                    int index = Integer.parseInt(answer[i]);
                    if (!userAnswer.get(i).equalsIgnoreCase(dataBean.getOptions().get(index))) {
                        isRight = false;
                        break;
                    }
                }
            } catch (Exception e) {
                LogUtils.e("topic", "is right " + e.getLocalizedMessage());
            }
        }
        return isRight;
    }


    @Override
    public String getOption() {
        if (TextUtils.isEmpty(userOption)){
            isRight();
        }
        return userOption;
    }

    public void setDate(SentenceTopic.Data data) {
        dataBean = data;
        if (dragFillBlankView != null) {
            setDragDate();
        }
    }

    private void setDragDate() {
        LogUtils.e("topic", "set tuo zhuai date");
        try {
            isSort = "2".equalsIgnoreCase(dataBean.getType());
            String topicStem;
            List<SentenceAnswerRange> topicRange = new ArrayList<>();
            // If the question itself holds "____" or a full-width "（", the blanks are found in the
            // question text. Otherwise the question becomes the title and the stem is built from
            // question_stem.
            if (dataBean.getQuestion().contains(RangeTag) ||
                    dataBean.getQuestion().contains("（")) {
                dragFillBlankView.setTitle("选择恰当的词语,点击填入句中的括号里。");
                topicStem = StringUtils.delHTMLTag(dataBean.getQuestion());
                topicRange = getAnswerRange(topicRange, topicStem);
            } else {
                dragFillBlankView.setTitle(StringUtils.setKeyWord(StringUtils.delHTMLTag(dataBean.getQuestion()),dataBean.getKeywords()));
                int i = 0;
                StringBuilder topic = new StringBuilder();
                String map = new String();
                for (String string : dataBean.getQuestion_stem()) {
                    // map copies each stem line with its numbered marker "（n）" (n counting from 1)
                    // replaced by "***", and is used only to locate blanks. topic keeps the lines
                    // as they are and becomes the text shown.
                    map = map + StringUtils.delHTMLTag(string.replace("（" + (++i) + "）", "***"))+"\n";
                    topic.append(StringUtils.delHTMLTag(dataBean.getQuestion_stem().get(i - 1)));
                    topic.append("\n");
                }
                topicStem = topic.toString().trim();
                topicRange = getAnswerRange(topicRange, map);
            }
            dragFillBlankView.setData(topicStem, dataBean.getOptions(), topicRange);
        } catch (Exception e) {
            LogUtils.e("topic", "set tuo zhuai date exception " + e.getMessage() + ","
                    + e.getLocalizedMessage());
        }
    }

    private List<SentenceAnswerRange> getAnswerRange(List<SentenceAnswerRange> range, String questionStem) {
        LogUtils.e("topic", "get answer range: " + questionStem + " " + range.toString()
                + "," + questionStem.indexOf("（"));
        // Recursion ends when the rest of the stem holds no "____".
        if (!questionStem.contains(RangeTag))
            return range;
        // The range covers the four underscores, shifted by startIndex into whole-stem positions.
        SentenceAnswerRange answerRange = new SentenceAnswerRange(startIndex + questionStem.indexOf(RangeTag),
                startIndex + questionStem.indexOf(RangeTag) + RangeTag.length());
        range.add(answerRange);
        // Take "a（____）b____" with startIndex 0. The first range is 2..6, the "）" is found at 6,
        // and startIndex becomes 7. The recursion on "b____" then adds the range 8..12. Without a
        // "）", the scan resumes right after the blank.
        int closeIndex = questionStem.indexOf("）", answerRange.end - startIndex);
        if (closeIndex < 0)
            closeIndex = answerRange.end - startIndex - 1;
        startIndex += closeIndex + 1;
        return getAnswerRange(range, questionStem.substring(closeIndex + 1));
    }

    public void setViewPager(TopicViewPager viewPager, int position) {
        viewPager.setViewForPosition(this, position);
    }

    @Override
    public boolean hasRight() {
        return true;
    }
}

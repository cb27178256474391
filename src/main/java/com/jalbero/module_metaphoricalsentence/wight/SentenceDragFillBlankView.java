/*
 * Custom view for a fill-in question made of three stacked parts: a title, the question text with
 * its blanks, and a row of word buttons. setData stores the text, the words and the blank ranges,
 * resets every blank and draws the text. fill and empty change the fills array and the word
 * buttons' selected state, and each one redraws through showStem. hasDown and getAnswerList read
 * fills, and setCanEdit stops both kinds of tap.
 */
package com.jalbero.module_metaphoricalsentence.wight;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalbero.module_metaphoricalsentence.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A question whose blanks are filled with the given words: a tap on a word puts it in the first
 * empty blank, a tap on a filled blank gives its word back. Each word can be used once.
 */
public class SentenceDragFillBlankView extends LinearLayout {
    private final TextView title;
    private final TextView stem;
    private final LinearLayout words;
    /**
     * The full question text, which the ranges index into.
     */
    private String text = "";
    /**
     * Must be in ascending, non-overlapping order for showStem to copy the text between them.
     */
    private List<SentenceAnswerRange> ranges = new ArrayList<>();
    /**
     * Word i is child i of words, so a child's index and an option's index are the same.
     */
    private List<String> options = new ArrayList<>();
    /** the option index in each blank, -1 when empty */
    private int[] fills = new int[0];
    /**
     * When false, taps on words and on blanks are ignored.
     */
    private boolean canEdit = true;

    public SentenceDragFillBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        stem = new TextView(context);
        stem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        stem.setLineSpacing(0, 1.4f);
        stem.setMovementMethod(LinkMovementMethod.getInstance());
        words = new LinearLayout(context);
        words.setOrientation(HORIZONTAL);
        // 12 dp converted to pixels; at a density of 2 this is 24 px.
        int gap = (int) (12 * getResources().getDisplayMetrics().density);
        stem.setPadding(0, gap, 0, gap);
        addView(title);
        addView(stem);
        addView(words);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setData(String text, List<String> options, List<SentenceAnswerRange> ranges) {
        this.text = text;
        this.options = options;
        this.ranges = ranges;
        // One slot per blank, all set to -1, so each call of setData starts with every blank
        // empty.
        fills = new int[ranges.size()];
        java.util.Arrays.fill(fills, -1);
        words.removeAllViews();
        int gap = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < options.size(); i++) {
            TextView word = new TextView(getContext());
            word.setText(options.get(i));
            word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            word.setBackgroundResource(R.drawable.breaking_option_bg);
            word.setPadding(gap * 2, gap, gap * 2, gap);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = gap;
            // Copied into an effectively final local so the click lambda can use it.
            int index = i;
            word.setOnClickListener(v -> fill(index));
            words.addView(word, params);
        }
        showStem();
    }

    private void fill(int option) {
        // A selected word already sits in a blank; the selected state is what keeps each word to
        // one use.
        if (!canEdit || words.getChildAt(option).isSelected()) {
            return;
        }
        // Fills the first empty blank in order; when every blank is full, the tap does nothing.
        for (int i = 0; i < fills.length; i++) {
            if (fills[i] < 0) {
                fills[i] = option;
                words.getChildAt(option).setSelected(true);
                showStem();
                return;
            }
        }
    }

    private void empty(int blank) {
        if (!canEdit || fills[blank] < 0) {
            return;
        }
        // Clearing the selected state makes the word usable again.
        words.getChildAt(fills[blank]).setSelected(false);
        fills[blank] = -1;
        showStem();
    }

    private void showStem() {
        // The text is rebuilt in full on every change, so each span matches the current fills.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int from = 0;
        for (int i = 0; i < ranges.size(); i++) {
            SentenceAnswerRange range = ranges.get(i);
            // Copies the text between the previous blank's end and this blank's start; a start
            // before from makes append throw.
            builder.append(text, from, range.start);
            int start = builder.length();
            // For the text "I ____ it" with range 2 to 6 and the words ["like"], fills[0] = 0
            // shows "I (like) it", and -1 shows "I ____ it".
            builder.append(fills[i] < 0 ? "____" : "(" + options.get(fills[i]) + ")");
            int blank = i;
            // The span covers only the marker inserted for this blank; clicks reach it through the
            // LinkMovementMethod set in the constructor.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    empty(blank);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = range.end;
        }
        // Math.min keeps substring in range when the last end lies past the text, which gives ""
        // then.
        builder.append(text.substring(Math.min(from, text.length())));
        stem.setText(builder);
    }

    /**
     * True only when every blank holds a word; with no blanks at all, the result is true.
     */
    public boolean hasDown() {
        for (int fill : fills) {
            if (fill < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Redraws nothing; it only gates later calls of fill and empty.
     */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /** The word in each blank, in order ("" for an empty one). */
    public List<String> getAnswerList() {
        List<String> answers = new ArrayList<>();
        for (int fill : fills) {
            // The word in each blank, in order; "" for an empty blank.
            answers.add(fill < 0 ? "" : options.get(fill));
        }
        return answers;
    }
}

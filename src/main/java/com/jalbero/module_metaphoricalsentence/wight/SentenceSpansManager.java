package com.jalbero.module_metaphoricalsentence.wight;

import android.graphics.RectF;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns each "____" of a question into a blank (SentenceReplaceSpan) that reports taps to the
 * listener, and places the EditText over the blank being typed in. mOldSpan is that blank: its
 * text lives in the EditText until another blank is tapped.
 */
public class SentenceSpansManager {
    private static final String BLANK = "____";

    public int mOldSpan = -1;
    private final SentenceReplaceSpan.OnClickListener listener;
    private final TextView textView;
    private final EditText editText;
    private final List<SentenceReplaceSpan> spans = new ArrayList<>();
    private SpannableStringBuilder text = new SpannableStringBuilder();

    public SentenceSpansManager(SentenceReplaceSpan.OnClickListener listener, TextView textView, EditText editText) {
        this.listener = listener;
        this.textView = textView;
        this.editText = editText;
    }

    public void doFillBlank(String source) {
        text = new SpannableStringBuilder();
        spans.clear();
        mOldSpan = -1;
        String[] parts = source.split(BLANK, -1);
        for (int i = 0; i < parts.length; i++) {
            text.append(parts[i]);
            if (i == parts.length - 1) {
                break;
            }
            SentenceReplaceSpan span = new SentenceReplaceSpan();
            int start = text.length();
            int pos = spans.size();
            text.append(BLANK);
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.OnClick(textView, pos, span);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.add(span);
        }
        textView.setMovementMethod(new SentenceTouchLinkMovementMethod());
        textView.setText(text);
        editText.setVisibility(View.GONE);
    }

    /** The text of each blank, the one being typed in taken from the EditText. */
    public List<String> getMyAnswer() {
        List<String> answers = new ArrayList<>();
        for (int i = 0; i < spans.size(); i++) {
            answers.add(i == mOldSpan ? editText.getText().toString() : spans.get(i).mText);
        }
        return answers;
    }

    /** Puts the text into the blank at pos (span, when given, is that blank); no blank below 0. */
    public void setData(String value, SentenceReplaceSpan span, int pos) {
        if (pos < 0 || pos >= spans.size()) {
            return;
        }
        (span == null ? spans.get(pos) : span).mText = value;
        textView.setText(text);
    }

    /** Where the blank is drawn, in the coordinates of the TextView's parent. */
    public RectF drawSpanRect(SentenceReplaceSpan span) {
        Layout layout = textView.getLayout();
        int start = text.getSpanStart(span);
        if (layout == null || start < 0) {
            return new RectF();
        }
        int line = layout.getLineForOffset(start);
        float left = textView.getLeft() + textView.getTotalPaddingLeft() + layout.getPrimaryHorizontal(start);
        float top = textView.getTop() + textView.getTotalPaddingTop() + layout.getLineTop(line);
        float bottom = textView.getTop() + textView.getTotalPaddingTop() + layout.getLineBottom(line);
        return new RectF(left, top, left + span.width, bottom);
    }

    public void setEtXY(RectF rect) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) editText.getLayoutParams();
        params.leftMargin = (int) rect.left;
        params.topMargin = (int) rect.top;
        params.width = Math.max((int) rect.width(), (int) (editText.getTextSize() * 3));
        editText.setLayoutParams(params);
        editText.setVisibility(View.VISIBLE);
        editText.requestFocus();
    }

    /** Marks the blank at pos as the one being edited. */
    public void setSpanChecked(int pos) {
        for (int i = 0; i < spans.size(); i++) {
            spans.get(i).checked = i == pos;
        }
        textView.invalidate();
    }
}

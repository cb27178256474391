/*
 * Shows an idiom-guess page with a title, an image and a text box. The page counts as answered
 * once the box holds any text, and that text is reported as the option; isRight here returns false
 * and hasRight returns true.
 */
package com.jalbero.module_metaphoricalsentence.topic.guess;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbero.library_base.base.BaseSimpleFragment;
import com.jalbero.library_res.wight.TopicViewPager;
import com.jalbero.module_metaphoricalsentence.R;

public class SentenceGuessIdiomsFragment extends BaseSimpleFragment implements
        TopicViewPager.TopicFragment {
    private TextView title;
    private EditText input;
    private ImageView image;

    @Override
    protected int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.sentence_fragment_guess_idioms;
    }

    @Override
    protected void initDate() {
        title = rootView.findViewById(R.id.title);
        image = rootView.findViewById(R.id.question);
        input = rootView.findViewById(R.id.et_input);
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public boolean canNext() {
        // input is null before initDate runs, so the page cannot advance until its view exists.
        return input != null && !TextUtils.isEmpty(input.getText().toString());
    }

    @Override
    public boolean isRight() {
        return false;
    }

    @Override
    public String getOption() {
        String optin = new String();
        // Returns an empty string while the view is not built.
        return input != null ? input.getText().toString() : optin;
    }

    @Override
    public boolean hasRight() {
        return true;
    }
}

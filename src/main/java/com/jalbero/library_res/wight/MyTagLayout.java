/*
 * Wraps the tag container so callers can fill it from a string list, attach a tag click listener
 * and clear it, each through a single-argument setter. Each constructor keeps the context and
 * calls init, which currently does nothing.
 */
package com.jalbero.library_res.wight;

import android.content.Context;
import android.util.AttributeSet;

import com.jalbero.library_res.wight.androidtagview.TagContainerLayout;
import com.jalbero.library_res.wight.androidtagview.TagView;

import java.util.List;

public class MyTagLayout extends TagContainerLayout {

    private Context context;

    public MyTagLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MyTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MyTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public void init() {
    }

    /**
     * A null or empty list is ignored, so the tags already shown stay in place rather than being
     * cleared; call setRemove(true) to empty the container.
     */
    public void setListDate(List<String> list) {
        if (list != null && list.size() > 0) {
            setTags(list);
        }
    }

    public void setTabClickCallBack(TagView.OnTagClickListener onTagClickListener) {
        setOnTagClickListener(onTagClickListener);
    }

    public void setRemove(boolean isRemove) {
        if (!isRemove) {
            return;
        }
        removeAllTags();
    }
}

/*
 * Loads the list once the page sets its type. It recognises only TXB: it names the toolbar, shows
 * the loading dialog and sends REQUEST_YOUR_LIKE. The reply replaces items with one row per
 * course.
 */
package com.jalbero.library_lesson.likeList;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_lesson.BR;
import com.jalbero.library_lesson.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * All the courses of the home page's 同学帮 section, which shows only the first six.
 */
public class LessonLikeListViewModel extends BaseNetViewModel {
    public final ObservableArrayList<LessonLikeMoreItemViewModel> items = new ObservableArrayList<>();
    public final ItemBinding<LessonLikeMoreItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.lesson_item_like_more);

    public LessonLikeListViewModel(@NonNull Application application) {
        super(application);
    }

    public void setType(CharSequence type) {
        // contentEquals lets a String or any other CharSequence match, case-sensitively. Any other
        // type leaves the toolbar blank and sends nothing.
        if ("TXB".contentEquals(type)) {
            toolbarCenter.set("同学帮");
            showDialog();
            sendNetEvent("REQUEST_YOUR_LIKE");
        }
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        if (response.getEventName().equals("REQUEST_YOUR_LIKE")) {
            // Clearing first makes a repeated reply replace the rows instead of appending
            // duplicates.
            items.clear();
            for (YourLike.Data course : ((YourLike) response.getT()).getData()) {
                items.add(new LessonLikeMoreItemViewModel(this, course));
            }
        }
    }
}

package com.jalbero.module_teacher.adapter;

import android.content.Context;

import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.module_jsb.home.JsbHomeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The textbook's lesson rows, as on the textbook tab (JsbHomeAdapter). The list type decides what
 * a tap does, which is the page's business, so it is taken and not kept.
 */
public class ReadAloudAdapter extends JsbHomeAdapter {

    private final List<TeacherBook.Date.ChildBeanX> rows = new ArrayList<>();

    public ReadAloudAdapter(Context context, String type) {
        super(context);
        // The parent works on this list from now on, so getItem below sees what it shows.
        setDates(rows);
    }

    /**
     * Every row here is a lesson, the last one too (the parent leaves out its last row, which on
     * the textbook tab is the unit-writing row). Null outside the list.
     */
    @Override
    public TeacherBook.Date.ChildBeanX getItem(int position) {
        return position > -1 && position < rows.size() ? rows.get(position) : null;
    }
}

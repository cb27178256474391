/*
 * Builds a single-choice list with two rows per entry of R.array.gradle, term 上 then 下, and
 * preselects the user's current grade and term. On a pick it writes grade and term onto the shared
 * User, dismisses, and only then calls the optional listener with the row index. The row index
 * encodes both values: which / 2 + 1 is the grade and which % 2 the term.
 */
package com.jalbero.library_base.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jalbero.library_base.R;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.StringUtils;

/**
 * Picks the user's grade and term, e.g. 三年级上. The choice is stored on User (nianji "1".."9",
 * xueqi "S" for 上 or "X" for 下) before the listener runs.
 */
public class GradeSelectDialog {

    private final Context context;
    /**
     * Optional; show works without it, and when set it runs after the User fields are updated.
     */
    private DialogInterface.OnClickListener listener;

    public GradeSelectDialog(Context context) {
        this.context = context;
    }

    public void setClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] grades = context.getResources().getStringArray(R.array.gradle);
        // Two rows per grade, so grade i fills slots 2i (上) and 2i+1 (下).
        String[] items = new String[grades.length * 2];
        for (int i = 0; i < grades.length; i++) {
            items[2 * i] = grades[i] + "上";
            items[2 * i + 1] = grades[i] + "下";
        }
        User user = User.getInstance();
        // StringUtils.getUserGradeValue() picks the pair of rows and a term of "X" in any case
        // picks its second row, e.g. a value of 2 with term "x" gives row 5.
        int checked = 2 * StringUtils.getUserGradeValue() + ("X".equalsIgnoreCase(user.getXueqi()) ? 1 : 0);
        new AlertDialog.Builder(context)
                .setTitle(R.string.base_grade_title)
                .setSingleChoiceItems(items, checked < items.length ? checked : -1, (dialog, which) -> {
                    // Row 5 is stored as nianji "3" and, being odd, xueqi "X"; even rows get "S".
                    user.setNianji(String.valueOf(which / 2 + 1));
                    user.setXueqi(which % 2 == 0 ? "S" : "X");
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                })
                .show();
    }
}

package com.jalbero.module_teacher;

import android.text.SpannableString;

import com.jalbero.library_base.utils.StringUtils;

/**
 * Highlights the search keyword in a result text; StringUtils.setKeyWord does the work.
 */
public class TeacherSearchKeyUtils {

    public static SpannableString getKeyLightString(String text, String key) {
        return StringUtils.setKeyWord(text, key);
    }
}

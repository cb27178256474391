package com.jalbero.module_teacher.search;

import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.model.search.SearchJJWrite;
import com.jalbero.module_teacher.TeacherSearchKeyUtils;

/**
 * One row of the writing search: a lesson's characters, four to a row, the lesson's first row also
 * naming the book; or one character found by itself. A tap opens the lesson's writing videos, with
 * the permission check of SearchItemWriteItemViewModel (the grade plays no part for 讲讲写字).
 */
public class SearchWriteItemViewModel extends SearchItemWriteItemViewModel {

    public final ObservableField<SpannableString> title = new ObservableField<>();
    public final ObservableField<Integer> titleShow = new ObservableField<>();
    public final ObservableField<SpannableString> name = new ObservableField<>();
    public final ObservableField<String> text1 = new ObservableField<>();
    public final ObservableField<String> text2 = new ObservableField<>();
    public final ObservableField<String> text3 = new ObservableField<>();
    public final ObservableField<String> text4 = new ObservableField<>();

    public SearchWriteItemViewModel(SearchListViewModel viewModel, SearchJJWrite.Data.OtherBean other, String key) {
        this(viewModel, other.getNianji(), other.getBookname(), other.getKewenname(), other.getKewen_id(), key);
        text1.set(other.getFilename());
    }

    /**
     * A further row of a lesson's characters.
     */
    public SearchWriteItemViewModel(SearchListViewModel viewModel, String kewenname, String kewenId) {
        super(viewModel, null, kewenname, kewenname, kewenId);
        titleShow.set(View.GONE);
        name.set(new SpannableString(kewenname));
    }

    /**
     * A lesson's first row.
     */
    public SearchWriteItemViewModel(SearchListViewModel viewModel, String bookname, String kewenname, String kewenId, String key) {
        this(viewModel, null, bookname, kewenname, kewenId, key);
    }

    private SearchWriteItemViewModel(SearchListViewModel viewModel, String nianji, String bookname, String kewenname,
                                     String kewenId, String key) {
        super(viewModel, nianji, kewenname, kewenname, kewenId);
        title.set(TeacherSearchKeyUtils.getKeyLightString(bookname, key));
        titleShow.set(View.VISIBLE);
        name.set(TeacherSearchKeyUtils.getKeyLightString(kewenname, key));
    }

    public void set1Text(String text) {
        text1.set(text);
    }

    public void set2Text(String text) {
        text2.set(text);
    }

    public void set3Text(String text) {
        text3.set(text);
    }

    public void set4Text(String text) {
        text4.set(text);
    }
}

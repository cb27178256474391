package com.jalbero.module_teacher.search;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.jalbero.library_base.api.BaseNetViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The search page: what is typed in the search box, and the tabs' fragments it is handed to.
 */
public class SearchViewModel extends BaseNetViewModel {

    /**
     * Follows the search box.
     */
    public final ObservableField<String> content = new ObservableField<>();
    public final List<Fragment> fragments = new ArrayList<>();

    public SearchViewModel(Application application) {
        super(application);
    }

    /**
     * Gives the typed keyword to every tab; the one shown searches at once, the others when shown.
     */
    public void searchEditTextContent() {
        for (Fragment fragment : fragments) {
            ((SearchListFragment) fragment).setSearchContent(content.get());
        }
    }
}

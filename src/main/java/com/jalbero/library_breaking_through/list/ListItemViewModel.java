/*
 * Builds one row of the ranking list from a server bean: its 1-based position, a display name and
 * the score formatted by StringUtils.getPrettyNumber.
 */
package com.jalbero.library_breaking_through.list;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.model.NationalList;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;

public class ListItemViewModel extends ItemViewModel {
    public final ObservableField<String> index = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> rankNumber = new ObservableField<>();

    public ListItemViewModel(BaseViewModel viewModel, int index, NationalList.Data.ListBean bean) {
        super(viewModel);
        this.index.set(String.valueOf(index));
        // Falls back to the user id when the username is empty, so rows for unnamed users still
        // show something.
        this.name.set(StringUtils.isEmpty(bean.getUsername()) ? bean.getUserid() : bean.getUsername());
        this.rankNumber.set(StringUtils.getPrettyNumber(bean.getDefeng()));
    }
}

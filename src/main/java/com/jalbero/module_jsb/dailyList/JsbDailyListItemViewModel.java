/*
 * Holds the poster and title of one 每日听单 album and, on tap, routes to /jsb/dailyListDetail with
 * the album's id as the "id" extra.
 */
package com.jalbero.module_jsb.dailyList;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.Zjxk;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

/**
 * One album of 每日听单; a tap opens its episodes.
 */
public class JsbDailyListItemViewModel extends ItemViewModel<JsbDailyListViewModel> {
    public final ObservableField<String> resId = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    private String id;
    /**
     * The command reads id when tapped, by which time the constructor has set it.
     */
    public final BindingCommand click = new BindingCommand(() ->
            ARouter.getInstance().build("/jsb/dailyListDetail").withCharSequence("id", id).navigation());

    public JsbDailyListItemViewModel(JsbDailyListViewModel viewModel, Zjxk.Data data) {
        super(viewModel);
        id = data.getId();
        title.set(data.getTitle());
        // poster2 is used when present; when it is null or empty, poster is used instead.
        resId.set(GlideUtils.getImageUrl(TextUtils.isEmpty(data.getPoster2()) ? data.getPoster() : data.getPoster2()));
    }
}

/*
 * Item view model for one title tile. It holds the tile's image resource and label and, on click,
 * maps the label to a type number. Only the type for the courseware label leads to navigation.
 */
package com.jalbero.lxyyuwen.jsb;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.config.TeacherConfig;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class JsbTitleItemViewModel extends ItemViewModel<JsbHomeViewModel> {
    public final ObservableField<Integer> image = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Labels not listed leave type at -1. Of the matched labels, only type 0 acts: it clears the
     * search flag and opens the teacher list with LIST_TYPE set. Types 1 to 4 are set but nothing
     * acts on them.
     */
    public final BindingCommand click = new BindingCommand( (BindingAction) () -> {
        int type=-1;
        switch (title.get()){
            case "教材课件":
                type=0;
                break;
            case "图书介绍":
                type=1;
                break;
            case "每日听单":
                type=2;
                break;
            case "名师课例":
                type=3;
                break;
            case "专家小课":
                type=4;
                break;
        }
        if(type==0) {
            TeacherConfig.IsSearch = false;
            ARouter.getInstance().build("/teacher/list").withCharSequence("LIST_TYPE", "教材课件").navigation();
        }
    });

    public JsbTitleItemViewModel(@NonNull JsbHomeViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Returns this so a new item can be created and filled in one expression.
     */
    public JsbTitleItemViewModel setDate(String title, int imageRes) {
        this.image.set(imageRes);
        this.title.set(title);
        return this;
    }
}

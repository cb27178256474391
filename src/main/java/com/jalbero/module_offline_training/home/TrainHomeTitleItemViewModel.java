/*
 * One shortcut tile on the home screen: an icon, a label, and a click command that opens a screen
 * chosen by the tile's position. TrainHomeViewModel creates one tile for each entry of its titles
 * and resList arrays and passes the array position as index.
 */
package com.jalbero.module_offline_training.home;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class TrainHomeTitleItemViewModel extends ItemViewModel<TrainHomeViewModel> {
    public final ObservableField<Integer> res = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    private int index;

    public final BindingCommand onClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Index order must match the titles array in TrainHomeViewModel. For example, index 1
            // is the 我要请假 tile and opens /train/leave. An index outside 0 to 7 makes the click do
            // nothing.
            switch (index){
                case 0:
                    ARouter.getInstance().build("/train/form").navigation();
                    break;
                case 1:
                    ARouter.getInstance().build("/train/leave").navigation();
                    break;
                case 2:
                    ARouter.getInstance().build("/train/offset").navigation();
                    break;
                case 3:
                    ARouter.getInstance().build("/train/evaluation").navigation();
                    break;
                case 4:
                    ARouter.getInstance().build("/train/payRecord").navigation();
                    break;
                case 5:
                    ARouter.getInstance().build("/train/notice").navigation();
                    break;
                case 6:
                    ARouter.getInstance().build("/train/events").navigation();
                    break;
                case 7:
                    ARouter.getInstance().build("/train/selectLesson").navigation();
                    break;
            }
        }
    });

    /**
     * index is fixed here at construction. res and title are set once here and this class never
     * changes them.
     */
    public TrainHomeTitleItemViewModel(TrainHomeViewModel viewModel,int icon,String text,int index) {
        super(viewModel);
        this.index = index;
        res.set(icon);
        title.set(text);
    }
}

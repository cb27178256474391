/*
 * Backs one tile in the study title row: the constructor fills the label, icon, background and
 * history visibility, and the click command routes by the label text once a user is signed in,
 * otherwise to the login page.
 */
package com.jalbero.lxyyuwen.study;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.User;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class MyStudyTitleItemViewModel extends ItemViewModel<MyStudyViewModel> {

    public final ObservableField<Integer> bgResId=new ObservableField<>();
    public final ObservableField<Integer> imageRes=new ObservableField<>();
    /**
     * Holds View.VISIBLE or View.GONE rather than a boolean, so the layout can bind it straight to
     * visibility.
     */
    public final ObservableField<Integer> showHistory=new ObservableField<>();
    public final ObservableField<String> title=new ObservableField<>();


    public MyStudyTitleItemViewModel(@NonNull MyStudyViewModel viewModel,String title,int image,int bgResid,boolean showHistory1) {
        super(viewModel);
        this.title.set(title);
        imageRes.set(image);
        showHistory.set(showHistory1?View.VISIBLE:View.GONE);
        bgResId.set(bgResid);
    }

    public final BindingCommand click=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(User.getInstance().hasUser()){
                // Routing matches the exact label text from the resource array, so renaming a
                // label there stops its tile from navigating; labels that match no case do
                // nothing.
                switch (title.get()){
                    case "已学":
                        if(User.getInstance().hasUser()){
                            ARouter.getInstance().build("/account/history").navigation();
                        }else {
                            ARouter.getInstance().build("/account/login").navigation();
                        }
                        break;
                    case "已购":
                        if(User.getInstance().hasUser()){
                            ARouter.getInstance().build("/account/buyEd").navigation();                            
                        }else{
                            ARouter.getInstance().build("/account/login").navigation();
                        }
                        break;
                    case "下载":
                        ARouter.getInstance().build("/account/downLoadList").navigation();
                        break;
                    case "榜单":

                        break;
                    case "积分":

                        break;
                }
            }else {
                // Signed-out taps go to login with a page extra of "1", unlike the login routes
                // inside the switch, which carry no extra.
                ARouter.getInstance().build("/account/login").withCharSequence("page","1").navigation();
            }

        }
    });
}

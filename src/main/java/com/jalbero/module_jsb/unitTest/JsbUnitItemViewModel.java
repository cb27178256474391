/*
 * Holds one card of a unit's list: setDate copies a JsbUnitGuess.Data entry into observable fields
 * for the layout, and goPlay decides what a tap does. The parent JsbUnitTestViewModel supplies the
 * pay flow through setPayDate and showPayDialog.
 */
package com.jalbero.module_jsb.unitTest;

import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.JsbUnitGuess;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

public class JsbUnitItemViewModel extends ItemViewModel<JsbUnitTestViewModel> {
  public final ObservableField<Integer> showTop = new ObservableField<>();
  public final ObservableField<Integer> showBottom = new ObservableField<>();
  public final ObservableField<String> price = new ObservableField<>();
  public final ObservableField<String> title = new ObservableField<>();
  public final ObservableField<String> imageUrl = new ObservableField<>();
  public final ObservableField<String> typeSub = new ObservableField<>();
  public final ObservableField<String> typeName = new ObservableField<>();
  public final ObservableField<Boolean> canPlay = new ObservableField<>();
  /**
   * Null until setDate runs, and goPlay ignores taps until then.
   */
  private JsbUnitGuess.Data date;
  public final BindingCommand goPlay = new BindingCommand<>(new BindingAction() {
    @Override public void call() {
      if (date != null) {
        // canPlay is true only when is_free is 0. When it is false the tap opens the video screen
        // with the filename and video url; when it is true a logged-in user gets the pay dialog
        // for this entry's id, and anyone else is sent to login.
        if (!canPlay.get()) {
          ARouter.getInstance()
              .build("/teacher/video")
              .withCharSequence("title", date.getFilename())
              .withCharSequence("url", date.getLxyvideo())
              .navigation();
        } else {
          if (User.getInstance().hasUser()) {
            viewModel.setPayDate(date.getDetails().getJiage(), date.getFilename(),
                date.getBookname(), date.getImgurl());
            viewModel.showPayDialog(date.getId());
          } else {
            ARouter.getInstance().build("/account/login").navigation();
          }
        }
      }
    }
  });

  public JsbUnitItemViewModel(JsbUnitTestViewModel viewModel) {
    super(viewModel);
  }

  public JsbUnitItemViewModel setDate(JsbUnitGuess.Data date, boolean topToolbar,
      boolean bottomToolbar) {
    this.date = date;
    // The price is shown with the yuan sign appended, so a price of 9.9 becomes "9.9元".
    price.set(date.getDetails().getJiage() + "元");
    // GONE is used rather than INVISIBLE, so a hidden bar takes no space in the card.
    showTop.set(topToolbar ? View.VISIBLE : View.GONE);
    showBottom.set(bottomToolbar ? View.VISIBLE : View.GONE);
    title.set(date.getFilename());
    imageUrl.set(GlideUtils.getImageUrl(date.getImgurl()));
    // typeName and typeSub get the same fixed text for every card and are not read from the entry.
    typeName.set("讲讲作文");
    typeSub.set("作文教学，是语文教学最难啃的骨头。");
    canPlay.set(date.getDetails().getIs_free() == 0);
    return this;
  }
}

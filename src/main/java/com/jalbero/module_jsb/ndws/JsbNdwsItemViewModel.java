/*
 * One lesson row in the list screen. It sets its title, cover image and download-button visibility
 * from the lesson data. Download either posts a DownRes message for the activity to handle, or
 * starts payment through the parent JsbNdwsViewModel, or opens login. Play hides the cover, gets
 * the player shared by all rows from the parent, and puts it into addView for the layout to host.
 * A row without a playable source falls back to the cover and play button.
 */
package com.jalbero.module_jsb.ndws;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.DownResModel;
import com.jalbero.library_base.model.JsbNdws;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;

public class JsbNdwsItemViewModel extends ItemViewModel {
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Integer> imageShow = new ObservableField<>();
    public final ObservableField<Boolean> canPlay = new ObservableField<>();
    public final ObservableField<Integer> showImage = new ObservableField<>();
    public final ObservableField<Integer> showPlay = new ObservableField<>();
    public final ObservableField<View> addView = new ObservableField<>();
    public final ObservableField<Integer> showDownloadVideo = new ObservableField<>();
    public final BindingCommand downloadVideo = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            // A lesson counts as free when its is-free flag is 1 or its price is 0. Only then is
            // the courseware URL posted for download.
            if (date.getDetails().getIsFree() == 1 || date.getDetails().getJiage() == 0) {
                DownResModel model = new DownResModel(GlideUtils.getImageUrl(date.getKejian().getKejianurl()),
                        date.getKewenname(), date.getKejian().getImgurl());
                Messenger.getDefault().send(model, "DownRes");
            } else {
                if (User.getInstance().hasUser()) {
                    /**
                     * 先取得viewModel
                     */
                    JsbNdwsViewModel viewModel = (JsbNdwsViewModel) JsbNdwsItemViewModel.this.viewModel;
                    /**
                     * 设置PayDate
                     */
                    viewModel.setPayDate(date.getDetails().getJiage(), date.getKewenname(), date.getKewenname(),
                            date.getKejian().getImgurl());
                    /**
                     * 调用ViewModel支付dialog
                     */
                    viewModel.showPayDialog(date.getId());
                } else {
                    ARouter.getInstance().build("/account/login").navigation();
                }
            }
        }
    });
    public final BindingCommand goPlay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            showImage.set(View.GONE);
            showPlay.set(View.GONE);

            // The player is shared by all rows, so it is requested from the parent instead of
            // being created here.
            DefineVideoView defineVideoView = jsbNdwsViewModel.getDefineVideoView();
            addVideoView(defineVideoView);
        }
    });
    public JsbNdws.Data date;
    private JsbNdwsViewModel jsbNdwsViewModel;

    public JsbNdwsItemViewModel(BaseViewModel viewModel, JsbNdws.Data date) {
        super(viewModel);
        // The constructor accepts any BaseViewModel but casts it, so the parent must be a
        // JsbNdwsViewModel.
        jsbNdwsViewModel = (JsbNdwsViewModel) viewModel;
        this.date = date;
        title.set(date.getKewenname());
        imageShow.set(View.VISIBLE);
        canPlay.set(true);
        // The download button shows only when the lesson has courseware with a non-empty URL.
        showDownloadVideo.set((date.getKejian() != null && !TextUtils.isEmpty(date.getKejian().getKejianurl()))
                ? View.VISIBLE : View.GONE);
        String imageUrl1 = GlideUtils.getImageUrl(date.getKejian().getImgurl());
        LogUtils.v("image", imageUrl1 + "");
        imageUrl.set(imageUrl1);
    }

    public String getTitle() {
        return date.getKewenname();
    }

    public void addVideoView(DefineVideoView defineVideoView) {
        if (defineVideoView == null) {
            return;
        }
        // The player is detached from its old parent first, because it may still be inside another
        // row.
        ViewGroup viewGroup = (ViewGroup) defineVideoView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(defineVideoView);
        }

        defineVideoView.setTitle(date.getKewenname());
        defineVideoView.setPayed(false);
        // The player gets price 0 when the is-free flag is 1; otherwise it gets the lesson price.
        defineVideoView.setPrice(date.getDetails().getIsFree() == 1 ? 0 : date.getDetails().getJiage());

        // Only the first video source found in the courseware content is played. With no source,
        // the row goes back to its cover and the player is not attached.
        List<String> videoSrcs = StringUtils.listVideoSrc(date.getKejian().getNeirong());
        if (videoSrcs.isEmpty()) {
            showNoVideoView();
            return;
        }
        defineVideoView.setVideoUrl(videoSrcs.get(0));
        addView.set(defineVideoView);
        defineVideoView.start();
    }

    /**
     * Returns the player this row is hosting, or null. The parent uses this to find which row to
     * take the player back from.
     */
    public DefineVideoView checkVideoView() {
        if (addView.get() == null) {
            return null;
        }
        return (DefineVideoView) addView.get();
    }

    public void showNoVideoView() {
        showImage.set(View.VISIBLE);
        showPlay.set(View.VISIBLE);
        // Clearing addView lets the bound layout drop the player from this row.
        addView.set(null);
    }
}

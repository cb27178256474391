/*
 * Row view model for one MsklDetail.Data entry on the lesson detail page. The constructor fills
 * the observable fields for the title, cover image, price label and the visibility of the two
 * download buttons. downKejian and downVideo post a DownResModel under "DownRes" when the item is
 * free, and JsbMsklDetailActivity handles that message. For a paid item they store the pay data on
 * the parent and open its pay dialog, or go to login when there is no user. goPlay hides the
 * cover, moves the parent's shared DefineVideoView into this row through addVideoView, and
 * showNoVideoView undoes that.
 */
package com.jalbero.module_jsb.mskl;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.DownResModel;
import com.jalbero.library_base.model.MsklDetail;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;

public class JsbMsklDetailItemViewModel extends ItemViewModel<JsbMsklDetailViewModel> {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<Boolean> canPlay = new ObservableField<>();
    public final ObservableField<Integer> showImage = new ObservableField<>();
    public final ObservableField<Integer> showPlay = new ObservableField<>();
    public final ObservableField<View> addView = new ObservableField<>();
    public final ObservableField<Integer> showDownLoadVideo = new ObservableField<>();
    public final ObservableField<Integer> showDownLoadKejian = new ObservableField<>();
    /**
     * Must not be null, because the constructor and every command read from it.
     */
    public MsklDetail.Data data;


    public final BindingCommand downKejian = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Uses the isFree passed to the constructor, not data.getIs_free.
            if (isFree) {
                DownResModel resModel = new DownResModel(GlideUtils.getImageUrl(data.getKejianurl()), data.getFilename(), data.getImgurl());
                Messenger.getDefault().send(resModel, "DownRes");
            } else {
                if (User.getInstance().hasUser()) {
                    // Stores the price, the file name as title and the book name as subtitle
                    // before the dialog can send the request.
                    jsbMsklDetailViewModel.setPayDate(data.getJiage(), data.getFilename(), data.getBookname(), data.getImgurl());
                    jsbMsklDetailViewModel.showPayDialog(data.getId());
                } else {
                    ARouter.getInstance().build("/account/login").navigation();
                }
            }
        }
    });
    public final BindingCommand downVideo = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (isFree) {
                // Same flow as downKejian, but with the lesson video URL.
                DownResModel resModel = new DownResModel(GlideUtils.getImageUrl(data.getKelievideo()), data.getFilename(), data.getImgurl());
                Messenger.getDefault().send(resModel, "DownRes");
            } else {
                if (User.getInstance().hasUser()) {
                    jsbMsklDetailViewModel.setPayDate(data.getJiage(), data.getFilename(), data.getBookname(), data.getImgurl());
                    jsbMsklDetailViewModel.showPayDialog(data.getId());
                } else {
                    ARouter.getInstance().build("/account/login").navigation();
                }

            }

        }
    });
    public final BindingCommand goPlay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Hides the cover and the play button before the shared video view is added to this
            // row.
            showImage.set(View.GONE);
            showPlay.set(View.GONE);
            DefineVideoView videoView = jsbMsklDetailViewModel.getDefineVideoView();
            addVideoView(videoView);

        }
    });
    /**
     * Chosen by the caller. It drives the price label and both download commands, while
     * addVideoView decides its price from data.getIs_free.
     */
    private boolean isFree;
    private JsbMsklDetailViewModel jsbMsklDetailViewModel;

    public JsbMsklDetailItemViewModel(JsbMsklDetailViewModel viewModel, MsklDetail.Data data, boolean isFree) {
        super(viewModel);
        jsbMsklDetailViewModel = viewModel;
        this.data = data;
        this.isFree = isFree;
        title.set(data.getFilename());
        canPlay.set(true);
        // A non-free item with jiage 9.9 shows "9.9元".
        price.set(isFree ? "免费" : (data.getJiage() + "元"));
        // Each download button is hidden when its URL is empty.
        showDownLoadKejian.set(TextUtils.isEmpty(data.getKejianurl()) ? View.GONE : View.VISIBLE);
        showDownLoadVideo.set(TextUtils.isEmpty(data.getKelievideo()) ? View.GONE : View.VISIBLE);
        String url = GlideUtils.getImageUrl(data.getImgurl());
        LogUtils.v("image", "" + url);
        imageUrl.set(url);
    }

    /**
     * A null view is ignored. The view is detached from its current parent first, because an
     * Android view with a parent cannot be added to another one. The video price becomes 0 when
     * is_free is 1 and jiage otherwise, and the player always starts as not paid. Playback starts
     * only after the view is published through addView.
     */
    public void addVideoView(DefineVideoView videoView) {
        if (videoView == null) {
            return;
        }
        ViewParent parent = videoView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(videoView);
        }
        videoView.setTitle(data.getFilename());
        videoView.setPayed(false);
        videoView.setPrice(data.getIs_free() == 1 ? 0 : data.getJiage());
        videoView.setVideoUrl(data.getKelievideo());
        addView.set(videoView);
        videoView.start();
    }

    public String getTitle() {
        return data.getFilename();
    }

    /**
     * Returns the player this row currently holds, or null, so a caller can tell whether this row
     * is playing.
     */
    public DefineVideoView checkVideoView() {
        if (addView.get() == null) {
            return null;
        }
        return (DefineVideoView) addView.get();
    }

    /**
     * Shows the cover and play button again and clears addView, so checkVideoView returns null
     * afterwards.
     */
    public void showNoVideoView() {
        showImage.set(View.VISIBLE);
        showPlay.set(View.VISIBLE);
        addView.set(null);
    }
}

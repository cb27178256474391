/*
 * Holds the bound state of one row in the essay detail list. setDate, setVideoDate and setH5Date
 * each fill the row as a video row or a text row. A video row's click takes the video view from
 * the parent view model, moves it into this row and starts playback. downloadVideo sends the row's
 * video URL as a "DownRes" message, which JsbJJZWDetailActivity turns into a download dialog.
 */
package com.jalbero.module_jsb.jjzw;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.model.DownResModel;
import com.jalbero.library_base.model.JsbEssay;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;

public class JsbJJZWDetailItemViewModel extends ItemViewModel<JsbJJZWDetailViewModel> {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Boolean> canPlay = new ObservableField<>();
    public final ObservableField<Integer> defaultRes = new ObservableField<>();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<Integer> showVideo = new ObservableField<>();
    public final ObservableField<Integer> showHuahua = new ObservableField<>();
    public final ObservableField<Integer> showImage = new ObservableField<>();
    public final ObservableField<Integer> showPlay = new ObservableField<>();

    /**
     * The video view now attached to this row, or null when the row shows its cover image or text.
     */
    public final ObservableField<View> views  = new ObservableField<>();

    public final ObservableField<Integer> playShow  = new ObservableField<>();
    public final ObservableField<String> image  = new ObservableField<>();
    public final ObservableField<Integer> showDownloadVideo  = new ObservableField<>();

    private JsbJJZWDetailViewModel viewModel;
    private JsbEssay.Date bean;
    /**
     * Video URL already passed through GlideUtils.getImageUrl; addVideoView hands it to the
     * player.
     */
    private String videoUrl;

    public JsbJJZWDetailItemViewModel(@NonNull JsbJJZWDetailViewModel viewModel) {
        super(viewModel);
        this.viewModel = viewModel;
    }

    public JsbJJZWDetailItemViewModel setDate(JsbEssay.Date book) {
        if(book != null) {
            bean = book;
            canPlay.set(true);
            // A non-empty lxyvideo makes this a video row (showVideo visible, showHuahua gone); an
            // empty or null one makes it a text row, the reverse.
            boolean showV = TextUtils.isEmpty(book.getLxyvideo()) ? false : true;
            showHuahua.set(showV ? View.GONE : View.VISIBLE);
            showVideo.set(!showV ? View.GONE : View.VISIBLE);
            title.set(bean.getFilename());

            if(!showV) {
                views.set(null);
                // content is set only for non-empty neirong, so an empty value leaves any earlier
                // content in place.
                if(!TextUtils.isEmpty(this.bean.getNeirong()))
                    content.set(this.bean.getNeirong());
            } else {
                // As in setVideoDate and downloadVideo, the URL is passed
                // through GlideUtils.getImageUrl.
                String url = GlideUtils.getImageUrl(book.getLxyvideo());
                videoUrl = url;
            }

        }

        return this;
    }

    public DefineVideoView checkVideoView() {

        if(views.get() == null) {
            return null;
        }

        return (DefineVideoView) views.get();
    }

    /**
     * Undoes the hiding done by click: the cover image and play button come back and the row lets
     * go of the view.
     */
    public void showNoVideoView() {
        showImage.set(View.VISIBLE);
        showPlay.set(View.VISIBLE);
        views.set(null);
    }

    public void addVideoView(DefineVideoView videoView) {

        if(videoView == null) {
            return;
        }

        // A View can have only one parent, and adding one that still has a parent throws, so it is
        // first detached from whatever row held it.
        ViewGroup parent = (ViewGroup) videoView.getParent();
        if(parent != null) {
            parent.removeView(videoView);
        }

        videoView.setTitle(title.get());
        videoView.setPayed(true);
        videoView.setVideoUrl(videoUrl);

        views.set(videoView);
        videoView.start();
    }

    public String getTitle() {
        return title.get();
    }

    public final BindingCommand downloadVideo = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // bean is set only by setDate, so rows filled by setVideoDate or setH5Date alone send
            // nothing.
            if(bean == null) {
                return;
            }

            // The URL goes through the same GlideUtils.getImageUrl step as setDate, with the file
            // name and cover image URL.
            DownResModel downResModel = new DownResModel(GlideUtils.getImageUrl(bean.getLxyvideo()),
                    bean.getFilename(), bean.getImgurl());

            Messenger.getDefault().send(downResModel,
                    "DownRes");
        }
    });

    public final BindingCommand click = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            // The cover image and play button are hidden before the video view is attached, so the
            // player takes their place.
            showImage.set(View.GONE);
            showPlay.set(View.GONE);

            DefineVideoView videoView = viewModel.getDefineVideoView();
            addVideoView(videoView);
        }
    });

    /**
     * Makes a video row from a bare URL and title without changing bean.
     */
    public JsbJJZWDetailItemViewModel setVideoDate(String url, String title) {
        canPlay.set(true);
        showHuahua.set(View.GONE);
        showVideo.set(View.VISIBLE);

        this.title.set(title);
        this.videoUrl = GlideUtils.getImageUrl(url);

        return this;
    }

    /**
     * Makes a text row that cannot play: the given URL goes into content and no video view is
     * held.
     */
    public JsbJJZWDetailItemViewModel setH5Date(String url, String title) {
        canPlay.set(false);
        showHuahua.set(View.VISIBLE);
        showVideo.set(View.GONE);

        this.title.set(title);
        views.set(null);
        this.content.set(url);

        return this;
    }
}

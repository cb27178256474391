/*
 * Turns one JJReadModel.Date into a row. The constructor fixes the title, the cover URL and a
 * price label, and decides once through ApiUtils.isFree, from the price and is_free, whether the
 * video is free. goPlay takes the page's shared player, hides the cover and play button, sets the
 * player up for this video and places it in the row through addView before starting it.
 * checkVideoView and showNoVideoView let the page find the row that holds the player and give that
 * row its cover back.
 */
package com.jalbero.module_jsb.reading;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.model.JJReadModel;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

/**
 * One 讲讲阅读 video. Playing puts the page's shared player into the row; a video not free shows
 * the player's pay button, which reaches JsbReadingViewModel.requestPay.
 */
public class JsbReadingItemViewModel extends ItemViewModel<JsbReadingViewModel> {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<Integer> showImage = new ObservableField<>();
    public final ObservableField<Integer> showPlay = new ObservableField<>();
    public final ObservableField<View> addView = new ObservableField<>();
    public final JJReadModel.Date date;
    /**
     * Decided once in the constructor; goPlay and the price label both read it.
     */
    private final boolean free;

    public final BindingCommand goPlay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Taken from the page view model, so all rows share one player.
            DefineVideoView videoView = viewModel.getDefineVideoView();
            showImage.set(View.GONE);
            showPlay.set(View.GONE);
            // The player cannot be added to this row while another parent still holds it.
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            videoView.setTitle(date.getFilename());
            // Each play starts as unpaid; price 0 marks a free video, any other value is the
            // video's price.
            videoView.setPayed(false);
            videoView.setPrice(free ? 0 : date.getDetails().getJiage());
            videoView.setVideoUrl(date.getLxyvideo());
            // Put into the row before start, so playback begins inside this row's layout.
            addView.set(videoView);
            videoView.start();
        }
    });

    public JsbReadingItemViewModel(JsbReadingViewModel viewModel, JJReadModel.Date date, int index) {
        super(viewModel);
        this.date = date;
        // The price goes in as text: a price of 9.9 is passed as "9.9".
        free = ApiUtils.isFree(date.getDetails().getJiage() + "", date.getDetails().getIs_free());
        title.set(date.getFilename());
        imageUrl.set(GlideUtils.getImageUrl(date.getImgurl()));
        // A price of 9.9 on a video that is not free reads "9.9元"; a free video reads 免费.
        price.set(free ? "免费" : date.getDetails().getJiage() + "元");
    }

    public String getTitle() {
        return date.getFilename();
    }

    public DefineVideoView checkVideoView() {
        // Null while this row is not holding the player.
        return (DefineVideoView) addView.get();
    }

    public void showNoVideoView() {
        showImage.set(View.VISIBLE);
        showPlay.set(View.VISIBLE);
        // Clearing addView takes the player out of the row's binding.
        addView.set(null);
    }
}

/*
 * Builds one episode row of an album: the constructor copies a list entry into bound fields (date,
 * title, duration, hit count, 1-based index) and picks the video or the audio layout from whether
 * a video id is present. A row is usable when the whole album is free or the episode itself is
 * marked free. Tapping the row opens "/jsb/play" with the whole album as JSON, and tapping
 * download posts a DownResModel on the "DownRes" messenger key, which JsbZjxkDetailActivity turns
 * into the download dialog. setDetailDate must be called before the row is tapped, because click
 * reads the album's price and free flag.
 */
package com.jalbero.module_jsb.zjxk;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jalbero.library_base.model.DailyListDetail;
import com.jalbero.library_base.model.DownResModel;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class JsbZjxkDetailItemViewModel extends ItemViewModel<JsbZjxkDetailViewModel> {

    private String image;
    private String url;
    private String titleString;
    private int position;
    /**
     * Set only in the constructor, and it gates both commands; when false both just show the
     * not-purchased toast.
     */
    private boolean isFree;
    private DailyListDetail.Data data;
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> qishu = new ObservableField<>();
    public final ObservableField<String> index = new ObservableField<>();
    public final ObservableField<Integer> showFree = new ObservableField<>();
    public final ObservableField<Integer> showIndex = new ObservableField<>();
    public final ObservableField<Integer> showTime = new ObservableField<>();
    public final ObservableField<Integer> showVideo = new ObservableField<>();
    public final ObservableField<Integer> showAudio = new ObservableField<>();
    public BindingCommand click = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Rows are numbered from 1, so row 1 opens the player at index 0. The isFree extra is
            // the album's own free state, not this row's.
            if (isFree)
                ARouter.getInstance().build("/jsb/play")
                        .withCharSequence("json", new Gson().toJson(data))
                        .withBoolean("isFree", ApiUtils.isFree(data.getPrice(), data.getIs_free()))
                        .withInt("index", position - 1)
                        .navigation();
            else
                ToastUtils.showShort("您尚未购买");
        }
    });
    public BindingCommand clickDownLoad = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (isFree) {
                // The media id goes through GlideUtils.getImageUrl like the posters; the row title
                // and raw poster name go along as file name and image.
                DownResModel downResModel = new DownResModel(GlideUtils.getImageUrl(url), title.get(), image);
                Messenger.getDefault().send(downResModel, "DownRes");
            } else
                ToastUtils.showShort("您尚未购买");
        }
    });

    /**
     * position comes from JsbZjxkDetailViewModel.setDates, counting 1, 2, 3… in list order;
     * albumFree is the same value for every row of one album.
     */
    public JsbZjxkDetailItemViewModel(JsbZjxkDetailViewModel viewModel, DailyListDetail.Data.ListBean data, int position, boolean albumFree) {
        super(viewModel);
        this.position = position;
        date.set(data.getCreate_time());
        title.set(data.getTitle());
        image = data.getPoster();
        titleString = data.getTitle();
        // url holds the video id, or the audio id for an audio row: an empty video id marks the
        // row as audio instead of video.
        url = TextUtils.isEmpty(data.getVideo_id()) ? data.getAudio_id() : data.getVideo_id();
        // Exactly one of the video and audio icons is visible, using the same empty-video-id test
        // as url.
        showVideo.set(TextUtils.isEmpty(data.getVideo_id()) ? View.GONE : View.VISIBLE);
        showAudio.set(TextUtils.isEmpty(data.getVideo_id()) ? View.VISIBLE : View.GONE);
        time.set(getTimeLong(data.getHow_time_video()));
        qishu.set(data.getHits() + "");
        // The free badge follows only the episode's own flag, so rows in a free album can still
        // hide it.
        showFree.set(data.getIs_free() == 1 ? View.VISIBLE : View.GONE);
        // Hidden for an empty duration, which is also the case where getTimeLong returns "".
        showTime.set(TextUtils.isEmpty(data.getHow_time_video()) ? View.GONE : View.VISIBLE);
        isFree = albumFree || data.getIs_free() == 1;
        index.set(position + "");
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public JsbZjxkDetailItemViewModel setDetailDate(DailyListDetail.Data detail) {
        this.data = detail;
        return this;
    }

    /**
     * Empty input yields an empty string. Otherwise the value is read as whole seconds and shown as
     * a length (65 gives "00:01:05"), and a non-numeric value throws NumberFormatException.
     */
    private String getTimeLong(String time) {
        if (TextUtils.isEmpty(time)) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(time) * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(calendar.getTime());
    }
}

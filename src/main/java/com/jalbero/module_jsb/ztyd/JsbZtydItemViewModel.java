/*
 * View model for one lesson row, built from a JsbNdws.Data whose kejian must be non-null, because
 * the constructor reads it at once. The constructor sets every visibility flag, the price text and
 * the download buttons. All rows share one DefineVideoView owned by JsbZtydViewModel: goPlay asks
 * the parent for it, the parent takes it from the row that holds it and resets that row through
 * showNoVideoView, and addVideoView attaches it here through addView. The download commands either
 * post a DownResModel under "DownRes" for the activity's dialog, or start the parent's pay flow
 * for a paid item, or open login.
 */
package com.jalbero.module_jsb.ztyd;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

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

import java.util.List;

public class JsbZtydItemViewModel extends ItemViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> sub = new ObservableField<>();
    public final ObservableField<String> playAnim = new ObservableField<>();//0无动画，1向下动画，2向上动画,null按原来显示
    public final ObservableField<Boolean> canPlay = new ObservableField<>();//为假时文本下载，为真时文本购买
    public final ObservableField<Integer> showImage = new ObservableField<>();//为0显示图片，为8显示视频
    public final ObservableField<Integer> showPlay = new ObservableField<>();//为0显示，为8隐藏
    public final ObservableField<View> addView = new ObservableField<>();//添加view
    public final ObservableField<Integer> showCourseWare = new ObservableField<>();//课件图片
    public final ObservableField<Integer> showVideo = new ObservableField<>();//课文视频的查看全文
    public final ObservableField<Integer> subShow = new ObservableField<>();
    public final ObservableField<Integer> showDownLoadVideo = new ObservableField<>();//是否显示下载课文按钮
    public final ObservableField<Integer> showDownLoadKejian = new ObservableField<>();//是否显示下载课件按钮
    public final ObservableField<Integer> showDownLoad = new ObservableField<>();//是否显示下载按钮
    public final ObservableField<String> name = new ObservableField<>();//购买人或者下载次数，暂无
    public final ObservableField<String> count = new ObservableField<>();
    public final JsbNdws.Data data;
    /**
     * Same object as the inherited viewModel, kept with its concrete type so goPlay can call
     * getDefineVideoView without a cast.
     */
    private JsbZtydViewModel ztydViewModel;

    public JsbZtydItemViewModel(BaseViewModel viewModel, JsbNdws.Data d) {
        super(viewModel);
        this.ztydViewModel = (JsbZtydViewModel) viewModel;
        data = d;
        //有视频时显示视频，否则显示课件图片
        List<String> videoSrc = StringUtils.listVideoSrc(data.getKejian().getNeirong());
        // A null or empty source list counts as no video.
        if (videoSrc == null || videoSrc.size() == 0) {
            showVideo.set(View.GONE);
            showCourseWare.set(View.VISIBLE);
        } else {
            showVideo.set(View.VISIBLE);
            showCourseWare.set(View.GONE);
        }

        title.set(d.getKewenname());
        // Starts at "0"; showContent then alternates it between "1" and "2".
        playAnim.set("0");
        // needPay is true only when details exist, jiage is nonzero and isFree is not 1. For
        // example, jiage 5 with isFree 0 gives needPay true and a price of 5 followed by 元, while
        // isFree 1 gives 免费 whatever jiage holds.
        boolean needPay = d.getDetails() != null && d.getDetails().getJiage() != 0 && d.getDetails().getIsFree() != 1;
        // The download commands read canPlay: false sends the resource straight to the download
        // dialog, and true starts payment.
        canPlay.set(needPay);

        subShow.set(View.GONE);
        price.set(needPay ? d.getDetails().getJiage() + "元" : "免费");

        // The courseware button shows only when a non-empty kejianurl exists.
        showDownLoadKejian.set(d.getKejian() != null && !TextUtils.isEmpty(d.getKejian().getKejianurl()) ? View.VISIBLE : View.GONE);
        // A row with a video (shown above) offers it to download.
        showDownLoadVideo.set(showVideo.get());
        // When both the courseware and video buttons are hidden, the whole download area is hidden
        // too.
        boolean isOty = showDownLoadKejian.get() == View.GONE && showDownLoadVideo.get() == View.GONE;
        showDownLoad.set(isOty ? View.GONE : View.VISIBLE);
        String img = GlideUtils.getImageUrl(d.getKejian().getImgurl());
        LogUtils.v("image", img + "");
        imageUrl.set(img);
    }

    /**
     * The parent's requestPay compares this title with the vuid it receives, ignoring case.
     */
    public String getTitle() {
        return data.getKewenname();
    }

    /**
     * The player is shared between rows. A View can have only one parent, so it is detached first;
     * otherwise the binding's add would throw. This requires at least one video source.
     */
    public void addVideoView(DefineVideoView defineVideoView) {
        if (defineVideoView == null) {
            return;
        }

        ViewGroup viewGroup = ((ViewGroup) defineVideoView.getParent());
        if (viewGroup != null) {
            viewGroup.removeView(defineVideoView);
        }
        defineVideoView.setTitle(data.getKewenname());
        // Every attach resets the player to unpaid and then gives it this row's price.
        defineVideoView.setPayed(false);
        // A free item (isFree 1, or no details) shows price 0 whatever jiage holds.
        defineVideoView.setPrice(data.getDetails() == null || data.getDetails().getIsFree() == 1 ? 0 : data.getDetails().getJiage());
        // Only the first video source plays; goPlay relies on the row having shown its video area,
        // which requires at least one source.
        defineVideoView.setVideoUrl(StringUtils.listVideoSrc(data.getKejian().getNeirong()).get(0));

        // Setting addView lets the binding add the player to the row, and it is also what
        // checkVideoView reports when the parent looks for the current holder.
        addView.set(defineVideoView);
        defineVideoView.start();
    }

    public final BindingCommand downKejian = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // For a free item the courseware URL, the lesson name as file name and the image URL
            // go to the activity's "DownRes" handler.
            if (!canPlay.get()) {
                final DownResModel downResModel = new DownResModel(GlideUtils.getImageUrl(data.getKejian().getKejianurl()), data.getKewenname(), data.getKejian().getImgurl());
                Messenger.getDefault().send(downResModel, "DownRes");
            } else {
                // A paid item needs a logged-in user. The pay data is stored first, because the
                // parent reads it when the PAY_KEJIAN response arrives, and the dialog is keyed by
                // the kejian id.
                if (User.getInstance().hasUser()) {
                    ((JsbZtydViewModel) viewModel).setPayDate(data.getDetails().getJiage(), data.getKewenname(), data.getKewenname(), data.getKejian().getImgurl());
                    ((JsbZtydViewModel) viewModel).showPayDialog(data.getKejian().getId() + "");
                } else {
                    ARouter.getInstance().build("/account/login").navigation();
                }
            }
        }
    });

    public final BindingCommand downVideo = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!canPlay.get()) {
                // The video download uses the first video source as it stands, not passed through
                // GlideUtils.
                final DownResModel downResModel = new DownResModel(StringUtils.listVideoSrc(data.getKejian().getNeirong()).get(0), data.getKewenname(), data.getKejian().getImgurl());
                Messenger.getDefault().send(downResModel, "DownRes");
            } else {
                // Unlike downKejian, the pay dialog here receives the item id rather than the
                // kejian id.
                if (User.getInstance().hasUser()) {
                    ((JsbZtydViewModel) viewModel).setPayDate(data.getDetails().getJiage(), data.getKewenname(), data.getKewenname(), data.getKejian().getImgurl());
                    ((JsbZtydViewModel) viewModel).showPayDialog(data.getId());
                } else {
                    ARouter.getInstance().build("/account/login").navigation();
                }
            }
        }
    });

    public final BindingCommand goPlay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The cover image and the play button are hidden before the player is attached in
            // their place.
            showImage.set(View.GONE);
            showPlay.set(View.GONE);
            // Getting the player may detach it from another row and reset that row to its image
            // state.
            DefineVideoView defineVideoView = ztydViewModel.getDefineVideoView();
            addVideoView(defineVideoView);
        }
    });

    /**
     * Returns the shared player only while this row holds it; the parent scans rows with this to
     * find the current holder.
     */
    public DefineVideoView checkVideoView() {
        if (addView.get() == null) {
            return null;
        } else {
            DefineVideoView d = (DefineVideoView) addView.get();
            return d;
        }
    }

    /**
     * Restores the image and play button and clears addView, so this row no longer reports holding
     * the player.
     */
    public void showNoVideoView() {
        showImage.set(View.VISIBLE);
        showPlay.set(View.VISIBLE);
        addView.set(null);
    }


    public final BindingCommand click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //点击实现跳转到介绍页面
            ARouter.getInstance().build("/teacher/courseDetail").withCharSequence("id", data.getId() + "").withCharSequence("title", data.getKewenname()).navigation();
        }
    });

    public final BindingCommand showContent = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Toggles the sub content between GONE and VISIBLE.
            if (subShow.get() == View.GONE)
                subShow.set(View.VISIBLE);
            else
                subShow.set(View.GONE);
            LogUtils.i("select image", "click show content ");
            // "1" becomes "2" and any other value becomes "1", so taps from the start go 0 to 1,
            // then 2, then 1 again.
            if (playAnim.get().equals("1")) {
                playAnim.set("2");
            } else {
                playAnim.set("1");
            }
        }
    });
}

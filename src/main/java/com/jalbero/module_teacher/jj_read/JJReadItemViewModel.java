/*
 * Row model for one reading entry. The constructor copies the entry's filename and image address
 * into observable fields and starts the row with the image shown and the video hidden. A tap
 * command opens the "/teacher/video" route with the entry's filename as "title" and its lxyvideo
 * value as "url".
 */
package com.jalbero.module_teacher.jj_read;

import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.JJReadModel;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.module_teacher.TeacherBaseItemViewModel;

public class JJReadItemViewModel extends TeacherBaseItemViewModel {

    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Integer> imageShow = new ObservableField<>();
    public final ObservableField<Integer> videoShow = new ObservableField<>();
    public final ObservableField<String> url = new ObservableField<>();
    public final ObservableField<Boolean> play = new ObservableField<>();
    public final ObservableField<Integer> defaultRes = new ObservableField<>();
    /**
     * Kept after construction so the tap command can read the filename and video address when the
     * row is tapped.
     */
    private JJReadModel.Date date;
    public final BindingCommand goPlay = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/teacher/video").withCharSequence("title",date.getFilename()).withCharSequence("url",date.getLxyvideo()).navigation();
        }
    });
    public JJReadItemViewModel(BaseViewModel viewModel , JJReadModel.Date date , int i) {
        super(viewModel);

        this.date = date;

        title.set(date.getFilename());

        // Rows start in image mode, with imageShow VISIBLE, videoShow GONE and play false. The url
        // and defaultRes fields are not set here.
        imageShow.set(View.VISIBLE);
        videoShow.set(View.GONE);

        // The bound image address is the entry's imgurl passed through GlideUtils.getImageUrl, and
        // it is logged at verbose level under the "image" tag before it is set.
        String url = GlideUtils.getImageUrl(date.getImgurl());
        LogUtils.v("image",""+url);
        imageUrl.set(url);
        play.set(false);

    }
}

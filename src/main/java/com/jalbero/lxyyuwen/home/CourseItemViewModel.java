/*
 * Turns one YourLike.Data course record into bindable fields for a list cell and sends a tap to
 * the lesson detail route. The constructor fills every field once from the record and keeps it in
 * data. goLesson later passes that record as the "like" parcelable. If data is null, it passes a
 * record converted from jsb by transFormData instead.
 */
package com.jalbero.lxyyuwen.home;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.JsbYourLike;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_res.wight.MyCenterImageSpan;
import com.jalbero.lxyyuwen.R;

public class CourseItemViewModel extends ItemViewModel {

    private final String TAG = "CourseItemViewModel";

    public final ObservableField<String> resId = new ObservableField<>();//图片资源
    public final ObservableField<SpannableString> title = new ObservableField<>(); //标题
    public final ObservableField<Integer> defaultRes = new ObservableField<>();//加载失败的图片
    public final ObservableField<Integer> round = new ObservableField<>(); //圆角
    public final ObservableField<String> playCounts = new ObservableField<>();//播放次数
    public final ObservableField<String> tag = new ObservableField<>(); //筛选标签
    public final ObservableField<Integer> label = new ObservableField<>(); //图片标签

    /**
     * On tap, the constructor's record is used when data is non-null. Otherwise a record is built
     * from jsb, carrying only id, names, image and price.
     */
    public final BindingCommand goLesson = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            YourLike.Data data1 = CourseItemViewModel.this.data;
            if(data1 == null){
                data1 = transFormData(jsb);
            }

            ARouter.getInstance().build("/lesson/detail")
                .withParcelable("like",data1)
                .navigation();
        }
    });

    /**
     * Set once by the constructor to the source record and read again only by goLesson.
     */
    private YourLike.Data data;
    private JsbYourLike.Data jsb;

    public CourseItemViewModel(BaseViewModel viewModel, YourLike.Data o) {
        super(viewModel);
        String playCount = o.getClick_count()+"";
        playCounts.set(playCount);
        // Later checks overwrite earlier ones, so when several flags equal 1 the last match wins:
        // is_write=1 with is_read=1 gives the read icon. A value of 0 means no flag matched, and
        // label is left unset.
        int labelIcon=0;
        if(o.getIs_write()==1){
            labelIcon=R.mipmap.icon_label_write;
        }
        if(o.getIs_listen()==1){
            labelIcon=R.mipmap.icon_label_listen;
        }
        if(o.getIs_read()==1){
            labelIcon=R.mipmap.icon_label_read;
        }
        if(o.getIs_writetext()==1){
            labelIcon=R.mipmap.icon_label_writing;
        }
        if(o.getIs_speak()==1){
            labelIcon=R.mipmap.icon_label_writing;
        }
        String lable ="";
        // This chained conditional uses the opposite priority, where the first flag equal to 1
        // wins, so is_write=1 with is_read=1 yields "写字". The text goes only to the log.
        lable=o.getIs_write()==1?"写字":o.getIs_listen()==1?"听":o.getIs_read()==1?"阅读":o.getIs_writetext()==1?"写作":o.getIs_speak()==1?"说":"没有";
        LogUtils.e("lable",lable+"");
        if(labelIcon!=0){
            label.set(labelIcon);
        }
        round.set(4);
        this.data = o;
        resId.set(GlideUtils.getImageUrl(o.getOriginal_h5_img_thumb()));
        // A finished course gets the title "完结 " plus its name. A span over characters 0 to 2
        // draws the end-of-update icon over that two-character prefix. Any other course shows its
        // plain name.
        if(o.getIs_end() == 1){
            StringUtils.SpanInfo spanInfo = new StringUtils.SpanInfo();
            Drawable providerDrawable = ApplicationUtils.getApplication().getDrawable(R.mipmap.icon_lesson_update_end);
            // The bounds use the drawable's intrinsic size with the left edge at 1 px. The
            // alignment argument 1 is ImageSpan's baseline alignment value.
            providerDrawable.setBounds( 1, 0,providerDrawable.getIntrinsicWidth(),providerDrawable.getIntrinsicHeight());
            ImageSpan providerImageSpan = new ImageSpan( providerDrawable, 1);
            MyCenterImageSpan mySpan = new MyCenterImageSpan(providerDrawable, 1);
            spanInfo.setStyle(mySpan);
            spanInfo.setStartIndex(0);
            spanInfo.setEndIndex( 2);
            // INCLUSIVE_EXCLUSIVE lets text inserted at index 0 join the icon span, while text
            // inserted at index 2 stays outside it.
            spanInfo.setFlags( SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            title.set(StringUtils.getSpannableString("完结 " +o.getGoods_h5_name(),spanInfo));
        }else {
            title.set(new SpannableString(o.getGoods_h5_name()));
        }

        tag.set(o.getGoods_h5_name());
    }

    /**
     * Copies only id, both names, image and price, so every other YourLike.Data field keeps its
     * default.
     */
    public YourLike.Data transFormData(JsbYourLike.Data item){
        YourLike.Data hot = new YourLike.Data();
        hot.setGoods_id(item.getGoods_id());
        hot.setGoods_h5_name(item.getGoods_h5_name());
        hot.setGoods_name(item.getGoods_name());
        hot.setOriginal_h5_img(item.getOriginal_h5_img());
        hot.setShop_price(item.getShop_price());
        return hot;
    }

}

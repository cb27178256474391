/*
 * Builds the bindable state for one course row in the search results. The constructor reads a
 * SearchLesson.Data once and fills the observable title, cover image, update count, price and
 * label flags. The label flags and labelShow are worked out together from the price and
 * is_preferred, and the title gets a leading image span when is_end is 1. The go command later
 * reuses the stored record, turning it through transFormData into the YourLike.Data carried to the
 * course detail route.
 */
package com.jalbero.module_teacher.search;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.SearchLesson;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_res.R;

public class SearchLessonItemViewModel  extends ItemViewModel<SearchListViewModel> {

    public final ObservableField<SpannableString> title = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();
    /**
     * Set true only when fufei and tuijian both hold; in that case fufeiLabel and youxuanLabel are
     * left unset.
     */
    public final ObservableField<Boolean> twoLabel = new ObservableField<>();
    public final ObservableField<Boolean> fufeiLabel = new ObservableField<>();
    public final ObservableField<Boolean> youxuanLabel = new ObservableField<>();
    /**
     * Holds a View visibility constant for the label area; it stays GONE unless at least one label
     * flag is set.
     */
    public final ObservableField<Integer> labelShow = new ObservableField<>();
    public final ObservableField<String> sub = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();

    /**
     * Kept so the go command can rebuild the navigation extra when the row is tapped.
     */
    private SearchLesson.Data data;

    public final BindingCommand go = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The extra under the key "like" is the converted YourLike.Data, not the search record
            // itself.
            ARouter.getInstance().build("/lesson/detail")
                    .withParcelable("like", transFormData(data))
                    .navigation();
        }
    });

    public SearchLessonItemViewModel(SearchListViewModel viewModel, SearchLesson.Data data, String search) {
        super(viewModel);
        // Throws NumberFormatException if shop_price is not numeric; a value such as "0.00" parses
        // to 0 and makes fufei false.
        double price = Double.parseDouble(data.getShop_price());
        boolean fufei = price != 0;
        boolean tuijian = data.getIs_preferred() == 1;
        this.data = data;
        labelShow.set(View.GONE);

        sub.set("已更新"+data.getColumns_count()+"期");
        image.set(GlideUtils.getImageUrl(data.getOriginal_h5_img()));
        this.price.set("¥"+data.getShop_price());
        // Example: price 9.9 with is_preferred 1 sets only twoLabel, while price 0 with
        // is_preferred 1 takes the else branch and sets only youxuanLabel; either way labelShow
        // becomes VISIBLE.
        if(fufei && tuijian){
            twoLabel.set(true);
            labelShow.set(View.VISIBLE);
        }else{
            if(fufei){
                fufeiLabel.set(true);
                labelShow.set(View.VISIBLE);
            }
            if(tuijian){
                youxuanLabel.set(true);
                labelShow.set(View.VISIBLE);
            }
        }

        if(data.getIs_end()==1){
            StringUtils.SpanInfo info = new StringUtils.SpanInfo();
            Drawable drawable = ApplicationUtils.getApplication().getDrawable(R.mipmap.icon_lesson_update_end);
            // ImageSpan draws the drawable inside its bounds, so the bounds are set from its
            // intrinsic size before it is wrapped.
            drawable.setBounds(1,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            info.setStyle(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE));
            info.setStartIndex(0);
            // The span covers the two characters before the space in the prefixed title, so the
            // icon is drawn in their place and the course name follows after the space.
            info.setEndIndex(2);
            info.setFlags(Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            title.set(StringUtils.getSpannableString("完结 "+data.getGoods_h5_name(),info));
        }else{
            title.set(new SpannableString(data.getGoods_h5_name()));
        }
    }


    /**
     * Copies only the id, both names, the image and the price; any other fields of the new
     * YourLike.Data keep their defaults.
     */
    public YourLike.Data transFormData(SearchLesson.Data data) {
        YourLike.Data da = new YourLike.Data();
        da.setGoods_id(data.getGoods_id());
        da.setGoods_h5_name(data.getGoods_h5_name());
        da.setGoods_name(data.getGoods_name());
        da.setOriginal_h5_img(data.getOriginal_h5_img());
        da.setShop_price(data.getShop_price());
       return da;
    }
}

/*
 * Holds the bindable display state for one list row, filled from one of three bean types in
 * JsbListGuess data. A setDate overload keeps its bean and copies the filename, image URL, fixed
 * type labels and price into the observable fields. The goPlay command later reads the kept beans
 * to pick a video URL. getDateId and getTitle read the kept beans too, so a setDate call must come
 * first.
 */
package com.jalbero.module_jsb.list;

import android.view.View;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.model.JsbListGuess;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;

import java.util.List;

public class JsbListItemViewModel extends ItemViewModel {

    /**
     * Holds View.VISIBLE or View.GONE rather than a boolean, set once in the constructor from the
     * caller's flag; showBottom works the same way.
     */
    public final ObservableField<Integer> showTop = new ObservableField<>();
    public final ObservableField<Integer> showBottom = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableField<String> typeSub = new ObservableField<>();
    public final ObservableField<String> typeName = new ObservableField<>();
    public final ObservableField<Boolean> canPlay = new ObservableField<>();
    /**
     * Starts VISIBLE; goPlay switches it to GONE and nothing here switches it back.
     */
    public final ObservableField<Integer> showImage = new ObservableField<>();
    public final ObservableField<Double> videoPrice = new ObservableField<>();
    public final ObservableField<Boolean> payed = new ObservableField<>();
    public final ObservableField<String> videoUrl = new ObservableField<>();
    private JsbListGuess.Data.LxyjjydBean lxyjjydBean;
    private JsbListGuess.Data.NdwsBean ndwsBean;
    private JsbListGuess.Data.ZtydBean ztydBean;

    public JsbListItemViewModel(BaseViewModel viewModel, boolean showTop, boolean showBottom) {
        super(viewModel);

        this.showBottom.set(showBottom ? View.VISIBLE : View.GONE);
        this.showTop.set(showTop ? View.VISIBLE : View.GONE);
        showImage.set(View.VISIBLE);


    }

    /**
     * Checks all three beans in turn, so a later non-empty match overrides an earlier one:
     * ztydBean beats ndwsBean, which beats lxyjjydBean. For ndwsBean and ztydBean,
     * StringUtils.listVideoSrc parses neirong and only its first entry is used. A null or empty
     * list leaves videoUrl unchanged.
     */
    public final BindingCommand goPlay = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Hidden before any URL is found, so the image stays hidden even when no bean yields a
            // video.
            showImage.set(View.GONE);
            if (lxyjjydBean != null)
                videoUrl.set(lxyjjydBean.getLxyvideo());

            if (ndwsBean != null) {
                List<String> list = StringUtils.listVideoSrc(ndwsBean.getNeirong());
                if (list != null && list.size() > 0) {
                    videoUrl.set(list.get(0));
                }
            }

            if (ztydBean != null) {
                List<String> list = StringUtils.listVideoSrc(ztydBean.getNeirong());
                if (list != null && list.size() > 0) {
                    videoUrl.set(list.get(0));
                }
            }

        }
    });

    /**
     * Returns this so creation and filling can be chained. ApiUtils.isFree gets jiage as text plus
     * is_free. When it returns false with a jiage of 9.9, price becomes "9.9元", videoPrice 9.9 and
     * canPlay true. The free branch gives the fixed label, 0.0 and false.
     */
    public JsbListItemViewModel setDate(JsbListGuess.Data.LxyjjydBean lxyjjydBean) {
        this.lxyjjydBean = lxyjjydBean;
        this.title.set(lxyjjydBean.getFilename());
        this.imageUrl.set(GlideUtils.getImageUrl(lxyjjydBean.getImgurl()));
        this.typeName.set("讲讲阅读");
        this.typeSub.set("全科全面的学习工具");
        boolean isFree = ApiUtils.isFree(lxyjjydBean.getDetails().getJiage() + "", lxyjjydBean.getDetails().getIs_free());
        this.price.set(isFree ? "免费" : lxyjjydBean.getDetails().getJiage() + "元");
        this.canPlay.set(!isFree);
        this.videoPrice.set(isFree ? 0.0 : lxyjjydBean.getDetails().getJiage());
        return this;
    }

    public JsbListItemViewModel setDate(JsbListGuess.Data.NdwsBean ndwsBean) {
        this.ndwsBean = ndwsBean;
        // Appending an empty string turns a null filename into the text null.
        this.title.set(ndwsBean.getFilename() + "");
        this.imageUrl.set(GlideUtils.getImageUrl(ndwsBean.getImgurl()));
        this.typeName.set("你读我诵");
        this.typeSub.set("诵读小剧场");
        boolean isFree = ApiUtils.isFree(ndwsBean.getDetails().getJiage() + "", ndwsBean.getDetails().getIs_free());
        this.price.set(isFree ? "免费" : ndwsBean.getDetails().getJiage() + "元");
        this.canPlay.set(!isFree);
        this.videoPrice.set(isFree ? 0.0 : ndwsBean.getDetails().getJiage());
        return this;
    }

    public JsbListItemViewModel setDate(JsbListGuess.Data.ZtydBean ztydBean) {
        this.ztydBean = ztydBean;
        this.title.set(ztydBean.getFilename() + "");
        this.imageUrl.set(GlideUtils.getImageUrl(ztydBean.getImgurl()));
        this.typeName.set("主题阅读");
        this.typeSub.set("得法于课内，得益于课外");
        boolean isFree = ApiUtils.isFree(ztydBean.getDetails().getJiage() + "", ztydBean.getDetails().getIs_free());
        this.price.set(isFree ? "免费" : ztydBean.getDetails().getJiage() + "元");
        this.canPlay.set(!isFree);
        this.videoPrice.set(isFree ? 0.0 : ztydBean.getDetails().getJiage());
        return this;
    }

    /**
     * Prefers ztydBean, then ndwsBean, then lxyjjydBean. If no setDate call has run, lxyjjydBean
     * is null and a NullPointerException follows.
     */
    public String getDateId() {
        return ztydBean == null ? ndwsBean == null ? lxyjjydBean.getId() : ndwsBean.getId() + "" : ztydBean.getId() + "";
    }

    public String getTitle() {
        // Uses the same precedence as getDateId and logs the chosen title before returning it.
        String title = ztydBean == null ? ndwsBean == null ? lxyjjydBean.getFilename() : ndwsBean.getFilename() + "" : ztydBean.getFilename() + "";
        LogUtils.e("title:", title + "");
        return title;
    }
}

/*
 * Search result row for courseware, daily listening and expert-course results, built from one of
 * two record types. The SearchKJ constructor fills the title, grade and type lines; the SearchTdXk
 * constructor fills the title, the source line and the image URL. A click chooses its destination
 * from which record is present and from the dateType key given at construction.
 */
package com.jalbero.module_teacher.search;

import android.text.SpannableString;

import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.model.SearchTdXk;
import com.jalbero.library_base.model.search.SearchKJ;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.module_teacher.TeacherSearchKeyUtils;

/**
 * 课件、每日听读、专家选课搜索条目
 */
public class SearchKejianItemViewModel extends ItemViewModel<SearchListViewModel> {

    public final ObservableField<SpannableString> title = new ObservableField<>();
    public final ObservableField<SpannableString> type = new ObservableField<>();
    public final ObservableField<SpannableString> grade = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();
    /**
     * Each constructor sets only one of tdxk and data, and click uses data being non-null to tell
     * the two kinds apart.
     */
    private SearchTdXk.Data tdxk;

    private String dateType;
    private SearchKJ.Data data;

    public SearchKejianItemViewModel(SearchListViewModel viewModel, SearchTdXk.Data tdxk, String content, String date) {
        super(viewModel);
        this.tdxk = tdxk;
        this.dateType = date;
        title.set(TeacherSearchKeyUtils.getKeyLightString(tdxk.getTitle(),content));
        grade.set(TeacherSearchKeyUtils.getKeyLightString(tdxk.getFromwhere(),content));
        image.set(GlideUtils.getImageUrl(tdxk.getImage()));
    }

    public SearchKejianItemViewModel(SearchListViewModel viewModel, SearchKJ.Data data, String content, String date) {
        super(viewModel);
        this.data = data;
        this.dateType = date;
        title.set(TeacherSearchKeyUtils.getKeyLightString(data.getFilename(),content));
        // The lesson name and book name are joined with no separator before highlighting, so a
        // query can match across the join.
        grade.set(TeacherSearchKeyUtils.getKeyLightString(data.getKewenname()+data.getBookname(),content));
        type.set(TeacherSearchKeyUtils.getKeyLightString(data.getDanyuanname(),content));
    }

    /**
     * 打开课件详情
     */
    public final BindingCommand click = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            LogUtils.e("click","dateType " + dateType);
            // A non-null data means the row was built from a SearchKJ record.
            if(data!=null){
                // "jpkl" opens the mskl detail page; any other key, such as "kjxz", opens course
                // detail, with the id concatenated with "" to pass it as a string.
                if("jpkl".equalsIgnoreCase(dateType)){
                    ARouter.getInstance()
                            .build("/jsb/msklDetail")
                            .withCharSequence("title",data.getFilename())
                            .withCharSequence("id",data.getId())
                            .navigation();
                }else{
                    ARouter.getInstance()
                            .build("/teacher/courseDetail")
                            .withCharSequence("id",data.getId()+"")
                            .withCharSequence("title",data.getFilename())
                            .navigation();
                }
            }else {
                // Only "mrtd" and "zjxk" navigate for SearchTdXk rows; any other key does nothing.
                switch (dateType) {
                    case "mrtd":
                        ARouter.getInstance()
                                .build("/jsb/dailyListDetail")
                                .withCharSequence("id", tdxk.getAlbum_id())
                                .navigation();
                        break;
                    case "zjxk":
                        // Expert-course rows also pass the title text with its highlight dropped,
                        // while daily-listening rows pass only the album id.
                        ARouter.getInstance()
                                .build("/jsb/zjxkDetail")
                                .withCharSequence("title", title.get().toString())
                                .withCharSequence("id", tdxk.getAlbum_id())
                                .navigation();
                        break;
                }
            }
        }
    });
}

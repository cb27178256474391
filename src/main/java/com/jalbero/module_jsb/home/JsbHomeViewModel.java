/*
 * Holds the bindable state of the home screen and starts loading the teacher book. setGrade runs
 * from onCreate and from the activity's grade dialog. It maps the user's grade value to a label, a
 * teacher image and a term image, then calls initDate. initDate either passes a cached TeacherBook
 * to the activity or sends a "REQUEST_TEACHER_BOOK" net event and shows a loading dialog; the
 * activity's RxBus subscriber handles the reply. clickGrade opens the dialog the activity
 * supplies.
 */
package com.jalbero.module_jsb.home;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.config.TeacherConfig;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.ui.GradeSelectDialog;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_res.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class JsbHomeViewModel extends BaseNetViewModel {

    public final ObservableField<Boolean> corner = new ObservableField<>();
    public final ObservableField<Boolean> clickAble = new ObservableField<>();

    public ItemBinding<ItemViewModel> itemBinding;

    /**
     * Stays null until setActivity runs; while null, initDate skips drawing a cached book.
     */
    private JsbHomeActivity activity;
    public final ObservableField<Integer> scrollIndex = new ObservableField<>();
    public final ObservableField<Integer> color = new ObservableField<>();
    public final ObservableField<Integer> showCenter = new ObservableField<>();
    public final ObservableField<String> grade = new ObservableField<>();
    public final ObservableField<Integer> nianjiImage = new ObservableField<>();
    public final ObservableField<Integer> teacher_image = new ObservableField<>();

    private GradeSelectDialog gradeDialog;
    private String type;

    /**
     * Two images per grade value, indexed by value * 2, plus 1 when xueqi is "X". For example,
     * value 2 with "X" gives index 5, icon_3x.
     */
    private int[] nianjiImages = new int[]{
            R.mipmap.icon_1s,R.mipmap.icon_1x,R.mipmap.icon_2s,R.mipmap.icon_2x,R.mipmap.icon_3s,R.mipmap.icon_3x,R.mipmap.icon_4s,R.mipmap.icon_4x, R.mipmap.icon_5s, R.mipmap.icon_5x, R.mipmap.icon_6s, R.mipmap.icon_6x, R.mipmap.icon_7s, R.mipmap.icon_7x, R.mipmap.icon_8s, R.mipmap.icon_8x, R.mipmap.icon_9s, R.mipmap.icon_9x
    };

    /**
     * Indexed directly by the grade value; the last three values share one image.
     */
    public int[] teacherImages = new int[]{
            R.mipmap.icon_jsb_nianji_1,R.mipmap.icon_jsb_nianji_2,R.mipmap.icon_jsb_nianji_3,R.mipmap.icon_jsb_nianji_4,R.mipmap.icon_jsb_nianji_5,R.mipmap.icon_jsb_nianji_6, R.mipmap.icon_jsb_chuzhong,
            R.mipmap.icon_jsb_chuzhong,R.mipmap.icon_jsb_chuzhong
    };

    /**
     * Does nothing until setGradeSelectDialog has supplied a dialog.
     */
    public BindingCommand clickGrade = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (gradeDialog != null) {
                gradeDialog.show();
            }
        }
    });

    @Override
    protected String setPageName() {
        return toString();
    }

    public JsbHomeViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        corner.set(true);
        clickAble.set(false);
        toolbarRight.set("切换年级");

        // -1 is also the value the activity's resetScrollLocation sets.
        scrollIndex.set(-1);

        setGrade();
    }

    public void setActivity(JsbHomeActivity activity) {
        this.activity = activity;

    }

    private void initDate() {

        TeacherBook bean = TeacherBookTemp.getInstance().getTeacherBook(User.getInstance().getNianji(), User.getInstance().getXueqi());
        if(bean == null){
            ArrayMap<String, String> parames = new ArrayMap<>();
            parames.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
            // The nianji parameter is TeacherConfig.Nianji when IsSearch is set, otherwise the
            // user's nianji and xueqi joined, since the conditional operator binds more loosely
            // than +.
            parames.put("nianji", TeacherConfig.IsSearch ? TeacherConfig.Nianji : User.getInstance().getNianji() + User.getInstance().getXueqi());
            parames.put("sub_id","2");
            parames.put("bookxuhao","jc");
            // The reply arrives on RxBus, where the activity caches it, draws it and closes this
            // dialog.
            sendNetEvent("REQUEST_TEACHER_BOOK", parames);
            showDialog();
        }else{
            LogUtils.e("grade","has date ");
            if(activity != null){
                activity.setBookDate(bean);
            }
        }
    }

    public void setGradeSelectDialog(GradeSelectDialog dialog) {
        this.gradeDialog = dialog;
    }

    public void setGrade(){
        String[] gradle = ApplicationUtils.getApplication().getResources().getStringArray(R.array.gradle);
        int value = StringUtils.getUserGradeValue();
        teacher_image.set(teacherImages[value]);
        int num = value * 2;
        grade.set(gradle[value]);
        // The check is case-sensitive: only an exact "S" gives "上", and anything else gives "下".
        grade.set(gradle[value] + ("S".equals(User.getInstance().getXueqi()) ? "上" : "下") + "");
        // Only an exact "X" moves to the second image of the pair, so any other xueqi keeps the
        // even index.
        if("X".equals(User.getInstance().getXueqi())){
            num++;
        }
        nianjiImage.set(nianjiImages[num]);

        initDate();
    }
}

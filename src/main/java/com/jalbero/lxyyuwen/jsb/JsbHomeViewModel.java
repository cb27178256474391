/*
 * Holds the grade label and grade images for the teacher home screen and starts loading the
 * textbook for the user's grade and term. setGrade runs on creation and again on each grade
 * change. It derives every field from StringUtils.getUserGradeValue and the user's xueqi, then
 * calls initDate. initDate either hands a cached TeacherBook to the fragment or sends a
 * REQUEST_TEACHER_BOOK network event. The fragment's RxBus subscriber listens for that event name.
 */
package com.jalbero.lxyyuwen.jsb;

import android.app.Application;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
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
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class JsbHomeViewModel extends BaseNetViewModel {
    public final ObservableField<String> grade = new ObservableField<>();
    public final ObservableField<Integer> nianjiImage = new ObservableField<>();
    public final ObservableField<Integer> teacher_image = new ObservableField<>();
    public final ItemBinding<JsbTitleItemViewModel> titleItemBinding = ItemBinding.of(BR.vm, R.layout.app_item_jsb_home_title);
    public final ObservableArrayList<JsbTitleItemViewModel> titleDateList = new ObservableArrayList<>();
    /**
     * Two images per grade: first term at even indexes, second term at odd ones. Eighteen entries
     * cover grade indexes 0 to 8.
     */
    private int[] nianjiImages = {R.mipmap.icon_1s, R.mipmap.icon_1x,
            R.mipmap.icon_2s, R.mipmap.icon_2x,
            R.mipmap.icon_3s, R.mipmap.icon_3x,
            R.mipmap.icon_4s, R.mipmap.icon_4x,
            R.mipmap.icon_5s, R.mipmap.icon_5x,
            R.mipmap.icon_6s, R.mipmap.icon_6x,
            R.mipmap.icon_7s, R.mipmap.icon_7x,
            R.mipmap.icon_8s, R.mipmap.icon_8x,
            R.mipmap.icon_9s, R.mipmap.icon_9x

    };
    /**
     * Indexed directly by grade index. The last three grades share one image.
     */
    public int[] teacherImages = {R.mipmap.icon_jsb_nianji_1
            , R.mipmap.icon_jsb_nianji_2
            , R.mipmap.icon_jsb_nianji_3
            , R.mipmap.icon_jsb_nianji_4
            , R.mipmap.icon_jsb_nianji_5
            , R.mipmap.icon_jsb_nianji_6
            , R.mipmap.icon_jsb_chuzhong
            , R.mipmap.icon_jsb_chuzhong
            , R.mipmap.icon_jsb_chuzhong};
    private GradeSelectDialog gradeDialog;
    private JsbHomeFragment fragment;

    public JsbHomeViewModel(@NonNull Application application) {
        super(application);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        setGrade();
    }

    public void setGrade() {
        String gradles[] = ApplicationUtils.getApplication().getResources().getStringArray(R.array.gradle);
        int g = StringUtils.getUserGradeValue();
        teacher_image.set(teacherImages[g]);
        // Example: grade index 2 with xueqi "X" gives s = 5, which is icon_3x. With "S", s = 4,
        // which is icon_3s.
        int s = g * 2;
        grade.set(gradles[g]);
        // Replaces the value set on the line above with the grade name plus a term suffix.
        grade.set(gradles[g] + (("S".equals(User.getInstance().getXueqi())) ? "上" : "下") + "");
        // Only "X" moves to the odd, second-term image. Any other value keeps the even index.
        if ("X".equals(User.getInstance().getXueqi())) {
            s = s + 1;
        }
        nianjiImage.set(nianjiImages[s]);
        initDate();
    }


    public void setGradeSelectDialog(GradeSelectDialog dialog) {
        this.gradeDialog = dialog;
    }

    /**
     * If this is still null when a cached book is found, nothing is pushed; the fragment's
     * initData reads the cache itself.
     */
    public void setFragment(JsbHomeFragment fragment) {
        this.fragment = fragment;
    }

    private void initDate() {
        TeacherBook book = TeacherBookTemp.getInstance().getTeacherBook(User.getInstance().getNianji(), User.getInstance().getXueqi());
        if (book == null) {
            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
            // Uses the searched grade when TeacherConfig.IsSearch is set, and otherwise joins the
            // user's nianji and xueqi.
            map.put("nianji", TeacherConfig.IsSearch ? TeacherConfig.Nianji : (User.getInstance().getNianji() + User.getInstance().getXueqi()));
            map.put("sub_id", "2");
            map.put("bookxuhao", "jc");
            sendNetEvent("REQUEST_TEACHER_BOOK", map);
        } else {
            LogUtils.e("grade", "has date ");
            if (fragment != null) {
                fragment.setBookDate(book);
            }
        }
    }

}

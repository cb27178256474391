/*
 * Holds the state of the read-aloud page: playback time labels, bottom bar visibility, the grade
 * label and the grade dialog. Content is loaded through sendNetEvent with a named request key. The
 * type given to setType picks either the essay request or the textbook request, and setGrade
 * repeats the same load after the grade changes. Rows call readAloud, which reveals the bottom bar
 * and requests audio for one album and book. onPause pauses the shared SoundUtils player.
 */
package com.jalbero.module_teacher.readaloud;

import android.app.Application;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.config.TeacherConfig;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.ui.GradeSelectDialog;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.SoundUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_res.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ReadAloudViewModel extends BaseNetViewModel {

    /**
     * 列表适配器
     */
    public ItemBinding<ItemViewModel> itemBinding;
    /**
     * 类型，同时作为标题
     */
    private String type;
    /**
     * 当前播放时间
     */
    public final ObservableField<String> soundsProgress = new ObservableField<>();
    /**
     * 总的播放时间
     */
    public final ObservableField<String> soundsTotalProgress = new ObservableField<>();
    /**
     * 是否显示topView的圆角
     */
    public final ObservableField<Boolean> corner = new ObservableField<>();
    /**
     * 可否点击item
     */
    public final ObservableField<Boolean> clickAble = new ObservableField<>();
    /**
     * 平滑滚动列表到指定位置
     */
    public final ObservableField<Integer> scrollIndex = new ObservableField<>();
    /**
     * 当前正在播放的条目显示颜色
     */
    public final ObservableField<Integer> color = new ObservableField<>();
    public final ObservableField<Integer> showCenter = new ObservableField<>();
    /**
     * 切换年级
     */
    public final ObservableField<String> grade = new ObservableField<>();

    /**
     * 底部播放栏是否显示
     */
    public final ObservableField<Integer> bottomShow = new ObservableField<>();

    /**
     * 切换年级 弹出框
     */
    private GradeSelectDialog gradeDialog;

    /**
     * Taps do nothing until setGradeSelectDialog has supplied a dialog.
     */
    public BindingCommand clickGrade = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(gradeDialog!=null){
                gradeDialog.show();
            }
        }
    });
    public ReadAloudViewModel(Application application) {
        super(application);
    }

    @Override
    protected String setPageName(){
        // The page name is the object's default toString, so it differs from one instance to the
        // next.
        return toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Defaults before any data arrives: rounded top, bottom bar hidden, both time labels
        // "00:00", items not clickable, and scrollIndex -1, which is not a list position.
        corner.set(true);
        bottomShow.set(View.GONE);
        soundsProgress.set("00:00");
        soundsTotalProgress.set("00:00");
        clickAble.set(false);
        toolbarRight.set("切换年级");
        scrollIndex.set(-1);
    }

    /**
     * type must already be set: setType assigns it before calling this, and setGrade calling it
     * first would throw a NullPointerException on type.equals.
     */
    private void initDate() {
        if(type.equals("讲讲作文")){
            //讲讲作文
            ArrayMap<String,String> map = new ArrayMap<>();
            // The grade value is the user's grade followed directly by the term value, with no
            // separator.
            map.put("nianji", User.getInstance().getNianji()+User.getInstance().getXueqi());
            map.put("sub_id","2");
            map.put("bookxuhao","lxyzwk");
            sendNetEvent("REQUEST_JJ_ESSAY",map);
            showDialog();

        }else{
            // 没有缓存的课本时才请求
            if(TeacherBookTemp.getInstance().getTeacherBook(User.getInstance().getNianji(), User.getInstance().getXueqi())==null){
                ArrayMap<String,String> map = new ArrayMap<>();
                map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
                // Search result rows set TeacherConfig.IsSearch and Nianji before opening this
                // page, so their grade replaces the user's grade and term here; the cache check
                // above still uses the user's own grade and term.
                map.put("nianji", TeacherConfig.IsSearch?TeacherConfig.Nianji:(User.getInstance().getNianji()+User.getInstance().getXueqi()));
                map.put("sub_id","2");
                map.put("bookxuhao","jc");
                sendNetEvent("REQUEST_TEACHER_BOOK",map);
                showDialog();
            }
        }
    }

    /**
     * The argument is not used; the bar only goes from GONE to VISIBLE, so repeated calls change
     * nothing.
     */
    public void clickIndex(int clickIndexInt) {
        if(bottomShow.get()== View.GONE){
            bottomShow.set(View.VISIBLE);
        }
    }

    public void setType(String type){
        this.type = type;
        initDate();
        // Guarded so that setType works even while toolbarCenter is still null.
        if(toolbarCenter!=null){
            toolbarCenter.set(type);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the page is paused, so audio stops when the page leaves the
        // foreground.
        SoundUtils.getInstance().pause();
    }

    /**
     * 开始播放
     * @param bookId
     * @param albumId
     */
    public void readAloud(int clickIndex, String bookId, String albumId) {
        // The bottom bar is shown before the audio request is sent.
        clickIndex(clickIndex);
        requestReadAloud(albumId,bookId);
    }

    /**
     * 读物朗读
     * @param albumId
     * @param bookId
     */
    public void requestReadAloud(String albumId, String bookId) {
        ArrayMap<String,String> map = new ArrayMap<>();
        // The request carries the access token stored under "access_token" in the "sp_token"
        // preferences.
        map.put("access-token",SPUtils.getInstance("sp_token").getString("access_token"));
        map.put("albumid", albumId);
        map.put("bookid", bookId);
        // The loading dialog is shown just before the request is sent.
        showDialog("加载中");
        sendNetEvent("REQUEST_READ_ALOUD", map);
    }

    public void setGradeSelectDialog(GradeSelectDialog dialog){
        this.gradeDialog = dialog;
    }

    /**
     * 设置年级 或 学期
     */
    public void setGrade(){
        String[] results = ApplicationUtils.getApplication().getResources().getStringArray(R.array.gradle);
        // The grade value is used as an index into the gradle array, so it must fall within that
        // array's bounds.
        int index = StringUtils.getUserGradeValue();
        // The grade name with its term, as the page first shows it: "S" gives 上, any other term 下.
        grade.set(results[index] + ("S".equals(User.getInstance().getXueqi())?"上":"下"));
        // Repeats the load for the current type with the new grade.
        initDate();//切换年级
    }

}

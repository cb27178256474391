/*
 * Holds the downloadable course-ware rows, bound through itemBinding to the item layout under the
 * variable vm. setBookeId sends the "REQUEST_KEJIAN_LIST" network event with the book id and
 * stored access token and shows a dialog; responseChange turns the returned CourseList into one
 * DownCourseWareItemViewModel per entry. The title is written into toolbarCenter when set and
 * again in onCreate.
 */
package com.jalbero.module_teacher.course_ware;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.CourseList;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.module_teacher.BR;
import com.jalbero.module_teacher.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CourseWareViewModel extends BaseNetViewModel {
    public final ObservableArrayList<DownCourseWareItemViewModel> resList = new ObservableArrayList<>();
    public final ItemBinding<DownCourseWareItemViewModel> itemBinding = ItemBinding.of(BR.vm, R.layout.teacher_down_course_ware_item);
    private String title;
    private String boodId;

    public CourseWareViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When setTitle ran before onCreate, the title is applied again here; a null or empty
        // title leaves the toolbar as it is.
        if (!TextUtils.isEmpty(title)){
            LogUtils.v("file","set title " + title);
            toolbarCenter.set(title);
        }
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        // Rows are appended without clearing resList, so a second response for this event adds its
        // entries after the first.
        if (response.getEventName().equals("REQUEST_KEJIAN_LIST")){
            CourseList list = (CourseList) response.getT();
            for (int i = 0; i < list.getData().size(); i++) {
                DownCourseWareItemViewModel viewModel = new DownCourseWareItemViewModel(this,list.getData().get(i));
                resList.add(viewModel);
            }
        }
    }

    public void setBookeId(String bookeId){
        this.boodId = bookeId;
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("bookid",boodId);
        // The token is read from the "sp_token" preferences under the key "access_token".
        map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        sendNetEvent("REQUEST_KEJIAN_LIST", map);
        showDialog();
    }

    public void setTitle(String title){
        this.title = title;
        LogUtils.v("file","set title " + title);
        toolbarCenter.set(title);
    }
}

package com.jalbero.module_jsb.read;

import android.app.Application;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.SPUtils;

/**
 * The read-aloud page's cover, times and "next lesson" button. The reading itself arrives as
 * REQUEST_READ_ALOUD, which JsbReadAloudActivity takes from the bus.
 */
public class JsbReadAloudViewModel extends BaseNetViewModel {
    public final ObservableField<Integer> color = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();
    public final ObservableField<Integer> nextShow = new ObservableField<>();
    public final ObservableField<String> audioCurTime = new ObservableField<>();
    public final ObservableField<String> audioTotalTime = new ObservableField<>();
    private TeacherBook.Date.ChildBeanX.LangduBean nextLangdu;
    private String activityObject;

    /** Hands the next lesson's reading to the page, which listens under activityObject. */
    public final BindingCommand next = new BindingCommand(() -> Messenger.getDefault().send(nextLangdu, activityObject));

    public JsbReadAloudViewModel(Application application) {
        super(application);
    }

    /** The reading of the lesson after this one; it shows the next button again. */
    public void setNextLangdu(TeacherBook.Date.ChildBeanX.LangduBean nextLangdu) {
        this.nextLangdu = nextLangdu;
        nextShow.set(View.VISIBLE);
    }

    public void setActivityObject(String activityObject) {
        this.activityObject = activityObject;
    }

    public void requestReadAloud(String id, String albumId) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        params.put("albumid", albumId);
        params.put("bookid", id);
        showDialog();
        sendNetEvent("REQUEST_READ_ALOUD", params);
    }
}

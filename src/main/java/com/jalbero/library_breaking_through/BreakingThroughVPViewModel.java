/*
 * Builds the quiz pages for the user's current action type and exposes the bound fields of the
 * quiz screen. Each page is a BreakingPracticeViewModel wrapping one question. onCreate picks the
 * question source. Literacy uses the server data through setBreakingDate, or the literacy wrong
 * box in wrong-book mode. Polyphonic uses the polyphonic wrong box or the user's polyphonic data,
 * and "ResetWrong" uses the literacy wrong box. The page count goes to the activity as
 * "practice_size", and the answer dialogs post "Next_question". Save responses, including empty
 * ones, open the result screen outside wrong-book mode and then finish.
 */
package com.jalbero.library_breaking_through;

import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.LiteracyWrongBox;
import com.jalbero.library_base.box.PolyWrongBox;
import com.jalbero.library_base.model.PolyModel;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.box.QuestionBean;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.SoundUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_res.wight.TransDialog;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BreakingThroughVPViewModel extends BaseNetViewModel {


    /**
     * selectGradeShow and showSelect are always changed together by the grade-select commands.
     */
    public final ObservableField<Boolean> selectGradeShow = new ObservableField<>();
    public final ObservableField<Integer> showGradeSelect = new ObservableField<>();
    /**
     * Holds a View visibility constant, either GONE or VISIBLE.
     */
    public final ObservableField<Integer> showSelect = new ObservableField<>();
    public final ObservableField<Integer> counts = new ObservableField<>();
    public final ObservableField<String> error_count = new ObservableField<>();
    public final ObservableField<String> right_count = new ObservableField<>();
    public final ObservableField<String> progress = new ObservableField<>();
    /**
     * Not final because onCreate replaces it with a new list in several branches.
     */
    public ObservableList<ItemViewModel> items = new ObservableArrayList<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<Integer> subTitleShow = new ObservableField<>();
    public final ObservableField<String> subTitle = new ObservableField<>();
    public final ObservableField<String> grade = new ObservableField<>();

    public ItemBinding<ItemViewModel> itemBinding;

    /**
     * Polyphonic questions; replaced in onCreate with the wrong-box dates or the user's polyphonic
     * data.
     */
    public List<PolyModel.Date> dataBeans = new ArrayList<>();
    /**
     * The right and wrong tallies are zeroed in setBreakingDate and shown by setCount.
     */
    public volatile int rightCount = 0;
    private long startTime;

    public volatile int wrongCount = 0;

    private List<QuestionBean> questionBeans;

    /**
     * Posting "finish_page" makes the activity drop its pager and close; the view model then
     * finishes as well.
     */
    public BindingCommand back = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Messenger.getDefault().sendNoMsg("finish_page");
            finish();
        }
    });
    public BindingCommand showGradleSelectView = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Relies on onCreate having set showSelect and selectGradeShow; the command flips
            // both.
            if (showSelect.get() == View.GONE) {
                showSelect.set(View.VISIBLE);
            } else {
                showSelect.set(View.GONE);
            }
            selectGradeShow.set(!selectGradeShow.get());
        }
    });

    public BindingCommand selectCancel = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            showSelect.set(View.GONE);
            selectGradeShow.set(false);
        }
    });

    public BreakingThroughVPViewModel(Application application) {
        super(application);

    }

    @Override
    protected String setPageName() {
        return toString();
    }

    @Override
    public void onCreate() {

        super.onCreate();

        String type = User.getInstance().getActionType();
        // With no action type, no pages are built and no "practice_size" is sent.
        if (type == null) {
            return;
        }

        // Gets one empty entry per page so that sound indexes line up with page indexes; the
        // literacy path through setBreakingDate adds none.
        List<String> sounds = new ArrayList<>();
        setCount();

        showSelect.set(View.GONE);
        selectGradeShow.set(false);
        showGradeSelect.set(View.GONE);

        switch (type) {
            case "literacy":

                itemBinding = ItemBinding.of(BR.viewModel, R.layout.breaking_literacy_practice);

                LogUtils.v("box", "Literacy clear");
                if (User.RESET_WRONG) {
                    itemBinding = ItemBinding.of(BR.viewModel, R.layout.breaking_literacy_practice);
                    items = new ObservableArrayList<>();

                    questionBeans = LiteracyWrongBox.getInstance().getAll();
                    for (int i = 0; i < questionBeans.size(); i++) {
                        BreakingPracticeViewModel breakingPracticeViewModel = new BreakingPracticeViewModel(this, questionBeans.get(i));
                        items.add(breakingPracticeViewModel);
                        sounds.add("");
                    }
                } else {
                    // A fresh literacy run empties the literacy wrong list before loading the
                    // server questions.
                    LiteracyWrongBox.getInstance().clearWrongList();

                    setBreakingDate();
                }
                subTitleShow.set(View.VISIBLE);
                break;
            case "polyphonic":
                itemBinding = ItemBinding.of(BR.viewModel, R.layout.breaking_activity_polyphonic_practice);
                LogUtils.v("box", "Polyphonic clear");
                if (User.RESET_WRONG) {
                    // Wrong-book mode replays the stored polyphonic wrong answers instead of the
                    // user's test data.
                    dataBeans = PolyWrongBox.getInstance().getDates();
                } else {
                    // 多音字 lwbox初始化
                    LiteracyWrongBox.getInstance().clearWrongList();

                    // A fresh polyphonic run also empties the literacy wrong list before using the
                    // user's polyphonic data.
                    dataBeans = User.getInstance().getPolyBreaking().getData();
                }
                items = new ObservableArrayList<>();
                for (int i = 0; i < dataBeans.size(); i++) {
                    BreakingPracticeViewModel breakingPracticeViewModel = new BreakingPracticeViewModel(this, dataBeans.get(i));
                    items.add(breakingPracticeViewModel);
                    sounds.add("");
                }
                subTitleShow.set(View.GONE);
                break;
            case "ResetWrong":
                itemBinding = ItemBinding.of(BR.viewModel, R.layout.breaking_literacy_practice);
                // The "ResetWrong" type always builds its pages from the literacy wrong box.
                items = new ObservableArrayList<>();
                // 放上错题
                questionBeans = LiteracyWrongBox.getInstance().getAll();
                for (int i = 0; i < questionBeans.size(); i++) {
                    BreakingPracticeViewModel breakingPracticeViewModel = new BreakingPracticeViewModel(this, questionBeans.get(i));
                    items.add(breakingPracticeViewModel);
                    sounds.add("");
                }
                subTitleShow.set(View.VISIBLE);
                break;
        }
        // The final count is sent after the switch; in the fresh literacy branch, setBreakingDate
        // has already sent it once. The sound at index 0 plays for the first page.
        counts.set(items.size());
        LogUtils.d("counts", " " + items.size());
        Messenger.getDefault().send(items.size(), "practice_size");
        SoundUtils.getInstance().addSounds(sounds);
        SoundUtils.getInstance().playSound(ApplicationUtils.getApplication(), 0);
    }

    // 弹出正确或者错误
    public void showWrongRightDialog(boolean isRight) {
        // The dialog attaches to the current foreground activity, and its cancel listener decides
        // whether to advance. A right answer always advances. A wrong one advances only in
        // literacy or wrong-book mode, so a polyphonic question stays on screen.
        final TransDialog transDialog = new TransDialog(ActivityManager.Instance().currentActivity()
                , isRight ? R.layout.breaking_simple_right : R.layout.breaking_simple_wrong, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                LogUtils.v("viewPager", "shouDialog ");

                if (isRight) {
                    Messenger.getDefault().sendNoMsg("Next_question");
                } else {
                    if (User.getInstance().getActionType().equals("literacy") || User.RESET_WRONG) {
                        Messenger.getDefault().sendNoMsg("Next_question");
                    }
                }
            }
        });
        transDialog.show();
    }

    /**
     * Rebuilds the pages from the user's literacy data and resets both tallies. It is called from
     * onCreate and again when a literacy or idiom fetch response arrives.
     */
    private void setBreakingDate() {
        items.clear();

        questionBeans = User.getInstance().getLiteracyBreaking().getData().getQuestion();
        // Reads the first question for logging, so an empty question list throws here.
        LogUtils.v("date", "reset:" + questionBeans.get(0).toString());

        for (int i = 0; i < questionBeans.size(); i++) {
            BreakingPracticeViewModel breakingPracticeViewModel = new BreakingPracticeViewModel(this, questionBeans.get(i));
            items.add(breakingPracticeViewModel);
        }
        Messenger.getDefault().send(items.size(), "practice_size");
        wrongCount = 0;
        rightCount = 0;
        setCount();
    }

    /**
     * Writes the current tallies into the two bound label fields.
     */
    public void setCount() {
        error_count.set("错题数：" + wrongCount);
        right_count.set("对题数：" + rightCount);
    }

    public void setSubTitle() {
        subTitle.set(StringUtils.getBreakingSubTitle());
    }
    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        String eventName = netResponse.getEventName();
        switch (eventName) {
            case "request_literacy_breaking":
            case "request_chengyu_breaking":
                setBreakingDate();
                break;
            case "request_save_chengyu":
            case "request_save_breaking":
            case "REQUEST_SAVE_POLY_BREAKING":
                if (!User.RESET_WRONG) {
                    ARouter.getInstance().build("/polyphonic/result").navigation();
                }
                finish();
                break;

        }
    }

    @Override
    protected void noDate(String s, String info) {
        super.noDate(s, info);
        switch (s) {
            case "request_save_chengyu":
            case "request_save_breaking":
            case "REQUEST_SAVE_POLY_BREAKING":
                if (!User.RESET_WRONG) {
                    ARouter.getInstance().build("/polyphonic/result").navigation();
                }
                finish();
                break;

        }
    }

    /**
     * Hides the grade selector and clears its flag, the same as selectCancel.
     */
    public void dismissGradeSelect() {
        showSelect.set(View.GONE);
        selectGradeShow.set(false);
    }
}

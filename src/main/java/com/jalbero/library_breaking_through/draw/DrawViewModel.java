/*
 * Runs the practice screen in one of two modes, picked in the constructor from User.RESET_WRONG.
 * In book mode it lists the draw_books string array and maps the chosen entry to a book code with
 * getSelectBook. The start command then requests REQUEST_DRAW_BREAKING, and responseChange turns
 * the returned items into DrawPracticeViewModel pages. In the other mode the pages come from the
 * wrong items stored in DrawPracticeBox, and the screen finishes if there are none. Once pages
 * exist, setDate publishes counts and routes Study/Select_ANSWER messages to the matching page,
 * whose results flow back into rightCount, wrongCount and cuozi here.
 */
package com.jalbero.library_breaking_through.draw;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.DrawPracticeBox;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.config.BreakingThroughConfig;
import com.jalbero.library_base.model.DrawBreaking;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.SoundUtils;
import com.jalbero.library_breaking_through.BR;
import com.jalbero.library_breaking_through.R;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.wight.TransDialog;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class DrawViewModel extends BaseNetViewModel {

    public final ObservableField<Integer> counts = new ObservableField<>();
    public final ObservableField<String> error_count = new ObservableField<>();
    public final ObservableField<String> right_count = new ObservableField<>();

    public ObservableList<DrawPracticeViewModel> items = new ObservableArrayList<>();
    public ItemBinding<DrawPracticeViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.breaking_draw_practice);
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> progress = new ObservableField<>();

    public final ObservableField<Integer> subTitleShow = new ObservableField<>();
    public final ObservableField<String> subTitle = new ObservableField<>();
    public final ObservableField<List<String>> books = new ObservableField<>();
    public final ObservableField<Integer> showPractice = new ObservableField<>();
    public final ObservableField<Integer> showBooks = new ObservableField<>();

    public final ObservableField<Integer> selectIndex = new ObservableField<>();
    /**
     * These counters are raised directly by DrawPracticeViewModel.setMessageDate, which then calls
     * setCount to refresh the labels.
     */
    public volatile int rightCount = 0;
    public volatile int wrongCount = 0;
    /**
     * Holds the correct option texts of wrongly answered questions, each followed by a comma,
     * appended through addCuozi.
     */
    public StringBuilder cuozi = new StringBuilder();
    /**
     * 选中的书籍ID
     */
    public String selectBook;

    /**
     * getSelectBook reads the books field, which is only filled in book mode.
     */
    public void setSelectBook(String book) {
        this.selectBook = getSelectBook(book);
    }


    public DrawViewModel(Application application) {
        super(application);
        // Both visibility fields are set from the flag up front; the wrong-question branch sets
        // them again once it knows stored items exist.
        showPractice.set(!User.RESET_WRONG ? View.GONE : View.VISIBLE);
        showBooks.set(!User.RESET_WRONG ? View.VISIBLE : View.GONE);

        if (!User.RESET_WRONG) {
            // A current activity is required here, both for the resource array and for the
            // launching intent.
            Activity activity = ActivityManager.Instance().currentActivity();
            String[] array = activity.getResources().getStringArray(com.jalbero.library_res.R.array.draw_books);
            List<String> objects = new ArrayList<>();
            for (String s : array) {
                objects.add(s);
            }
            // books must be filled before the matching loop, because getSelectBook reads this
            // field.
            this.books.set(objects);
            selectIndex.set(0);
            // A link naming a book (extra bookname) preselects it.
            String bookname = activity.getIntent().getStringExtra("bookname");
            // The extra is compared with each entry's book code rather than its display text. If
            // several entries match, the last one wins; with no extra or no match, index 0 stays
            // selected.
            for (int i = 0; i < objects.size(); i++) {
                if (getSelectBook(objects.get(i)).equals(bookname)) {
                    selectIndex.set(i);
                }
            }
            selectBook = getSelectBook(objects.get(selectIndex.get()));

        } else {
            items.clear();
            // This local list shadows the field. Stored wrong items become pages, and with none
            // the screen finishes without reaching setDate.
            List<DrawBreaking.Item> items = DrawPracticeBox.getInstance().getAllWrongs();
            if (items != null && items.size() > 0) {
                //隐藏书籍
                showBooks.set(View.GONE);
                showPractice.set(View.VISIBLE);
            } else {
                finish();
                return;
            }
            for (DrawBreaking.Item item : items) {
                DrawPracticeViewModel dataBean = new DrawPracticeViewModel(this, item);
                this.items.add(dataBean);
            }
            setDate();
        }
    }

    /**
     * 开始闯关
     */
    private void startBreaking() {
        // The access token is added only for a signed-in user. The dialog is shown before sending,
        // and the reply arrives in responseChange under the same event name.
        ArrayMap<String, String> map = new ArrayMap<>(3);
        map.put("bookname", selectBook);
        BreakingThroughConfig.setShuji(selectBook);
        if (User.getInstance().hasUser()) {
            map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
        }
        showDialog();
        sendNetEvent("REQUEST_DRAW_BREAKING", map);
    }

    public void setCount() {
        error_count.set("错题数：" + wrongCount);
        right_count.set("对题数：" + rightCount);
    }

    /**
     * Finds name in books, ignoring case, and returns the code for its position. Indexes 0, 1 and
     * 2 get their own codes, while any later index or a name not in the list gets the last code.
     * For example, a name matching the second entry returns yzmjynnxdsd.
     */
    private String getSelectBook(String name) {
        List<String> books = this.books.get();
        for (int i = 0; i < books.size(); i++) {
            if (name.equalsIgnoreCase(books.get(i))) {
                String name1 = "";
                switch (i) {
                    case 0:
                        name1 = "xxsjs";
                        break;
                    case 1:
                        name1 = "yzmjynnxdsd";
                        break;
                    case 2:
                        name1 = "dbsnqsds";
                        break;
                    default:
                        name1 = "xdzwxxsm";
                        break;
                }

                return name1;
            }
        }
        return "xdzwxxsm";
    }


    public void addCuozi(String name) {
        // Every name gets a trailing comma, so two wrong questions x and y leave "x,y," in the
        // buffer.
        cuozi.append(name).append(",");
    }

    public void setSubTitle() {
    }

    public BindingCommand back = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Messenger.getDefault().sendNoMsg("finish_page");
            finish();
        }
    });

    public final BindingCommand start = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startBreaking();
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Resets the labels from the current counters, publishes the page count through the counts
     * field and the practice_size message, and registers the answer listener; callers build all
     * pages first.
     */
    private void setDate() {
        List<String> voices = new ArrayList<>();
        setCount();
        subTitleShow.set(View.GONE);
        counts.set(items.size());
        LogUtils.d("counts", " " + items.size());
        Messenger.getDefault().send(items.size(), "practice_size");

        SoundUtils.getInstance().addSounds(voices);
        SoundUtils.getInstance().playSound(ApplicationUtils.getApplication(), 0);

        addMessengerEvent("Study/Select_ANSWER", new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String event, Object obj) {
                switch (event) {
                    case "Study/Select_ANSWER":
                        try {
                            // The message format is id,flag[,analysis]: for "q7,1,text" the id is
                            // q7, a flag of 1 means right, and text becomes the analysis. Only the
                            // third comma-separated part is kept. A non-integer flag or a string
                            // without a comma throws and is caught below, so no dialog opens and
                            // no page is updated.
                            String anasString = (String) obj;
                            String[] strings = anasString.split(",");
                            String questionId = strings[0];
                            boolean isRight = Integer.valueOf(strings[1]) == 1;
                            String analysis = strings.length > 2 ? strings[2] : "";
                            Activity activity = ActivityManager.Instance().currentActivity();
                            // The dialog layout depends on the result. Cancelling the dialog after
                            // a right answer sends Next_question, while a wrong answer leaves the
                            // current page in place.
                            new TransDialog(activity, isRight ? R.layout.breaking_simple_right : R.layout.breaking_simple_wrong, true, new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    LogUtils.v("viewPager", "shouDialog ");
                                    if (isRight) {
                                        Messenger.getDefault().sendNoMsg("Next_question");
                                    }
                                }
                            }).show();
                            // Every page whose item id matches, ignoring case, is updated;
                            // haveAnalysis is true only when a third part was present.
                            for (DrawPracticeViewModel item : items) {
                                if (item.getDataBean().getId().equalsIgnoreCase(questionId)) {
                                    item.setMessageDate(strings.length > 2, analysis, isRight);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;

                }
            }
        });


    }


    @Override
    protected void responseChange(NetResponse netResponse) {
        super.responseChange(netResponse);
        if (netResponse.getEventName().equalsIgnoreCase("REQUEST_DRAW_BREAKING")) {
            DrawBreaking breaking = (DrawBreaking) netResponse.getT();
            // Stored items are cleared before the new pages are appended to any already in items;
            // a null list is treated as empty.
            DrawPracticeBox.getInstance().clearAllList();
            List<DrawBreaking.Item> items = breaking.getData().getTimu();
            if (items == null) {
                items = new ArrayList<>();
            }
            if (items != null && items.size() > 0) {
                //隐藏书籍
                showBooks.set(View.GONE);
                showPractice.set(View.VISIBLE);
            }
            for (DrawBreaking.Item item : items) {
                DrawPracticeViewModel dataBean = new DrawPracticeViewModel(this, item);
                this.items.add(dataBean);
            }
            // setDate runs even when no items came back, so counts then shows the current page
            // count.
            setDate();
            LogUtils.e("items", "" + this.items.size());
        }
        // A successful save opens the result route and broadcasts finish_page.
        if (netResponse.getEventName().equalsIgnoreCase("REQUEST_SAVE_DRAW_BREAKING")) {
            ARouter.getInstance().build("/polyphonic/result").navigation();
            Messenger.getDefault().sendNoMsg("finish_page");
        }

    }

    @Override
    protected void noDate(String eventName, String msg) {
        super.noDate(eventName, msg);
        // A failed save shows a toast but still goes to the same result route and broadcasts
        // finish_page, so the flow ends the same way in both cases.
        if (eventName.equalsIgnoreCase("REQUEST_SAVE_DRAW_BREAKING")) {
            ToastUtils.showShort("成绩保存失败");
            ARouter.getInstance().build("/polyphonic/result").navigation();
            Messenger.getDefault().sendNoMsg("finish_page");
        }

    }
}

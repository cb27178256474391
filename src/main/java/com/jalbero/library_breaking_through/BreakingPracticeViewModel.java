/*
 * A view model for one practice question, built either from a PolyModel.Date with a list of option
 * items or from a QuestionBean with a left and a right choice. Clicking a side locks both sides,
 * saves the record and sends "id,flag," under Study/Select_ANSWER. Each instance registers a
 * handler with the parent BreakingThroughVPViewModel, and the one whose question id matches shows
 * the result dialog, updates the parent's right or wrong count, plays a sound and, on a wrong
 * answer, reveals the analysis. The next command hides its button and sends Next_question.
 */
package com.jalbero.library_breaking_through;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.PolyModel;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.box.QuestionBean;
import com.jalbero.library_base.sound.MediaPlayerHelper;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.SoundUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.base.BaseViewModel;
import com.jalbero.library_mvvm.base.ItemViewModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public  class BreakingPracticeViewModel extends ItemViewModel {

    //试题名称
    public final ObservableField<String> title = new ObservableField<>();
    //左边选项
    public final ObservableField<String> left = new ObservableField<>();
    //右边选项
    public final ObservableField<String> right = new ObservableField<>();
    //数据集合
    public final ObservableArrayList<ItemViewModel> dateList = new ObservableArrayList<>();
    //item的布局
    public ItemBinding<ItemViewModel> itemBinding;
    //左选项状态
    public final ObservableField<Boolean> leftSelect = new ObservableField<>();
    //右选项状态
    public final ObservableField<Boolean> rightSelect = new ObservableField<>();
    //突破练习结果模块
    public final ObservableField<Integer> left_RW_show = new ObservableField<>();
    /**
     * Each result mark starts GONE and becomes VISIBLE only for the side clicked, while the other
     * side's mark is forced GONE.
     */
    public final ObservableField<Integer> right_RW_show = new ObservableField<>();

    /**
     * Set once from getBiaozhun(): 1 marks the left side, 2 the right; any other value leaves both
     * false.
     */
    public final ObservableField<Boolean> left_RW_select = new ObservableField<>();
    public final ObservableField<Boolean> right_RW_select = new ObservableField<>();
    //是否可点击
    public final ObservableField<Boolean> leftClickable = new ObservableField<>();
    /**
     * Either click sets both to false, so both sides are locked after the first answer.
     */
    public final ObservableField<Boolean> rightClickable = new ObservableField<>();

    public final ObservableField<Float> leftTextSize = new ObservableField<>();
    public final ObservableField<Float> rightTextSize = new ObservableField<>();

    public final ObservableField<String> analysis = new ObservableField<>();

    public final ObservableField<Integer> analysisShow = new ObservableField<>();
    //接口回传数据的实体类
    private PolyModel.Date dataBean;
    //突破练习试题实体类
    private QuestionBean questionBean;

    /**
     * Both constructors cast the given view model to this type, so any other BaseViewModel throws
     * ClassCastException.
     */
    private BreakingThroughVPViewModel breakingThroughVPViewModel;

    /**
     * Filled only when an answer message has a third field: answer gets the label from
     * getSortByAnswerIndex for the index of getAnswer() in getOptids(), and yourAnswer gets the
     * third field as sent.
     */
    public final ObservableField<String> answer = new ObservableField<>();

    public final ObservableField<String> yourAnswer = new ObservableField<>();
    /**
     * GONE until an answer message with a third field arrives; the next command hides it again.
     */
    public final ObservableField<Integer> nextVisible = new ObservableField<>();//点击下一题 不显示


    public BreakingPracticeViewModel(@NonNull BaseViewModel viewModel, PolyModel.Date dataBean) {
        super(viewModel);
        breakingThroughVPViewModel = (BreakingThroughVPViewModel) viewModel;
        // Each option item is bound to poly_item_polyphonic through the viewModel binding
        // variable.
        itemBinding = ItemBinding.of(BR.viewModel, R.layout.poly_item_polyphonic);
        nextVisible.set(View.GONE);//显示答案的时候 不显示下一题
        setDataBean(viewModel,dataBean);
        analysisShow.set(View.INVISIBLE);
        registerMessenger();
    }


    public BreakingPracticeViewModel(@NonNull BaseViewModel viewModel, QuestionBean questionBean) {
        super(viewModel);
        breakingThroughVPViewModel = (BreakingThroughVPViewModel) viewModel;
        this.questionBean = questionBean;
        title.set(questionBean.getTimu());
        left_RW_select.set(questionBean.getBiaozhun() == 1);
        right_RW_select.set(questionBean.getBiaozhun() == 2);
        leftSelect.set(false);
        rightSelect.set(false);
        left_RW_show.set(View.GONE);
        leftClickable.set(true);
        rightClickable.set(true);
        right_RW_show.set(View.GONE);
        left.set(questionBean.getXiang1());
        right.set(questionBean.getXiang2());
        String s = right.get();
        int length = s.length();

        registerMessenger();
    }

    private void registerMessenger() {
        //分发 处理事件
        breakingThroughVPViewModel.addMessengerEvent("Study/Select_ANSWER", new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String event, Object data) {
                LogUtils.e("breaking", "get message " + event + "," + data);
                switch (event) {
                    case "Study/Select_ANSWER"://选中后对应的对错样式

                        // A malformed message, such as a non-numeric field or non-String data, is
                        // caught and only printed; handling stops at the failing step.
                        try {
                            //将data拆分
                            String[] split = ((String) data).split(",");
                            // A click message like "12,1," splits into ["12","1"] because
                            // String.split drops trailing empty strings, so the third-field block
                            // below is skipped; flag 1 means correct, any other number means
                            // wrong.
                            String id = split[0];
                            boolean isTrue = Integer.valueOf(split[1]) == 1; // 正确=1
                            boolean isContainsDataId;
                            // Every instance receives every message, so this check limits the
                            // response to the page whose question sent it: QuestionBean pages
                            // compare ids as numbers, option-list pages compare the id strings.
                            if (dataBean == null){
                                isContainsDataId = (Integer.valueOf(id) == questionBean.getId());
                            } else {
                                isContainsDataId = id.equals(dataBean.getId());
                            }
                             //判断是不是同一道题的选项

                            if (isContainsDataId) {
                                //显示对错弹窗
                                breakingThroughVPViewModel.showWrongRightDialog(isTrue);
                                if (split.length>2){
                                    String message1 = split[2];
                                    //先显示下一题
                                    nextVisible.set(View.VISIBLE);
                                    int answerIndex = dataBean.getOptids().indexOf(dataBean.getAnswer());
                                    answer.set(StringUtils.getSortByAnswerIndex(answerIndex));
                                    yourAnswer.set(message1);
                                }


                                // The counts are kept on the parent, so they add up over all
                                // questions of the session.
                                if (isTrue) {
                                    //右答案+1
                                    breakingThroughVPViewModel.rightCount += 1;
                                    //设置正确错误
                                    breakingThroughVPViewModel.setCount();
                                    //播放正确的声音
                                    SoundUtils.getInstance().playSound("right_sound.mp3");
                                } else {

                                    //错误答案+1
                                    breakingThroughVPViewModel.wrongCount += 1;
                                    breakingThroughVPViewModel.setCount();
                                    SoundUtils.getInstance().playSound("wrong_sound.mp3");//播放错误的声音
                                    //显示解析
                                    analysisShow.set(View.VISIBLE);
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

    private void setDataBean(BaseViewModel viewModel, PolyModel.Date dataBean) {
        this.dataBean = dataBean;
        analysis.set(dataBean.getAnalysis());
        //获得问题
        title.set(dataBean.getQuestion());
        // getAnswer() must be a numeric string, or Integer.valueOf throws from the constructor;
        // the option at that zero-based index receives true, so answer "2" marks the third option.
        int yourAnswerIndex = Integer.valueOf(dataBean.getAnswer());
        //判断声音播放状态
        MediaPlayer mediaPlayer = MediaPlayerHelper.getInstance().getMediaPlayer();
        // A shared MediaPlayer that is still playing is stopped and released, so audio from an
        // earlier question does not continue here.
        if (null != mediaPlayer){
            if (mediaPlayer.isPlaying()){
                MediaPlayerHelper.getInstance().stop();
                MediaPlayerHelper.getInstance().release();
            }
        }

        List<String> options = dataBean.getOptions();
        for (int i = 0; i < options.size(); i++) {
            //遍历后，判断哪个正确
            Log.v("tag", "is true " + yourAnswerIndex + " " + (i + 1));
            PolyItemViewModel itemViewModel = new PolyItemViewModel(viewModel, options.get(i), yourAnswerIndex == i, i, dataBean);
            dateList.add(itemViewModel);
        }
        User.getInstance().updateRecordTime();
    }

    //下一题
    public BindingCommand next = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Sends Next_question with no payload; moving to the following question is left to
            // whoever handles that event.
            nextVisible.set(View.GONE);//点击下一题 不显示
            Messenger.getDefault().sendNoMsg("Next_question");//点击下一题取页面的值
        }
    });


    //左边点击事件
    public BindingCommand leftClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            left_RW_show.set(View.VISIBLE);
            right_RW_show.set(View.GONE);
            leftClickable.set(false);
            leftSelect.set(true);
            rightClickable.set(false);

            // Saves whether the left choice matches getBiaozhun() == 1, together with the question
            // id and data.
            User.getInstance().saveBreakingThroughRecords(questionBean.getBiaozhun()==1,questionBean.getId(),questionBean.getZhengque(),questionBean);
            LogUtils.d("records ","left click");
            // Sends "id,1," when the left side matches and "id,0," otherwise; for example, id 7
            // with getBiaozhun() 1 sends "7,1,", which the matching page's handler counts as
            // correct.
            Messenger.getDefault().send(questionBean.getId() + "," + (questionBean.getBiaozhun()==1?1:0)+",","Study/Select_ANSWER");
        }
    });
    //右边点击事件
    public BindingCommand rightClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            right_RW_show.set(View.VISIBLE);
            left_RW_show.set(View.GONE);
            rightClickable.set(false);
            rightSelect.set(true);
            leftClickable.set(false);
            User.getInstance().saveBreakingThroughRecords(questionBean.getBiaozhun()==2,questionBean.getId(),questionBean.getZhengque(),questionBean);
            LogUtils.d("records ","right click");

            // Mirrors the left click with getBiaozhun() == 2 as the match; id 7 with value 1 sends
            // "7,0," and counts as wrong.
            Messenger.getDefault().send(questionBean.getId() + "," + (questionBean.getBiaozhun()==2?1:0)+",","Study/Select_ANSWER");
        }
    });
}

/*
 * Runs a timed quiz of sentence questions. The topic list is read from SentenceTopicManager, each
 * topic becomes a question fragment in a TopicViewPager, and a per-second counter shows the
 * elapsed time. The bottom button's text acts as the state of each question: the submit label
 * checks the current fragment and opens a right/wrong dialog, the next label advances, and any
 * other label uploads the score. When a wrong answer's dialog is cancelled, a video or image
 * explanation appears with the expected answer. On the last question the score is posted over
 * RxBus and the result page opens once the matching response arrives, or at once for a guest,
 * while delayed posts measure views after layout to size the pager's container.
 */
package com.jalbero.module_metaphoricalsentence.topic;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.jalbero.library_base.base.BaseSimpleActivity;
import com.jalbero.library_base.base.TopicConfig;
import com.jalbero.library_base.bean.Event;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.LxyTxjPractice;
import com.jalbero.library_base.model.SentenceTopic;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.SoundUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.bus.RxSubscriptions;
import com.jalbero.library_res.SizeUtils;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.library_res.wight.TopicViewPager;
import com.jalbero.library_res.wight.TransDialog;
import com.jalbero.module_metaphoricalsentence.R;
import com.jalbero.module_metaphoricalsentence.SentenceTopicTipsDialog;
import com.jalbero.module_metaphoricalsentence.topic.correct.SentenceCorrectQuestionFragment;
import com.jalbero.module_metaphoricalsentence.topic.drag.SentenceSelectDragFragment;
import com.jalbero.module_metaphoricalsentence.topic.input.SentenceInputFragment;
import com.jalbero.module_metaphoricalsentence.topic.line.SentenceDragLineFragment;
import com.jalbero.module_metaphoricalsentence.topic.result.SentenceResultActivity;
import com.jalbero.module_metaphoricalsentence.topic.select.SentenceSelectQuestionFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Opened through the router path; initTopics only reads the questions, so they must already be
 * loaded in SentenceTopicManager before navigation.
 */
@Route(path = "/metaphoricalSentence/topic")
public class SentenceTopicActivity extends BaseSimpleActivity {

    /**
     * Doubles as the messenger key checked in the callback and as the token that the second
     * comma-separated part of that message must match.
     */
    public static final String TAG = "SentenceSentenceTopicActivity";

    //底部容器
    private LinearLayout contentView;

    //整个容器
    private RelativeLayout container;

    //下一题
    private TextView next;

    //底部容器
    private NestedScrollView scrollView;

    //视频容器
    private DefineVideoView defineVideoView;

    //viewpager
    private TopicViewPager practiceViewPager;

    //解析区域--图片
    private ImageView analysis_image;

    //解析--title
    private TextView analysis_title;

    //解析容器
    private LinearLayout analysis;

    //时间
    private TextView time;

    //topics
    private List<SentenceTopic.Data> topics = new ArrayList<>();

    //timeS
    private int timeS = 0;

    /**
     * Wires views and listeners, then starts loading. Listeners are attached before initTopics
     * queues message 0, so the adapter built from that message finds the pager and the button
     * ready.
     */
    @Override
    protected void initDate() {

        //视频
        defineVideoView = findViewById(R.id.video);

        //分页
        practiceViewPager = findViewById(R.id.viewPager);

        //进度
        progress = findViewById(R.id.progress);

        //解析用
        analysis_image = findViewById(R.id.analysis_image);
        analysis_title = findViewById(R.id.analysis_title);
        line = findViewById(R.id.line);
        analysis = findViewById(R.id.analysis);
        scrollView = findViewById(R.id.scrollView);
        contentView = findViewById(R.id.contentView);
        container = findViewById(R.id.container);

        //时间
        time = findViewById(R.id.time);

        //下一题
        next = findViewById(R.id.next);

        // The toolbar's back view closes the page through finish, which also drops the score
        // subscription.
        findViewById(R.id.iv_toolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //加载中
        loadingDialog.show();

        practiceViewPager.setOffscreenPageLimit(0);

        practiceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-enables the keyboard flag that showDialog clears, so each new page starts in
                // the same state.
                showKeySoftAnim = true;

                // The label chosen here decides what the next click does: with step 2 the button
                // only advances, otherwise it first checks the answer.
                if (TopicConfig.getInstance().getStep() == 2) {
                    next.setText("下一题");
                } else {
                    next.setText("提交");
                }
                // Hides a picture explanation left visible by the previous page's wrong answer.
                analysis_image.setVisibility(View.GONE);

                //更新题目进度
                updateTopicProgress();

                // Lets the pager resize to the newly selected page's content before the container
                // is measured again.
                practiceViewPager.resetHeight(position);
                LogUtils.e(TAG, "practiceViewPager resetHeight " + position);

                // Posted so the scroll and the resize run after the new page has been laid out;
                // calling them directly would measure the old page.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Returns the scroll view to its top for the new question.
                        scrollView.scrollTo(0, -1);
                        resetContainerHeight();
                    }
                });
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The next button and the commit view share one listener, so both follow the same
        // label-driven logic.
        next.setOnClickListener(onClickListener);
        findViewById(R.id.commit).setOnClickListener(onClickListener);
        initTopics();

        // Sets the toolbar title before any topic is loaded.
        setTopicType(1);

        // Registers under TAG so that messages from the question fragments reach
        // activityMessengerCallBack below.
        addEventRegister(TAG);

        activityMessengerCallBack = new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String what, Object result) {
                switch (what) {
                    case TAG:
                        try {
                            // The result is expected as "flag,TAG": for example
                            // "1,SentenceSentenceTopicActivity" saves and shows a right answer and
                            // "0,SentenceSentenceTopicActivity" a wrong one, while a result whose
                            // second part is another key is ignored.
                            String[] strs = ((String) result).split(",");
                            if (strs != null && strs.length > 1 && strs[1].equalsIgnoreCase(TAG)) {

                                String answer = getAnswer();
                                // Saves the option with the flag decided by the message, and
                                // showDialog then records the same outcome, so both stores agree.
                                // Any exception, such as a non-String result or an index past the
                                // fragment list, drops the message without effect.
                                SentenceTopicManager.getManager().saveUserOption(
                                        topics.get(practiceViewPager.getCurrentItem()),
                                        fragments.get(practiceViewPager.getCurrentItem()).getOption(),
                                        "1".equals(strs[0]));
                                showDialog(SentenceTopicActivity.this, "1".equals(strs[0]), answer);
                            }
                        } catch (Exception e) {

                        }
                        break;
                }
            }
        };

        // Runs after the first layout pass, when the scroll view and the button have real heights.
        practiceViewPager.post(new Runnable() {
            @Override
            public void run() {
                container.getHeight();
                if (minVPHeight == 0) {

                    contentViewHeight = scrollView.getHeight();
                    nextHeight = next.getHeight();
                    int spacing = SizeUtils.dp2px(SentenceTopicActivity.this, 34);
                    // The pager area is what the scroll view leaves after the button and three
                    // 34dp gaps: a 1600px scroll view, a 120px button and 34dp at 102px give 1600
                    // - 120 - 306 = 1174px.
                    needHeight = contentViewHeight - nextHeight - spacing * 3;

                    LogUtils.e(TAG, "height :" + contentViewHeight + ",,," + nextHeight + "," + spacing + "," + needHeight);
                    resetContainerHeight();
                }
            }
        });

        // Measured 800 ms later so the heights reflect the settled first page; until then
        // containerHeight stays 0, so resetContainerHeight applies needHeight without its size
        // check stopping it.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                containerHeight = container.getHeight();
                int[] location = new int[2];
                next.getLocationInWindow(location);
                LogUtils.e(TAG, "window :" + windowHeight + " \nlocation: " + location[0] + "," + location[1]
                        + "\ncontent: " + contentView.getBottom() + "," + contentView.getHeight() + "\ncontainer:" + containerHeight + "," + container.getHeight() + ", " + container.getBottom()

                        + "\nnext: " + next.getBottom() + "," + next.getTop() + "," + next.getY() + "," + next.getHeight() + "\nline: " + line.getBottom() + "," + line.getTop() + "," + line.getY() + "," + line.getHeight() + "\n");

                // Keeps the divider's measured height; the field starts at -1 until this runs.
                lineHeight = line.getHeight();
            }
        }, 800);

        parentContent = findViewById(android.R.id.content);

        // Watches window resizes, such as the soft keyboard opening, to toggle the bottom view.
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                parentContent.getWindowVisibleDisplayFrame(r);
                final View bottom = findViewById(R.id.bottom);
                // Subtracts the visible frame's bottom and top from the content view's height; the
                // result is taken as the space the keyboard hides.
                int height = parentContent.getHeight() - r.bottom - r.top;
                LogUtils.e("softHeight", "height: " + height);

                // isShow makes each branch act only on a change of state, so repeated layout
                // passes don't keep setting the visibility.
                if (height >= 0 || softHeight != 0) {
                    if (isShow) {
                        return;
                    }
                    isShow = true;

                    bottom.setVisibility(View.VISIBLE);
                } else {
                    if (!isShow) {
                        return;
                    }
                    isShow = false;

                    bottom.setVisibility(View.GONE);
                }
            }

        };

        // 注册布局变化监听
        parentContent.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Reads the expected answer of the page the pager currently shows; topics must be non-empty
     * and the index in range.
     */
    private String getAnswer() {
        return topics.get(practiceViewPager.getCurrentItem()).getAnswer();
    }

    /**
     * Grows the pager's container to needHeight but never shrinks it: if the measured container is
     * already taller, nothing changes. containerNowHeight keeps the applied value as the start
     * height for the animation in showDialog.
     */
    private void resetContainerHeight() {
        //延迟执行
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("reset", "next " + needHeight + "," + containerHeight);
                        if (needHeight < containerHeight) {
                            return;
                        }
                        container.getLayoutParams().height = needHeight;
                        containerNowHeight = needHeight;
                        container.requestLayout();
                    }
                });
            }
        }, 50);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (transDialog != null && transDialog.isShowing()) {
            transDialog.update();
        }

        // Resumes playback paused in onPause.
        if (defineVideoView != null) {
            defineVideoView.resume();
        }
    }

    //viewPager容器的高度
    private int containerHeight;

    //总内容高度
    private int contentViewHeight;

    //下一题高度
    private int nextHeight;

    //容器需要的高度
    private int needHeight;

    //进度
    private TextView progress;

    //分割线
    private View line;

    //分割线高度
    private int lineHeight = -1;

    //软键盘
    private int softHeight;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    private View parentContent;

    //窗口高度
    private int windowHeight;

    //统计
    private Disposable iDisposable;

    /**
     * Tags outgoing score events and filters incoming responses, so a response is handled only by
     * the instance that sent the request.
     */
    private String getPageName() {
        return this.toString();
    }

    //课程测试--最后提交统计等
    private void uploadScore() {
        // Logged-in users get their records uploaded first; guests go straight to the result page.
        if (User.getInstance().hasUser()) {//是登录情况下上传成绩

            // Subscribes only once, so a second upload call reuses the subscription instead of
            // opening the result page twice per response.
            if (iDisposable == null) {
                iDisposable = RxBus.getDefault().toObservable(NetResponse.class)
                        .subscribe(new Consumer<NetResponse>() {
                            @Override
                            public void accept(NetResponse aBoolean) throws Exception {

                                // Both the event name and this page's name must match, so
                                // responses to other requests or other pages are ignored.
                                if (aBoolean.getEventName().equalsIgnoreCase("REQUEST_SAVE_USER_SCORE")
                                        && aBoolean.getPageName().equalsIgnoreCase(getPageName())) {
                                    goResultPage();
                                }
                            }
                        });
                RxSubscriptions.add(iDisposable);
            }

            //上传成绩
            String json = new Gson().toJson(SentenceTopicManager.getManager().getRecordList());
            // The request carries the recorded answers as JSON, the user token and the group id of
            // the current question set.
            ArrayMap<String, String> map = new ArrayMap<>();

            map.put("json", json);
            LogUtils.e("gson", "" + json);
            map.put("access-token", User.getInstance().getToken());

            map.put("group_id", SentenceTopicManager.getManager().getGroupId());

            Event event = new Event();
            event.setEventName("REQUEST_SAVE_USER_SCORE");
            event.setArrayMap(map);

            event.setPageName(getPageName());

            // The loading dialog stays up until goResultPage dismisses it on the matching
            // response.
            loadingDialog.show();
            RxBus.getDefault().post(event);
        } else {
            goResultPage();
        }
    }

    /**
     * Passes the displayed time text, not the raw counter, to the result page, then finishes this
     * page 800 ms later so the result page starts before this one closes.
     */
    private void goResultPage() {
        loadingDialog.dismiss();
        //跳转结果页
        Intent intent = new Intent(this, SentenceResultActivity.class);
        intent.putExtra("time", time.getText().toString());
        startActivity(intent);

        next.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 800);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sentence_activity_topic;
    }

    //按钮切换
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Both views read the next button's current text to decide the action, whichever of
            // them was clicked.
            if (v.getId() == R.id.next || v.getId() == R.id.commit) {
                TopicViewPager.TopicFragment topicFragment = fragments.get(practiceViewPager.getCurrentItem());

                // The option is saved on a click once the answer is complete, before the text is
                // checked; an incomplete one is not checked, as checking locks the drag question.
                if (topicFragment.canNext()) {
                    SentenceTopicManager.getManager().saveUserOption(
                            topics.get(practiceViewPager.getCurrentItem()),
                            topicFragment.getOption(), topicFragment.isRight());
                }

                // The branch depends only on the label, which onPageSelected and the dialog's
                // cancel handler set.
                if ("下一题".equalsIgnoreCase(next.getText().toString())) {
                    nextQuestion();
                } else if ("提交".equalsIgnoreCase(next.getText().toString())) {

                    String answer = getAnswer();

                    // The dialog appears only when the fragment can move on and reports a result;
                    // otherwise the click does nothing.
                    if (topicFragment.canNext()) {
                        LogUtils.e(TAG, "click show dialog ");
                        if (topicFragment.hasRight()) {
                            showDialog(SentenceTopicActivity.this, topicFragment.isRight(), answer);
                        }
                    }
                } else {//统计等
                    // Any other label, such as the one set after a wrong answer on the last
                    // question, uploads the score.
                    uploadScore();
                }
            }
        }
    };

    //UI线程
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 0 means the topics are ready and builds the pager; message 1 is the clock,
            // which reschedules itself every second until onDestroy removes pending messages.
            if (msg.what == 0) {
                loadingDialog.dismiss();
                if (topics != null && topics.size() > 0) {
                    practiceViewPager.setCount(topics.size());
                    //初始化试图ViewPager
                    setVpDates();
                }
            } else {
                // timeS counts seconds since the pager was built; after 75 ticks it holds 75 and
                // the label shows that value as formatted by StringUtils.
                timeS++;
                time.setText(StringUtils.getTimeByMiao(timeS));

                Message message = new Message();
                message.what = 1;
                uiHandler.sendMessageDelayed(message, 1000);
            }
            return false;
        }
    });

    //viewPager
    private List<TopicViewPager.TopicFragment> fragments = new ArrayList<>();

    //初次进来
    private void initTopics() {
        // When the list is null the page finishes, but message 0 is still sent, and its null check
        // keeps it from building the pager; an empty list likewise leaves the pager unbuilt.
        topics = SentenceTopicManager.getManager().getNowDateList();
        if (topics == null) {
            finish();
        }

        // Sent through the handler rather than run inline, so the pager setup happens after
        // initDate returns and the remaining listeners are in place.
        Message message = new Message();
        message.what = 0;
        uiHandler.sendMessage(message);
    }

    //选项
    private String[] options = {"A", "B", "C", "D"};

    /**
     * Builds one fragment per topic by its numeric type: 1 selection, 2 drag, 4 input, 5
     * correction, 6 drag-line, and any other value falls back to the drag fragment. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
     */
    private void setVpDates() {
        practiceViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                SentenceTopic.Data topic = topics.get(position);

                // The type must be a numeric string, since Integer.parseInt throws
                // NumberFormatException otherwise.
                int type = Integer.parseInt(topic.getType());
                TopicViewPager.TopicFragment fragment;
                if (type == 1) {
                    fragment = new SentenceSelectQuestionFragment();
                    ((SentenceSelectQuestionFragment) fragment).setDate(topic);
                    // fragments is later read by the pager's current index, so entries must be
                    // added in page order, one per position.
                    fragments.add(fragment);
                    fragment.setViewPager(practiceViewPager, position);
                } else if (type == 2) {
                    LogUtils.e("topic", "拖拽题");
                    fragment = new SentenceSelectDragFragment();
                    ((SentenceSelectDragFragment) fragment).setDate(topic);
                    fragments.add(fragment);
                    fragment.setViewPager(practiceViewPager, position);
                } else if (type == 5) {
                    LogUtils.e("topic", "判断题");
                    fragment = new SentenceCorrectQuestionFragment();
                    ((SentenceCorrectQuestionFragment) fragment).setDate(topic);
                    fragments.add(fragment);
                    fragment.setViewPager(practiceViewPager, position);
                } else if (type == 6) {
                    LogUtils.e("topic", "lianxian ");
                    fragment = new SentenceDragLineFragment();
                    ((SentenceDragLineFragment) fragment).setDate(topic);
                    fragments.add(fragment);
                    fragment.setViewPager(practiceViewPager, position);
                } else if (type == 4) {
                    LogUtils.e("topic", "填空题");
                    fragment = new SentenceInputFragment();
                    ((SentenceInputFragment) fragment).setDate(topic);
                    fragments.add(fragment);
                    fragment.setViewPager(practiceViewPager, position);
                } else {
                    fragment = new SentenceSelectDragFragment();
                    ((SentenceSelectDragFragment) fragment).setDate(topic);
                    fragments.add(fragment);
                    fragment.setViewPager(practiceViewPager, position);
                }
                return ((Fragment) fragment);
            }

            @Override
            public int getCount() {
                return topics.size();
            }
        });

        // Progress and the clock start only once the adapter exists.
        updateTopicProgress();
        initTimes();
    }

    private void initTimes() {
        Message message = new Message();
        message.what = 1;
        uiHandler.sendMessage(message);
    }

    private void updateTopicProgress() {
        // Shows a one-based position: current item 2 of 10 topics gives "3/10".
        progress.setText((practiceViewPager.getCurrentItem() + 1) + "/" + topics.size());
        int type = Integer.parseInt(topics.get(practiceViewPager.getCurrentItem()).getType());
        setTopicType(type);
    }

    /**
     * Sets the same toolbar title for every type; the argument is not read.
     */
    public void setTopicType(int type) {
        TextView title = findViewById(R.id.tv_toolbar_center);
        title.setText("比喻句测试");

    }

    //底部是否显示
    private boolean isShow = false;

    //弹窗
    private SentenceTopicTipsDialog transDialog;

    //弹出答题结果
    private void showDialog(final Context context, final boolean right, final String answer) {

        //如果已经销毁，防止闪退
        if (isDestroyed() || isFinishing()) {
            return;
        }

        // Cleared while the result dialog is up; onPageSelected sets it back.
        showKeySoftAnim = false;
        //统计
        final String id = topics.get(practiceViewPager.getCurrentItem()).getId();
        // Records the outcome by question id before the dialog opens, so the record exists even if
        // showing the dialog fails.
        SentenceTopicManager.getManager().setRecord(id, right);
        SoundUtils.getInstance().playSound(right ? "right_sound.mp3" : "wrong_sound.mp3");

        // The layout follows the outcome, and further progress for this question happens in the
        // cancel listener.
        TransDialog dialog = new TransDialog(context, right ? R.layout.breaking_simple_right : R.layout.breaking_simple_wrong, true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // A right answer moves on immediately; a wrong one stays on the page and
                        // shows the explanation.
                        if (right) {
                            nextQuestion();
                        } else {
                            //init videoplay
                            if (defineVideoView == null) {
                                // Created and added to the analysis area only when no video view
                                // exists yet, at 179dp tall and 20px below the preceding content.
                                defineVideoView = new DefineVideoView(SentenceTopicActivity.this);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(SentenceTopicActivity.this, 179)
                                );
                                layoutParams.topMargin = 20;
                                analysis.addView(defineVideoView, layoutParams);
                            }

                            //如果视频解析就展示视频播放，如果是图片解析就ImageView展示
                            String url = TextUtils.isEmpty(topics.get(practiceViewPager.getCurrentItem()).getVideo_analysis()) ?
                                    topics.get(practiceViewPager.getCurrentItem()).getImage_analysis() :
                                    topics.get(practiceViewPager.getCurrentItem()).getVideo_analysis();

                            LogUtils.e("topic", "jiexi " + url);
                            // With neither explanation the question advances as it would after a
                            // right answer.
                            if (TextUtils.isEmpty(url)) {//两者都无
                                defineVideoView.setVisibility(View.GONE);
                                nextQuestion();
                                return;
                            }
                            // Only URLs ending in ".mp4" go to the player; any other non-empty URL
                            // is loaded as an image.
                            if (url.endsWith(".mp4")) {//解析视频
                                analysis_title.setText("视频解析");
                                defineVideoView.setVisibility(View.VISIBLE);
                                defineVideoView.setVideoTitle("视频解析");
                                defineVideoView.setVideoUrl(url);
                                defineVideoView.setProgressManager(null);
                            } else {
                                analysis_title.setText("图片解析");
                                analysis_image.setVisibility(View.VISIBLE);
                                GlideUtils.loadUrlForImageView(analysis_image, url);
                                defineVideoView.setVisibility(View.GONE);
                            }

                            // With a non-empty answer, the analysis area animates in, the
                            // container grows from containerNowHeight to the pager's height plus
                            // 20px, and the view scrolls to the bottom to reveal it.
                            if (!TextUtils.isEmpty(answer)) {//有答案
                                ViewUtils.animShow(analysis);
                                ViewUtils.updateHeight(container, containerNowHeight,
                                        practiceViewPager.getHeight() + 20);

                                TextView textView = findViewById(R.id.answer);
                                textView.setText(answer);

                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }

                            //设置下一题
                            if (practiceViewPager.getCurrentItem() == topics.size() - 1) {
                                // On the last question the label matches neither branch of the
                                // click handler, so the next click uploads the score.
                                next.setText("完成");
                            } else {
                                next.setText("下一题");
                            }
                        }
                    }
                });
        // If showing fails, a right answer still advances; a wrong one leaves the page as it is.
        try {
            dialog.show();
        } catch (Exception e) {
            if (right) {
                nextQuestion();
            }
        }
    }

    //展示软键盘
    private boolean showKeySoftAnim = true;

    /**
     * Stops and releases any video before moving on, so the explanation does not keep playing on
     * the next page; past the last question the score is uploaded instead.
     */
    private void nextQuestion() {
        analysis.setVisibility(View.GONE);
        if (defineVideoView != null) {
            defineVideoView.stop();
            defineVideoView.release();
        }

        if (practiceViewPager.getCurrentItem() < topics.size() - 1) {
            practiceViewPager.setCurrentItem(practiceViewPager.getCurrentItem() + 1);
        } else {//提交
            uploadScore();
        }
    }

    //高度
    private int containerNowHeight;

    private int containerTopHeight;

    private int minVPHeight;

    private int distance;

    //取消订阅
    @Override
    public void finish() {
        // Removing the subscription here keeps a response that arrives after finish from opening
        // the result page again.
        if (iDisposable != null) {
            RxSubscriptions.remove(iDisposable);
            iDisposable = null;
        }
        // The listener registered under TAG outlives this page; without its callback a later
        // quiz's answers no longer reach this one.
        activityMessengerCallBack = null;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops the clock's pending tick and any unhandled load message, which ends the per-second
        // loop.
        uiHandler.removeCallbacksAndMessages(null);

        if (iDisposable != null) {
            RxSubscriptions.remove(iDisposable);
            iDisposable = null;
        }

        // Releases the player and clears the field so nothing later calls into the released view.
        if (defineVideoView != null) {
            defineVideoView.release();
            defineVideoView = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the page is in the background; onResume resumes it.
        if (defineVideoView != null) {
            defineVideoView.pause();
        }
    }

    //序号与选项字母是否对应
    public String getCorrect(String session, String answer) {
        // Maps the numbers 1 to 4 to the letters A to D, ignoring the letter's case:
        // getCorrect("2", "b") returns "1", while getCorrect("5", "E") or a null session returns
        // "0".
        if (("1".equals(session) && "A".equalsIgnoreCase(answer))
                || ("2".equals(session) && "B".equalsIgnoreCase(answer))
                || ("3".equals(session) && "C".equalsIgnoreCase(answer))
                || ("4".equals(session) && "D".equalsIgnoreCase(answer))) {
            return "1";
        } else {
            return "0";
        }
    }

    //按id排序
    public void resetListById(List<LxyTxjPractice.DatasBean> datasBeans) {
        // Sorts the list in place by numeric id, ascending: ids "10", "2", "7" become "2", "7",
        // "10" rather than string order.
        Collections.sort(datasBeans, new Comparator<LxyTxjPractice.DatasBean>() {
            @Override
            public int compare(LxyTxjPractice.DatasBean o1, LxyTxjPractice.DatasBean o2) {
                int int1;
                int int2;

                try {
                    int1 = Integer.parseInt(o1.getId());
                    int2 = Integer.parseInt(o2.getId());
                } catch (Exception e) {
                    // If either id is not a number the comparator returns 1, placing the first
                    // argument after the second regardless of their order.
                    return 1;
                }
                return int1 - int2;
            }
        });
    }
}

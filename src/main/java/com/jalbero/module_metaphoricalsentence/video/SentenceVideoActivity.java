/*
 * Plays one lesson's video and loads that lesson's questions when the video view calls back. The
 * request goes out as an Event on RxBus, and the reply comes back as a NetResponse on the same
 * bus, matched by event name and this screen's page name. On success, the questions and group id
 * go to SentenceTopicManager before the quiz route opens. The bus subscription lives from initDate
 * to onDestroy.
 */
package com.jalbero.module_metaphoricalsentence.video;

import android.util.ArrayMap;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.base.BaseSimpleActivity;
import com.jalbero.library_base.bean.Event;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.model.SentenceTopic;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.module_metaphoricalsentence.R;
import com.jalbero.module_metaphoricalsentence.topic.SentenceTopicManager;

import io.reactivex.disposables.Disposable;

/**
 * Plays a lesson (extras url, title, id). When it has been watched, 去练习 fetches the lesson's
 * questions, hands them to SentenceTopicManager and opens the quiz.
 */
@Route(path = "/metaphoricalSentence/video")
public class SentenceVideoActivity extends BaseSimpleActivity {

    private DefineVideoView videoView;
    /**
     * Subscription to every NetResponse on the bus, disposed in onDestroy.
     */
    private Disposable topics;
    /**
     * The lesson id from the extras, sent as group_id and stored as the manager's group id.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.sentence_activity_video;
    }

    @Override
    protected void initDate() {
        id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_toolbar_center)).setText(title);
        findViewById(R.id.iv_toolbar).setOnClickListener(v -> finish());
        // Subscribed before any request can go out, so the reply is not missed; onTopics drops
        // responses meant for other events or screens.
        topics = RxBus.getDefault().toObservable(NetResponse.class).subscribe(this::onTopics);
        videoView = findViewById(R.id.video);
        videoView.setSentenceTitle(title);
        // The video view calls requestTopics back through this callback.
        videoView.setSentenceCallBack(this::requestTopics);
        videoView.setVideoUrl(getIntent().getStringExtra("url"));
    }

    private String getPageName() {
        // This instance's toString tags the request, so only a reply carrying the same page name
        // is accepted.
        return toString();
    }

    private void requestTopics() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("access-token", User.getInstance().getToken());
        params.put("group_id", id);
        Event event = new Event();
        event.setEventName("REQUEST_SENTENCE_TOPICS");
        event.setPageName(getPageName());
        event.setArrayMap(params);
        // The dialog is shown before posting and is dismissed only when a matching reply arrives.
        loadingDialog.show();
        RxBus.getDefault().post(event);
    }

    private void onTopics(NetResponse response) {
        // Other events, or the same event for another screen, are ignored, and the dialog stays
        // open.
        if (!"REQUEST_SENTENCE_TOPICS".equals(response.getEventName()) || !getPageName().equals(response.getPageName())) {
            return;
        }
        loadingDialog.dismiss();
        // The || short-circuits, so getT is not cast when hasDate is false. A failed or empty
        // result shows the server message, or 暂无练习题 when the message is null, and does not
        // navigate.
        if (!response.hasDate || ((SentenceTopic) response.getT()).getData().isEmpty()) {
            ToastUtils.showShort(response.getMsg() == null ? "暂无练习题" : response.getMsg());
            return;
        }
        // The questions and group id are stored before the quiz route opens; this screen stays
        // open underneath.
        SentenceTopicManager.getManager().setDatas(((SentenceTopic) response.getT()).getData());
        SentenceTopicManager.getManager().setGroup_id(id);
        ARouter.getInstance().build("/metaphoricalSentence/topic").navigation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    protected void onDestroy() {
        // Dispose comes first, so no reply reaches the activity while the video view is being
        // released.
        topics.dispose();
        videoView.release();
        super.onDestroy();
    }
}

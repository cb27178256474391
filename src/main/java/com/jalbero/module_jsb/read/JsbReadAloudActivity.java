/*
 * Plays the audio of one reading and pages through the images in its description. initData wires
 * the views and reads the intent, loadData asks the view model for the reading, and the
 * REQUEST_READ_ALOUD response arriving on RxBus builds the image pages and starts the audio.
 * MusicEvent events then drive the seek bar, the time labels, the play button and the spinning
 * record. JsbMusicList.Data events pause or resume the current reading, or switch to another one
 * through loadNewAlbum. The play button's selected state serves as the playing flag. release drops
 * the subscriptions and clears MusicList, on destroy or before moving to the next reading.
 */
package com.jalbero.module_jsb.read;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.box.TeacherBookTemp;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.ReadAloudItem;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.library_base.music.MusicEvent;
import com.jalbero.library_base.music.MusicList;
import com.jalbero.library_base.music.MusicManager;
import com.jalbero.library_base.utils.GlideUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.bus.RxBus;
import com.jalbero.library_mvvm.bus.RxSubscriptions;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.module_jsb.BR;
import com.jalbero.module_jsb.R;
import com.jalbero.module_jsb.databinding.JsbActivityReadAloudBinding;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/jsb/readAloud")
public class JsbReadAloudActivity extends BaseReactiveActivity<JsbActivityReadAloudBinding,JsbReadAloudViewModel> implements View.OnClickListener{

    /**
     * Album of the reading being played; loadNewAlbum replaces it, and loadData sends no request
     * while it is empty.
     */
    private String albumId;
    private ViewPager content;
    private TextView counts;
    private JsbContentViewPagerAdapter adapter;
    private AppCompatSeekBar seekBar;
    /**
     * Subscriptions made in initRxBusReciver; a non-null musicIpo also tells that method it has
     * already subscribed.
     */
    private Disposable musicIpo,eventIpo,changeMusicIpo;
    /**
     * playButton stays disabled until a track's duration or total time arrives; after that, its
     * selected state means the audio is playing.
     */
    private ImageView playButton,record;

    /**
     * Created on the first playAnim, then only paused and resumed, so the record keeps its angle
     * between plays.
     */
    private ObjectAnimator animator;
    /**
     * Id of the reading shown now; it is compared with JsbMusicList events and passed to
     * playMusic, lastOne and next.
     */
    private String id_2;
    private Toolbar toolbar;
    private LinearLayout topSelect,topLayout;
    private JsbReadAloudViewModel jsbReadAloudViewModel;
    /**
     * Time of the last JsbMusicList.Data event that was handled, used to drop repeats within 100
     * ms.
     */
    private long lastEvent;
    /**
     * Set when a track completes, so the next press of play restarts the track with startPlay
     * instead of resume.
     */
    private boolean hasComplete = false;
    private Animation showTopAnimation, hideTopAnimation;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.jsb_activity_read_aloud;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        topLayout = (LinearLayout)findViewById(R.id.top);

        setTopTranslate();
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) toolbar.getLayoutParams();
        // Pushes the toolbar below the transparent status bar: status bar height plus 20 pixels of
        // margin.
        params1.topMargin =  ViewUtils.getStatusBarByReflex(this) + 20;
        toolbar.setLayoutParams(params1);

        // The selection row is inflated without a parent, placed at index 1 of the top layout and
        // kept hidden.
        topSelect = (LinearLayout) LayoutInflater.from(this).inflate(com.jalbero.library_res.R.layout.item_jsb_top_select,null);
        topLayout.addView(topSelect,1);
        topSelect.setVisibility(View.GONE);
        LinearLayout childAt = (LinearLayout) topSelect.getChildAt(0);
        // Marks the second item of the first row as selected.
        childAt.getChildAt(1).setSelected(true);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(view.getId() == com.jalbero.library_res.R.id.kjxz){

                }
                if(view.getId() == com.jalbero.library_res.R.id.jjyd){

                }
                if(view.getId() == com.jalbero.library_res.R.id.jjxz){

                }
                if(view.getId() == com.jalbero.library_res.R.id.ndws){

                }
                if(view.getId() == com.jalbero.library_res.R.id.ztyd){

                }
            }
        };
        // Every child of the row must be a LinearLayout holding only TextViews, or these casts
        // throw.
        for (int i = 0; i < topSelect.getChildCount(); i++) {
            LinearLayout childAt2 = (LinearLayout) topSelect.getChildAt(i);
            for (int j = 0; j < childAt2.getChildCount(); j++) {
                TextView textView = (TextView) childAt2.getChildAt(j);
                textView.setOnClickListener(onClickListener);
            }
        }

        jsbReadAloudViewModel = (JsbReadAloudViewModel) viewModel;
        jsbReadAloudViewModel.color.set(Color.WHITE);

        content = (ViewPager) findViewById(R.id.contentVp);
        counts = (TextView) findViewById(R.id.countsTv);
        seekBar = (AppCompatSeekBar) findViewById(R.id.seekBar);
        // The seek bar stays off until a duration event enables it, so it cannot be dragged before
        // a track loads.
        seekBar.setEnabled(false);
        record = (ImageView) findViewById(R.id.record);
        playButton = (ImageView) findViewById(R.id.play_button);

        findViewById(R.id.home).setOnClickListener(this);
        findViewById(R.id.content).setOnClickListener(this);
        playButton.setOnClickListener(this);
        findViewById(R.id.play_last).setOnClickListener(this);
        findViewById(R.id.play_next).setOnClickListener(this);
        findViewById(R.id.play_list).setOnClickListener(this);

        playButton.setEnabled(false);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags reach the player; setProgress calls from progress events also
                // fire this callback, and forwarding them would seek the audio to where it already
                // is.
                if(!b){
                    return;
                }
                MusicManager.getInstance(JsbReadAloudActivity.this).progressChanged(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                MusicManager.getInstance(JsbReadAloudActivity.this).startTrackingTouch();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MusicManager.getInstance(JsbReadAloudActivity.this).stopTrackingTouch(seekBar.getProgress());
            }
        });

        String title = getIntent().getStringExtra("title");
        id_2 = getIntent().getStringExtra("id");
        albumId = getIntent().getStringExtra("albumId");

        String poster = getIntent().getStringExtra("poster");
        String desc = getIntent().getStringExtra("content");

        // Registers for LangduBean messages under this activity's toString, the same name loadData
        // gives the view model through setActivityObject.
        addMessengerEvent(this.toString(), TeacherBook.Date.ChildBeanX.LangduBean.class);

        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String messengerName, Object extraData) {
                if(extraData instanceof TeacherBook.Date.ChildBeanX.LangduBean){
                    TeacherBook.Date.ChildBeanX.LangduBean langduBean = (TeacherBook.Date.ChildBeanX.LangduBean) extraData;
                    //先释放，然后打开下一篇朗读
                    release();
                    ARouter.getInstance().build("/jsb/readAloud")
                            .withCharSequence("id",langduBean.getAdmin_id() + "")
                            .withCharSequence("albumId",langduBean.getAlbum_id())
                            .withCharSequence("poster",langduBean.getPoster())
                            .withCharSequence("title",langduBean.getTitle())
                            .navigation();

                    //延迟关闭当前的activity
                    delayedFinish();
                }
            }
        });
        loadData(title,id_2,poster,desc);
        initRxBusReciver();
    }

    /*
    * 顶部栏透明样式
    * */
    private void setTopTranslate(){
        // Transparent status bar with light icons, and white toolbar items over the poster.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init();
        topLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        toolBarLeft.setColorFilter(Color.WHITE);
        toolBarCenter.setTextColor(Color.WHITE);
        toolBarRight.setTextColor(Color.WHITE);
    }

    /**
     * White bar with dark status icons and black toolbar items, the reverse of setTopTranslate.
     */
    private void setTopWhite(){
        ImmersionBar.with(this).statusBarColor(com.jalbero.library_res.R.color.bg_white).statusBarDarkFont(true).init();
        topLayout.setBackgroundColor(Color.WHITE);
        toolBarLeft.setColorFilter(Color.BLACK);
        toolBarCenter.setTextColor(Color.BLACK);
        toolBarRight.setTextColor(Color.BLACK);
    }

    /*
    * 开始获取网络数据
    * */
    private void loadData(String title,String id,String poster,String desc){
        // Sets the current book so getNextReadAloud and later lookups in TeacherBookTemp work from
        // this id.
        TeacherBookTemp.getInstance().setCurBookId(id);
        LogUtils.e("readAloud","get id " + id + ", " + albumId);
        // If a following reading exists, the view model gets it along with this activity's name;
        // otherwise the next control is hidden.
        TeacherBook.Date.ChildBeanX.LangduBean nextReadAloud = TeacherBookTemp.getInstance().getNextReadAloud(id);
        if(nextReadAloud != null){
            jsbReadAloudViewModel.setNextLangdu(nextReadAloud);
            jsbReadAloudViewModel.setActivityObject(this.toString());
        }else{
            jsbReadAloudViewModel.nextShow.set(View.GONE);
        }
        jsbReadAloudViewModel.image.set(GlideUtils.getImageUrl(poster));

        // Without an album id only a toast is shown, so the play controls stay disabled.
        if(!TextUtils.isEmpty(albumId))
            jsbReadAloudViewModel.requestReadAloud(id,albumId);
        else
            ToastUtils.showShort("访问资源失败，或者当前没有资源");
    }

    /*
    * 初始化内容描述
    * */
    private void setDescription(String content2,String poster) {
        jsbReadAloudViewModel.image.set(GlideUtils.getImageUrl(poster));

        // One page is built for each image source found in the description; with none, the pager
        // is empty and the counter reads "1/0".
        List<String> list1 = StringUtils.getImageSrc(content2);

        List<Fragment> list = new ArrayList<>();
        for (String s : list1) {
            list.add(new JsbReadAloudContentFragment(s));
        }
        // Only the visible page is resumed; the other pages stay at the started state.
        adapter = new JsbContentViewPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,list);
        content.setAdapter(adapter);
        content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index is zero-based, so selecting index 2 of 5 pages shows "3/5".
                counts.setText(i + 1 + "/" + adapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        counts.setText("1/" + list.size());
    }

    /*
    * 延迟关闭当前的页面
    * */
    private void delayedFinish(){
        seekBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                JsbReadAloudActivity.this.finish();
            }
        },500);
    }

    /*
    * 初始化rxbus事件监听
    * */
    private void initRxBusReciver(){
        // Returns early if musicIpo is already set, so repeated calls do not subscribe twice.
        if(musicIpo != null){
            return;
        }
        musicIpo = RxBus.getDefault().toObservable(MusicEvent.class).subscribe(new Consumer<MusicEvent>() {
            @Override
            public void accept(MusicEvent musicEvent) throws Exception {
                if(seekBar == null){
                    return;
                }
                String eventValue = musicEvent.getEventValue();
                switch (musicEvent.getEventName()){
                    case "Music_progress_duration":
                        // The duration arrives in milliseconds and the seek bar works in whole
                        // seconds, e.g. 183500 ms gives a max of 183. A max different from the
                        // current one is taken as a new track: progress and completion are reset,
                        // the controls are enabled and playback is marked as running. A repeated
                        // equal duration changes nothing; startAudioService sets the max to 0, so
                        // a new reading of the same length still counts as new.
                        int i = Integer.parseInt(eventValue) / 1000;
                        if(i != seekBar.getMax()){
                            hasComplete = false;
                            seekBar.setProgress(0);
                            seekBar.setMax(i);
                            playButton.setEnabled(true);
                            playButton.setSelected(true);
                            seekBar.setEnabled(true);
                            // Tells JsbMusicList that this reading is playing; the pause paths
                            // pass true in the second argument.
                            JsbMusicList.getInstance().playMusic(id_2,false);
                            playAnim();
                        }
                        break;
                    case "Music_time_cur":
                        jsbReadAloudViewModel.audioCurTime.set(eventValue);
                        break;
                    // Total time can arrive before the duration, so it also enables the controls
                    // if they are still off.
                    case "Music_time_time":
                        if(!playButton.isEnabled()){
                            playButton.setEnabled(true);
                            playButton.setSelected(true);
                            seekBar.setEnabled(true);
                        }
                        jsbReadAloudViewModel.audioTotalTime.set(eventValue);
                        break;
                    case "Music_progress_change":
                        // Progress is ignored while the button is disabled, for example right
                        // after loadNewAlbum, and is converted from ms to seconds to match the
                        // max.
                        if(playButton.isEnabled())
                            seekBar.setProgress(Integer.parseInt(eventValue)/1000);
                        break;
                    case "Music_complete":
                        // Marks the track as finished so the next press of play calls startPlay,
                        // then stops the record and resets the shown time.
                        hasComplete = true;
                        pauseAnim();
                        playButton.setSelected(false);

                        jsbReadAloudViewModel.audioCurTime.set("00:00");
                        break;
                }
            }
        });

        eventIpo = RxBus.getDefault().toObservable(NetResponse.class).subscribe(new Consumer<NetResponse>() {
            @Override
            public void accept(NetResponse netResponse) throws Exception {
                // Only the read-aloud response is handled here; its first data item supplies the
                // poster, the pages and the media id.
                if(netResponse.getEventName().equals("REQUEST_READ_ALOUD")){
                    jsbReadAloudViewModel.dismissDialog();
                    ReadAloudItem readAloudItem = ((ReadAloudItem) netResponse.getT());
                    if(readAloudItem.getData().size()>0){
                        jsbReadAloudViewModel.image.set(readAloudItem.getData().get(0).getPoster());
                        String content1 = readAloudItem.getData().get(0).getDescription();
                        setDescription(content1,readAloudItem.getData().get(0).getPoster());

                        ReadAloudItem.Date date = ((ReadAloudItem) netResponse.getT()).getData().get(0);

                        // The audio id is used, and the video id only when the audio id is empty.
                        String mediaId = TextUtils.isEmpty(date.getAudio_id())?date.getVideo_id():date.getAudio_id();
                        startAudioService(mediaId);
                    }else{
                        ToastUtils.showShort("访问资源失败，或者当前没有资源");
                    }

                }
            }
        });

        changeMusicIpo = RxBus.getDefault().toObservable(JsbMusicList.Data.class).subscribe(new Consumer<JsbMusicList.Data>() {
            @Override
            public void accept(JsbMusicList.Data data) throws Exception {
                // Events that come within 100 ms of the last handled one are dropped: if one was
                // handled at t, another at t+60 ms is ignored and one at t+150 ms is handled.
                // lastEvent starts at 0, so the first event passes.
                if(System.currentTimeMillis() - lastEvent <= 100){
                    return;
                }
                lastEvent = System.currentTimeMillis();
                LogUtils.i("getdata","data :" + data.getAudioId() + "," + data.getId() + "," + data.getTitle());
                // An event for the reading already shown toggles pause and resume; any other id
                // loads that reading in its place.
                if(data.getId().equalsIgnoreCase(id_2)){
                    if(!playButton.isSelected()){
                        //恢复播放
                        LogUtils.i("getdata","resume ");
                        playAnim();
                        playButton.setSelected(true);
                        MusicManager.getInstance(JsbReadAloudActivity.this).resume();
                        JsbMusicList.getInstance().playMusic(id_2,false);
                    }else{
                        //暂停
                        LogUtils.i("getdata","pause ");
                        pauseAnim();
                        playButton.setSelected(false);
                        MusicManager.getInstance(JsbReadAloudActivity.this).pause();
                        JsbMusicList.getInstance().playMusic(id_2,true);
                    }
                }else{
                    loadNewAlbum(data.getId());
                }
            }
        });
        // Registering them with RxSubscriptions lets release remove all three together.
        RxSubscriptions.add(musicIpo);
        RxSubscriptions.add(eventIpo);
        RxSubscriptions.add(changeMusicIpo);
    }

    /**
     * Stops the player and disables the controls, then makes the given id the current book and
     * loads its reading; later music events enable the controls again. The parameter hides the
     * field, so the field is updated from the book's id.
     */
    private void loadNewAlbum(String id_2){
        MusicManager.getInstance(this).stop();
        seekBar.setProgress(0);
        seekBar.setEnabled(false);
        playButton.setEnabled(false);

        TeacherBookTemp.getInstance().setCurBookId(id_2);
        TeacherBook.Date.ChildBeanX curBook = TeacherBookTemp.getInstance().getCurBook();
        // The current book must exist and have a langdu entry, or this throws a
        // NullPointerException.
        albumId = curBook.getLangdu().getAlbum_id();
        this.id_2 = curBook.getId();

        loadData(curBook.getKewenname(),curBook.getId(),curBook.getLangdu().getPoster(),curBook.getLangdu().getDescription());
    }
    /*
    * 开始播放音频
    * */
    private void startAudioService(String audioId){
        seekBar.setMax(0);
        // The media id is handed to MusicList before startPlay is called.
        MusicList.getInstance().setJsbAudioUrl(audioId);
        MusicManager.getInstance(this).startPlay();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("ReadAloud","destroy release");
        // Releases the subscriptions and the music list when the page is destroyed.
        release();
    }

    /**
     * Removes the three subscriptions and clears MusicList. musicIpo is set to null so that
     * initRxBusReciver could subscribe again.
     */
    private void release(){
        if(musicIpo != null){
            RxSubscriptions.remove(musicIpo);
            musicIpo = null;
        }
        if(eventIpo != null){
            RxSubscriptions.remove(eventIpo);
        }
        if(changeMusicIpo != null){
            RxSubscriptions.remove(changeMusicIpo);
        }
        MusicList.getInstance().clear();
    }

    /*
    * 点击事件
    * */
    @Override
    public void onClick(View view) {
        // home shows the content layer. Tapping the content, or a page in the pager, hides it.
        if (view.getId() == R.id.home) {
            showContent(true);

        }
        if (view.getId() == R.id.content) {
            showContent(false);
        }
        if(view.getId() == R.id.play_button){
            LogUtils.i("music","play button " + playButton.isSelected());
            // A selected button means the audio is playing, so a press pauses; otherwise a press
            // plays.
            if(playButton.isSelected()){
                pauseAnim();
                MusicManager.getInstance(this).pause();
                playButton.setSelected(false);
                JsbMusicList.getInstance().playMusic(id_2,true);
            }else{
                playAnim();
                playButton.setSelected(true);
                // After completion the track restarts from the beginning; otherwise it resumes
                // where it paused.
                if(hasComplete) {
                    hasComplete = false;
                    MusicManager.getInstance(this).startPlay();
                } else
                    MusicManager.getInstance(this).resume();
                JsbMusicList.getInstance().playMusic(id_2,false);
            }
        }
        if(view.getId() == R.id.play_last){
            // lastOne and next return null at the ends of the list; then only a toast is shown and
            // the reading does not change.
            String last = JsbMusicList.getInstance().lastOne(id_2);
            if(last == null){
                ToastUtils.showShort("已经是第一首了");
                return;
            }
            loadNewAlbum(last);
        }
        if(view.getId() == R.id.play_next){
            String next = JsbMusicList.getInstance().next(id_2);
            if(next == null){
                ToastUtils.showShort("已经是最后一首了");
                return;
            }
            loadNewAlbum(next);
        }
        if(view.getId() == R.id.play_list){//播放列表
            showListDialog();
        }
    }

    private void showListDialog(){
        JsbMusicList.getInstance().showMusicListDialog(this,true);
    }

    public void playAnim() {
        if (animator == null) {
            // Spins the record from 0 to 359 degrees every 12 seconds at a steady speed, repeating
            // without end.
            animator = ObjectAnimator.ofFloat(record, "rotation", 0f, 359f);
            animator.setDuration(12000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else {
            animator.resume();
        }
    }
    public void pauseAnim() {
        // Does nothing before the first playAnim, since the animator does not exist yet.
        if (animator != null)
            animator.pause();
    }

    /*
    * 内容显示隐藏
    * */
    public void showContent(boolean isShow){
        findViewById(R.id.content).setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Tells JsbMusicList that the page has stopped.
        JsbMusicList.getInstance().onStop();
    }
}

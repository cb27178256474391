/*
 * Drives the home screen: a pull-to-refresh layout, a banner whose page colors tint the host, and
 * a scroll view whose offset switches the top bar between a white and a dark theme. Banner
 * scrolling blends the adapter's muted colors of neighbouring pages and pushes them to
 * mainFragment through setHomeColorArray. The scroll listener only records newY. A background
 * MyThread polls newY and, when it crosses 200, posts message 2 or 3 to uiHandler. uiHandler then
 * updates topColor, alphaNow, the search flag and the status bar font, and sends "ChangeColor".
 * The lifecycle callbacks resume, pause and stop that thread and the banner.
 */
package com.jalbero.lxyyuwen.home;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.base.BaseFragment;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.ui.GradeSelectDialog;
import com.jalbero.library_base.ui.gradient.DefineBanner;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.library_res.banner.listener.OnPageChangeListener;
import com.jalbero.library_res.wight.MyRefreshLayout;
import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.MainActivity;
import com.jalbero.lxyyuwen.R;
import com.jalbero.lxyyuwen.databinding.AppFragmentHomeNewBinding;
import com.jalbero.lxyyuwen.main.MainColorChangeListener;
import com.jalbero.lxyyuwen.main.MainFragment;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

public class HomeFragment extends BaseFragment<AppFragmentHomeNewBinding, HomeViewModel> implements MainColorChangeListener {
    private DefineBanner banner;
    private MyRefreshLayout smartRefreshLayout;
    private NestedScrollView scrollView;
    private MainFragment mainFragment;
    /**
     * True until the first onPageSelected call, so the initial color setup runs only once.
     */
    private boolean isInit= true;
    /**
     * Starts white to match alphaWhite=true; only uiHandler changes it, and getTopColor returns
     * it.
     */
    private volatile int topColor = 0xffffffff;
    public void setMainFragment(MainFragment mainFragment){
        this.mainFragment = mainFragment;
    }

    GradeSelectDialog dialog;

    @Override
    public void initData() {
        super.initData();
        viewModel.setContext(getContext());
        // Resets grade and term on the shared User to "1" and "S" every time initData runs.
        User.getInstance().setNianji("1");
        User.getInstance().setXueqi("S");
        if (binding.getRoot() != null) {
            View root = binding.getRoot();
            banner = root.findViewById(R.id.banner);
            smartRefreshLayout = root.findViewById(R.id.refreshLayout);
            ClassicsHeader classicsHeader = root.findViewById(R.id.header);
            classicsHeader.setAccentColor(0xffffffff);
            classicsHeader.setEnableLastTime(false);
            // A rate of 0.4 moves the header 40% of the finger's drag distance.
            smartRefreshLayout.setDragRate(0.4f);
            smartRefreshLayout.setOnMultiListener(new SimpleMultiListener() {
                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                }
                @Override
                public void onRefresh(RefreshLayout refresh) {
                    ((HomeViewModel)viewModel).refresh();
                }
                @Override
                public void onLoadMore(RefreshLayout refresh) {
                    // No data is loaded here; the footer just closes after a 2000 ms delay.
                    refresh.finishLoadMore(2000);
                }
            });
            View rl = root.findViewById(R.id.toolbar);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl.getLayoutParams();
            // Moves the toolbar below the status bar height, because the status bar is made
            // transparent and content draws under it.
            layoutParams.topMargin = ViewUtils.getStatusBarByReflex(getContext());
            rl.setLayoutParams(layoutParams);
            scrollView = root.findViewById(R.id.scrollView);
            banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // After flipping the flag, a task runs once, 200 ms later, and takes the
                    // colors at adapter index 1. It sends "ChangeColor" true only while the page
                    // is scrolled less than 200 px, i.e. while the white theme applies.
                    if(isInit){
                        isInit = !isInit;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int color1 = banner.getBannerAdapter().getMutedLightColor(1);
                                int color2 = banner.getBannerAdapter().getMutedDarkColor(1);
                                colorsNow = new int[]{color1, color2};
                                if(mainFragment != null){
                                    mainFragment.setHomeColorArray(colorsNow);
                                }
                                if(newY < 200){
                                    Messenger.getDefault().sendToTarget(true,"ChangeColor");
                                }

                            }
                        },200);

                    }
                }
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // An offset of 0 with 0 pixels means the page rests exactly on a position, and
                    // no color is changed.
                    if(positionOffset == 0.0f && positionOffsetPixels == 0){

                    }else {
                        viewModel.colorIndex.set(positionOffset);
                        if(positionOffset > 1f){

                        }else {
                            // Maps the banner position to the adapter index whose colors start the
                            // blend. With getRealCount()=3, position 0 becomes 3, and (3+1)%3
                            // gives 1. Position 2 gives 0. Position 4 exceeds 3, is treated as 1,
                            // and gives 2.
                            if(position == 0){
                                position = banner.getRealCount();
                            }
                            int skipStartPositionFinish = position>banner.getRealCount()?1:position;

                            int startPosition = (skipStartPositionFinish + 1) % banner.getRealCount();
                            //变颜色 position是第几个 和position + 1
                            if(banner.getBannerAdapter() == null){
                                return;
                            }
                            int start1 = banner.getBannerAdapter().getMutedLightColor(
                                   startPosition);
                            int end1 = banner.getBannerAdapter().getMutedLightColor((startPosition + 1));
                            int start2 = banner.getBannerAdapter().getMutedDarkColor((startPosition ));
                            int end2 = banner.getBannerAdapter().getMutedDarkColor((startPosition + 1));
                            // blendARGB interpolates linearly, so an offset of 0.25 gives a color
                            // a quarter of the way from this page's color to the next page's.
                            int color = ColorUtils.blendARGB(
                                    start1,
                                    end1 , positionOffset);
                            int color2 = ColorUtils.blendARGB(start2, end2, positionOffset);
                            colorsNow = new int[]{color, color2};
                            if(mainFragment != null){
                                mainFragment.setHomeColorArray(colorsNow);
                            }
                        }
                    }

                }
                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // View.setOnScrollChangeListener exists only from API 23, so on older devices the
            // poller never starts and the theme never switches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                scanValueChange();
                scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        newY = scrollY;
                    }
                });
            }
        }
        viewModel.setHomeFragment(this);
    }

    /**
     * Asks the host activity to show fragment index 1; the cast throws if the activity is not a
     * MainActivity.
     */
    public void goTxb(){
        ((MainActivity)getActivity()).showFragment(1);
    }
    /**
     * A fresh dialog is built on every onResume and handed to the view model. Confirming it calls
     * viewModel.setGrade.
     */
    private void createGradeDialog(){
        dialog = new GradeSelectDialog(getContext());
        viewModel.setGradeSelectDialog(dialog);
        dialog.setClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                viewModel.setGrade();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        createGradeDialog();
        if(banner != null){
            banner.start();
        }
        // Wakes the poller that onPause paused.
        if(myUiThread != null){
            myUiThread.resumeThread();
        }

    }

    /**
     * Ends the pull-to-refresh animation with the given success flag. smartRefreshLayout is set
     * only once initData has found the root view.
     */
    public void refreshComplete(boolean isSuccess){
        smartRefreshLayout.finishRefresh(isSuccess);
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.app_fragment_home_new;
    }

    @Override
    public int initVariableId() {
        // binding variable id of the layout's view model
        return BR.viewModel;
    }



    /**
     * Polls newY in the background. Each loop waits while paused, sleeps 50 ms, and sends a
     * message only if the theme implied by newY differs from alphaWhite, then sleeps 500 ms, so a
     * crossing is seen about 0.55 s later at most. An interrupt during the 50 ms sleep ends the
     * thread; one during the 500 ms sleep is logged and the loop goes on.
     */
    public class MyThread extends Thread {
            private final Object lock = new Object();
    /**
     *控制暂停变量
     */
    private boolean pause = false;
    private volatile boolean stopped = false;

    /**
     *外界调用的暂停方法
     */
    public void pauseThread() {
        // Only sets the flag; the thread blocks at its next check in run.
        pause = true;
    }

    /**
     * 外界调用的继续方法
     */
    public void resumeThread() {
        // Clears the flag before notify, so the woken wait loop sees pause as false and exits.
        pause = false;
        synchronized (lock) {
            lock.notify();
        }

    }

    void stopThread() {
        // Setting stopped before waking the thread makes run return right after onPause instead of
        // polling once more.
        stopped = true;
        resumeThread();
    }

    void onPause() {
        synchronized (lock) {
            try {
                // The wait is re-entered until pause is false, so a spurious wakeup does not
                // resume the loop.
                while (pause) {
                    lock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
        public void run() {
        super.run();
        while (!stopped) {
                    if (pause) {
                        onPause();
                    }
                    if (stopped) {
                        return;
                    }
            try {
                Thread.sleep(50);
                Message message = new Message();
                int alpha = newY;
                // Clamps the offset to 255. For example, scrollY 300 gives 255, which is not below
                // 200, so the dark theme applies.
                alpha = alpha >255?255:alpha;
                boolean isWhite = alpha < 200;
                // alphaWhite holds the last theme sent, and flipping it before sending makes each
                // crossing of 200 produce one message: 2 for white, 3 for dark.
                if(alphaWhite != isWhite) {
                    alphaWhite = !alphaWhite;
                    message.what =  alphaWhite? 2 : 3;
                    message.obj = alpha;
                    uiHandler.sendMessage(message);
                }
                try {
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
                return;
            }
        }
    }
}

    /**
     * Latest vertical scroll offset. The scroll listener writes it; the poller and the first-page
     * color task read it.
     */
    private int newY;
    /**
     * Last light and dark banner colors, also pushed to mainFragment.
     */
    private volatile int[] colorsNow;

    public int[] getColorsNow() {
        return colorsNow;
    }

    private MyThread myUiThread;

    /**
     * Stops any existing poller first, so only one thread sends theme messages.
     */
    private void scanValueChange() {
        if(myUiThread != null){
            myUiThread.stopThread();
        }
        myUiThread = new MyThread();
        LogUtils.e("setColors","thread run ");
        myUiThread.start();

    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates the fragment and handles theme messages there.
     */
    private UIHandler uiHandler = new UIHandler();
    private boolean alphaWhite = true;

    public int getAlphaNow() {
        return alphaNow;
    }

    /**
     * 0 in the white theme and 255 in the dark theme, as set by uiHandler.
     */
    private volatile int alphaNow;
    @Override
    public int getTopColor() {
        LogUtils.e("setColors","home fragment getTop color " + topColor);
        return topColor;
    }

    private class UIHandler extends Handler{
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            LogUtils.e("homeFragment","handle message " + msg.what);
            switch (msg.what){
                // Scrolled less than 200 px: white top color, white overlay at alpha 0, search
                // unselected, light status bar icons.
                case 2:
                    topColor = 0xffffffff;
                    Messenger.getDefault().sendToTarget(true,"ChangeColor");
                    viewModel.selectSearch.set(false);
                    alphaNow = 0;
                    if(mainFragment != null){
                        mainFragment.setWhiteViewAlpha(alphaNow);
                    }
                    ImmersionBar.with(getActivity())
                        .transparentStatusBar()
                        .statusBarDarkFont(false).init();
                    break;
                // Scrolled 200 px or more: black top color, white overlay at alpha 255, search
                // selected, dark status bar icons.
                case 3:
                    topColor = 0xff000000;
                    viewModel.selectSearch.set(true);
                    alphaNow = 255;
                    Messenger.getDefault().sendToTarget(false,"ChangeColor");
                    if(mainFragment != null){
                        mainFragment.setWhiteViewAlpha(alphaNow);
                    }
                    ImmersionBar.with(getActivity())
                        .transparentStatusBar()
                        .statusBarDarkFont(true).init();
                    break;
            }

        }
    }

    @Override
    public void stopResThread() {
        if(banner != null){
            banner.stop();
        }
    }

    @Override
    public void resumeResThread() {
        if(banner != null){
            banner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses instead of stopping, so onResume can continue the same thread.
        if(myUiThread != null){
            myUiThread.pauseThread();
        }
        if(banner != null){

            banner.stop();
        }
    }

    @Override
    public void onDestroyView() {
        if(myUiThread != null){
            myUiThread.stopThread();
            myUiThread = null;
        }
        // Drops theme messages already queued, so handleMessage does not run after the view is
        // gone.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}

/*
 * Hosts the app's four bottom-tab screens and keeps one fragment instance per tab in fragmentList,
 * switching tabs by hiding every added fragment and showing the chosen one. Each tab's position in
 * the bottom bar is also its fragmentList index. onCreate sets up the window and status bar,
 * requests storage and network permissions, drops fragments restored from saved state and then
 * shows tab 0. The permission result with code 11 starts the QbSdk X5 environment. Another
 * activity can switch tabs by returning a "pageIndex" extra, and tapping the first tab again asks
 * MainFragment to go back to its home view.
 */
package com.jalbero.lxyyuwen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.base.SMFrameCallback;
import com.jalbero.library_base.box.ObjectManager;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.SoundUtils;
import com.jalbero.library_base.video.DefineVideoView;
import com.jalbero.library_mvvm.utils.MaterialDialogUtils;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.lxyyuwen.home.HomeFragment;
import com.jalbero.lxyyuwen.main.MainFragment;
import com.jalbero.lxyyuwen.mine.MineFragment;
import com.jalbero.lxyyuwen.store.StoreFragment;
import com.jalbero.lxyyuwen.study.MyStudyFragment;
import com.tencent.smtt.sdk.QbSdk;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends RxAppCompatActivity {
    /**
     * onCreate fixes the order as 0 MainFragment, 1 MyStudyFragment, 2 StoreFragment, 3
     * MineFragment, and this must match the order of the tab views in the bottom bar, because
     * click handlers and the "pageIndex" result pass that position straight through.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    FrameLayout frameLayout;
    private LinearLayout bottom;
    FragmentManager fragmentManager;
    HomeFragment homeFragment;
    private MyStudyFragment myStudyFragment;
    MineFragment mineFragment;
    StoreFragment storeFragment;
    /**
     * Starting at -1 means the first showFragment(0) is never treated as a repeat tap.
     */
    private int showIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if(LxyApplication.isDebug){
            SMFrameCallback.getInstance().start();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);
        int flags = getIntent().getFlags();
        // When the launch intent only brings an existing task to the front, this new instance
        // finishes at once and returns before any view or fragment setup, so the instance already
        // running stays in use.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.bg_white)
                .navigationBarDarkIcon(true)
                .transparentStatusBar()
                .init();
        setContentView(R.layout.app_activity_main);
        if (Build.VERSION.SDK_INT >= 23) {
            String[] strings = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.WRITE_SETTINGS};
            // Request code 11 is the same value onRequestPermissionsResult checks before calling initQB.
            this.requestPermissions(strings, 11);
        }
        setBottom();
        frameLayout = findViewById(R.id.content);
        bottom = findViewById(R.id.bottom);
        fragmentManager = getSupportFragmentManager();
        // On recreation the FragmentManager has already re-added the old tab fragments into
        // R.id.content. commitNow removes them synchronously before the new instances are added,
        // so old and new copies don't overlap in the container.
        if (savedInstanceState != null) {
            FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
            for (Fragment restored : fragmentManager.getFragments()) {
                if (restored.getId() == R.id.content) {
                    removeTransaction.remove(restored);
                }
            }
            removeTransaction.commitNow();
        }
        myStudyFragment = new MyStudyFragment();
        mineFragment = new MineFragment();
        storeFragment = new StoreFragment();
        MainFragment mainFragment = new MainFragment();
        fragmentList.add(mainFragment);
        fragmentList.add(myStudyFragment);
        fragmentList.add(storeFragment);
        fragmentList.add(mineFragment);
        showFragment(0);
        // Each listener captures its own index. Tab 2, the store, gets dark status bar text, every
        // other tab gets light text, and then the tab is switched.
        for (int i = 0; i < bottom.getChildCount(); i++) {
            final int finalI = i;
            bottom.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImmersionBar immersionBar = ImmersionBar.with(MainActivity.this).transparentStatusBar();
                    if (finalI == 2) {
                        immersionBar.statusBarDarkFont(true).init();
                    } else {
                        immersionBar.statusBarDarkFont(false).init();
                    }
                    immersionBar.init();
                    showFragment(finalI);
                }
            });
        }
        checkOldApp();
    }

    /**
     * 尝试给用户一些提示
     */
    private void checkOldApp() {
        // Scans every activity shown in the launcher. The first one from the listed package opens
        // a dialog whose positive button calls ApplicationUtils.uninstallPkg, and the break means
        // a package with several launcher entries still shows only one dialog.
        Intent queryInstallIntent = new Intent(Intent.ACTION_MAIN, null);
        queryInstallIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfoList = this.getPackageManager().queryIntentActivities(queryInstallIntent, 0);

        for (ResolveInfo resolveInfo : resolveInfoList) {
            if ("com.lxy.lxystudy".equals(resolveInfo.activityInfo.packageName)) {
                // 发现老版本了
                MaterialDialogUtils.showBasicDialog(this, "发现旧版本", "本APP已正式更名为“立小言语文”，为了您更好的体验，建议您卸载旧版本。")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ApplicationUtils.uninstallPkg(MainActivity.this);
                            }
                        }).show();
                break;
            }
        }
    }

    private void setBottom() {
        if (ViewUtils.hasNavigationBar(this)) {
            int navigationBarHeight = ViewUtils.getNavigationBarHeight(this);
            LinearLayout bottomlayout = findViewById(R.id.bottom);
            // The cast requires the bottom bar's parent to be a RelativeLayout. Its bottom margin
            // is raised by the navigation bar height so the tabs sit above the on-screen buttons.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomlayout.getLayoutParams();
            params.bottomMargin = navigationBarHeight;
            bottomlayout.setLayoutParams(params);
            // 设置下虚拟按钮颜色，深色显示，防止和底部背景重合
            if (navigationBarHeight > 0) {
                ImmersionBar.with(this).navigationBarDarkIcon(true).init();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("main", "onpause");
    }

    /**
     * 显示选中的tab
     */
    public void showFragment(int index) {
        // Tapping the tab already shown doesn't reload it. Only for tab 0 is
        // MainFragment.switchToHome called; other tabs just return.
        if (index == showIndex) {
            // 双击到首页，刷新对应的界面
            if (showIndex == 0) {
                ((MainFragment) fragmentList.get(0)).switchToHome();
            }
            return;
        }
        // Example: from tab 0, tapping tab 2 sets showIndex to 2, clears every highlight,
        // highlights tab 2, and hides the other added fragments before showing StoreFragment.
        showIndex = index;
        allUnselected();
        showSelected(index);
        showFragment(fragmentList.get(index));
    }

    /**
     * 显示选中的顶部图片
     *
     * @param index 被选中的按钮
     */
    private void showSelected(int index) {
        // 选择器会自己选择显示哪种图片
        RelativeLayout layoutTab = (RelativeLayout) bottom.getChildAt(index);
        // Each tab must be a RelativeLayout whose first child is a LinearLayout holding the icon
        // at 0 and the label at 1. Toggling acts as selecting only because allUnselected has just
        // set both flags to false.
        ImageView img = (ImageView) ((LinearLayout) layoutTab.getChildAt(0)).getChildAt(0);
        img.setSelected(!img.isSelected());
        TextView txt = (TextView) ((LinearLayout) layoutTab.getChildAt(0)).getChildAt(1);
        txt.setSelected(!txt.isSelected());
    }

    /**
     * 显示某一个Fragment
     *
     * @param fragment 要显示的
     */
    private void showFragment(Fragment fragment) {
        // Every added fragment is hidden first, each in its own transaction. A fragment is added
        // to R.id.content only on its first display and is just shown after that, so each tab
        // keeps its view between switches.
        hideAllFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.content, fragment);
        }
        fragmentTransaction.show(fragment).commit();
    }

    /**
     * 隐藏所有的Fragment
     */
    private void hideAllFragment() {
        for (Fragment fragment : fragmentList) {
            if (fragment.isAdded()) {
                fragmentManager.beginTransaction().hide(fragment)
                        .commit();
            }
        }
    }

    /**
     * 所有的tab未选中状态
     */
    private void allUnselected() {
        for (int i = 0; i < bottom.getChildCount(); i++) {
            RelativeLayout layoutTab = (RelativeLayout) bottom.getChildAt(i);
            for (int j = 0; j < layoutTab.getChildCount(); j++) {
                // Every child of a tab must be a LinearLayout holding an ImageView and then a
                // TextView, otherwise these casts throw ClassCastException.
                LinearLayout linearLayout = (LinearLayout) layoutTab.getChildAt(j);
                //两个孩子now_index = 0是图片。now_index =1是文字
                ImageView img = (ImageView) linearLayout.getChildAt(0);
                img.setSelected(false);
                TextView txt = (TextView) linearLayout.getChildAt(1);
                txt.setSelected(false);
            }
        }
    }

    private long mBackPressed;
    private static final int TIME_EXIT = 2000;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences videosp = LxyApplication.application.getSharedPreferences(DefineVideoView.TAG, Context.MODE_PRIVATE);
        // The preferences file named by DefineVideoView.TAG is cleared when this activity is
        // destroyed, and commit writes the change before returning.
        videosp.edit().clear().commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("Activity", "MainActivity onResume");

        // Runs on every return to this screen, including after any activity started from here
        // closes.
        SoundUtils.getInstance().clear();
        ObjectManager.getInstance().clearLiteracyDate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // -1 is the default that means no switch. A value sent back must be 0 to 3 to
                // index fragmentList.
                int currentPageIndex = data.getIntExtra("pageIndex", -1);
                if (currentPageIndex > -1) {
                    //请求成功后结果
                    showFragment(currentPageIndex);
                }
            }
        }
        if (requestCode == 11) {
            initQB();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // initQB runs once the request with code 11 returns, whatever grantResults hold.
        if (requestCode == 11) {
            initQB();
        }
    }

    private void initQB() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The TBS settings map is applied before initX5Environment. The callback below only logs
        // when the core and the view finish loading.
        QbSdk.initTbsSettings(map);

        final QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogUtils.v("x5", "load x5 Core  Finish");

            }

            @Override
            public void onViewInitFinished(boolean arg0) {

                LogUtils.v("x5", "load x5 InitFinished");

            }

        };
        //x5内核初始化接口

        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    @Override
    public void onBackPressed() {
        // Two presses within TIME_EXIT (2000 ms) exit. A press at 10000 ms stores 10000; a second
        // press at 11500 passes because 12000 > 11500, while one at 12500 shows the toast again
        // and restarts the window. Since mBackPressed starts at 0, the first press always shows
        // the toast.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed();

        } else {
            Toast.makeText(this, "再点击一次返回退出程序", Toast.LENGTH_SHORT).show();
            mBackPressed = System.currentTimeMillis();
        }
    }
}

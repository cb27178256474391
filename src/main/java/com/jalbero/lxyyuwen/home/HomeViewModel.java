/*
 * Drives the home screen. onCreate fills the bindable fields, restores cached banner and
 * recommended-course lists from SPUtils, and sends network events through sendNetEvent: app
 * update, user role, banner, recommendations and home list. Results arrive later in
 * responseChange, or in noDate when an event yields no data. These callbacks fill the observable
 * lists and fields the layout binds to, write fresh data back to the cache, and open routes
 * through ARouter. isRequesting and refreshing track one in-flight recommendation request;
 * refreshLike sets them and either callback clears them. setHomeFragment must run before an
 * app-update result arrives, because that path reads the fragment's context.
 */
package com.jalbero.lxyyuwen.home;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.base.ActivityManager;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.callBack.OnAdapterClickListener;
import com.jalbero.library_base.config.BreakingThroughConfig;
import com.jalbero.library_base.model.AppUpdate;
import com.jalbero.library_base.model.Banner;
import com.jalbero.library_base.model.GradientImageModel;
import com.jalbero.library_base.model.HomeList;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.model.UserInfo;
import com.jalbero.library_base.model.YourLike;
import com.jalbero.library_base.ui.AppUpdateDialogManager;
import com.jalbero.library_base.ui.GradeSelectDialog;
import com.jalbero.library_base.utils.AdLinkUtils;
import com.jalbero.library_base.utils.ApiUtils;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.DownloadAPk;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.NetWorkUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.binding.viewadapter.recyclerview.LineManagers;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.wight.GridItemDecoration;
import com.jalbero.lxyyuwen.BR;
import com.jalbero.lxyyuwen.R;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class HomeViewModel extends BaseNetViewModel {
    /**
     * Recommended courses bound with app_item_your_like. Restoring from the cache in onCreate adds
     * every cached entry, while a live REQUEST_YOUR_LIKE result keeps only the first six.
     */
    public final ObservableArrayList<CourseItemViewModel> dateList = new ObservableArrayList<>();
    public ItemBinding<CourseItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.app_item_your_like);
    public final ObservableField<Float> colorIndex = new ObservableField<>();
    public final ObservableField<List<GradientImageModel>> resList = new ObservableField<>();
    public final ObservableField<String> myGrade = new ObservableField<>();
    public final ObservableField<Integer> textColor = new ObservableField<>();
    public final ObservableField<SpannableString> literacy_sub = new ObservableField<>();
    public final ObservableField<SpannableString> chengyu_sub = new ObservableField<>();
    public final ObservableField<SpannableString> biyu_sub = new ObservableField<>();
    public final ObservableField<Boolean> selectSearch = new ObservableField<>();
    /**
     * Holds {bgcolor, bgcolor1} of a banner as parsed colour ints; setBannerList writes it at most
     * once.
     */
    public final ObservableField<int[]> colors = new ObservableField<>();
    /**
     * Banner click listener; it maps a clicked position back into bannerList.
     */
    public final ObservableField<OnAdapterClickListener<Integer>> click = new ObservableField<>();
    public final ObservableField<Boolean> refresh = new ObservableField<>();
    public final ObservableField<LineManagers.LineManagerFactory> line = new ObservableField<>();
    public final ItemBinding<HomeNewListItemViewModel> homeListBinding = ItemBinding.of(BR.vm, R.layout.app_home_list_item);
    /**
     * Items from the first three home-list categories; homeBList below gets the items of every
     * later category.
     */
    public final ObservableArrayList<HomeNewListItemViewModel> homeList = new ObservableArrayList<>();
    public final ObservableArrayList<HomeNewListItemViewModel> homeBList = new ObservableArrayList<>();
    //是否正在刷新
    public final ObservableField<Boolean> refreshing = new ObservableField<>();
    private Context context;
    /**
     * True from refreshLike until responseChange or noDate handles REQUEST_YOUR_LIKE; the manual
     * refresh click ignores taps while it is set.
     */
    private volatile boolean isRequesting = false;
    /**
     * Source list whose positions the banner click listener indexes, kept in the same order as
     * resList.
     */
    private List<Banner.Data> bannerList;
    private transient HomeFragment homeFragment;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected String setPageName() {
        return toString();
    }

    public HomeViewModel(Application application) {
        super(application);

    }

    public void setGradeSelectDialog(GradeSelectDialog gradeSelectDialog) {
        this.gradeSelectDialog = gradeSelectDialog;
    }

    GradeSelectDialog gradeSelectDialog;


    @Override
    public void onCreate() {
        super.onCreate();
        // Bound through line so the RecyclerView gets a GridItemDecoration(10) when the binding
        // asks the factory.
        LineManagers.LineManagerFactory lineManagerFactory = new LineManagers.LineManagerFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                return new GridItemDecoration(10);
            }
        };


        // onClickListener is a field initialised during construction, so it is already non-null
        // when onCreate runs.
        clickRefresh.set(onClickListener);
        refreshing.set(false);
        // The span covers characters 0 to 5, which colours the leading count: "15862" here and
        // "3000+" in the next two lines are each five characters.
        literacy_sub.set(StringUtils.getSpannableString("15862道题等你来战", StringUtils.getColorSpanInfo(R.color.score, 0, 5)));
        chengyu_sub.set(StringUtils.getSpannableString("3000+成语测试题", StringUtils.getColorSpanInfo(R.color.score, 0, 5)));
        biyu_sub.set(StringUtils.getSpannableString("3000+比喻句测试题", StringUtils.getColorSpanInfo(R.color.score, 0, 5)));
        line.set(lineManagerFactory);


        // The token only decides whether the user role is requested right away.
        String token = SPUtils.getInstance("sp_token").getString("access_token");

        requestUpdateInfo();


        // The role is fetched now only with a stored token; otherwise the has_login message
        // registered below fetches it after login.
        if (!TextUtils.isEmpty(token)) {

            ArrayMap<String, String> map = new ArrayMap<>();
            map.put("access-token", token);
            sendNetEvent("REQUEST_USER_ROLE", map);
        }


        // The cached banner is shown at once so the carousel has content while REQUEST_BANNER
        // runs; a fresh result replaces it and rewrites the cache.
        String bannerCache = SPUtils.getInstance("cache_list").getString("cache_banner");
        if (!TextUtils.isEmpty(bannerCache)) {
            List<Banner.Data> tempList = new Gson().fromJson(bannerCache, new TypeToken<List<Banner.Data>>() {
            }.getType());
            if (tempList != null && tempList.size() > 0) {
                setBannerList(tempList);
            }
        }

        requestBanner();
        selectSearch.set(false);
        textColor.set(Color.parseColor("#ffffff"));
        // The token is read again when the message arrives, so the freshly stored login token is
        // used, not the one read above.
        Messenger.getDefault().register(this, "has_login", new BindingAction() {
            @Override
            public void call() {
                //登录后重新获取用户角色
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("access-token", SPUtils.getInstance("sp_token").getString("access_token"));
                sendNetEvent("REQUEST_USER_ROLE", map);
            }
        });
        // Restores the last recommendation list so the section is filled before refresh() returns
        // new data.
        String cache = SPUtils.getInstance("cache_list").getString("cache_your_like");
        if (!TextUtils.isEmpty(cache)) {


            List<YourLike.Data> temp = new Gson().fromJson(cache,
                    new TypeToken<List<YourLike.Data>>() {
                    }.getType());
            if (temp != null && temp.size() > 0) {
                for (YourLike.Data data : temp
                ) {
                    dateList.add(new CourseItemViewModel(this, data));
                }

            }
        }
        refresh();
    }


    //更新信息
    private void requestUpdateInfo() {
        // Fixed parameters are sent. responseChange treats a result whose data has a non-null path
        // as an available update.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("code", "12");
        map.put("type", "1");
        sendNetEvent("REQUEST_APP_UPDATE", map);
    }


    //请求广告
    public void requestBanner() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cid", "3");
        sendNetEvent("REQUEST_BANNER", map);
    }


    //适配年级
    public void setGrade() {
        // getUserGradeValue is used as an index into R.array.gradle. A value outside the array,
        // such as -1, leaves myGrade unchanged. onResume calls this, so a grade changed elsewhere
        // shows on return.
        final String[] gradeS = ApplicationUtils.getApplication().getResources().getStringArray(R.array.gradle);
        int gV = StringUtils.getUserGradeValue();
        if (gV > -1 && gV < gradeS.length) {
            myGrade.set(gradeS[gV]);
        }
    }


    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);

        // Each event name is tested in a separate if rather than else-if, so one response runs
        // only the blocks whose name matches.
        if (response.getEventName().equalsIgnoreCase("REQUEST_APP_UPDATE")) {

            AppUpdate appUpdate = (AppUpdate) response.getT();
            // The update flag and the dialog appear only when the result has both data and a
            // download path.
            if (appUpdate.getData() != null && appUpdate.getData().getPath() != null) {
                User.getInstance().setHasUpdate(true);
                AppUpdateDialogManager.showUpdateDialog(homeFragment.getContext(), appUpdate.getData().getContent(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Button index 0 tries an app market and downloads the APK from the path
                        // only if no market opens. Index 1 closes the page when is_force equals 1,
                        // so a forced update cannot be skipped.
                        switch (which) {
                            case 0:
                                if (!ApiUtils.openApplicationMarket(context)) {
                                    DownloadAPk.downApk(context, appUpdate.getData().getPath());
                                }
                                break;
                            case 1:
                                if (appUpdate.getData().getIs_force() == 1) {
                                    finish();
                                }
                                break;
                        }

                    }
                });
            }
        }

        // The literacy and chengyu results both set the type to "literacy" and open the same test
        // route.
        if (response.getEventName().equals("request_literacy_breaking") || response.getEventName().equalsIgnoreCase("request_chengyu_breaking")) {
            User.getInstance().setType("literacy");
            ARouter.getInstance().build("/polyphonic/test").navigation();
        }

        if (response.getEventName().equalsIgnoreCase("REQUEST_POLY_BREAKING_LIST")) {
            User.getInstance().setType("polyphonic");
            ARouter.getInstance().build("/polyphonic/test").navigation();
        }

        if (response.getEventName().equals("request_user_info")) {
            UserInfo userInfo = (UserInfo) response.getT();
            User.getInstance().setId(userInfo.getData().getId());
            User.getInstance().setName(userInfo.getData().getName());
            User.getInstance().setPhone(userInfo.getData().getMobile());
        }
        if (response.getEventName().equalsIgnoreCase("REQUEST_YOUR_LIKE")) {
            // Both flags are cleared before the data is processed, so the next refresh click is
            // accepted even if processing throws.
            isRequesting = false;
            refreshing.set(false);
            if (homeFragment != null) {
                // true reports success to the fragment; noDate passes false for the same event.
                homeFragment.refreshComplete(true);
            }
            YourLike yourLike = (YourLike) response.getT();
            // The whole list goes to the cache, even though only six items are displayed below.
            SPUtils.getInstance("cache_list").put("cache_your_like", new Gson().toJson(yourLike.getData()));

            dateList.clear();
            for (YourLike.Data data : yourLike.getData()
            ) {
                // Once six items are held, the loop goes on through the rest without adding them.
                if (dateList.size() < 6) {
                    dateList.add(new CourseItemViewModel(this, data));
                }
            }

        }
        //获取广告位
        if (response.getEventName().equalsIgnoreCase("REQUEST_BANNER")) {
            Banner banner = (Banner) response.getT();
            SPUtils.getInstance("cache_list").put("cache_banner", new Gson().toJson(banner.getData()));
            setBannerList(banner.getData());
        }

        //获取首页列表消息
        if (response.getEventName().equalsIgnoreCase("REQUEST_HOME_LIST")) {
            HomeList homeLists = (HomeList) response.getT();
            // The loading dialog is closed before the lists are rebuilt.
            dismissDialog();
            setHomeListDate(homeLists);

        }
    }

    private void setHomeListDate(HomeList homeLists) {


        // Both lists are cleared first so a repeat refresh does not duplicate items. A null result
        // or null data leaves them empty.
        homeList.clear();
        homeBList.clear();
        if (homeLists != null && homeLists.getData() != null) {
            for (int i = 0; i < homeLists.getData().size(); i++) {

                HomeList.Data temp = homeLists.getData().get(i);


                // Categories at index 0–2 fill homeList; index 3 and later fill homeBList.
                ObservableArrayList temple = i < 3 ? homeList : homeBList;
                // Each category adds one header item holding its name and at most its first four
                // children. For example, a category with seven children gives a header with
                // children 0–3, then three single items for children 4, 5 and 6.
                temple.add(new HomeNewListItemViewModel(this)
                        .setHList("" + temp.getId(),
                                temp.getChild() != null ? temp.getChild().subList(0, Math.min(temp.getChild().size(), 4)) : new ArrayList<HomeList.Data.ChildBean>(), temp.getName()));
                if (temp.getChild() != null && temp.getChild().size() > 4) {
                    for (HomeList.Data.ChildBean item : temp.getChild().subList(4, temp.getChild().size())
                    ) {
                        temple.add(new HomeNewListItemViewModel(this).setSingleData(item));
                    }
                }
            }


        }

    }

    private void setBannerList(List<Banner.Data> bannerList) {
        // A null or empty list keeps whatever banner is already shown, so an empty server result
        // does not blank the cached one.
        if (bannerList == null || bannerList.size() == 0) {
            return;
        }
        this.bannerList = bannerList;
        List<GradientImageModel> list = new ArrayList<>();
        for (Banner.Data data : bannerList
        ) {
            GradientImageModel gradientImageModel = new GradientImageModel();
            gradientImageModel.setResId(data.getAd_image());
            // A colour that fails to parse is caught for that banner only; the model is still
            // added, just without the parsed colours.
            try {
                gradientImageModel.setDefaultDarkColor(Color.parseColor(data.getBgcolor1().trim()));
                gradientImageModel.setDefaultLightColor(Color.parseColor(data.getBgcolor().trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            list.add(gradientImageModel);
            // colors is filled from the first banner whose colours parse and never replaced,
            // because later calls find it non-null.
            if (colors.get() == null) {
                try {
                    int[] color = new int[2];
                    color[0] = Color.parseColor(data.getBgcolor().trim());
                    color[1] = Color.parseColor(data.getBgcolor1().trim());
                    colors.set(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        resList.set(list);


        // position indexes this.bannerList, which matches resList because both are built in the
        // same order. Any exception, such as a position out of range, is caught and only printed.
        click.set(new OnAdapterClickListener<Integer>() {
            @Override
            public void onAdapterClick(Integer object, int position) {

                try {
                    Banner.Data ad = HomeViewModel.this.bannerList.get(position);
                    // Type 1 opens the raw ad link in the web route. Other types are parsed by
                    // AdLinkUtils, and navigation happens only when a route path comes back.
                    if (ad.getType() == 1) {

                        ARouter.getInstance().build("/polyphonic/web").withCharSequence("url", ad.getAd_link()).navigation();
                    } else {
                        AdLinkUtils.AdAddress adAddress = AdLinkUtils.getAdAddress(HomeViewModel.this.bannerList.get(position).getAd_link());
                        LogUtils.e("解析之后的Ad", adAddress.toString());
                        if (!TextUtils.isEmpty(adAddress.getRoutePath())) {
                            ActivityManager.Instance().aRouterActivityPath(adAddress.getRoutePath(), adAddress.getParams());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void noDate(String eventname, String emsg) {
        super.noDate(eventname, emsg);
        // Only the polyphonic list event is handled here. If the network is up and nextDanyuan()
        // returns true, the polyphonic request is sent again with the user's poly maps and the
        // loading dialog reopened. Otherwise a toast reports that no practice exists.
        if (eventname.equals("REQUEST_POLY_BREAKING_LIST")) {
            dismissDialog();
            if (NetWorkUtils.isNetworkConnected(ApplicationUtils.getApplication())) {
                if (BreakingThroughConfig.nextDanyuan()) {
                    BreakingThroughConfig.setPolyBreaking();
                    sendNetEvent(BreakingThroughConfig.getREQUEST_LiST_DATE(), User.getInstance().getPolyMaps());
                    showDialog("加载中...");
                } else {


                    // The toast names the grade from getNianji, then the term: "下" when getXueqi
                    // is "X" in any case, otherwise "上".
                    ToastUtils.showShort(new StringBuilder().append("抱歉，").append(User.getInstance().getNianji()).append("年级")
                            .append("X".equalsIgnoreCase(User.getInstance().getXueqi()) ? "下" : "上")
                            .append("目前没有多音字练习").toString());
                }


            } else {
                ToastUtils.showShort("您的网络异常，请重试。");
            }
        }

        // The failure path clears the same flags as a successful response, so a retry click works.
        if (eventname.equalsIgnoreCase("REQUEST_YOUR_LIKE")) {
            isRequesting = false;
            refreshing.set(false);
            if (homeFragment != null) {
                homeFragment.refreshComplete(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        setGrade();
    }

    /**
     * Sends two independent requests; their results arrive separately in responseChange.
     */
    public void refresh() {
        refreshLike();
        requestHomeList();
    }

    private void requestHomeList() {

        sendNetEvent("REQUEST_HOME_LIST", new ArrayMap<String, String>());
    }


    public final BindingCommand txbMore = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/lesson/likeList").withCharSequence("type", "TXB").navigation();

        }
    });

    public final BindingCommand goLessonA = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/lesson/four").withString("tag", "dx").navigation();

        }
    });
    public final BindingCommand goLessonB = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/lesson/four").withString("tag", "sc").navigation();
        }
    });
    public final BindingCommand goLessonC = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/lesson/four").withString("tag", "mz").navigation();

        }
    });
    public final BindingCommand goLessonD = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/lesson/four").withString("tag", "gx").navigation();

        }
    });
    public final BindingCommand clickImage = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/companyPractice/topic").navigation();
        }
    });
    public final BindingCommand clickImageB = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Builds a minimal course record with a fixed goods id, zero price and empty names,
            // and passes it as the "like" parcelable to the detail route.
            YourLike.Data data = new YourLike.Data();
            data.setGoods_id(121);
            data.setShop_price("0.0");
            data.setGoods_h5_name("");
            data.setGoods_name("");
            data.setOriginal_h5_img("");
            ARouter.getInstance().build("/lesson/detail").withParcelable("like", data).navigation();
        }
    });
    public final BindingCommand search = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/teacher/search").navigation();
        }
    });
    public final ObservableField<View.OnClickListener> clickRefresh = new ObservableField<>();
    /**
     * Taps made while a recommendation request is in flight are dropped, so repeated taps send at
     * most one request at a time.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            if (isRequesting) {
                return;
            }
            refreshLike();
        }
    };


    public final BindingCommand goOffline = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });
    //同学帮
    public final BindingCommand goTxb = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Needs setHomeFragment to have run first, since it calls the fragment directly.
            homeFragment.goTxb();
        }
    });

    //字词乐园
    public final BindingCommand goLiteracy = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The mode setter runs before getREQUEST_LiST_DATE, whose returned event name is then
            // sent with the user's breaking maps.
            BreakingThroughConfig.setZiciBreaking();
            sendNetEvent(BreakingThroughConfig.getREQUEST_LiST_DATE(), User.getInstance().getBreakingMaps());
            showDialog("加载中...");
        }
    });
    //成语
    public final BindingCommand goChengyu = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Same order as goLiteracy, with the chengyu mode set before the event name is read.
            BreakingThroughConfig.setChengyuBreaking();
            sendNetEvent(BreakingThroughConfig.getREQUEST_LiST_DATE(), User.getInstance().getBreakingMaps());
            showDialog("加载中...");
        }
    });
    //比喻句
    public final BindingCommand gobiyu = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/metaphoricalSentence/list").navigation();
        }
    });

    //学霸笔记
    public final BindingCommand goXueba = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/jsb/xuebaList").navigation();
        }
    });

    public void setHomeFragment(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }


    public void refreshLike() {
        // Both flags are set before sending, so the click handler drops taps until responseChange
        // or noDate clears isRequesting.
        isRequesting = true;
        refreshing.set(true);
        sendNetEvent("REQUEST_YOUR_LIKE");
    }
}

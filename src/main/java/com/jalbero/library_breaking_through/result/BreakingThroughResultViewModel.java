/*
 * Fills the result screen for three run types chosen by User's action type: polyphonic,
 * drawBreaking and, otherwise, literacy. onCreate sets the next-button text, a default level and a
 * zero count. Each onResume rebuilds the title and placeholder chart lists through setDate, then
 * either asks the server for the rank (logged-in users) or reads the locally stored one.
 * setResultDate turns a rank name and word count into styled text and a level image. The next
 * command either finishes or requests the next unit or group, and responseChange opens the test
 * screen when such a list arrives.
 */
package com.jalbero.library_breaking_through.result;

import android.app.Application;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.api.BaseNetViewModel;
import com.jalbero.library_base.bean.NetResponse;
import com.jalbero.library_base.config.BreakingThroughConfig;
import com.jalbero.library_base.model.BreakingResult;
import com.jalbero.library_base.model.LiteracyBreaking;
import com.jalbero.library_base.model.PolyResult;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_breaking_through.R;
import com.jalbero.library_mvvm.base.BaseModel;
import com.jalbero.library_mvvm.binding.command.BindingAction;
import com.jalbero.library_mvvm.binding.command.BindingCommand;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_mvvm.utils.ToastUtils;
import com.jalbero.library_res.SizeUtils;
import com.jalbero.library_res.wight.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class BreakingThroughResultViewModel extends BaseNetViewModel {


    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Integer> value = new ObservableField<>();
    public final ObservableArrayList<Integer> fourLiteracy = new ObservableArrayList<>();
    public final ObservableArrayList<Integer> eightAbility = new ObservableArrayList<>();
    public final ObservableField<SpannableString> getCounts = new ObservableField<>();
    /**
     * Set to 0 on every setDate call.
     */
    public final ObservableField<Integer> polyShow = new ObservableField<>();

    private String rank;
    public final ObservableField<SpannableString> level = new ObservableField<>();
    public final ObservableField<Integer> levelImage = new ObservableField<>();
    public final ObservableField<String> nextText = new ObservableField<>();

    public BreakingThroughResultViewModel(Application application) {
        super(application);
    }

    public BreakingThroughResultViewModel(Application application, BaseModel model) {
        super(application, model);
    }

    @Override
    protected String setPageName() {
        return this.toString();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 刷新计数
        Messenger.getDefault().sendNoMsg("RefreshCounts");

        // Each resume rebuilds the title and lists for the current run type; any type other than
        // polyphonic and drawBreaking is treated as literacy.
        if(User.getInstance().getActionType().equals("polyphonic")){
            setPolyResult();
        }else if(User.getInstance().getActionType().equalsIgnoreCase("drawBreaking")) {
            setDrawResult();
        }
        else{
            setLiteracyResult();
        }
    }

    private void setDrawResult() {
        // 绘本就先设置成这样，没什么用
        setDate("","","","");
    }

    private void setLiteracyResult() {
        LiteracyBreaking breaking = User.getInstance().getLiteracyBreaking();
        LiteracyBreaking.Date data = breaking.getData();
        setDate(data.getNianji(),data.getXueqi(),data.getDanyuan(),data.getZhu());
    }

    private void setPolyResult() {
        // Polyphonic runs take grade and term from User and the unit from the config, with no
        // group.
        setDate(User.getInstance().getNianji(),User.getInstance().getXueqi(),BreakingThroughConfig.getDanyuan(),"");
    }

    private void setDate(String grade,String semester,String danyuan,String zhu) {
        StringBuilder builder = new StringBuilder();
        if(!StringUtils.isEmpty(grade)){
            // Grade is parsed and converted by NumberUtils.getCNNum, and any semester other than S
            // reads as 下册. For example, grade "3", semester "S", unit "2" and group "1" give
            // getCNNum(3)+"年级上册 第"+getCNNum(2)+"单元第1组".
            builder.append(NumberUtils.getCNNum(Integer.valueOf(grade))+"年级");
            builder.append(("S".equalsIgnoreCase(semester) ? "上册":"下册") + " ");
        }
        if(!StringUtils.isEmpty(danyuan)){
            // A grade or unit string that is not an integer throws NumberFormatException here.
            builder.append("第" + NumberUtils.getCNNum(Integer.valueOf(danyuan== null ? "0":danyuan)) + "单元");
        }
        if(!TextUtils.isEmpty(zhu)){
            builder.append("第" + zhu + "组");
        }
        title.set(builder.toString());

        polyShow.set(0);
        List<Integer> data = new ArrayList<>();

        // Eight placeholder values, 10 to 80. Both lists are cleared first, so each setDate call
        // leaves eight in each.
        for(int i=0;i < 8;i++){
            data.add((i+1)*10);
        }
        fourLiteracy.clear();
        eightAbility.clear();
        fourLiteracy.addAll(data);
        eightAbility.addAll(data);

        // Logged-in users get the rank and word count from the server; others use the locally
        // stored values. A picture book has neither (they belong to the literacy run).
        if(User.getInstance().hasUser() && !User.getInstance().getActionType().equalsIgnoreCase("drawBreaking")) {
            showDialog("加载中...");
            requestDate();
        }else if(!User.getInstance().getActionType().equalsIgnoreCase("drawBreaking")){
            setResultDate(BreakingThroughConfig.getLocalRank(),BreakingThroughConfig.getWord());
        }
    }

    /**
     * Public so the activity can refetch after the wrong-list screen returns RESULT_OK. The
     * request maps come from User, and a drawBreaking run sends nothing.
     */
    public void requestDate(){
        if(User.getInstance().getActionType().equalsIgnoreCase("polyphonic")){
            sendNetEvent("REQUEST_POLY_RESULT",User.getInstance().getPolyMaps());
        }
        else if(!User.getInstance().getActionType().equalsIgnoreCase("drawBreaking")) {
            sendNetEvent("request_breaking_result",User.getInstance().getBreakingMaps());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String buttonStr = "";
        String levelStr = "";
        if(User.getInstance().getActionType().equalsIgnoreCase("drawBreaking")){
            buttonStr = "完成";
            levelStr = "绘本";
        }
        else if(User.getInstance().getActionType().equalsIgnoreCase("polyphonic")){
            buttonStr = "完成";
            // A polyphonic run offers another challenge unless the current unit is "8".
            if(!"8".equalsIgnoreCase(BreakingThroughConfig.getDanyuan())){
                buttonStr = "继续挑战";
            }
            levelStr = "多音字";
        }else{
            // zhu and danyuan must be integer strings, or parseInt throws. Another challenge
            // remains while the group is below the group count or the unit is below the unit
            // count. For example, group 2 of 3 gives 继续挑战, while group 3 of 3 in unit 4 of 4 gives
            // 完成.
            int zhu = Integer.parseInt(User.getInstance().getLiteracyBreaking().getData().getZhu());
            int danyuan = Integer.parseInt(User.getInstance().getLiteracyBreaking().getData().getDanyuan());
            int danyuanshu = User.getInstance().getLiteracyBreaking().getData().getDanyuanshu();
            if(zhu < User.getInstance().getLiteracyBreaking().getData().getZhushu() || danyuan < danyuanshu){
                buttonStr = "继续挑战";
            }else{
                buttonStr = "完成";
            }
            levelStr = "识字";
        }

        nextText.set(buttonStr);
        // Starting image, kept until setResultDate picks one from the rank name.
        levelImage.set(R.mipmap.poly_level_1);
        level.set(StringUtils.getSpannableString(levelStr));
        getCounts.set(StringUtils.getSpannableString("积累0个"));
    }

    @Override
    protected void responseChange(NetResponse response) {
        super.responseChange(response);
        switch (response.getEventName()){
            case "request_breaking_result":
                BreakingResult result = (BreakingResult) response.getT();
                // A null payload leaves the previous level and count in place.
                if(result == null){
                    return;
                }
                setResultDate(result.getData().getTestData().getRank(),result.getData().getAllword());
                break;
            case "REQUEST_POLY_RESULT":
                PolyResult polyResult = (PolyResult) response.getT();
                if(polyResult == null){
                    return;
                }
                setResultDate(polyResult.getData().getRankname(),polyResult.getData().getScore());
                break;
            // Both list events lead to the literacy path: the type is set, the test screen opened
            // and this page finished.
            case "request_literacy_breaking":
            case "request_chengyu_breaking":
                User.getInstance().setType("literacy");
                ARouter.getInstance().build("/polyphonic/test").navigation();
                finish();
                break;
            case "REQUEST_POLY_BREAKING_LIST":
                User.getInstance().setType("polyphonic");
                ARouter.getInstance().build("/polyphonic/test").navigation();
                finish();
                break;
        }
    }

    private void setResultDate(String rank, int word) {
        String type = User.getInstance().getActionType().equals("polyphonic") ? "多音字":
                "识字";
        // levelText is the run name followed by the rank name, and its last two characters get the
        // 22sp size and level colour; for example, 多音字能手 highlights 能手.
        String levelText = type + rank;
        level.set(StringUtils.getSpannableString(levelText,StringUtils.getSizeSpanInfo(SizeUtils.sp2px(ApplicationUtils.getApplication(),22f),levelText.length()-2,levelText.length()),StringUtils.getColorSpanInfo(com.jalbero.library_res.R.color.text_level,levelText.length()-2,levelText.length())));
        // The span starts after 积累 and the type and stops before 个, covering just the number. For
        // example, 积累识字120个 with a type of length 2 spans indices 4 to 7, which is 120.
        String countText = "积累" + type +word + "个";
        getCounts.set(StringUtils.getSpannableString(countText
                ,StringUtils.getSizeSpanInfo(SizeUtils.sp2px(ApplicationUtils.getApplication(),18f),type.length()+2,countText.length()-1)
                ,StringUtils.getColorSpanInfo(com.jalbero.library_res.R.color.text_level,type.length()+2,countText.length()-1)));
        // The checks run in order, so a later match wins; a rank containing none of the four names
        // keeps the current image.
        int img = 0;
        if(levelText.contains("小白")){
            img = R.mipmap.poly_level_1;
        }
        if(levelText.contains("能手")){
            img = R.mipmap.poly_level_2;
        }
        if(levelText.contains("高手")){
            img = R.mipmap.poly_level_3;
        }
        if(levelText.contains("学霸")){
            img = R.mipmap.poly_level_4;
        }
        if(img != 0){
            levelImage.set(img);
        }
    }

    public BindingCommand showList = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ARouter.getInstance().build("/polyphonic/list").withCharSequence("rank",rank).navigation();
        }
    });

    public BindingCommand next = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The button text doubles as state: 完成 finishes, and any other text advances.
            if("完成".equalsIgnoreCase(nextText.get())){
                finish();
            }else{
                if(User.getInstance().getActionType().equalsIgnoreCase("polyphonic")){
                    // When nextDanyuan reports another unit, the config switches to the polyphonic
                    // list and the request goes out under the event name the config supplies.
                    if(BreakingThroughConfig.nextDanyuan()){
                        BreakingThroughConfig.setPolyBreaking();
                        sendNetEvent(BreakingThroughConfig.getREQUEST_LiST_DATE(), User.getInstance().getPolyMaps());
                        showDialog("加载中...");
                    }
                    // 已经没有下一个挑战了啊
                    else{
                        dismissDialog();
                        // The message names grade and term, with term X read as 下 and anything
                        // else as 上. The button then becomes 完成, so the next tap finishes.
                        ToastUtils.showShort("抱歉，" + User.getInstance().getNianji() + "年级" + ("X".equalsIgnoreCase(User.getInstance().getXueqi()) ? "下" : "上") + "没有更多练习了");
                        nextText.set("完成");
                    }
                }else {
                    // 准备好下一轮
                    if (User.getInstance().nextZhu()) {
                        // Reached when nextZhu reports another group; the next list is requested
                        // with User's breaking maps.
                        showDialog("加载中...");
                        sendNetEvent(BreakingThroughConfig.getREQUEST_LiST_DATE(), User.getInstance().getBreakingMaps());
                    } else {
                        // No group left, so finish_page is broadcast before this page closes.
                        Messenger.getDefault().sendNoMsg("finish_page");
                        finish();
                    }
                }
            }
        }
    });
}

/*
 * Shows the end-of-run result screen and turns the toolbar's right button into a wrong-question
 * shortcut. The button's count and target depend on User's action type: drawBreaking, polyphonic,
 * or anything else as literacy. The count is refreshed in onResume and whenever a "RefreshCounts"
 * messenger event arrives, which the view model sends from its own onResume. Opening the wrong
 * list uses request code 1, and a RESULT_OK reply makes the view model request the result data
 * again.
 */
package com.jalbero.library_breaking_through.result;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.library_base.base.BaseReactiveActivity;
import com.jalbero.library_base.box.DrawPracticeBox;
import com.jalbero.library_base.box.LiteracyWrongBox;
import com.jalbero.library_base.box.PolyWrongBox;
import com.jalbero.library_base.callBack.ActivityMessengerCallBack;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_breaking_through.BR;
import com.jalbero.library_breaking_through.R;
import com.jalbero.library_breaking_through.databinding.BreakingActivityResultBinding;
import com.jalbero.library_mvvm.bus.Messenger;
import com.jalbero.library_res.SizeUtils;

@Route(path = "/polyphonic/result")
public class BreakingThroughResultActivity extends BaseReactiveActivity<BreakingActivityResultBinding, BreakingThroughResultViewModel> {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.breaking_activity_result;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected boolean showFloat() {
        // Returns false, so the base activity's showFloat hook is off on this screen.
        return false;
    }


    @Override
    public void finish() {
        // Sent on every finish, before the activity is torn down.
        Messenger.getDefault().sendNoMsg("finish_page");
        super.finish();
    }

    @Override
    public void initData() {
        super.initData();
        LogUtils.v("send","create result " + this.toString());

        toolBarRight.setText(getResources().getText(com.jalbero.library_res.R.string.study_wrong_list));
        //左边的图片
        Drawable drawableLeft = getResources().getDrawable(com.jalbero.library_res.R.mipmap.wrong_question_set);
        //这一步必须要做,否则不会显示.
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        // Bounds come from the drawable's minimum size, because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws with the bounds as given.
        rect.right = drawableLeft.getMinimumWidth();
        rect.bottom = drawableLeft.getMinimumHeight();

        drawableLeft.setBounds(rect);
        toolBarRight.setCompoundDrawables(drawableLeft, null, null, null);
        toolBarRight.setCompoundDrawablePadding(SizeUtils.dp2px(this,2f));
        toolBarCenter.setText(com.jalbero.library_res.R.string.test_result);
        toolBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In each of the three branches, an empty wrong list makes the click do nothing.
                if (User.getInstance().getActionType().equalsIgnoreCase("drawBreaking")){
                    if(DrawPracticeBox.getInstance().getAllWrongs().size() == 0){
                        return;
                    }
                    // RESET_WRONG is raised only when a navigation follows.
                    User.RESET_WRONG = true;
                    // Request code 1; the reply arrives in onActivityResult below.
                    ARouter.getInstance().build("/polyphonic/draw").navigation(BreakingThroughResultActivity.this,1);
                }else if(User.getInstance().getActionType().equalsIgnoreCase("polyphonic")){
                    if(PolyWrongBox.getInstance().getAllWrongList().size() == 0){
                        return;
                    }
                    User.RESET_WRONG = true;
                    ARouter.getInstance().build("/polyphonic/test").navigation(BreakingThroughResultActivity.this,1);
                }else{
                    if(LiteracyWrongBox.getInstance().getAll().size() == 0){
                        return;
                    }
                    User.RESET_WRONG = true;
                    // Literacy reuses the polyphonic test route.
                    ARouter.getInstance().build("/polyphonic/test").navigation(BreakingThroughResultActivity.this,1);
                }
            }
        });

        // Registers for the event the view model posts from its onResume, so the count updates
        // after returning from the wrong list.
        addMessengerEvent("RefreshCounts");
        setCallBack(new ActivityMessengerCallBack() {
            @Override
            public void activityGetMessengerCallback(String key, Object value) {
                if("RefreshCounts".equals(key)){
                    setWrongCounts();
                }
            }
        });
    }

    private void setWrongCounts() {
        if (User.getInstance().getActionType().equalsIgnoreCase("drawBreaking")){
            // The label reads, for example, 错题集(3) when three wrong answers are stored.
            toolBarRight.setText("错题集(" + DrawPracticeBox.getInstance().getAllWrongs().size() + ")");
        }else if(User.getInstance().getActionType().equalsIgnoreCase("polyphonic")){
            toolBarRight.setText("错题集(" + PolyWrongBox.getInstance().getAllWrongList().size() + ")");
        }else{
            toolBarRight.setText("错题集(" + LiteracyWrongBox.getInstance().getAll().size() + ")");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setWrongCounts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            // Only RESULT_OK triggers a refetch; other result codes keep the current result.
            viewModel.requestDate();
        }
    }
}

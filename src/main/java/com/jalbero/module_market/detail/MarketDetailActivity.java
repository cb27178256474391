/*
 * Shows the detail page for one market goods item. It reads the goods id from the launching intent
 * and passes it, together with a new ShopTypeDialog, to MarketDetailViewModel, which loads the
 * data and exposes it. The activity sizes the header image to a square as wide as the window,
 * moves the toolbar below the status bar, and switches between a transparent and an opaque toolbar
 * as the page scrolls. An address picked in MarketAddressActivity comes back as JSON and is passed
 * to the view model's changeAddress.
 */
package com.jalbero.module_market.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbero.library_base.model.ShippingAddress;
import com.jalbero.library_base.ui.HtmlTextView;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_res.ViewUtils;
import com.jalbero.module_market.BR;
import com.jalbero.module_market.MarketBaseActivity;
import com.jalbero.module_market.R;
import com.jalbero.module_market.address.MarketAddressActivity;
import com.jalbero.module_market.databinding.MarketActivityDetailBinding;

@Route(path = "/Market/detail")
public class MarketDetailActivity extends MarketBaseActivity<MarketActivityDetailBinding, MarketDetailViewModel> {
    /**
     * True while the transparent header style is applied; it starts false so the first setLight
     * call in initData is not skipped.
     */
    private boolean isLight = false;
    private Toolbar toolbar;
    private MarketDetailViewModel detailViewModel;
    private HtmlTextView htmlTextView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.market_activity_detail;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public void initData() {
        super.initData();
        htmlTextView = findViewById(R.id.html);

        LogUtils.e("imageGetter", "findView " + (htmlTextView == null));

        ImageView hostImage = findViewById(R.id.hostImage);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) hostImage.getLayoutParams();
        // Setting both sides to the window width makes the image square, e.g. 1080 by 1080 on a
        // window 1080 pixels wide.
        linearParams.height = ViewUtils.getWindowWidth(this);
        linearParams.width = ViewUtils.getWindowWidth(this);
        hostImage.setLayoutParams(linearParams);
        detailViewModel = (MarketDetailViewModel) viewModel;
        ShopTypeDialog typeDialog = new ShopTypeDialog(this);
        // setDate only feeds the dialog its image and stock limit when a dialog is attached, so it
        // is attached before setId starts the detail request.
        detailViewModel.setTypeDialog(typeDialog);
        toolbar = findViewById(R.id.toolbar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.topMargin = ViewUtils.getStatusBarByReflex(this);
        toolbar.setLayoutParams(layoutParams);
        // setLight dereferences both toolbar and detailViewModel, so this call must stay after
        // both are assigned.
        setLight();
        //获取路由传递的id
        Bundle bundle = getIntent().getExtras();
        // Without extras no id is set, so the view model sends no detail request.
        if (bundle != null) {
            String id = bundle.getString("id");
            detailViewModel.setId(id);
        }
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        // The listener goes through View.setOnScrollChangeListener, which exists from API 23, so
        // older devices keep the light header while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Past 200 pixels of scroll the toolbar turns opaque; the isLight guards make
                    // repeated callbacks on the same side of the threshold do nothing.
                    if (scrollY > 200) {
                        setDark();
                    } else {
                        setLight();
                    }
                }
            });
        }
    }

    private void setLight() {
        if (isLight) return;
        isLight = true;
        // Alpha 0 hides the toolbar background so the header image shows through, and the view
        // model's two visibility fields then swap which toolbar content is visible.
        toolbar.getBackground().setAlpha(0);
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        detailViewModel.showToolBar.set(View.GONE);
        detailViewModel.hideToolBar.set(View.VISIBLE);
    }

    private void setDark() {
        if (!isLight) return;
        isLight = false;
        toolbar.getBackground().setAlpha(255);
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .statusBarDarkFont(true)
                .init();
        detailViewModel.showToolBar.set(View.VISIBLE);
        detailViewModel.hideToolBar.set(View.GONE);
    }

    @Override
    public void finish() {

        LogUtils.e("imageGetter", "finish " + (htmlTextView == null));
        // htmlTextView is null if initData has not run or the layout has no R.id.html view, so it
        // is checked before clearing.
        if (htmlTextView != null) {
            htmlTextView.clear();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        LogUtils.e("imageGetter", "onDestroy " + (htmlTextView == null));
        if (htmlTextView != null) {
            htmlTextView.clear();
        }
        super.onDestroy();
    }

    public void goSelectAddress(View view) {
        Intent intent = new Intent(this, MarketAddressActivity.class);
        // Request code 1 is the only code onActivityResult handles.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null && data.getStringExtra("json") != null) {
                    String json = data.getStringExtra("json");
                    // The picked address arrives as a JSON string under the key json and is parsed
                    // back into ShippingAddress.Data, which the view model uses to update the
                    // address line and request the shipping cost.
                    ShippingAddress.Data option = new Gson().fromJson(json, ShippingAddress.Data.class);
                    ((MarketDetailViewModel) viewModel).changeAddress(option);
                }
            }
        }
    }
}

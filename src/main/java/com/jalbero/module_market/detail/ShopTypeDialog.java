/*
 * Bottom-anchored, full-width dialog that shows a product image, lets the user pick a quantity and
 * reports it through ShopCarClick. The caller sets the listener, the upper limit and the image
 * URL, and the image may be set before or after onCreate. The quantity lives in goodsNum and is
 * kept in step with the num field by a TextWatcher. The less and more buttons only rewrite the
 * text; the watcher parses it back, clamps it to maxNum and calls numChange. The cart and buy
 * buttons pass on the current goodsNum.
 */
package com.jalbero.module_market.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.module_market.R;

public class ShopTypeDialog extends AlertDialog {
    private ShopCarClick carClick;
    private String img;
    private EditText num;
    /**
     * Upper bound for the quantity, 0 until setMaxNum is called; at 0 the more button never raises
     * the count and any typed value above 0 is cut back to 0.
     */
    private int maxNum ;
    /**
     * Current quantity, starting at 1; clearing the field drops it to 0, while the less button
     * stops at 1.
     */
    private int goodsNum = 1 ;
    private ImageView imageView;
    public void setCarClick(ShopCarClick carClick) {
        this.carClick = carClick;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    protected ShopTypeDialog(Context context) {
        super(context);
    }

    protected ShopTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShopTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_dialog_shop_type);
        imageView = findViewById(R.id.image);
        num = findViewById(R.id.num);
        // Loads here only if setImage ran before the dialog was created; later calls to setImage
        // load directly because imageView is then set.
        if (!TextUtils.isEmpty(img)) {
            setShopImage();
        }

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Transparent background, bottom gravity and a width equal to the screen width in pixels
        // make the dialog span the bottom edge.
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        final WindowManager.LayoutParams attributes = window.getAttributes();

        window.setGravity(Gravity.BOTTOM);
        attributes.width = getContext().getResources().getDisplayMetrics().widthPixels;

        window.setAttributes(attributes);
        num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field sets the quantity to 0 without notifying the listener.
                if (TextUtils.isEmpty(s)) {
                    goodsNum = 0;
                } else {
                    goodsNum = Integer.parseInt(s.toString());
                    // Writing maxNum back re-enters this watcher, which then stores and reports
                    // the clamped value, e.g. with maxNum 5, typing 8 ends with goodsNum 5 and
                    // numChange(5).
                    if (goodsNum > maxNum) {
                        num.setText(maxNum + "");
                        return;
                    }
                    if (carClick!=null) {
                        carClick.numChange(goodsNum);
                    }
                }
            }
        });
        // All four buttons share one listener that branches on the view id.
        findViewById(R.id.join_shop_car).setOnClickListener(typeClickListener);
        findViewById(R.id.buy_now).setOnClickListener(typeClickListener);
        findViewById(R.id.less).setOnClickListener(typeClickListener);
        findViewById(R.id.more).setOnClickListener(typeClickListener);
    }
    private View.OnClickListener typeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LogUtils.e("onCLick", "click");
            if (v.getId() == R.id.less) {
                LogUtils.e("onCLick", "less: " +goodsNum + " ,"+maxNum);
                if (goodsNum > 1) {
                    // setText runs afterTextChanged at once, so goodsNum already holds the new
                    // value, e.g. 3 becomes 2, when numChange below runs.
                    num.setText((goodsNum-1)+ "");
                }
                if (carClick!=null) {
                    carClick.numChange(goodsNum);
                }
            }
            if (v.getId() == R.id.more) {
                LogUtils.e("onCLick", "more: " +goodsNum + " ,"+maxNum);
                // Stops at maxNum, e.g. with goodsNum 4 and maxNum 5 the text becomes 5 and the
                // watcher sets goodsNum to 5.
                if (goodsNum < maxNum) {
                    num.setText((goodsNum+1)+ "");
                }
                if (carClick!=null) {
                    carClick.numChange(goodsNum);
                }
            }
            if (v.getId() == R.id.buy_now  && carClick!=null) {
                carClick.payNow(goodsNum);
            }
            if (v.getId() == R.id.join_shop_car  && carClick!=null) {
                carClick.joinShopCar(goodsNum);
            }
        }
    };

    private void setShopImage() {
        // Loads through the application context rather than the dialog's context.
        Glide.with(ApplicationUtils.getApplication()).load(img).apply(new RequestOptions()).into(imageView);
    }

    /**
     * Stores the URL for onCreate and, once the views exist, loads it right away.
     */
    public void setImage(String img) {
        this.img = img;
        if (imageView!=null) {
            setShopImage();
        }
    }

    private final int BOND = 0x01;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == BOND) {

                /*切换软键盘*/
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                        toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    };
    @Override
    public void show() {
        super.show();

        // Cleared after super.show() so the window is focusable and can host the input method for
        // the num field; the soft input mode then asks for the keyboard to appear.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Callbacks that receive the quantity: numChange as it moves, and joinShopCar and payNow from
     * their buttons.
     */
    public interface ShopCarClick {
        void numChange(int num);

        void joinShopCar(int num);

        void payNow(int num);
    }
}

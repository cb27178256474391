/*
 * Sets an order's status to "2" once its time is more than two hours past, and runs one app-wide
 * countdown. The countdown keeps its milliseconds, target field and Handler in static fields:
 * setCutDownTextView starts or restarts it, each tick subtracts a second and rewrites the text,
 * and clearCutDown stops the ticks and drops the field.
 */
package com.jalbero.library_base.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.jalbero.library_base.model.OrderList;
import com.jalbero.library_mvvm.bus.Messenger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderUtils {
    /**
     * 未付款
     */
    public static final int UN_PAY = 0;
    /**
     * 已付款
     */
    public static final int PAY_ED = 1;
    /**
     * 已过期
     */
    public static final int OUT_DATE = -1;

    /**
     * Orders with status "1" are skipped, and so are future times and differences up to exactly
     * two hours. Example: a time three hours ago gives 10,800,000 ms, above the 7,200,000 ms
     * limit, so the status becomes "2".
     */
    public static void setOrderType(OrderList.Date date) {
        //已支付
        if ("1".equalsIgnoreCase(date.getZhuangtai())) {
            return;
        }
        //已过期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // An unparsable time is only logged, and the status stays as it was.
        try {
            Date quHaoTime = simpleDateFormat.parse(date.getShijian());
            Date currentData = new Date(System.currentTimeMillis());

            if (quHaoTime.after(currentData)) {
                LogUtils.e("data", "after");
                return;
            }
            long quHaoTimeLong = quHaoTime.getTime();
            long currentDateLong = currentData.getTime();
            long chaZhi = currentDateLong - quHaoTimeLong;

            LogUtils.e("data", quHaoTimeLong + "," + currentDateLong + "," + chaZhi);

            if (chaZhi > (1000 * 3600 * 2)) {
                date.setZhuangtai("2");
            }
        } catch (Exception e) {
            LogUtils.e("setOrderType", e.getMessage());
        }
    }

    private static volatile Long mShicha;
    private static volatile TextView cutDownView;
    private static volatile ObservableField<String> cutDownField;
    private static Handler cutDownHandler;

    /**
     * 初始化
     *
     * @param field       显示的text
     * @param timeDownSec ms 单位
     */
    public static void setCutDownTextView(ObservableField<String> field, long timeDownSec) {
        cutDownField = field;
        mShicha = timeDownSec;
        upDateCutDown();
        // a countdown started before (the detail loads again) stops ticking
        if (cutDownHandler != null) {
            // Without this an old handler would keep decrementing the shared mShicha, and the
            // countdown would lose two seconds per second.
            cutDownHandler.removeCallbacksAndMessages(null);
        }
        // The Handler binds to the calling thread's Looper, so call this from a thread that has
        // one.
        cutDownHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                LogUtils.e("cutDown", "handler " + String.valueOf(mShicha));
                // Ends the loop without rescheduling if clearCutDown ran in the meantime.
                if (mShicha == null || cutDownField == null) {
                    return false;
                }
                // At zero or below, the time stops dropping, but the tick keeps rescheduling and
                // sends cutDown0 every second until clearCutDown.
                if (mShicha > 0) {
                    mShicha -= 1000;
                } else {
                    Messenger.getDefault().sendToTarget("cutDown0", "cutDownDown");
                }
                upDateCutDown();
                cutDownHandler.sendEmptyMessageDelayed(0, 1000);
                return false;
            }
        });
        cutDownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 更新倒计时
     */
    private static void upDateCutDown() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("还剩");
        stringBuilder.append(getTimeChaZhi());
        if (cutDownView != null) {
            cutDownView.setText(stringBuilder.toString());
        }
        if (cutDownField != null) {
            cutDownField.set(stringBuilder.toString());
        }
    }


    /**
     * 获取时差，返回字符串
     */
    private static String getTimeChaZhi() {
        // At exactly zero, only the prefix is shown.
        if (mShicha == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Example: 3,725,000 ms gives 3725 s, then 1 hour, 2 minutes and 5 seconds; hours or
        // minutes of zero are left out.
        long miaoAll = mShicha / 1000;
        int shi = (int) (miaoAll / 3600);
        miaoAll %= 3600;
        int fen = (int) (miaoAll / 60);
        miaoAll %= 60;
        int miao = (int) miaoAll;

        if (shi > 0) {
            builder.append(StringUtils.appendTimeValue(shi));
            builder.append("时");
        }
        if (fen > 0) {
            builder.append(StringUtils.appendTimeValue(fen));
            builder.append("分");
        }
        builder.append(StringUtils.appendTimeValue(miao));
        builder.append("秒");
        return builder.toString();
    }


    public static void clearCutDown() {
        mShicha = null;
        if (cutDownHandler != null) {
            cutDownHandler.removeCallbacksAndMessages(null);
        }
        cutDownHandler = null;
        cutDownView = null;
        cutDownField = null;
    }

}

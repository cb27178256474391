package com.jalbero.library_base.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Relays WXPayEntryActivity's "com.lxy.pay" broadcast to the pages as the NetResponse its "event"
 * extra names (HAS_PAYED or PAY_FAILURE).
 */
public class PayResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventManager.post(intent.getStringExtra("event"), "", true, null, null);
    }
}

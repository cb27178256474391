/*
 * Bound Android service that owns the WebSocket connection. Binding reads an access token, builds
 * the server URI and connects on a background thread. A shared isStart flag marks an attempt in
 * flight: any status event clears it, and a delayed recheck reconnects if it is still set. The
 * first event also starts a repeating ping loop on the main looper, which reconnects when the
 * socket is unconnected or closed. closeIm stops that loop and closes the client.
 */
package com.jalbero.library_im;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.net.URI;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;

import org.java_websocket.enums.ReadyState;

public class ImService extends Service {

    private ImClient imClient;
    private ImBinder imBinder;
    private ImManager imManager;
    private String TAG = "ImService";

    /**
     * True while a connect attempt is waiting for a status event. connectImClient and
     * reConnectImClient check and set it so their attempts don't overlap.
     */
    private boolean isStart = false;
    /**
     * 3000 ms, used both as the recheck delay and as the ping interval.
     */
    private static final long startReCheck = 3 * 1000;

    private Runnable reconnectTask;
    private ScheduledExecutorService reconnectTimer;

    private static final long reconnectCheckTime = 10;
    private Handler checkHandler = new Handler(Looper.getMainLooper());


    private ImMsgCallback imMsgCallback;

    public void setImMsgCallback(ImMsgCallback imMsgCallback) {
        this.imMsgCallback = imMsgCallback;
    }


    public class ImBinder extends Binder {
        public ImService getImService() {
            return ImService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "bindService");
        String token = intent.getStringExtra("token");
        imManager = ImManager.getImManager();
        imManager.setWecSocketUri(URI.create(ImConstants.HOST_URI + "?access-token=" + token));
        // The manager returns its existing client if it has one, so the URI set above takes effect
        // only after a clear.
        imClient = imManager.getImClient();
        imClient.setImStatusCallBack(new ImStatusCallBack() {
            @Override
            public void onImStatusCallBack(ImConstants.ImStatus status, String msg) {
                // Every event, including close and error, counts as the attempt reporting back, so
                // the pending recheck will not reconnect.
                isStart = false;
                // Builds the ping loop only on the first event, because reconnectTask stays set
                // until closeIm.
                startCheck();
                switch (status) {
                    case OPEN:
                        Log.e(TAG, "im client open : " + msg);
                        break;
                    case ON_MSG:
                        if (imMsgCallback != null) {
                            imMsgCallback.onMsgCallback(msg);
                        }
                        Log.e(TAG, "im client msg : " + msg);
                        break;
                    case ON_ERROR:
                        Log.e(TAG, "im client ON_ERROR : " + msg);
                        break;
                    default:
                        Log.e(TAG, "im client default : " + status + ", msg: " + msg);
                        break;
                }
            }
        });
        connectImClient();
        return imBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        imBinder = new ImBinder();
    }

    private void connectImClient() {
        Log.e(TAG, "startImClient " + isStart);
        if (isStart) {
            return;
        }
        isStart = true;
        ThreadUtils.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                // Arms the recheck before blocking on connect, so an attempt that hangs is still
                // retried after the delay.
                reCheck();
                try {
                    Log.e(TAG, "im client connectBlocking ");
                    // The library allows connect only once per client, so a client that has left
                    // NOT_YET_CONNECTED must be reconnected instead.
                    if (imClient.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                        imClient.connectBlocking();
                    } else {
                        imClient.reconnectBlocking();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "im client connectBlocking ex :" + e.getMessage());
                }
            }
        });
    }

    // If a connect attempt has not reported back within the delay, try reconnecting.
    private void reCheck() {
        Log.e(TAG, "recheck");
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "recheck " + isStart);
                // Still true means no status event arrived since the attempt began. Clearing it
                // first lets reConnectImClient get past its own guard.
                if (isStart) {
                    isStart = false;
                    reConnectImClient();
                }
            }
        }, startReCheck);
    }

    private synchronized void reConnectImClient() {
        if (isStart) {
            return;
        }
        isStart = true;
        ThreadUtils.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e(TAG, "im client reconnectBlocking ");
                    imClient.reconnectBlocking();
                } catch (Exception e) {
                    Log.e(TAG, "im client reconnectBlocking ex :" + e.getMessage());
                } finally {
                    // Re-arms the recheck after every reconnect, so retries repeat every 3000 ms
                    // until some event clears isStart.
                    reCheck();
                }
            }
        });
    }

    // Periodically pings the server; reconnects if the client was never connected.
    private void startCheck() {
        if (reconnectTask == null) {
            reconnectTask = new TimerTask() {
                @Override
                public void run() {
                    Log.e(TAG, "im client reconnectTask : run ");
                    try {
                        // sendPing throws when the connection is not open, and that is how the
                        // loop notices a dead link.
                        imClient.sendPing();
                    } catch (Exception e) {
                        ReadyState readyState = imClient.getReadyState();
                        Log.e(TAG, "im client ReadyState :  " + readyState);

                        if (readyState == ReadyState.NOT_YET_CONNECTED || readyState == ReadyState.CLOSED) {
                            // Cleared so that connectImClient is not skipped by its own guard.
                            isStart = false;
                            connectImClient();
                        }
                        Log.e(TAG, "send pin ex " + e.getMessage());
                    } finally {
                        Log.e(TAG, "im client state :" + imClient.getReadyState());
                        // Reposting itself keeps the loop running every 3000 ms, whether or not
                        // the ping succeeded.
                        checkHandler.postDelayed(this, startReCheck);
                    }
                }
            };

            checkHandler.postDelayed(reconnectTask, startReCheck);
        }
    }


    public void sendMsg(String msg) {
        try {
            imClient.send(msg);
        } catch (Exception e) {
            Log.e(TAG, "send msg: " + msg + "\n" + "exception: " + e.getMessage());
        }
    }

    public void closeIm() {
        if (reconnectTimer != null) {
            reconnectTimer.shutdown();
        }
        if (reconnectTask != null) {
            // Cancels any pending run of the ping loop and nulls the task, so a later status event
            // can start a new loop.
            checkHandler.removeCallbacks(reconnectTask);
            reconnectTask = null;
        }
        try {
            // Detaching the callback first stops the close event from clearing isStart or
            // restarting the ping loop.
            imClient.setImStatusCallBack(null);
            imClient.close();
        } catch (Exception e) {
            Log.e(TAG, "im client close :" + e.getMessage());
        } finally {
            if (imManager != null) {
                // Closes and drops the shared client so the next bind builds a new one.
                imManager.clear();
            }
        }
    }
}

/*
 * Wraps a Java-WebSocket client and forwards each lifecycle event (open, text message, close,
 * error) to one registered ImStatusCallBack as an ImStatus value plus a string. The callback is
 * set after construction, so events arriving before that, or after it is set to null, are dropped.
 * When the connection opens, it also gives the underlying socket a read timeout.
 */
package com.jalbero.library_im;

import android.util.Log;

import java.net.Socket;
import java.net.SocketException;
import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class ImClient extends WebSocketClient {
    private URI serverUri;

    public ImClient(URI serverUri) {
        // Defaults to the RFC 6455 draft, which is the standard WebSocket protocol.
        super(serverUri, new Draft_6455());
        this.serverUri = serverUri;
        Log.e("IM", "uri: " + serverUri.getPath());
    }

    public ImClient(URI serverUri, Draft draft) {
        super(serverUri, draft);
        this.serverUri = serverUri;
    }

    private ImStatusCallBack imStatusCallBack;

    public void setImStatusCallBack(ImStatusCallBack imStatusCallBack) {
        this.imStatusCallBack = imStatusCallBack;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        if (imStatusCallBack != null) {
            imStatusCallBack.onImStatusCallBack(ImConstants.ImStatus.OPEN, handshakedata.getHttpStatusMessage());
            // getSocket may return null, so the timeout is applied only when a socket exists; 10 *
            // 1000 gives a 10000 ms read timeout.
            Socket socket = getSocket();
            Log.e("imClient", "get socket " + (socket == null));
            if (socket != null) {
                try {
                    socket.setSoTimeout(10 * 1000);
                } catch (SocketException e) {
                    Log.e("imClient", "time out exception " + e.getMessage());
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onMessage(String message) {
        if (imStatusCallBack != null) {
            imStatusCallBack.onImStatusCallBack(ImConstants.ImStatus.ON_MSG, message);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (imStatusCallBack != null) {
            // Joins the parts directly, so code 1000 with reason "bye" becomes "code: 1000msg:
            // bye".
            imStatusCallBack.onImStatusCallBack(ImConstants.ImStatus.CLOSE, "code: " + code + "msg: " + reason);
        }
    }

    @Override
    public void onError(Exception ex) {
        if (imStatusCallBack != null) {
            imStatusCallBack.onImStatusCallBack(ImConstants.ImStatus.ON_ERROR, ex.getLocalizedMessage());
        }
    }
}

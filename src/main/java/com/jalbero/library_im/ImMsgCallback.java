/*
 * Receives each text message that the service gets from the server.
 */
package com.jalbero.library_im;

public interface ImMsgCallback {
    void onMsgCallback(String msg);
}

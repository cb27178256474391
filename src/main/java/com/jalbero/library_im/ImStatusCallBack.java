/*
 * Receives each connection event as an ImStatus and a descriptive string.
 */
package com.jalbero.library_im;

public interface ImStatusCallBack {
    void onImStatusCallBack(ImConstants.ImStatus imStatus, String msg);
}

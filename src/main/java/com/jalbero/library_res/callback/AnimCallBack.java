/*
 * Single-method callback interface whose only method is animEnd.
 */
package com.jalbero.library_res.callback;

public interface AnimCallBack {
    void animEnd();
}

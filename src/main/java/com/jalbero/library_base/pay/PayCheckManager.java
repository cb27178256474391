/*
 * Lazily creates one shared instance of an otherwise empty class; getInstance builds it under the
 * class lock on the first call and returns that same object afterwards.
 */
package com.jalbero.library_base.pay;

public class PayCheckManager {

    private static PayCheckManager checkManager;

    private PayCheckManager() {

    }

    public static PayCheckManager getInstance() {
        synchronized (PayCheckManager.class) {
            if (checkManager == null) {
                synchronized (PayCheckManager.class) {
                    if (checkManager == null) {
                        checkManager = new PayCheckManager();
                    }
                }
            }
            return checkManager;
        }
    }
}

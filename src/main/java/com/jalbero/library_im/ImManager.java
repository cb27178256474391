/*
 * Process-wide holder that lazily builds one ImClient from a configured URI. It can close that
 * client so the next request builds a fresh one.
 */
package com.jalbero.library_im;

import java.net.URI;

public class ImManager {
    private URI wecSocketUri;
    private ImClient imClient;

    private ImManager() {

    }

    public void clear() {
        if (imClient != null) {
            try {
                // Waits for the close to finish. The client reference is nulled even if the wait
                // is interrupted, so getImClient then builds a new client.
                imClient.closeBlocking();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                imClient = null;
            }
        }
    }

    public static ImManager getImManager() {
        return ImManagerInstance.manager;
    }

    public ImClient getImClient() {
        if (imClient == null) {
            imClient = new ImClient(wecSocketUri);
        }
        return imClient;
    }

    public void setWecSocketUri(URI wecSocketUri) {
        this.wecSocketUri = wecSocketUri;
    }

    private static class ImManagerInstance {
        private final static ImManager manager = new ImManager();
    }
}

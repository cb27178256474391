/*
 * Holds the server address and the four connection states reported to callbacks.
 */
package com.jalbero.library_im;

public class ImConstants {
    public static final String HOST_URI = "ws://im.example:8282";

    public enum ImStatus {
        OPEN, ON_MSG, CLOSE, ON_ERROR
    }
}

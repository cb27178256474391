/*
 * Appends the current epoch milliseconds to a type; null type gives milliseconds alone.
 */
package com.jalbero.library_base.utils;

public class WxUtils {

    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}

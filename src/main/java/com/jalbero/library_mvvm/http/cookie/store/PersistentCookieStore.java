/*
 * The constructor rebuilds the in-memory map from the preferences file. saveCookies writes to the
 * map and the file together, and loadCookies reads only the map. Both methods are synchronized on
 * the store.
 */
package com.jalbero.library_mvvm.http.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept in memory and in the "cookie_store" preferences, so they outlive the process. A
 * cookie is stored as its Set-Cookie text under "domain|path|name"; a newer cookie with the same
 * key replaces it, and expired ones are dropped.
 */
public class PersistentCookieStore {
    private final SharedPreferences prefs;
    /**
     * Insertion-ordered, and replacing an existing key keeps its place, so loadCookies returns
     * cookies in the order they were first stored.
     */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("cookie_store", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String domain = entry.getKey().substring(0, entry.getKey().indexOf('|'));
            HttpUrl url = HttpUrl.parse("https://" + domain + "/");
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    public synchronized void saveCookies(List<Cookie> newCookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : newCookies) {
            String key = cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
            // An expiry in the past means the server is deleting the cookie, so it is removed from
            // the map and the file rather than stored.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(key);
                editor.remove(key);
            } else {
                cookies.put(key, cookie);
                editor.putString(key, cookie.toString());
            }
        }
        // apply writes the file in the background; the map is already up to date for loadCookies.
        editor.apply();
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : cookies.values()) {
            // Cookies that expire while held stay in the map, but this check leaves them out of
            // requests.
            if (cookie.expiresAt() >= now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}

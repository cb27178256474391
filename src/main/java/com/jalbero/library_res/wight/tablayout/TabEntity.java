/*
 * Holds one tab title, set once in the constructor and returned unchanged.
 */
package com.jalbero.library_res.wight.tablayout;

public class TabEntity {
    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

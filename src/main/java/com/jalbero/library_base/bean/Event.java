/*
 * Plain data holder for an event: an event name, a page name and a map of string key-value pairs,
 * each set and read through its own getter and setter, with the map stored as the reference passed
 * in.
 */
package com.jalbero.library_base.bean;

import java.util.Map;

public class Event {

    private String eventName;

    private String pageName;

    private Map<String,String>arrayMap;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Map<String, String> getArrayMap() {
        return arrayMap;
    }

    public void setArrayMap(Map<String, String> arrayMap) {
        this.arrayMap = arrayMap;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

}

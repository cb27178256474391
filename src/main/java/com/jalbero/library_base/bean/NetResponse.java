package com.jalbero.library_base.bean;

/**
 * Answer to an Event, posted on the RxBus: the event and page it belongs to, whether data came,
 * the parsed response (t) or the error message (msg).
 */
public class NetResponse {

    private String eventName;

    private String pageName;

    private String msg;

    public boolean hasDate;

    private Object t;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setHasDate(boolean hasDate) {
        this.hasDate = hasDate;
    }

    public Object getT() {
        return t;
    }

    public void setT(Object t) {
        this.t = t;
    }
}

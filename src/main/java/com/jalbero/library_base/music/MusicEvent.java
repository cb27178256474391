package com.jalbero.library_base.music;

/**
 * A playback command or report on the RxBus. The tag names the sender or addressee, e.g.
 * "MusicPlayer", and must not be null.
 */
public class MusicEvent {

    private final String eventName;
    private final String eventValue;
    private final String tag;

    public MusicEvent(String eventName, String eventValue, String tag) {
        this.eventName = eventName;
        this.eventValue = eventValue;
        this.tag = tag;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventValue() {
        return eventValue;
    }

    public String getTag() {
        return tag;
    }
}

/*
 * Implemented by each pager page; MainFragment pauses, resumes and reads its top color.
 */
package com.jalbero.lxyyuwen.main;

public interface MainColorChangeListener {
    void stopResThread();

    void resumeResThread();

    int getTopColor();
}

/*
 * Groups five private volatile strings, so a write by one thread becomes visible to others.
 */
package com.jalbero.library_base.config;

public class VideoStudyConfig {
    private volatile String title;
    private volatile String cateId;
    private volatile String courseId;
    private volatile String unitId;
    private volatile String cateNote;
}

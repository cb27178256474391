package com.jalbero.module_offline_training;

import android.util.ArrayMap;

/**
 * What the enrolment form (/train/input, not in this tree) fills in step by step. The home page
 * clears it before sending a user who is not enrolled to that form, so it starts empty.
 */
public class TrainConfig {
    private static final TrainConfig CONFIG = new TrainConfig();

    private final ArrayMap<String, String> entries = new ArrayMap<>();

    public static TrainConfig getConfig() {
        return CONFIG;
    }

    public void clear() {
        entries.clear();
    }
}

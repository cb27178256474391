package com.jalbero.library_base.base;

/**
 * The answering step of the sentence topic page. Step 2 means "next question without check";
 * any other step means "submit".
 */
public class TopicConfig {

    private static final TopicConfig instance = new TopicConfig();
    private int step;

    private TopicConfig() {
    }

    public static TopicConfig getInstance() {
        return instance;
    }

    public void init() {
        step = 1;
    }

    public int getStep() {
        return step;
    }
}

package com.jalbero.module_metaphoricalsentence.wight;

/**
 * Where a blank ("____") sits in a question's text: from start (inclusive) to end (exclusive).
 */
public class SentenceAnswerRange {
    public final int start;
    public final int end;

    public SentenceAnswerRange(int start, int end) {
        this.start = start;
        this.end = end;
    }
}

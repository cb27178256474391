/*
 * Each setter stores its value alone and no count is derived from another, so all four values must
 * be set separately.
 */
package com.jalbero.library_base.model;

import java.util.List;

/**
 * Answers of one unit: counts and the wrong records.
 */
public class UnitStudyResult {

    private int total;
    private int rightCount;
    private int wrongCount;
    private List<PracticeRecord.Record> wrongSet;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setWrongSet(List<PracticeRecord.Record> wrongSet) {
        this.wrongSet = wrongSet;
    }
}

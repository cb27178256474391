package com.jalbero.library_base.model.box;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A literacy question, as the server sends it and as the question box keeps it: pick xiang1 or
 * xiang2 for timu; biaozhun says which one is right (1 or 2), zhengque is the right answer.
 */
@Entity
public class QuestionBean {

    @Id(assignable = true)
    long id;
    String biaoti;
    String timu;
    String xiang1;
    String xiang2;
    int biaozhun;
    String zhengque;

    public QuestionBean() {
    }

    public QuestionBean(long id, String biaoti, String timu, String xiang1, String xiang2, int biaozhun, String zhengque) {
        this.id = id;
        this.biaoti = biaoti;
        this.timu = timu;
        this.xiang1 = xiang1;
        this.xiang2 = xiang2;
        this.biaozhun = biaozhun;
        this.zhengque = zhengque;
    }

    public long getId() {
        return id;
    }

    public String getBiaoti() {
        return biaoti;
    }

    public String getTimu() {
        return timu;
    }

    public String getXiang1() {
        return xiang1;
    }

    public String getXiang2() {
        return xiang2;
    }

    public int getBiaozhun() {
        return biaozhun;
    }

    public String getZhengque() {
        return zhengque;
    }
}

/*
 * ObjectBox entity with the same seven fields, types and constructor order as QuestionBean, so a
 * question answered wrong can be copied into it field by field. The assignable id keeps the
 * question's id as the key, so the same question saved twice stays one row.
 */
package com.jalbero.library_base.model.box;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A literacy question answered wrong, kept under the question's id.
 */
@Entity
public class LiteracyWrong {

    @Id(assignable = true)
    long id;
    String biaoti;
    String timu;
    String xiang1;
    String xiang2;
    /**
     * An int, unlike the text fields around it, just as in QuestionBean.
     */
    int biaozhun;
    String zhengque;

    public LiteracyWrong() {
    }

    public LiteracyWrong(long id, String biaoti, String timu, String xiang1, String xiang2, int biaozhun, String zhengque) {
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

package com.jalbero.library_base.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers of one literacy breaking-through group: ids answered right, ids answered wrong and the
 * characters of the wrong ones (same order), when and how long (seconds) it was played.
 */
public class BreakingThroughRecords {

    private String userId;
    private String shuji;
    private String zhushu;
    private String zhu;
    /** "nianji-xueqi-danyuan" */
    private String shijuan;
    private String taskid;
    private List<String> zhengque = new ArrayList<>();
    private List<String> chuowu = new ArrayList<>();
    private List<String> cuozi = new ArrayList<>();
    private String shijian;
    private long shichang;

    public BreakingThroughRecords(String userId, String shuji, String zhushu, String zhu, String shijuan, String taskid) {
        this.userId = userId;
        this.shuji = shuji;
        this.zhushu = zhushu;
        this.zhu = zhu;
        this.shijuan = shijuan;
        this.taskid = taskid;
    }

    public void addZhengque(String questionId) {
        zhengque.add(questionId);
    }

    public void addCuowu(String questionId) {
        chuowu.add(questionId);
    }

    public void addCuozi(String zi) {
        cuozi.add(zi);
    }

    /**
     * A question answered wrong and then right no longer counts as wrong.
     */
    public void removeWrong(long questionId, String zi) {
        if (chuowu.remove(String.valueOf(questionId))) {
            cuozi.remove(zi);
        }
    }

    /**
     * One point per right answer.
     */
    public String getDefeng() {
        return String.valueOf(zhengque.size());
    }

    public String getZhengque() {
        return TextUtils.join(",", zhengque);
    }

    public String getChuowu() {
        return TextUtils.join(",", chuowu);
    }

    public String getCuozi() {
        return TextUtils.join(",", cuozi);
    }

    public String getZhushu() {
        return zhushu;
    }

    public String getZhu() {
        return zhu;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public void setShichang(long shichang) {
        this.shichang = shichang;
    }
}

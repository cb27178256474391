/*
 * Nine text fields, each set once in the constructor; there are no getters or setters, so values
 * leave the object only through its serialized fields.
 */
package com.jalbero.library_base.model;

/**
 * Body of the "save score" request of a breaking-through group, sent as Gson JSON.
 */
public class CommitBreakingResult {

    private String defeng;
    private String chuowu;
    private String cuozi;
    private String zhengque;
    private String shijuanID;
    private String zhu;
    private String taskid;
    private String zhushu;
    private String shuji;

    /**
     * All nine parameters are Strings taken by position, so swapping two still compiles and shows
     * up only as wrong values in the sent body.
     */
    public CommitBreakingResult(String defeng, String chuowu, String cuozi, String zhengque, String shijuanID,
                                String zhu, String taskid, String zhushu, String shuji) {
        this.defeng = defeng;
        this.chuowu = chuowu;
        this.cuozi = cuozi;
        this.zhengque = zhengque;
        this.shijuanID = shijuanID;
        this.zhu = zhu;
        this.taskid = taskid;
        this.zhushu = zhushu;
        this.shuji = shuji;
    }
}

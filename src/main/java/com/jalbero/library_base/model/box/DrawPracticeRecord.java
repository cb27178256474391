/*
 * ObjectBox entity that stores one answered question together with its full content. Everything
 * except the key and isTrue is kept as text, including the options list and the chosen index. An
 * object is written once through the full constructor and read back through the getters. There are
 * no setters, so a new answer to the same question means putting a new object with the same id,
 * which replaces the old row.
 */
package com.jalbero.library_base.model.box;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The user's answer to one picture-book question, kept under the question's id: the question
 * (DrawBreaking.Item fields, options as Gson JSON in xuanxiang), the chosen option index and
 * whether it was right.
 */
@Entity
public class DrawPracticeRecord {

    /**
     * assignable = true keeps the question's own id as the key instead of one generated by
     * ObjectBox, so there is one row per question.
     */
    @Id(assignable = true)
    long id;
    String suoyou;
    String suoyouzh;
    String bianhao;
    String xuhao;
    String paixu;
    String timu;
    String nianji;
    String danyuan;
    String kewenxuhao;
    String timuyuying;
    String beijinimg;
    String bookname;
    String biaozhun;
    String jieshi;
    String jiesitupian;
    String jieshiyinpin;
    String jieshishipin;
    String shijian;
    String kexin;
    String zhuangtai;
    String type;
    String num;
    String xuanxiang;
    /**
     * The chosen index is a String, so callers must parse it or compare it as text, for example
     * "2" rather than 2.
     */
    String index;
    boolean isTrue;

    /**
     * Kept for ObjectBox, which can create an empty object and set the fields itself when it reads
     * rows.
     */
    public DrawPracticeRecord() {
    }

    /**
     * Takes id first, then twenty-four Strings in field order, then isTrue last. With so many
     * String arguments in a row, a swap such as jieshi and jiesitupian compiles without any
     * warning.
     */
    public DrawPracticeRecord(long id, String suoyou, String suoyouzh, String bianhao, String xuhao,
                              String paixu, String timu, String nianji, String danyuan, String kewenxuhao,
                              String timuyuying, String beijinimg, String bookname, String biaozhun,
                              String jieshi, String jiesitupian, String jieshiyinpin, String jieshishipin,
                              String shijian, String kexin, String zhuangtai, String type, String num,
                              String xuanxiang, String index, boolean isTrue) {
        this.id = id;
        this.suoyou = suoyou;
        this.suoyouzh = suoyouzh;
        this.bianhao = bianhao;
        this.xuhao = xuhao;
        this.paixu = paixu;
        this.timu = timu;
        this.nianji = nianji;
        this.danyuan = danyuan;
        this.kewenxuhao = kewenxuhao;
        this.timuyuying = timuyuying;
        this.beijinimg = beijinimg;
        this.bookname = bookname;
        this.biaozhun = biaozhun;
        this.jieshi = jieshi;
        this.jiesitupian = jiesitupian;
        this.jieshiyinpin = jieshiyinpin;
        this.jieshishipin = jieshishipin;
        this.shijian = shijian;
        this.kexin = kexin;
        this.zhuangtai = zhuangtai;
        this.type = type;
        this.num = num;
        this.xuanxiang = xuanxiang;
        this.index = index;
        this.isTrue = isTrue;
    }

    public long getId() {
        return id;
    }

    public String getSuoyou() {
        return suoyou;
    }

    public String getSuoyouzh() {
        return suoyouzh;
    }

    public String getBianhao() {
        return bianhao;
    }

    public String getXuhao() {
        return xuhao;
    }

    public String getPaixu() {
        return paixu;
    }

    public String getTimu() {
        return timu;
    }

    public String getNianji() {
        return nianji;
    }

    public String getDanyuan() {
        return danyuan;
    }

    public String getKewenxuhao() {
        return kewenxuhao;
    }

    public String getTimuyuying() {
        return timuyuying;
    }

    public String getBeijinimg() {
        return beijinimg;
    }

    public String getBookname() {
        return bookname;
    }

    public String getBiaozhun() {
        return biaozhun;
    }

    public String getJieshi() {
        return jieshi;
    }

    public String getJiesitupian() {
        return jiesitupian;
    }

    public String getJieshiyinpin() {
        return jieshiyinpin;
    }

    public String getJieshishipin() {
        return jieshishipin;
    }

    public String getShijian() {
        return shijian;
    }

    public String getKexin() {
        return kexin;
    }

    public String getZhuangtai() {
        return zhuangtai;
    }

    public String getType() {
        return type;
    }

    public String getNum() {
        return num;
    }

    /**
     * Returns the options JSON unparsed; callers decode it with Gson.
     */
    public String getXuanxiang() {
        return xuanxiang;
    }
}

/*
 * Holds teacher-section constants: Chinese display labels for content types, two string keys, and
 * two mutable static fields for the search origin and the grade.
 */
package com.jalbero.library_base.config;

public class TeacherConfig {

    public static final String ReadAloud = "课文朗读";//课文朗读
    public static final String JJWrite = "讲讲写字";//讲讲写字
    public static final String JJRead = "讲讲阅读";//讲讲阅读
    public static final String JJEssay = "讲讲作文";//讲讲作文
    public static final String CourseWare = "教材课件";//教材课件

    public static final String LIST_TYPE = "LIST_TYPE";
    public static final String READALOUD_ITEM = "read_aloud_item";

    public static boolean IsSearch = false;//是否是搜索界面过来的
    public static String Nianji;
}

package com.jalbero.library_base.model.box;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The user's answer to one course practice question: what was answered (options_answer), whether
 * it was right, when (shijian) and in how many seconds (shichang). way is "normal", "utest" or
 * "review"; testid is "grade-vol-units-lesson".
 */
@Entity
public class CoursePracticeRecord {

    @Id
    long id;
    String course_id;
    String cate_id;
    String question_id;
    String right_answer;
    String type;
    String userid;
    String way;
    String testid;
    String options_answer;
    boolean is_ok;
    String shijian;
    String shichang;

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setRight_answer(String right_answer) {
        this.right_answer = right_answer;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }

    public void setOptions_answer(String options_answer) {
        this.options_answer = options_answer;
    }

    public void setIs_ok(boolean is_ok) {
        this.is_ok = is_ok;
    }

    public void setShijian(String shijian) {
        this.shijian = shijian;
    }

    public void setShichang(String shichang) {
        this.shichang = shichang;
    }
}

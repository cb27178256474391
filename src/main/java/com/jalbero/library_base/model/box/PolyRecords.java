/*
 * ObjectBox entity for one answered question, filled once through the constructor and read through
 * getters, with no setters. The eleven getters return exactly the values that SavePolyModel's
 * constructor takes, in the same order, so a stored row can be turned into a save-score request
 * item. The options, optids, question and analysis fields are stored alongside them.
 */
package com.jalbero.library_base.model.box;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The user's answer to one polyphonic question, kept under the question's id. is_ok is "1" when
 * right, "0" when wrong; options and optids are Gson JSON; shichang is seconds as text.
 */
@Entity
public class PolyRecords {

    /**
     * assignable = true keeps the question's own id as the key, so putting a new answer to the
     * same question replaces the earlier row.
     */
    @Id(assignable = true)
    long id;
    String subject_id;
    String problems_cate_id;
    String problems_id;
    String grade;
    String vol;
    String options_answer;
    String right_answer;
    String units;
    String is_ok;
    String score;
    String options;
    String optids;
    String question;
    String analysis;
    String shichang;

    public PolyRecords() {
    }

    /**
     * shichang is the last argument here, after analysis, although in SavePolyModel it comes right
     * after score. The other arguments follow field order.
     */
    public PolyRecords(long id, String subject_id, String problems_cate_id, String problems_id, String grade,
                       String vol, String options_answer, String right_answer, String units, String is_ok,
                       String score, String options, String optids, String question, String analysis,
                       String shichang) {
        this.id = id;
        this.subject_id = subject_id;
        this.problems_cate_id = problems_cate_id;
        this.problems_id = problems_id;
        this.grade = grade;
        this.vol = vol;
        this.options_answer = options_answer;
        this.right_answer = right_answer;
        this.units = units;
        this.is_ok = is_ok;
        this.score = score;
        this.options = options;
        this.optids = optids;
        this.question = question;
        this.analysis = analysis;
        this.shichang = shichang;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getProblems_cate_id() {
        return problems_cate_id;
    }

    public String getProblems_id() {
        return problems_id;
    }

    public String getGrade() {
        return grade;
    }

    public String getVol() {
        return vol;
    }

    public String getOptions_answer() {
        return options_answer;
    }

    public String getRight_answer() {
        return right_answer;
    }

    public String getUnits() {
        return units;
    }

    /**
     * This is text, not a boolean, so compare it with "1".equals(...) rather than ==.
     */
    public String getIs_ok() {
        return is_ok;
    }

    public String getScore() {
        return score;
    }

    public String getShichang() {
        return shichang;
    }
}

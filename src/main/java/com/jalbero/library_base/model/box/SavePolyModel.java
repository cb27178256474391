/*
 * Request item with eleven private fields that are set only by the constructor and have no
 * getters. The values leave the object only through reflection-based serialization. Gson reads
 * private fields by name, so renaming a field changes the JSON key that is sent.
 */
package com.jalbero.library_base.model.box;

/**
 * One polyphonic answer as the save-score request sends it (Gson JSON).
 */
public class SavePolyModel {

    private String subject_id;
    private String problems_cate_id;
    private String problems_id;
    private String grade;
    private String vol;
    private String options_answer;
    private String right_answer;
    private String units;
    private String is_ok;
    private String score;
    private String shichang;

    /**
     * Arguments come in the same order as PolyRecords' getters, so a stored record maps across one
     * to one.
     */
    public SavePolyModel(String subject_id, String problems_cate_id, String problems_id, String grade, String vol,
                         String options_answer, String right_answer, String units, String is_ok, String score,
                         String shichang) {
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
        this.shichang = shichang;
    }
}

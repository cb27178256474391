/*
 * Converts quiz question and polyphone answer models into the record types used for storage,
 * copying fields in constructor order.
 */
package com.jalbero.library_base.utils;

import com.google.gson.Gson;
import com.jalbero.library_base.model.PolyModel;
import com.jalbero.library_base.model.box.LiteracyWrong;
import com.jalbero.library_base.model.box.PolyRecords;
import com.jalbero.library_base.model.box.QuestionBean;

public class BoxUtils {
    public static LiteracyWrong questionToLiteracyWrong(QuestionBean questionBean) {
        return new LiteracyWrong(questionBean.getId(), questionBean.getBiaoti(), questionBean.getTimu(), questionBean.getXiang1(), questionBean.getXiang2(), questionBean.getBiaozhun(), questionBean.getZhengque());
    }

    /**
     * polyDate's id must parse as a long, or a NumberFormatException is thrown, and userAnswer
     * must be non-null. Correctness is "1" when the answers match ignoring case, otherwise "0".
     * Options and option ids are stored as Gson JSON, and time is stored as a string.
     */
    public static PolyRecords polyModelsToPolyRecords(PolyModel.Date polyDate, String userAnswer, long time) {
        PolyRecords liteNoteRecords = new PolyRecords(
                Long.parseLong(polyDate.getId()),
                polyDate.getSubject_id(),
                polyDate.getCate_id(),
                polyDate.getId(),
                polyDate.getGrade(),
                polyDate.getVol(),
                userAnswer,
                polyDate.getAnswer(),
                polyDate.getUnits(),
                userAnswer.equalsIgnoreCase(polyDate.getAnswer()) ? "1" : "0",
                polyDate.getScores(),
                new Gson().toJson(polyDate.getOptions()),
                new Gson().toJson(polyDate.getOptids()),
                polyDate.getQuestion(),
                polyDate.getAnalysis(),
                String.valueOf(time)
        );

        return liteNoteRecords;
    }
}

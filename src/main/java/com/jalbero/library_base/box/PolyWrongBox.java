/*
 * Records answers to PolyModel.Date questions in the PolyRecords box and keeps an in-memory list
 * of items answered wrongly. addWrongRecord updates that list and persists every answer, right or
 * wrong. The is_ok field, stored as the strings "1" and "0", splits records into right and wrong
 * for the count and list queries. The write and delete methods catch failures, log them, return
 * false, and then log the box's full contents.
 */
package com.jalbero.library_base.box;

import com.jalbero.library_base.model.PolyModel;
import com.jalbero.library_base.model.box.PolyRecords;
import com.jalbero.library_base.model.box.PolyRecords_;
import com.jalbero.library_base.model.box.SavePolyModel;
import com.jalbero.library_base.utils.BoxUtils;
import com.jalbero.library_base.utils.LogUtils;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PolyWrongBox {
    private Box<PolyRecords> polyRecordsBox;
    private static PolyWrongBox box;
    /**
     * Items answered wrongly and not yet answered right since; this list lives only in memory, is
     * emptied by clearWrongList and is never reloaded from the box.
     */
    private List<PolyModel.Date> dates = new ArrayList<>();

    /**
     * Public, so extra instances can be built; each one shares the box from ObjectManager but has
     * its own dates list.
     */
    public PolyWrongBox() {
        if (polyRecordsBox == null) {
            polyRecordsBox = ObjectManager.getInstance().getPolyRecordsBox();
        }
    }

    /**
     * Creates the shared instance on its first call, without locking.
     */
    public static PolyWrongBox getInstance() {
        if (box == null) {
            box = new PolyWrongBox();
        }
        return box;
    }

    public boolean addWrongRecord(PolyModel.Date polyModel, String answer, long time) {
        // Compares against the expected answer case-insensitively. A wrong answer appends the
        // item, and repeats append it again; a right answer removes every equal entry, not just
        // the first.
        if (!answer.equalsIgnoreCase(polyModel.getAnswer()))
            dates.add(polyModel);
        else
            dates.removeAll(Collections.singleton(polyModel));
        try {
            // Persists the answer whatever its correctness; put returns the new record's id, so a
            // positive id means success.
            return (polyRecordsBox.put(BoxUtils.polyModelsToPolyRecords(polyModel, answer, time))) > 0;
        } catch (Exception e) {
            LogUtils.e("box", "exception " + e.getMessage());
            return false;
        } finally {
            // Runs after both the success and failure paths and reads every record, so each call
            // costs a full box scan.
            LogUtils.i("box", polyRecordsBox.getAll().toString());
        }
    }

    public boolean deleteWrongBean(PolyModel.Date date) {
        try {
            // The item's id becomes the box key. A failure there or in remove is caught and
            // reported as false, and so is an id with no stored record.
            return polyRecordsBox.remove(Long.valueOf(date.getId()));
        } catch (Exception e) {
            LogUtils.e("box", "exception " + e.getMessage());
            return false;
        } finally {
            LogUtils.i("box", polyRecordsBox.getAll().toString());
        }
    }

    public boolean clearWrongList() {
        LogUtils.v("box", "literacy wrong clear");
        try {
            dates.clear();
            polyRecordsBox.removeAll();
            return true;
        } catch (Exception e) {
            LogUtils.e("box", "exception " + e.getMessage());
            return false;
        } finally {
            LogUtils.i("box", polyRecordsBox.getAll().toString());
        }
    }

    public List<PolyModel.Date> getDates() {
        return dates;
    }

    public List<PolyRecords> getAllWrongList() {
        try {
            return polyRecordsBox.query().equal(PolyRecords_.is_ok, "0").build().find();
        } catch (Exception e) {
            LogUtils.e("box", "exception " + e.getMessage());
            return new ArrayList<>();
        }
    }


    /**
     * Converts every stored record, right or wrong, into a SavePolyModel field by field; any
     * exception yields an empty list rather than a partial one.
     */
    public List<SavePolyModel> getAllSaveNeed() {
        try {
            List<PolyRecords> all = polyRecordsBox.getAll();
            List<SavePolyModel> list = new ArrayList<>();
            for (PolyRecords records : all) {
                SavePolyModel savePolyModel;
                savePolyModel = new SavePolyModel(records.getSubject_id(),
                        records.getProblems_cate_id(), records.getProblems_id(), records.getGrade(),
                        records.getVol(), records.getOptions_answer(), records.getRight_answer(),
                        records.getUnits(), records.getIs_ok(), records.getScore(), records.getShichang());
                list.add(savePolyModel);
            }
            return list;
        } catch (Exception e) {
            LogUtils.e("box", "exception " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Counts records whose is_ok is "1"; unlike the list methods, exceptions here propagate to the
     * caller.
     */
    public int getRightListSize() {
        int size = polyRecordsBox.query().equal(PolyRecords_.is_ok, "1").build().find().size();
        LogUtils.i("box", "get right size " + size);
        return size;
    }

    /**
     * Returned as float, so for example 3 right out of 4 gives getRightListSize() / getAllSize() =
     * 0.75 instead of integer division's 0.
     */
    public float getAllSize() {
        int size = polyRecordsBox.query().build().find().size();
        LogUtils.i("box", "get all size " + size);
        return size;
    }
}

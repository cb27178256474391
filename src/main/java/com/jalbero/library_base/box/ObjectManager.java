/*
 * Hands out ObjectBox boxes for the library's stored entity types from one shared holder. Each
 * getter builds its box on first call from the store returned by ObjectBox.get() and caches it in
 * a field, so later calls get the same box. The store must therefore be ready before any getter
 * runs. clearLiteracyDate goes through two of those getters to empty the question and wrong-answer
 * boxes.
 */
package com.jalbero.library_base.box;

import com.jalbero.library_base.model.box.CoursePracticeBean;
import com.jalbero.library_base.model.box.CoursePracticeRecord;
import com.jalbero.library_base.model.box.DownLoadRecord;
import com.jalbero.library_base.model.box.DrawPracticeRecord;
import com.jalbero.library_base.model.box.LiteracyWrong;
import com.jalbero.library_base.model.box.PolyRecords;
import com.jalbero.library_base.model.box.QuestionBean;
import com.jalbero.library_base.model.box.SearchRecord;

import io.objectbox.Box;

public class ObjectManager {
    /**
     * Single instance, created by getInstance on its first call and never reset in this class.
     */
    private static ObjectManager objectManager;
    /**
     * Cached boxes, one per entity type; each stays null until its getter is first called.
     */
    private Box<QuestionBean> questionBeanBox;
    private Box<LiteracyWrong> wrongListBox;
    private Box<PolyRecords> polyRecordsBox;
    private Box<SearchRecord> searchRecordBox;
    private Box<CoursePracticeBean> coursePracticeBeanBox;
    private Box<CoursePracticeRecord> coursePracticeRecordBox;
    private Box<DrawPracticeRecord> drawPracticeRecordBox;
    private Box<DownLoadRecord> downLoadRecordBox;

    private ObjectManager() {
    }

    /**
     * The null check and the creation both run under the class lock, so concurrent first calls
     * still make only one instance; every call takes the lock, even after creation.
     */
    public static ObjectManager getInstance() {
        synchronized (ObjectManager.class) {
            if (objectManager == null) {
                synchronized (ObjectManager.class) {
                    objectManager = new ObjectManager();
                }
            }
        }
        return objectManager;
    }

    /**
     * Every getter below follows one pattern: the first call fetches the box for the entity class
     * and stores it, and later calls return the stored box. The getters take no lock.
     */
    public Box<QuestionBean> getQuestionBeanBox() {
        if (questionBeanBox == null) {
            questionBeanBox = ObjectBox.get().boxFor(QuestionBean.class);
        }
        return questionBeanBox;
    }

    public Box<LiteracyWrong> getWrongListBox() {
        if (wrongListBox == null) {
            wrongListBox = ObjectBox.get().boxFor(LiteracyWrong.class);
        }
        return wrongListBox;
    }

    public Box<PolyRecords> getPolyRecordsBox() {
        if (polyRecordsBox == null) {
            polyRecordsBox = ObjectBox.get().boxFor(PolyRecords.class);
        }
        return polyRecordsBox;
    }

    public Box<SearchRecord> getSearchRecordBox() {
        if (searchRecordBox == null) {
            searchRecordBox = ObjectBox.get().boxFor(SearchRecord.class);
        }
        return searchRecordBox;
    }

    public Box<CoursePracticeRecord> getCoursePracticeRecordBox() {
        if (coursePracticeRecordBox == null) {
            coursePracticeRecordBox = ObjectBox.get().boxFor(CoursePracticeRecord.class);
        }
        return coursePracticeRecordBox;
    }

    public Box<CoursePracticeBean> getCoursePracticeBean() {
        if (coursePracticeBeanBox == null) {
            coursePracticeBeanBox = ObjectBox.get().boxFor(CoursePracticeBean.class);
        }
        return coursePracticeBeanBox;
    }

    public Box<DrawPracticeRecord> getDrawPracticeRecordBox() {
        if (drawPracticeRecordBox == null) {
            drawPracticeRecordBox = ObjectBox.get().boxFor(DrawPracticeRecord.class);
        }
        return drawPracticeRecordBox;
    }

    public Box<DownLoadRecord> getDownLoadRecordBox() {
        if (downLoadRecordBox == null) {
            downLoadRecordBox = ObjectBox.get().boxFor(DownLoadRecord.class);
        }
        return downLoadRecordBox;
    }

    /**
     * Empties the question and literacy-wrong boxes. Each box is fetched through its getter, so it
     * is emptied even if it was never requested before. Each removal swallows its own
     * exception, so the second still runs if the first throws.
     */
    public void clearLiteracyDate() {
        try {
            if (getQuestionBeanBox() != null) {
                // removeAll acts on the field directly; the getter call in the condition is what
                // fills that field if it was still null.
                questionBeanBox.removeAll();
            }
        } catch (Exception e) {
        }
        try {
            if (getWrongListBox() != null) {
                wrongListBox.removeAll();
            }
        } catch (Exception e) {
        }
    }
}

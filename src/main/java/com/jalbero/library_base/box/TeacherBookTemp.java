/*
 * Holds textbook data fetched elsewhere in process memory so it can be reused, and tracks which
 * book and which child item are current. Teacher books are looked up by a key built from section
 * plus volume and matched against the nianji of a book's first entry. Writing data, JJZhiZhao
 * lists by book id and course lists by the same section-plus-volume key are cached alongside.
 * getTeacherBook and addTeacherBook set the current book, which getNextReadAloud, getCurBook and
 * setCurAlbumId then walk. Nothing here is persisted, the caches only grow, and lookups return the
 * first match or null.
 */
package com.jalbero.library_base.box;

import android.content.Context;
import android.content.DialogInterface;

import com.jalbero.library_base.model.CourseList;
import com.jalbero.library_base.model.JJWriteModel;
import com.jalbero.library_base.model.JJZhiZhao;
import com.jalbero.library_base.model.TeacherBook;
import com.jalbero.library_base.ui.PayDialog;

import java.util.ArrayList;
import java.util.List;

public class TeacherBookTemp {
    /**
     * Append-only cache; several books can share a key, and getTeacherBook returns the earliest of
     * them.
     */
    private volatile List<TeacherBook> teacherBooks = new ArrayList<>();
    /**
     * Current book, set by a hit in getTeacherBook and by addTeacherBook. It stays null until one
     * of them runs, and the tree-walking methods below need it.
     */
    private TeacherBook curTeacherBook;
    private volatile List<JJWriteModel.Data> data;
    private volatile List<JJZhiZhaoBox> zhiZhaos = new ArrayList<>();
    /**
     * Static, unlike the other fields: holds the id of the current child item, set by setCurBookId
     * or setCurAlbumId and read by getCurBook.
     */
    private static String curBookId;
    private String curUnitId;
    /**
     * Course lists keyed by section plus volume, compared case-insensitively on lookup.
     */
    private volatile List<IntroKejian> introKejians = new ArrayList<>();

    /**
     * Static nested pair of a book id and its list, so instances can be built without a
     * TeacherBookTemp.
     */
    public static class JJZhiZhaoBox {
        private String bookId;
        private List<JJZhiZhao.DataBean> dataBeans;

        public JJZhiZhaoBox(String bookId, List<JJZhiZhao.DataBean> dataBeans) {
            this.bookId = bookId;
            this.dataBeans = dataBeans;
        }

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public List<JJZhiZhao.DataBean> getDataBeans() {
            return dataBeans;
        }

        public void setDataBeans(List<JJZhiZhao.DataBean> dataBeans) {
            this.dataBeans = dataBeans;
        }
    }

    /**
     * Inner, non-static class: each instance is tied to the enclosing TeacherBookTemp, as created
     * in saveKejianList.
     */
    public class IntroKejian {
        private String nianji;
        private List<CourseList.Data> data;

        public IntroKejian(String nianji, List<CourseList.Data> data) {
            this.nianji = nianji;
            this.data = data;
        }

        public String getNianji() {
            return nianji;
        }

        public void setNianji(String nianji) {
            this.nianji = nianji;
        }

        public List<CourseList.Data> getData() {
            return data;
        }

        public void setData(List<CourseList.Data> data) {
            this.data = data;
        }
    }


    public void setCurUnitId(String curUnitId) {
        this.curUnitId = curUnitId;
    }

    public void setCurUnitName(String curUnitName) {
        this.curUnitName = curUnitName;
    }

    private String curUnitName;

    private TeacherBookTemp() {
    }

    private static TeacherBookTemp instance;

    /**
     * The check and the creation run under the class lock, so only one instance is made.
     */
    public static TeacherBookTemp getInstance() {
        synchronized (TeacherBookTemp.class) {
            if (instance == null) {
                synchronized (TeacherBookTemp.class) {
                    instance = new TeacherBookTemp();
                }
            }
        }
        return instance;
    }

    public void setCurBookId(String curBookId) {
        TeacherBookTemp.curBookId = curBookId;
    }

    /**
     * The key is plain concatenation, e.g. section "x" with vol "y" gives "xy". Books with no
     * entries are skipped, and a miss returns null and leaves the current book unchanged.
     */
    public TeacherBook getTeacherBook(String section, String vol) {
        String nianji = section + vol;
        for (TeacherBook teacherBook : teacherBooks) {
            if (teacherBook.getData().size() > 0 && teacherBook.getData().get(0).getNianji().equals(nianji)) {
                curTeacherBook = teacherBook;
                return teacherBook;
            }
        }
        return null;
    }

    public TeacherBook getCurTeacherBook() {
        return curTeacherBook;
    }

    public List<TeacherBook.Date> getCurTeacherBookDataList() {
        // Requires a current book; with none set, this throws NullPointerException.
        return getCurTeacherBook().getData();
    }

    public void addTeacherBook(TeacherBook teacherBook) {
        teacherBooks.add(teacherBook);
        curTeacherBook = teacherBook;
    }

    public List<JJWriteModel.Data> getData() {
        return data;
    }

    public void setData(List<JJWriteModel.Data> data) {
        this.data = data;
    }

    /**
     * Linear scan by exact book id; returns the first cached list, or null when the id was never
     * added.
     */
    public List<JJZhiZhao.DataBean> getZhiZhaos(String bookId) {
        for (JJZhiZhaoBox zhiZhao : zhiZhaos) {
            if (zhiZhao.getBookId().equals(bookId)) {
                return zhiZhao.getDataBeans();
            }
        }
        return null;
    }

    /**
     * Appends without checking for an existing entry, so a second list for the same id is shadowed
     * by the first.
     */
    public void addJJZhiZhao(String bookId, List<JJZhiZhao.DataBean> dataBeans) {
        JJZhiZhaoBox box = new JJZhiZhaoBox(bookId, dataBeans);
        zhiZhaos.add(box);
    }

    /**
     * Walks every child of every entry in order. Until the child whose id equals cur
     * (case-insensitive) is seen, only ids are compared. After that, the first child with a
     * non-null langdu is returned, with its admin_id first set to that child's id. For example,
     * with children A, B (no langdu) and C, cur A returns C's langdu. Returns null if cur is
     * absent or no child with langdu follows it.
     */
    public TeacherBook.Date.ChildBeanX.LangduBean getNextReadAloud(String cur) {
        if (curTeacherBook == null) return null;
        boolean isFind = false;
        for (TeacherBook.Date date : curTeacherBook.getData()) {
            for (TeacherBook.Date.ChildBeanX child : date.getChild()) {
                // Children without langdu keep landing in this branch even after the match, which
                // is how they are skipped.
                if (!isFind || child.getLangdu() == null) {
                    if (child.getId().equalsIgnoreCase(cur)) {
                        isFind = true;
                    }
                } else {
                    // Changes the cached langdu object itself, so the admin_id stays set for later
                    // readers.
                    child.getLangdu().setAdmin_id(child.getId());
                    return child.getLangdu();
                }
            }
        }
        return null;
    }

    /**
     * Returns null when no id is current; otherwise needs a current book and searches all its
     * children for a case-insensitive id match.
     */
    public TeacherBook.Date.ChildBeanX getCurBook() {
        if (curBookId == null) return null;
        for (TeacherBook.Date date : curTeacherBook.getData()) {
            for (TeacherBook.Date.ChildBeanX child : date.getChild()) {
                if (child.getId().equalsIgnoreCase(curBookId)) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * There is no break, so if several children carry the album the last one wins; no match leaves
     * curBookId as it was. Needs a current book.
     */
    public void setCurAlbumId(String albumId) {
        for (TeacherBook.Date date : getCurTeacherBook().getData()) {
            for (TeacherBook.Date.ChildBeanX child : date.getChild()) {
                if (child.getLangdu() != null && child.getLangdu().getAlbum_id().equalsIgnoreCase(albumId)) {
                    curBookId = child.getId();
                }
            }
        }
    }

    public List<CourseList.Data> getSaveIntroKejian(String section, String vol) {
        String nianji = section + vol;
        for (IntroKejian introKejian : introKejians) {
            if (introKejian.getNianji().equalsIgnoreCase(nianji)) {
                return introKejian.getData();
            }
        }
        return null;
    }

    /**
     * Appends; an earlier entry for the same key stays first and keeps being returned by
     * getSaveIntroKejian.
     */
    public void saveKejianList(String section, String vol, List<CourseList.Data> data) {
        IntroKejian introKejian = new IntroKejian(section + vol, data);
        introKejians.add(introKejian);
    }

    /**
     * Builds and shows a new PayDialog on each call, handing it the listener and keeping no
     * reference to it.
     */
    public void showPayDialog(DialogInterface.OnClickListener listener, Context context) {
        PayDialog dialog = new PayDialog(context);
        dialog.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Same as showPayDialog, but uses the constructor that takes a boolean, passing false.
     */
    public void showResDialog(DialogInterface.OnClickListener listener, Context context) {
        PayDialog dialog = new PayDialog(context, false);
        dialog.setOnClickListener(listener);
        dialog.show();
    }
}

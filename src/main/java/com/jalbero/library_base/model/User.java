/*
 * A process-wide singleton that holds the signed-in learner's session state for the app: the
 * access token looked up in "sp_token" preferences, a cursor (unitId/cateId) over a sorted lesson
 * playlist, the current literacy or polyphonic breaking-through session, and the practice answers
 * gathered for submission. A breaking-through session starts with setLiteracyBreaking or
 * setPolyBreaking, which seed grade, term and unit into both this object and
 * BreakingThroughConfig. saveBreakingThroughRecords then accumulates answers, nextZhu advances the
 * position, and getBreakingMaps or getPolyMaps turn that position into request parameters. Course
 * practice pairs createCoursePracticeRecord, which appends an entry and starts the timer, with
 * addPracticeRecord, which fills the newest entry and merges the answer into per-lesson groups.
 * Permission checks combine the token, the purchased module, the role and the user grade.
 */
package com.jalbero.library_base.model;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.jalbero.library_base.box.DrawPracticeBox;
import com.jalbero.library_base.box.LiteracyListBox;
import com.jalbero.library_base.box.LiteracyWrongBox;
import com.jalbero.library_base.box.PolyWrongBox;
import com.jalbero.library_base.config.BreakingThroughConfig;
import com.jalbero.library_base.model.box.CoursePracticeRecord;
import com.jalbero.library_base.model.box.QuestionBean;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_base.utils.PraticeUtils;
import com.jalbero.library_base.utils.StringUtils;
import com.jalbero.library_mvvm.utils.SPUtils;
import com.jalbero.library_res.wight.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class User {

    /**
     * Cleared each time setType switches the action type; nothing in this class sets it to true.
     */
    public static volatile boolean RESET_WRONG = false;
    private static volatile User user;

    public void setId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance between the two null checks.
     */
    public static User getInstance() {
        if (user == null) {
            synchronized (User.class) {
                if (user == null) {
                    user = new User();
                }
            }
        }
        return user;
    }

    public List<CoursePracticeRecord> getCoursePracticeRecords() {
        return coursePracticeRecords;
    }

    public void clearCoursePracticeRecords() {
        coursePracticeRecords.clear();
    }

    public String getActionType() {
        return actionType;
    }

    /**
     * Changing the action type also lowers RESET_WRONG, so a pending reset never carries over into
     * a new kind of exercise.
     */
    public void setType(String type) {
        this.actionType = type;
        RESET_WRONG = false;
    }

    /**
     * Action type values; createCoursePracticeRecord maps UNIT_TEST to "utest", UNIT_REVIEW to
     * "review" and every other value to "normal".
     */
    public static class TYPE {
        public static final String Literacy = "literacy";
        public static final String BreakingWrongList = "breakingListWrong";  //突破清单错题
        public static final String PRACTICE = "Practice";                    //刷题
        public static final String UNIT_TEST = "Unit_test";                  //单元测试
        public static final String UNIT_REVIEW = "Unit_review";              //温故知新
        public static final String Polyphonic = "polyphonic";
        public static final String RESET_WRONG = "ResetWrong";
        public static final String DrawBreaking = "drawBreaking";
    }

    private volatile String actionType;

    private volatile String userId;

    private volatile String mobile;

    private volatile String name;

    /**
     * Sorted copy of the lesson detail data, filled by setLessonDetail; the unitId/cateId cursor
     * walks this list in order.
     */
    private volatile List<LessonDetail.DataBean> lessonDatas = new ArrayList<>();

    //现在正在练习的课程id
    private volatile String courseId;

    private volatile String title;


    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public BreakingThroughRecords getBreakingThroughRecords() {
        return breakingThroughRecords;
    }

    /**
     * Finds the entry matching both unitId and cateId and moves the cursor to the entry after it,
     * which may be in another unit. For [(u1,a),(u1,b),(u2,c)] with the cursor on (u1,b), the
     * cursor becomes (u2,c). If the current entry is last or not found, the cursor stays as it is.
     */
    public void nextVideo() {
        boolean nextVideo = false;
        for (int i = 0; i < lessonDatas.size(); i++) {
            LessonDetail.DataBean bean = lessonDatas.get(i);
            if (nextVideo) {
                unitId = bean.getUnits();
                cateId = bean.getId();
                return;
            }
            if (bean.getUnits().equals(unitId) && bean.getId().equals(cateId)) {
                nextVideo = true;
            }
        }
    }


    /**
     * Any non-empty stored token counts as signed in; the token itself is not checked here.
     */
    public boolean hasUser() {
        SPUtils spUtils = SPUtils.getInstance("sp_token");
        String token = spUtils.getString("access_token");
        LogUtils.e("User", "has user " + !TextUtils.isEmpty(token));
        return !TextUtils.isEmpty(token);
    }

    public String getToken() {
        SPUtils spUtils = SPUtils.getInstance("sp_token");
        return spUtils.getString("access_token");
    }


    public LiteracyBreaking getLiteracyBreaking() {
        return literacyBreaking;
    }

    /**
     * Starts a new literacy session. It copies grade and term, and drops the old records so the
     * next answer builds a fresh set. It empties both the stored wrong box and the in-memory wrong
     * list, stores the question list, and pushes unit, group, grade and term into
     * BreakingThroughConfig. The start time is reset to 0 so that the first saved answer stamps
     * the real start.
     */
    public void setLiteracyBreaking(LiteracyBreaking literacyBreaking) {
        this.literacyBreaking = literacyBreaking;

        nianji = literacyBreaking.getData().getNianji();
        xueqi = literacyBreaking.getData().getXueqi();

        breakingThroughRecords = null;


        //重设错题
        LiteracyWrongBox.getInstance().clearWrongList();
        wrongList = new ArrayList<>();
        LiteracyListBox.getInstance().putQuestionList(literacyBreaking.getData().getQuestion());

        BreakingThroughConfig.setDanyuan(literacyBreaking.getData().getDanyuan());
        BreakingThroughConfig.setZhu(literacyBreaking.getData().getZhu());
        BreakingThroughConfig.setNianji(nianji);
        BreakingThroughConfig.setXueqi(xueqi);

        BreakingThroughConfig.setStartBreakingTime(0);
    }

    /**
     * Takes grade, term and unit from the first data item, so the model must hold at least one
     * item.
     */
    public void setPolyBreaking(PolyModel model) {
        this.polyBreaking = model;

        nianji = polyBreaking.getData().get(0).getGrade();
        xueqi = polyBreaking.getData().get(0).getVol();

        PolyWrongBox.getInstance().clearWrongList();
        wrongList = new ArrayList<>();

        // An empty group makes getBreakingMaps return only the token while a polyphonic session is
        // active.
        BreakingThroughConfig.setZhu("");
        BreakingThroughConfig.setNianji(nianji);
        BreakingThroughConfig.setXueqi(xueqi);
        BreakingThroughConfig.setDanyuan(polyBreaking.getData().get(0).getUnits());

        BreakingThroughConfig.setStartBreakingTime(0);
    }

    public PolyModel getPolyBreaking() {
        return polyBreaking;
    }


    private volatile boolean hasUpdate;


    private volatile LiteracyBreaking literacyBreaking;


    private volatile BreakingThroughRecords breakingThroughRecords;


    /**
     * Records one answer in the current literacy session; setLiteracyBreaking must have run first.
     * The first answer lazily builds the record set, starts the timer and sets the title. The unit
     * label has the form grade-term-unit, for example "2-S-3". A null unit is treated as "0" when
     * building the title.
     */
    public void saveBreakingThroughRecords(boolean isRight, long questionId, String answer, QuestionBean bean) {
        if (breakingThroughRecords == null) {
            breakingThroughRecords = new BreakingThroughRecords(user.userId == null ? "" : "" + user.userId, BreakingThroughConfig.getShuji(), "" + literacyBreaking.getData().getZhushu(), literacyBreaking.getData().getZhu(),
                    literacyBreaking.getData().getNianji() + "-" + literacyBreaking.getData().getXueqi() + "-" + literacyBreaking.getData().getDanyuan(),
                    "" + literacyBreaking.getData().getTaskid()
            );
            BreakingThroughConfig.setStartBreakingTime(System.currentTimeMillis() / 1000);
            setTitle("第" + NumberUtils.getCNNum(Integer.valueOf(literacyBreaking.getData().getDanyuan() == null ? "0" : literacyBreaking.getData().getDanyuan())) + "单元第" + literacyBreaking.getData().getZhu() + "组");
        }
        // Runs before the right/wrong lists are updated; for a correct answer it can call
        // removeWrong on the record set, which is guaranteed non-null by the block above.
        addWrongList(bean, isRight);
        if (isRight) {
            breakingThroughRecords.addZhengque("" + questionId);
        } else {
            breakingThroughRecords.addCuowu("" + questionId);
            breakingThroughRecords.addCuozi(answer);

        }
        // Duration is recomputed on every answer from the start stamped on the first one, so the
        // latest answer carries the session total; for example, a start at 1000 s and now at 1090
        // s gives 90.
        breakingThroughRecords.setShijian(StringUtils.getDateNow());
        breakingThroughRecords.setShichang(System.currentTimeMillis() / 1000 - BreakingThroughConfig.getStartBreakingTime());
        LogUtils.d("records", "" + new Gson().toJson(breakingThroughRecords));
    }

    /**
     * taskTime is the number of seconds since createRecordTime; if updateRecordTime or
     * createCoursePracticeRecord never ran, that base is 0 and the value becomes seconds since the
     * epoch.
     */
    public void savePolyRecords(String useranswer, PolyModel.Date date) {
        long taskTime = (System.currentTimeMillis() - createRecordTime) / 1000;
        PolyWrongBox.getInstance().addWrongRecord(date, useranswer, taskTime);
    }

    /**
     * Stores the drawing answer for the item in DrawPracticeBox.
     */
    public void saveDrawBreakingRecord(String useranswer, DrawBreaking.Item bean) {
        long taskTime = (System.currentTimeMillis() - createRecordTime) / 1000;
        DrawPracticeBox.getInstance().addRecord(bean, useranswer);
    }

    public volatile long createRecordTime;

    public void updateRecordTime() {
        createRecordTime = System.currentTimeMillis();
    }


    public List<QuestionBean> getWrongList() {
        LogUtils.d("counts", "wrong list " + wrongList.size());
        return wrongList;
    }

    private volatile List<QuestionBean> wrongList = new ArrayList<>();

    /**
     * Keeps the stored wrong box and the in-memory wrong list in step; used means the answer was
     * correct. A wrong answer goes into the box and is appended to the list only if no entry there
     * has the same id. A correct answer removes the question from the box, and every list entry
     * with that id is removed and withdrawn from the record set. A correct answer for a question
     * not in the list changes only the box.
     */
    private void addWrongList(QuestionBean data, boolean used) {

        if (!used) {
            LiteracyWrongBox.getInstance().addWrongRecord(data);
        } else {
            LiteracyWrongBox.getInstance().deleteWrongBean(data);
        }

        Iterator<QuestionBean> iterator = wrongList.iterator();
        boolean hasAdd = false;
        while (iterator.hasNext()) {
            QuestionBean next = iterator.next();
            if (next.getId() == data.getId()) {
                if (used) {
                    //正确
                    breakingThroughRecords.removeWrong(data.getId(), data.getZhengque());
                    iterator.remove();
                }
                hasAdd = true;
            }
        }
        LogUtils.v("list", "" + wrongList.toString());
        // An id already in the list means no append, so a question answered wrong twice appears
        // once.
        if (hasAdd) {
            return;
        }
        if (!used) {
            wrongList.add(data);
        }

    }


    public void printBreakingRecords() {
        LogUtils.d("records", "" + new Gson().toJson(breakingThroughRecords));
    }

    /**
     * Moves to the next position in this order: next group, then next unit at group 1, then from
     * term S to X at unit 1, then next grade at term S. It returns false only when the last group
     * of the last unit of term X at MAX_GRADE is passed. For example, group 3 of 3 in unit 5 of 8
     * becomes group 1 of unit 6. The new position is written to BreakingThroughConfig and to this
     * object's grade and term; literacyBreaking itself is left unchanged.
     */
    public boolean nextZhu() {
        // The group, unit and grade strings must parse as integers or a NumberFormatException is
        // thrown.
        int zhu = Integer.parseInt(literacyBreaking.getData().getZhu());
        if (zhu < literacyBreaking.getData().getZhushu()) {
            //下一组
            BreakingThroughConfig.setZhu("" + (zhu + 1));
            setXueqi(literacyBreaking.getData().getXueqi());
            BreakingThroughConfig.setDanyuan(literacyBreaking.getData().getDanyuan());
            setNianji(literacyBreaking.getData().getNianji());
            return true;
        } else {
            int danyuan = Integer.parseInt(literacyBreaking.getData().getDanyuan());
            if (danyuan < literacyBreaking.getData().getDanyuanshu()) {
                //下一单元
                BreakingThroughConfig.setZhu("" + 1);
                setXueqi(literacyBreaking.getData().getXueqi());
                BreakingThroughConfig.setDanyuan("" + (danyuan + 1));
                setNianji(literacyBreaking.getData().getNianji());
                return true;
            } else {
                //下一册子练
                if ("S".equalsIgnoreCase(literacyBreaking.getData().getXueqi())) {
                    BreakingThroughConfig.setZhu("" + 1);
                    setXueqi("X");
                    BreakingThroughConfig.setDanyuan("1");
                    setNianji(literacyBreaking.getData().getNianji());
                    return true;
                } else {
                    int nianji = Integer.valueOf(literacyBreaking.getData().getNianji());
                    if (nianji < BreakingThroughConfig.MAX_GRADE) {
                        BreakingThroughConfig.setZhu("" + 1);
                        setXueqi("S");
                        BreakingThroughConfig.setDanyuan("1");
                        setNianji("" + (nianji + 1));
                        return true;
                    } else {
                        return false;
                    }

                }
            }
        }
    }


    /**
     * Builds the literacy request parameters. The token goes in when present; with no group set,
     * only the token is returned. Grade and unit are sent only when shuji is "shizi", while term
     * and group are sent whenever they are non-empty.
     */
    public Map<String, String> getBreakingMaps() {
        Map<String, String> option = new ArrayMap<>();
        SPUtils spUtils = SPUtils.getInstance("sp_token");
        String token = spUtils.getString("access_token");
        if (!TextUtils.isEmpty(token)) {
            option.put("access-token", token);
        }
        if (TextUtils.isEmpty(BreakingThroughConfig.getZhu())) {
            return option;
        }
        if (!StringUtils.isEmpty(BreakingThroughConfig.getShuji())) {
            option.put("shuji", BreakingThroughConfig.getShuji());
        }

        if (!StringUtils.isEmpty(nianji) && "shizi".equals(BreakingThroughConfig.getShuji()))
            option.put("nianji", nianji);
        if (!StringUtils.isEmpty(xueqi))
            option.put("xueqi", xueqi);
        if (!StringUtils.isEmpty(BreakingThroughConfig.getDanyuan()) && "shizi".equals(BreakingThroughConfig.getShuji()))
            option.put("danyuan", BreakingThroughConfig.getDanyuan());
        if (!StringUtils.isEmpty(BreakingThroughConfig.getZhu()))
            option.put("zhu", BreakingThroughConfig.getZhu());
        return option;
    }

    private String nianji = "1";

    /**
     * Returns "1" when the grade is empty or "0"; setNianji ignores those two values, so the
     * default of "1" or the last real grade is kept.
     */
    public String getNianji() {
        if (TextUtils.isEmpty(nianji) || "0".equalsIgnoreCase(nianji))
            setNianji("1");
        return nianji;
    }

    public void setNianji(String nianji) {
        if (TextUtils.isEmpty(nianji))
            return;
        if ("0".equalsIgnoreCase(nianji))
            return;
        this.nianji = nianji;
    }

    private String xueqi = "S";

    /**
     * setXueqi accepts any value including null, so the getter repairs an empty term to "S" before
     * returning it.
     */
    public String getXueqi() {
        if (TextUtils.isEmpty(xueqi))
            setXueqi("S");
        return xueqi;
    }

    public void setXueqi(String xueqi) {
        this.xueqi = xueqi;
    }

    public void setPhone(String phone) {
        this.mobile = phone;
    }

    public void setName(String nickname) {
        this.name = nickname;
    }

    /**
     * Purchased lesson and courseware ids are stored as strings so they compare against string
     * ids; adding the same id twice keeps both, and lookups are linear scans.
     */
    private List<String> hasLessons = new ArrayList<>();
    private List<String> kejians = new ArrayList<>();

    public boolean hasLesson(String lessonId) {
        for (String id :
                hasLessons) {
            if (id.equals(lessonId)) {
                return true;
            }
        }
        return false;
    }

    public void addHasLesson(int lession_id) {
        hasLessons.add(String.valueOf(lession_id));
    }

    public void clearHasLessons() {
        hasLessons.clear();
    }

    public boolean hasKejian(String kejianId) {
        for (String id : kejians) {
            if (id.equals(kejianId)) {
                return true;
            }
        }
        return false;
    }

    public void addKejians(int kejian_id) {
        kejians.add(String.valueOf(kejian_id));
    }

    /**
     * -1 until setRole is called; hasPermission grants everything at 10 or above and grade-limited
     * courseware at exactly 3.
     */
    private int userRole = -1;

    //设置身份
    public void setRole(int role) {
        userRole = role;
    }

    public int getUserRole() {
        return userRole;
    }

    private String userNianji;

    public void setUserGrade(String nianji) {
        userNianji = nianji;
    }

    public String getUserNianji() {
        return userNianji;
    }

    private String userModule;

    public void setModule(String module) {
        userModule = module;
    }

    public String getUserModule() {
        return userModule;
    }

    private PolyModel polyBreaking;

    /**
     * Polyphonic request parameters use fixed sub_id "2" and cate_id "1", and grade falls back to
     * "1" when empty. The term is lowercased, so "S" is sent as "s", and units are taken from
     * BreakingThroughConfig.
     */
    public Map<String, String> getPolyMaps() {
        Map<String, String> option = new ArrayMap<>();
        SPUtils spUtils = SPUtils.getInstance("sp_token");
        String token = spUtils.getString("access_token");
        if (!TextUtils.isEmpty(token)) {
            option.put("access-token", token);
        }
        option.put("sub_id", "2");
        option.put("cate_id", "1");
        option.put("grade", StringUtils.isEmpty(nianji) ? "1" : nianji);


        if (!StringUtils.isEmpty(xueqi))
            option.put("vol", xueqi.toLowerCase());
        if (!StringUtils.isEmpty(BreakingThroughConfig.getDanyuan()))
            option.put("units", BreakingThroughConfig.getDanyuan());
        return option;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    private volatile String unitId;

    private volatile String cateId;

    private volatile LessonDetail lessonDetail;

    public LessonDetail getLessonDetail() {
        return lessonDetail;
    }

    /**
     * Sorts the incoming data in place, copies it into lessonDatas, resets the course test, and
     * points the cursor at the first entry. A null argument is ignored, but a non-null one must
     * hold at least one entry.
     */
    public void setLessonDetail(LessonDetail data) {
        if (data != null) {
            List<LessonDetail.DataBean> dataBeans = data.getData();
            lessonDatas.clear();
            Collections.sort(dataBeans);
            lessonDatas.addAll(dataBeans);
            data.setData(dataBeans);
            this.lessonDetail = data;
            courseTest = new CourseTest();
            unitId = dataBeans.get(0).getUnits();
            cateId = dataBeans.get(0).getId();
        }
    }

    /**
     * Matches on cateId only, not unitId, and returns the first match or null.
     */
    public LessonDetail.DataBean getCurrentDateBean() {

        for (int i = 0; i < lessonDatas.size(); i++) {
            if (lessonDatas.get(i).getId().equals(cateId)) {
                return lessonDatas.get(i);
            }
        }
        return null;
    }


    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }


    /**
     * True only when the entry directly after the current one shares its unit; with
     * [(u1,a),(u2,b)] and the cursor on (u1,a), the result is false.
     */
    public boolean currentUnitHasMoreVideo() {
        boolean nextVideo = false;
        for (int i = 0; i < lessonDatas.size(); i++) {
            LessonDetail.DataBean bean = lessonDatas.get(i);
            if (nextVideo) {
                return bean.getUnits().equals(unitId);
            }
            if (bean.getUnits().equals(unitId) && bean.getId().equals(cateId)) {
                nextVideo = true;
            }
        }
        return false;
    }

    /**
     * After the current entry is found, the first later entry in a different unit returns true.
     * Otherwise the result is true only if the current pair matched more than once. With
     * [(u1,a),(u2,b)], the cursor on (u1,a) gives true and the cursor on (u2,b) gives false.
     */
    public boolean hasMoreUnit() {
        int currentCount = 0;
        for (int i = 0; i < lessonDatas.size(); i++) {
            LessonDetail.DataBean bean = lessonDatas.get(i);
            if (currentCount > 0 && !bean.getUnits().equals(unitId)) {
                return true;
            }
            if (bean.getUnits().equals(unitId) && bean.getId().equals(cateId)) {
                currentCount++;
            }
        }
        return currentCount > 1;
    }

    public String getCourseId() {
        return courseId;

    }


    public String getTitle() {
        return title;
    }


    private volatile List<PracticeRecord> waitPracticeRecordList = new ArrayList<>();


    private volatile CourseTest courseTest;

    public CourseTest getCourseTest() {
        return courseTest;
    }

    public void setCourseTest(CourseTest courseTest) {
        this.courseTest = courseTest;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public List<PracticeRecord> getWaitPracticeRecordList() {
        return waitPracticeRecordList;
    }

    /**
     * Counts only the records whose unitId equals the current unit, so the first setTotal is
     * overwritten by right+wrong. For example, 5 records with 3 in this unit and 1 of those wrong
     * give total 3, right 2 and wrong 1. If no group matches, the result keeps its defaults; if
     * several groups match, the last one wins.
     */
    public UnitStudyResult getWrongPracticeSet(String lesson_id) {
        UnitStudyResult result = new UnitStudyResult();
        List<PracticeRecord.Record> cuoji = new ArrayList<>();

        for (PracticeRecord recordss : waitPracticeRecordList) {
            if (recordss.getLessonId().equals(lesson_id)) {
                List<PracticeRecord.Record> records = recordss.getRecords();
                result.setTotal(records.size());
                int right = 0;
                int wrong = 0;
                for (PracticeRecord.Record rd : records) {
                    if (rd.getUnitId().equals(unitId)) {
                        if (!rd.isTrue()) {
                            wrong++;
                            cuoji.add(rd);
                        } else {
                            right++;
                        }
                    }
                }

                result.setTotal(right + wrong);
                result.setRightCount(right);
                result.setWrongCount(wrong);
                result.setWrongSet(cuoji);

            }
        }
        return result;
    }


    /**
     * Returns every record of the matching groups, correct and wrong alike, without filtering by
     * unit.
     */
    public List<PracticeRecord.Record> getWrongRecordSetByCourse(String course_id) {
        List<PracticeRecord.Record> wrongs = new ArrayList<>();
        for (PracticeRecord recordss : waitPracticeRecordList) {
            if (recordss.getLessonId().equals(course_id)) {
                List<PracticeRecord.Record> records = recordss.getRecords();
                wrongs.addAll(records);
            }
        }
        return wrongs;
    }


    private volatile List<CoursePracticeRecord> coursePracticeRecords = new ArrayList<>();

    /**
     * Appends a submission entry for the question and restarts the timer; saveCoursePracticeRecord
     * later fills this last entry. setType must have been called, because actionType is compared
     * with equals.
     */
    public void createCoursePracticeRecord(Practice.DataBean.QuestionBean data) {
        CoursePracticeRecord bean = new CoursePracticeRecord();
        bean.setCourse_id("" + data.getCourse_id());
        bean.setCate_id("" + data.getCate_id());
        bean.setQuestion_id("" + data.getId());
        bean.setRight_answer(data.getAnswer());
        bean.setType("" + data.getType());
        bean.setUserid("" + getInstance().getUserId());
        bean.setWay(actionType.equals(User.TYPE.UNIT_TEST) ? "utest" : actionType.equals(User.TYPE.UNIT_REVIEW) ? "review" : "normal");
        // Test id has the form grade-vol-units-lesson, for example "2-s-3-4".
        bean.setTestid(data.getGrade() + "-" + data.getVol() + "-" + data.getUnits() + "-" + data.getLesson());
        if (coursePracticeRecords == null) {
            coursePracticeRecords = new ArrayList<>();
        }
        coursePracticeRecords.add(bean);
        createRecordTime = System.currentTimeMillis();
    }

    /**
     * Always fills the newest submission entry, so it assumes that entry belongs to this record's
     * question. When the list is empty, it first builds an entry from the record's question and
     * restarts the timer.
     */
    public void saveCoursePracticeRecord(PracticeRecord.Record record) {

        if (coursePracticeRecords.size() == 0) {
            CoursePracticeRecord bean = new CoursePracticeRecord();
            bean.setCourse_id("" + record.getDataBean().getCourse_id());
            bean.setCate_id("" + record.getDataBean().getCate_id());
            bean.setQuestion_id("" + record.getDataBean().getId());
            bean.setRight_answer(record.getDataBean().getAnswer());
            bean.setType("" + record.getDataBean().getType());
            bean.setUserid("" + getInstance().getUserId());
            bean.setWay(actionType.equals(User.TYPE.UNIT_TEST) ? "utest" : actionType.equals(User.TYPE.UNIT_REVIEW) ? "review" : "normal");
            bean.setTestid(record.getDataBean().getGrade() + "-" + record.getDataBean().getVol() + "-" + record.getDataBean().getUnits() + "-" + record.getDataBean().getLesson());
            coursePracticeRecords.add(bean);
            createRecordTime = System.currentTimeMillis();
        }

        CoursePracticeRecord bean = coursePracticeRecords.get(coursePracticeRecords.size() - 1);
        // A positive option index is turned into an answer through PraticeUtils.getAnswerByIndex;
        // otherwise the typed text is stored.
        bean.setOptions_answer(record.getOptions() > 0 ? PraticeUtils.getAnswerByIndex(record.getOptions()) : record.getYourText());
        bean.setIs_ok(record.isTrue());
        long currentTimeMillis = System.currentTimeMillis();
        bean.setShijian(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(currentTimeMillis)));
        // Whole seconds since createRecordTime, with integer division, so 4500 ms becomes "4".
        bean.setShichang(String.valueOf(((currentTimeMillis - createRecordTime) / 1000)));

    }


    /**
     * First fills the submission entry, then stamps the record with the current unit. It then
     * merges the record into its lesson group by question id: an existing record gets the new
     * correctness, option and text, and otherwise the record is appended. A lesson with no group
     * gets a new one named after the current title.
     */
    public void addPracticeRecord(PracticeRecord.Record record, String lesson_id) {

        saveCoursePracticeRecord(record);
        record.setUnitId(unitId);
        boolean hasSave = false;
        for (int i = 0; i < waitPracticeRecordList.size(); i++) {
            if (waitPracticeRecordList.get(i).getLessonId().equals(lesson_id)) {
                PracticeRecord dataBean = waitPracticeRecordList.get(i);
                List<PracticeRecord.Record> records = dataBean.getRecords();
                // A group with no list gets a new one, which setRecords below attaches to the
                // group.
                if (records == null) {
                    records = new ArrayList<>();
                }
                boolean hasReplace = false;
                for (PracticeRecord.Record r : records) {
                    if (r.getDataBean().getId() == record.getDataBean().getId()) {
                        r.setTrue(record.isTrue());
                        r.setOptions(record.getOptions());
                        r.setYourText(record.getYourText());
                        hasReplace = true;
                    }
                }
                if (!hasReplace) {
                    records.add(record);
                }

                dataBean.setRecords(records);
                hasSave = true;
            }
        }
        if (!hasSave) {
            PracticeRecord recordBean = new PracticeRecord();
            recordBean.setLessonId(lesson_id);
            recordBean.setCorseName(title);
            List<PracticeRecord.Record> records = new ArrayList<>();
            records.add(record);
            recordBean.setRecords(records);
            waitPracticeRecordList.add(recordBean);
        }
    }

    /**
     * Clears course-level state only; the playlist, the cursor and the gathered practice records
     * are kept.
     */
    public void clearCache() {
        cateNote = null;
        lessonDetail = null;
        courseId = null;
        courseTest = null;
    }

    /**
     * The first saved question creates the course test and gives it its course id.
     */
    public void savePractice(Practice.DataBean.QuestionBean dataBean) {
        if (courseTest == null) {
            courseTest = new CourseTest();
            courseTest.setCourseId(dataBean.getCourse_id());
        }
        courseTest.addTest(dataBean);
    }

    private volatile String cateNote;

    public void setVideoNote(String note) {
        cateNote = note;
    }

    public String getCateNote() {
        return cateNote;
    }


    /**
     * Grants access in this order. First, a free mode of "1" or "一" opens anything except textbook
     * courseware. Next, a signed-in user whose purchased module matches the lesson is allowed.
     * Last, role 10 or above, or role 3 for textbook courseware, grants access. Without a token,
     * only the free-mode path can return true.
     */
    public boolean hasPermission(String grade, String mode, String lession) {
        if (!lession.equals("教材课件") && ("1".equalsIgnoreCase(mode) || "一".equalsIgnoreCase(mode))) {
            return true;
        }
        if (hasUser() && !TextUtils.isEmpty(userModule)) {
            //判断用户购买的模块是否相同，未购买时下边有更高的权限可继续判断
            if ("1".equals(userModule) && lession.equals("讲讲阅读")) {
                return true;
            } else if ("2".equals(userModule) && lession.equals("讲讲写字")) {
                return true;
            } else if ("3".equals(userModule) && lession.equals("讲讲作文")) {
                return true;
            }
        }
        if (hasUser()) {
            //会员权限
            if (userRole >= 10) {//权限大于等于10
                return true;
            } else if (lession.equals("教材课件") && userRole == 3) {
                // Role 3 with user grade "1" opens courseware of every grade; any other user grade
                // opens only the matching grade.
                if ("1".equalsIgnoreCase(userNianji)) {//年级为1全部权限
                    return true;
                } else if (grade.equalsIgnoreCase(userNianji)) {
                    LogUtils.v("permisson", "已登录 权限等于3 年级为 " + userNianji + " 请求的年级:" + grade);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Same checks as the four-argument overload, without the free-mode shortcut and with a log
     * line for each granted path.
     */
    public boolean hasPermission(String grade, String lession) {
        if (hasUser() && !TextUtils.isEmpty(userModule)) {
            //判断用户购买的模块是否相同，未购买时下边有更高的权限可继续判断
            if ("1".equals(userModule) && lession.equals("讲讲阅读")) {
                LogUtils.v("permisson", "已登录 且购买了整个阅读模块 ");
                return true;
            } else if ("2".equals(userModule) && lession.equals("讲讲写字")) {
                LogUtils.v("permisson", "已登录 且购买了整个写字模块 ");
                return true;
            } else if ("3".equals(userModule) && lession.equals("讲讲作文")) {
                LogUtils.v("permisson", "已登录 且购买了整个作文模块 ");
                return true;
            }
        }
        if (hasUser()) {
            //会员权限
            if (userRole >= 10) {//权限大于等于10
                LogUtils.v("permisson", "已登录 权限大于等于10 ");
                return true;
            } else if (lession.equals("教材课件") && userRole == 3) {
                if ("1".equalsIgnoreCase(userNianji)) {//年级为1全部权限
                    LogUtils.v("permisson", "已登录 权限等于3 年级等于1 ");
                    return true;
                } else if (grade.equalsIgnoreCase(userNianji)) {
                    LogUtils.v("permisson", "已登录 权限等于3 年级为 " + userNianji + " 请求的年级:" + grade);
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Keeps practice questions in an ObjectBox store obtained from ObjectManager and converts them
 * between the network QuestionBean model and the CoursePracticeBean entity. Writes go through
 * transToCoursePracticeBean, and reads go back through transToPracticeQuestionBean. The options
 * list has no column of its own, so it travels as a JSON string made by Gson and is parsed back as
 * a List of String. Every public method catches exceptions, logs them and reports failure as false
 * or an empty list instead of throwing. Callers share one instance through getInstance.
 */
package com.jalbero.library_base.box;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbero.library_base.model.Practice;
import com.jalbero.library_base.model.box.CoursePracticeBean;
import com.jalbero.library_base.model.box.CoursePracticeBean_;
import com.jalbero.library_base.utils.LogUtils;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one ObjectBox box of CoursePracticeBean; the name calls its contents wrong records.
 */
public class CoursePracticeBeanBox {
    private Box<CoursePracticeBean> questionBeanBox;

    /**
     * Lazily created shared instance; it is public and can also be replaced from outside.
     */
    public static CoursePracticeBeanBox box;

    public static CoursePracticeBeanBox getInstance(){
        if(box == null){
            box = new CoursePracticeBeanBox();
        }
        return box;
    }

    /**
     * The constructor is public, so new instances can be made directly, and each one fetches its
     * box from ObjectManager.
     */
    public CoursePracticeBeanBox(){
        if(null == questionBeanBox){
            questionBeanBox = ObjectManager.getInstance().getCoursePracticeBean();
        }
    }

    /**
     * Copies every field one-to-one and turns the options list into a JSON string, for example a
     * list of "A" and "B" becomes ["A","B"].
     */
    private CoursePracticeBean transToCoursePracticeBean(Practice.DataBean.QuestionBean item) {
        return new CoursePracticeBean(item.getId(),
                item.getMerchant_id(),
                item.getManager_id(),
                item.getAudio(),
                item.getMedia(),
                item.getMedia_type(),
                item.getCover(),
                item.getQuestion(),
                item.getAnswer(),
                item.getCate_id(),
                item.getCourse_id(),
                item.getGrade(),
                item.getVol(),
                item.getUnits(),
                item.getLesson(),
                item.getDescription(),
                item.getAuthor(),
                item.getBookname(),
                item.getSentence(),
                item.getView(),
                item.getSort(),
                item.getStatus(),
                item.getType(),
                item.getWay_type(),
                item.getAbli(),
                item.getQuality(),
                item.getCreated_at(),
                item.getUpdated_at(),
                item.getBg_type(),
                item.getBgg_type(),
                item.getIs_jump(),
                item.getBackend_member_id(),
                new Gson().toJson(item.getOptions()));
    }

    /**
     * A TypeToken is needed because a plain List.class would lose the String element type when
     * Gson parses the stored JSON.
     */
    private Practice.DataBean.QuestionBean transToPracticeQuestionBean(CoursePracticeBean item) {
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> dataSets = new Gson().fromJson(item.getOptionsGson(), type);
        // The stored long id is narrowed to int, so the round trip keeps an id only if it fits in
        // the int range.
        return new Practice.DataBean.QuestionBean((int) item.getId(),
                item.getMerchant_id(),
                item.getManager_id(),
                item.getAudio(),
                item.getMedia(),
                item.getMedia_type(),
                item.getCover(),
                item.getQuestion(),
                item.getAnswer(),
                item.getCate_id(),
                item.getCourse_id(),
                item.getGrade(),
                item.getVol(),
                item.getUnits(),
                item.getLesson(),
                item.getDescription(),
                item.getAuthor(),
                item.getBookname(),
                item.getSentence(),
                item.getView(),
                item.getSort(),
                item.getStatus(),
                item.getType(),
                item.getWay_type(),
                item.getAbli(),
                item.getQuality(),
                item.getCreated_at(),
                item.getUpdated_at(),
                item.getBg_type(),
                item.getBgg_type(),
                item.getIs_jump(),
                item.getBackend_member_id(),
                dataSets);
    }


    /**
     * ObjectBox put returns the stored id, so a value of 0 or less is taken as failure; an
     * exception also gives false.
     */
    public boolean addWrongRecord(Practice.DataBean.QuestionBean item){
        boolean isSuccess = true;
        try {
            long add = questionBeanBox.put(transToCoursePracticeBean(item));
            if(add<=0){
                isSuccess=false;
            }
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            isSuccess = false;
        }finally {
            // Runs on success and failure alike and logs every stored record, which reads the
            // whole box on each call.
            LogUtils.i("box",questionBeanBox.getAll().toString());
        }
        return isSuccess;
    }

    /**
     * Removes by the question's id; remove returns false when no record has that id, and this
     * method then returns false.
     */
    public boolean deleteWrongBean(Practice.DataBean.QuestionBean item){
        boolean isSuccess = true;
        try {
            boolean remove = questionBeanBox.remove(item.getId());
            if(!remove){
                isSuccess=false;
            }
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            isSuccess = false;
        }finally {
            LogUtils.i("box",questionBeanBox.getAll().toString());
        }
        return isSuccess;
    }

    /**
     * Empties the whole box; this returns false only if removeAll throws.
     */
    public boolean clearWrongList(){
        LogUtils.v("box","literacy wrong clear");
        boolean isSuccess = true;
        try {
            questionBeanBox.removeAll();
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            isSuccess = false;
        }finally {
            LogUtils.i("box",questionBeanBox.getAll().toString());
        }
        return isSuccess;
    }

    /**
     * Converts every stored record back to a QuestionBean; any exception during the read or the
     * parsing gives an empty list, so an empty result does not tell failure apart from no data.
     */
    public List<Practice.DataBean.QuestionBean> getAllWrongs(){
        try {
            List<CoursePracticeBean> all = questionBeanBox.getAll();
            List<Practice.DataBean.QuestionBean> questionBeanList = new ArrayList<>();
            for(CoursePracticeBean t:all){
                questionBeanList.add(transToPracticeQuestionBean(t));
            }
            return questionBeanList;
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Uses an equality query on course_id, so only records whose course id matches the given
     * string exactly are returned, converted like getAllWrongs.
     */
    public List<Practice.DataBean.QuestionBean> getWrongsByCourseId(String courseId){
        try {
            Query<CoursePracticeBean> query = questionBeanBox.query().equal(CoursePracticeBean_.course_id, courseId).build();
            List<CoursePracticeBean> find = query.find();
            List<Practice.DataBean.QuestionBean> questionBeans = new ArrayList<>();
            for(CoursePracticeBean t:find){
                questionBeans.add(transToPracticeQuestionBean(t));
            }
            return questionBeans;
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            return new ArrayList<>();
        }
    }
}

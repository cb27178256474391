/*
 * Holds, in memory, the current lesson lists and a free flag in a shared singleton, so that
 * another screen can find the lesson that follows a given one. Callers set a list first; the
 * lookup methods then walk it in order and return the element right after the match. They return
 * null when the list is unset or empty, when the id is not found, or when the match is the last
 * element.
 */
package com.jalbero.library_base.box;

import com.jalbero.library_base.model.ProLessonList;
import com.jalbero.library_base.model.YourLikeDetail;

import java.util.List;

public class LessonTemp {

    /**
     * These fields are volatile, so a list set on one thread is seen by readers on others; the
     * lists themselves are stored by reference.
     */
    private volatile List<ProLessonList.Data> proLessonList;

    private volatile List<YourLikeDetail.Data.ListBean> yourLikeListBean;

    private volatile boolean isThisFree = false;
    private LessonTemp(){

    }

    private static LessonTemp lessonTemp;

    /**
     * The outer lock on the class makes creation happen once even when called from several
     * threads; the inner lock on the same monitor adds nothing.
     */
    public static LessonTemp getInstance(){
        synchronized (LessonTemp.class){
            if(lessonTemp==null){
                synchronized (LessonTemp.class){
                    lessonTemp = new LessonTemp();
                }
            }
        }
        return lessonTemp;
    }

    public boolean isThisFree() {
        return isThisFree;
    }

    public void setThisFree(boolean thisFree) {
        isThisFree = thisFree;
    }

    public List<ProLessonList.Data> getProLessonList() {
        return proLessonList;
    }

    public void setProLessonList(List<ProLessonList.Data> proLessonList) {
        this.proLessonList = proLessonList;
    }

    public List<YourLikeDetail.Data.ListBean> getYourLikeListBean() {
        return yourLikeListBean;
    }

    public void setYourLikeListBean(List<YourLikeDetail.Data.ListBean> yourLikeListBean) {
        this.yourLikeListBean = yourLikeListBean;
    }

    /**
     * Compares ids ignoring case and returns the element after the first match. For example, with
     * ids a, b and c, "b" gives c and "c" gives null.
     */
    public ProLessonList.Data getNextDate(String lessionId){
        if(proLessonList == null||proLessonList.size()==0){
            return null;
        }
        boolean findThis = false;
        for(int i = 0;i<proLessonList.size();i++){
            if(findThis){
                return proLessonList.get(i);
            }
            if(proLessonList.get(i).getId().equalsIgnoreCase(lessionId)){
                findThis = true;
            }
        }
        return null;
    }

    /**
     * Same walk as getNextDate, but it matches numeric ids with ==; with duplicate ids the first
     * match wins.
     */
    public YourLikeDetail.Data.ListBean getNextLikeBean(int lessionId){
        if(yourLikeListBean == null||yourLikeListBean.size()==0){
            return null;
        }
        boolean findThis = false;
        for(YourLikeDetail.Data.ListBean item:yourLikeListBean){
            if(findThis){
                return item;
            }
            if(item.getId()==lessionId){
                findThis = true;
            }
        }
        return null;
    }
}

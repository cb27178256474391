/*
 * Process-wide holder, created lazily, that LessonPlayViewModel and LessonAudioViewModel read.
 * Both list setters copy their argument and replace the other list with an empty one, so right
 * after either setter runs at most one list has entries. The header objects proLesson and
 * goodsBean are cleared by neither setter.
 */
package com.jalbero.library_lesson.lessonPlay;

import com.jalbero.library_base.model.ProLesson;
import com.jalbero.library_base.model.ProLessonList;
import com.jalbero.library_base.model.YourLikeDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * What the video player plays: the album (proLesson with its lessons) or the course (goodsBean with
 * its list) that the detail page last opened. Setting one list empties the other.
 */
public class LessonPlayConfig {
    private static LessonPlayConfig config;
    private ProLesson.Data proLesson;
    private List<ProLessonList.Data> proLessonList = new ArrayList<>();
    private YourLikeDetail.Data.GoodsBean goodsBean;
    private List<YourLikeDetail.Data.ListBean> yourLikeList = new ArrayList<>();

    /**
     * Synchronized so that two threads calling it first cannot each create an instance. The fields
     * themselves have no locking.
     */
    public static synchronized LessonPlayConfig getLessonPlayConfig() {
        if (config == null) {
            config = new LessonPlayConfig();
        }
        return config;
    }

    public ProLesson.Data getProLesson() {
        return proLesson;
    }

    public void setProLesson(ProLesson.Data proLesson) {
        this.proLesson = proLesson;
    }

    public List<ProLessonList.Data> getProLessonList() {
        return proLessonList;
    }

    public void setProLessonList(List<ProLessonList.Data> proLessonList) {
        // Copying keeps later changes to the caller's list from reaching the player. A null
        // argument throws NullPointerException from the ArrayList constructor.
        this.proLessonList = new ArrayList<>(proLessonList);
        yourLikeList = new ArrayList<>();
    }

    public YourLikeDetail.Data.GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(YourLikeDetail.Data.GoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }

    public List<YourLikeDetail.Data.ListBean> getYourLikeList() {
        return yourLikeList;
    }

    public void setYourLikeList(List<YourLikeDetail.Data.ListBean> yourLikeList) {
        this.yourLikeList = new ArrayList<>(yourLikeList);
        proLessonList = new ArrayList<>();
    }
}

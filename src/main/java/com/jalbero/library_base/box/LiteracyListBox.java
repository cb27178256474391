/*
 * Bulk-stores literacy question beans in the QuestionBean box from ObjectManager, and reports any
 * exception as false after logging it.
 */
package com.jalbero.library_base.box;

import com.jalbero.library_base.model.box.QuestionBean;
import com.jalbero.library_base.utils.LogUtils;

import io.objectbox.Box;

import java.util.List;

public class LiteracyListBox {

    private Box<QuestionBean> questionBeanBox;

    public static LiteracyListBox box;

    public static LiteracyListBox getInstance(){
        if(box == null){
            box = new LiteracyListBox();
        }
        return box;
    }

    public LiteracyListBox(){
        if(null == questionBeanBox){
            questionBeanBox = ObjectManager.getInstance().getQuestionBeanBox();
        }
    }

    /**
     * Fetches the box from ObjectManager again instead of using the field; the whole list goes in
     * one put.
     */
    public boolean putQuestionList(List<QuestionBean> list){
        boolean isSuccess = true;
        try {
            ObjectManager.getInstance().getQuestionBeanBox().put(list);
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            isSuccess = false;
        }
        return isSuccess;
    }
}

/*
 * Records literacy questions answered wrongly as LiteracyWrong entities in an ObjectBox box from
 * ObjectManager. Additions convert through BoxUtils, and reads rebuild QuestionBean objects from
 * the stored fields. Each write logs the full box afterwards, and every method turns exceptions
 * into false or an empty list. One shared instance comes from getInstance, though the constructor
 * is public.
 */
package com.jalbero.library_base.box;

import com.jalbero.library_base.model.box.LiteracyWrong;
import com.jalbero.library_base.model.box.QuestionBean;
import com.jalbero.library_base.utils.BoxUtils;
import com.jalbero.library_base.utils.LogUtils;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

public class LiteracyWrongBox {

    private Box<LiteracyWrong> wrongListBox;

    private static LiteracyWrongBox box;

    public static LiteracyWrongBox getInstance(){
        if(box == null){
            box = new LiteracyWrongBox();
        }
        return box;
    }

    public LiteracyWrongBox(){
        if(null == wrongListBox){
            wrongListBox = ObjectManager.getInstance().getWrongListBox();
        }
    }

    /**
     * A put that returns an id of 0 or less counts as failure. The finally block logs every stored
     * record whether or not the put worked.
     */
    public boolean addWrongRecord(QuestionBean item){
        LogUtils.v("box","literacy wrong add "+item.getBiaoti());
        boolean isSuccess = true;
        try {
            long add = wrongListBox.put(BoxUtils.questionToLiteracyWrong(item));
            if(add<=0){
                isSuccess=false;
            }
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            isSuccess = false;
        }finally {
            LogUtils.i("box",wrongListBox.getAll().toString());
        }
        return isSuccess;
    }

    /**
     * Removes the record whose id equals the question's id; it returns false when no record has
     * that id.
     */
    public boolean deleteWrongBean(QuestionBean item){
        LogUtils.v("box","literacy wrong delete "+item.getBiaoti());
        boolean isSuccess = true;
        try {
            boolean remove = wrongListBox.remove(item.getId());
            if(!remove){
                isSuccess=false;
            }
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            isSuccess = false;
        }finally {
            LogUtils.i("box",wrongListBox.getAll().toString());
        }
        return isSuccess;
    }
    /**
     * Empties the box; this returns false only if removeAll throws.
     */
    public boolean clearWrongList(){
        LogUtils.v("box","literacy wrong clear");
        boolean isSuccess = true;
        try {
            wrongListBox.removeAll();
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            isSuccess = false;
        }finally {
            LogUtils.i("box",wrongListBox.getAll().toString());
        }
        return isSuccess;
    }

    /**
     * Rebuilds each question from seven stored fields: id, title, prompt, two options, the
     * standard answer and the correct flag. Any failure gives an empty list.
     */
    public List<QuestionBean> getAll(){
        try {
            List<LiteracyWrong> all = wrongListBox.getAll();
            List<QuestionBean> wrongBeans = new ArrayList<>();
            for(LiteracyWrong t:all){
               wrongBeans.add(
                       new QuestionBean(
                               t.getId(),
                               t.getBiaoti(),
                               t.getTimu(),
                               t.getXiang1(),
                               t.getXiang2(),
                               t.getBiaozhun(),
                               t.getZhengque()
                       )
                );
            }
            return wrongBeans;
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            return new ArrayList<>();
        }
    }
}

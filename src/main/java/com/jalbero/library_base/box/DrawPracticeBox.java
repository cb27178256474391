/*
 * Stores answers to draw-breaking practice items in ObjectBox, each with the chosen option index
 * and a flag that says whether the answer was correct. On the way in, an item's string id is
 * parsed to a long for the entity id, and its option list becomes a Gson JSON string. On the way
 * out, the id is turned back into a string and the JSON is parsed back into a list. Correctness is
 * fixed when the record is added, by isTrue. It compares the item's standard answer with the label
 * at the chosen index in the breaking_sorts string-array resource. The read methods split records
 * by that flag into wrong or right lists and id lists.
 */
package com.jalbero.library_base.box;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbero.library_base.model.DrawBreaking;
import com.jalbero.library_base.model.box.DrawPracticeRecord;
import com.jalbero.library_base.model.box.DrawPracticeRecord_;
import com.jalbero.library_base.utils.ApplicationUtils;
import com.jalbero.library_base.utils.LogUtils;
import com.jalbero.library_res.R;

import io.objectbox.Box;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DrawPracticeBox {

    /**
     * Lazily created shared instance; it is public, and the constructor is public too.
     */
    public static DrawPracticeBox box;

    public static DrawPracticeBox getInstance(){
        if(box == null){
            box = new DrawPracticeBox();
        }
        return box;
    }

    private Box<DrawPracticeRecord> drawPracticeBox;

    public DrawPracticeBox(){
        if(null == drawPracticeBox){
            drawPracticeBox = ObjectManager.getInstance().getDrawPracticeRecordBox();
        }
    }

    /**
     * The item id must be a decimal number, or Long.valueOf throws. The correctness flag is
     * computed here from the standard answer and the given index.
     */
    private DrawPracticeRecord transToPracticeRecord(DrawBreaking.Item item,String index){
        return new DrawPracticeRecord(Long.valueOf(item.getId()).longValue(),
        item.getSuoyou(),
        item.getSuoyouzh(),
        item.getBianhao(),
        item.getXuhao(),
        item.getPaixu(),
        item.getTimu(),
        item.getNianji(),
        item.getDanyuan(),
        item.getKewenxuhao(),
        item.getTimuyuying(),
        item.getBeijinimg(),
        item.getBookname(),
        item.getBiaozhun(),
        item.getJieshi(),
        item.getJiesitupian(),
        item.getJieshiyinpin(),
        item.getJieshishipin(),
        item.getShijian(),
        item.getKexin(),
        item.getZhuangtai(),
        item.getType(),
        item.getNum(),
        new Gson().toJson(item.getXuanxiang()),
                index,
                isTrue(item.getBiaozhun(),index));
    }

    /**
     * Rebuilds the item with the long id turned back to a string and the stored JSON parsed into a
     * List of String, so ids such as "0012" come back as "12".
     */
    private DrawBreaking.Item transToDrawBreakingDate(DrawPracticeRecord item){
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> dataSets = new Gson().fromJson(item.getXuanxiang(), type);

        return new DrawBreaking.Item(String.valueOf(item.getId()),
                item.getSuoyou(),
                item.getSuoyouzh(),
                item.getBianhao(),
                item.getXuhao(),
                item.getPaixu(),
                item.getTimu(),
                item.getNianji(),
                item.getDanyuan(),
                item.getKewenxuhao(),
                item.getTimuyuying(),
                item.getBeijinimg(),
                item.getBookname(),
                item.getBiaozhun(),
                item.getJieshi(),
                item.getJiesitupian(),
                item.getJieshiyinpin(),
                item.getJieshishipin(),
                item.getShijian(),
                item.getKexin(),
                item.getZhuangtai(),
                item.getType(),
                item.getNum(),
                dataSets
        );
    }

    /**
     * Removes a stored record sharing the item's id before storing the new one, so re-answering an
     * item replaces the earlier answer. A non-numeric id, a bad index or an index outside the
     * resource array throws inside the try and gives false.
     */
    public boolean addRecord(DrawBreaking.Item item,String index){
        boolean isSuccess = true;
        try {
            List<DrawPracticeRecord> find = drawPracticeBox.query().equal(DrawPracticeRecord_.id, Long.valueOf(item.getId()).longValue()).build().find();
            if(null!=find&&find.size()>0){
                //exist,remove previous
                drawPracticeBox.remove(Long.valueOf(item.getId()).longValue());
            }
            // A returned id of 0 or less is treated as failure, in the same way as the other
            // boxes.
            long add = drawPracticeBox.put(transToPracticeRecord(item, index));
            if(add<=0){
                isSuccess=false;
            }
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            isSuccess = false;
        }finally {
            LogUtils.i("box",drawPracticeBox.getAll().toString());
        }
        return isSuccess;
    }

    /**
     * Removes the record by the numeric form of the item id, whether it was stored as right or
     * wrong. It returns false if none exists or the id is not numeric.
     */
    public boolean deleteWrongBean(DrawBreaking.Item item){
        boolean isSuccess = true;
        try {
            boolean remove = drawPracticeBox.remove(Long.valueOf(item.getId()).longValue());
            if(!remove){
                isSuccess=false;
            }
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            isSuccess = false;
        }finally {
            LogUtils.i("box",drawPracticeBox.getAll().toString());
        }
        return isSuccess;
    }
    /**
     * Clears every record, right and wrong alike, even though the log text says literacy wrong.
     */
    public boolean clearAllList(){
        LogUtils.v("box","literacy wrong clear");
        boolean isSuccess = true;
        try {
            drawPracticeBox.removeAll();
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            isSuccess = false;
        }finally {
            LogUtils.i("box",drawPracticeBox.getAll().toString());
        }
        return isSuccess;
    }

    /**
     * Only records with isTrue false are returned, converted back to items; any exception gives an
     * empty list.
     */
    public List<DrawBreaking.Item> getAllWrongs(){
        try {
            List<DrawPracticeRecord> find = drawPracticeBox.query().equal(DrawPracticeRecord_.isTrue,false).build().find();
            List<DrawBreaking.Item> wrongBeans = new ArrayList<>();
            for(DrawPracticeRecord t:find){
                wrongBeans.add(transToDrawBreakingDate(t));
            }
            return wrongBeans;
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Same filter as getAllWrongs, but the entities are returned without converting them.
     */
    public List<DrawPracticeRecord> getAllWrongsRecords(){
        try {
            List<DrawPracticeRecord> find = drawPracticeBox.query().equal(DrawPracticeRecord_.isTrue,false).build().find();
            return find;
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Returns the entities answered correctly, or an empty list on exception.
     */
    public List<DrawPracticeRecord> getAllRightRecords(){
        try {
            List<DrawPracticeRecord> find = drawPracticeBox.query().equal(DrawPracticeRecord_.isTrue,true).build().find();
            return find;
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Uses a property query to read only the id column of the correct records, then turns each
     * long into a string. For example, ids 5 and 12 become "5" and "12".
     */
    public List<String> getAllRightIds(){
        try {
            long[] find = drawPracticeBox.query().equal(DrawPracticeRecord_.isTrue,true).build().property(DrawPracticeRecord_.id).findLongs();
            List<String> ids = new ArrayList<>();
            for(long t:find){
                ids.add(String.valueOf(t));
            }
            return ids;
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Same as getAllRightIds but for records with isTrue false.
     */
    public List<String> getAllWrongIds(){
        try {
            long[] find = drawPracticeBox.query().equal(DrawPracticeRecord_.isTrue,false).build().property(DrawPracticeRecord_.id).findLongs();
            List<String> ids = new ArrayList<>();
            for(long t:find){
                ids.add(String.valueOf(t));
            }
            return ids;
        }catch (Exception e){
            LogUtils.e("box","exception "+e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * The index must parse as an int within the range of breaking_sorts, otherwise this throws.
     * For example, index "2" takes sorts[2], and the answer counts as right when str equals it,
     * ignoring case. It needs the application from ApplicationUtils to be available for the
     * resource lookup.
     */
    public boolean isTrue(String str,String index){
        int ind = Integer.parseInt(index);
        String[] sorts = ApplicationUtils.getApplication().getResources().getStringArray(R.array.breaking_sorts);
        String answer = sorts[ind];
        return str.equalsIgnoreCase(answer);
    }
}

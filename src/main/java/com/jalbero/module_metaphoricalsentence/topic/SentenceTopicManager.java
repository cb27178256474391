/*
 * Shares one quiz session across screens through a single lazily created instance. setDatas stores
 * the question list and empties the wrong list. getDatas restarts the answer timer, clears the
 * answer records and returns the questions to show. saveUserOption records each answer and moves
 * questions into or out of the wrong list. setRecord stores correctness per position, and
 * getCorrectCount and getWrongCount tally it.
 */
package com.jalbero.module_metaphoricalsentence.topic;

import com.google.gson.Gson;
import com.jalbero.library_base.model.SentenceTopic;
import com.jalbero.library_base.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SentenceTopicManager {

    private volatile List<SentenceTopic.Data> datas;
    /**
     * The key is the question's position in datas and the value is whether it was answered
     * correctly. Putting the same position again overwrites it, so each question is counted once.
     */
    private HashMap<Integer, Boolean> records = new HashMap<>();
    private List<SentenceRecord.Data> recordList = new ArrayList<>();
    /**
     * Epoch seconds at the last getDatas call; answer durations are measured from it.
     */
    private  long recordMills;
    private volatile   List<SentenceTopic.Data> wrongList=new ArrayList<>();
    private volatile HashMap<String, String> userOption = new HashMap<>();




    private static SentenceTopicManager manager;

    private SentenceTopicManager() {}

    /**
     * The instance is created on the first call and returned on every call after that.
     */
    public static SentenceTopicManager getManager() {
        if (manager == null) {
            manager = new SentenceTopicManager();
        }
        return manager;
    }


    public List<SentenceTopic.Data> getNowDateList() {
        return getDatas();
    }

    /**
     * Questions are matched to records by id, ignoring case. Re-answering updates the existing
     * record and returns early, so that path does not touch the wrong list.
     */
    public  void saveUserOption(SentenceTopic.Data data,String OptionsID,boolean isTrue){
        for (SentenceRecord.Data data1:recordList){
            if(data.getId().equalsIgnoreCase( data1.getProblems_id())){
                data1.setOptions_answer(OptionsID);
                data1.setIs_ok(isTrue?"1":"0");
                data1.setDuration((System.currentTimeMillis()/1000-recordMills)+"");
                return;
            }
        }
        SentenceRecord.Data data1=new SentenceRecord.Data(
                data.getSubject_id(),
                data.getCate_id(),
                data.getId(),
                OptionsID,
                data.getAnswer(),
                isTrue?"1":"0",
                data.getScores(),
                (System.currentTimeMillis()/1000-recordMills)+""
                );

        recordList.add(data1);
        // Only the first answer to a question reaches the wrong-list update.
        updateWrongList(data,isTrue);
        LogUtils.e("printUserOption","user: "+new Gson().toJson(recordList));

    }


    /**
     * A question already in the list is removed if answered correctly and kept otherwise. An
     * absent question is added only if answered wrongly. Breaking right after remove ends the loop
     * before the iterator runs again, which would otherwise throw.
     */
    private void updateWrongList(SentenceTopic.Data data,boolean isTrue){
        boolean exist=false;
        for (SentenceTopic.Data dv:wrongList){
            if(dv.getId().equalsIgnoreCase(data.getId())){
                exist=true;
                if(isTrue){
                    wrongList.remove(dv);
                }
                break;
            }
        }
        if(!exist){
            if(!isTrue){
                wrongList.add(data);
            }
        }
    }

    public void setRecord(int position, boolean s) {
        records.put(position, s);

        for (int i : records.keySet()) {
            LogUtils.e("record",i+","+records.get(i));
        }
    }
    /**
     * Uses the last index whose id matches. If none matches, position stays 0 and overwrites the
     * first question's entry. datas must be set before this is called.
     */
    public void setRecord(String id, boolean s) {
        int position=0;
        for(int i=0;i<datas.size();i++){
            SentenceTopic.Data data=datas.get(i);
            if(data.getId().equalsIgnoreCase(id)){
                position=i;
            }
        }
        records.put(position, s);
        for (int i : records.keySet()) {
            LogUtils.e("record",i+","+records.get(i));
        }
    }

    /**
     * Counts true values, one per position.
     */
    public int getCorrectCount() {
        int count = 0;
        for (int i : records.keySet()) {

            if(records.get(i)){
                count++;
            }
        }
        return count;
    }

    public int getWrongCount() {
        int count = 0;
        for (int i : records.keySet()) {
            if(!records.get(i)){
                count++;
            }
        }
        return count;
    }
    public HashMap<Integer,Boolean> getRecords(){
        return records;
    }

    /**
     * Side effects: restarts the answer timer and empties recordList. A copy of a non-empty wrong
     * list is returned in place of the full question list.
     */
    public List<SentenceTopic.Data> getDatas() {
        recordMills=System.currentTimeMillis()/1000;
        recordList.clear();
        if (wrongList!=null&&wrongList.size()>0){
            // A copy: answering updates wrongList while the quiz still pages through this list.
            return new ArrayList<>(wrongList);
        }
        return datas;
    }

    /**
     * A new question set starts with an empty wrong list, so getDatas returns the full list.
     */
    public void setDatas(List<SentenceTopic.Data> datas) {
        this.datas = datas;
        wrongList.clear();
    }
    private String group_id;
    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Returns the live list, which the next getDatas call empties.
     */
    public List<SentenceRecord.Data> getRecordList(){
        return recordList;
    }

    public String getGroupId(){
        return group_id;
    }
    private String id;
    public void setId(String id) {
        this.id = id;
    }
    public String getId(){
        return this.id;
    }

    /**
     * Stores the caller's list itself, so later answers add to and remove from that same list.
     */
    public void setWrongDatas(List<SentenceTopic.Data> list) {
        wrongList=list;
    }
    public List<SentenceTopic.Data> getWrongList(){
        return wrongList;
    }
}

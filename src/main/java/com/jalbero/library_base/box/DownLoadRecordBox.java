/*
 * Keeps download records in ObjectBox and looks them up by file path. The deleteStatus flag marks
 * records: 0 means live and 1 means deleted. Every lookup by path matches only live records, takes
 * the first match, changes it and puts it back. Deletion is soft: it sets the flag, and the
 * flagged records are removed for good only once more than 100 of them pile up. A single shared
 * instance comes from getRecordBox.
 */
package com.jalbero.library_base.box;

import com.jalbero.library_base.model.box.DownLoadRecord;
import com.jalbero.library_base.model.box.DownLoadRecord_;
import com.jalbero.library_base.utils.LogUtils;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.List;

public class DownLoadRecordBox {

    private static DownLoadRecordBox recordBox;

    /**
     * The box comes from ObjectManager in the private constructor, so all access goes through the
     * shared instance.
     */
    private Box<DownLoadRecord> downLoadRecordBox;

    public static DownLoadRecordBox getRecordBox(){
        if(null == recordBox){
            recordBox = new DownLoadRecordBox();
        }
        return recordBox;
    }

    private DownLoadRecordBox() {
        downLoadRecordBox = ObjectManager.getInstance().getDownLoadRecordBox();
    }

    /**
     * Returns only records whose deleteStatus is 0, that is, records not marked deleted.
     */
    public List<DownLoadRecord> getUnDeleteDownLoadRecord(){
        Query<DownLoadRecord> unDeleteDownLoadRecord = downLoadRecordBox.query()
                .equal(DownLoadRecord_.deleteStatus, 0)
                .build();
        List<DownLoadRecord> downLoadRecordList = unDeleteDownLoadRecord.find();
        return downLoadRecordList;
    }

    /**
     * Upserts by file path: if a live record for the same path exists, its user, download status
     * and size are replaced; otherwise the given record is stored as new.
     */
    public boolean addDownLoadRecord(DownLoadRecord record){
        Query<DownLoadRecord> existQuery = downLoadRecordBox.query()
                .equal(DownLoadRecord_.filePath,record.getFilePath())
                .equal(DownLoadRecord_.deleteStatus,0)
                .build();
        DownLoadRecord existRecord = existQuery.findFirst();//查找是否已经存在了下载记录

        if(existRecord!=null){
            existRecord.setDownLoadUser(record.getDownLoadUser());
            existRecord.setDownloadStatus(record.getDownloadStatus());
            existRecord.setDeleteStatus(record.getDownloadStatus());
            existRecord.setFileSize(record.getFileSize());
            // Forces the reused record to stay live, whatever was set just above.
            existRecord.setDeleteStatus(0);
            long put = downLoadRecordBox.put(existRecord);
            logoAll();
            // This is the same as put greater than -1; the same test is used for both branches.
            return !(put <= -1);
        }else {
            long put = downLoadRecordBox.put(record);
            logoAll();
            return !(put <= -1);
        }

    }

    /**
     * Only renames an existing live record for the path; when none is found it logs and returns
     * false without storing anything.
     */
    public boolean updateRecordFileName(String filePath,String fileName){
        Query<DownLoadRecord> existQuery = downLoadRecordBox.query()
                .equal(DownLoadRecord_.filePath,filePath)
                .equal(DownLoadRecord_.deleteStatus,0)
                .build();
        DownLoadRecord existRecord = existQuery.findFirst();
        if(null!=existRecord){
            existRecord.setFileName(fileName);
        }else {
            existRecord = new DownLoadRecord();
            existRecord.setFileName(fileName);
            existRecord.setFilePath(filePath);
            LogUtils.e("boxException","update file name "+fileName+",path: "+filePath+"\n no record find");
            return false;
        }
        existRecord.setDeleteStatus(0);
        long l = downLoadRecordBox.put(existRecord);
        return l > -1;
    }

    /**
     * Same lookup as the rename, but it sets the size string; it returns false if no live record
     * has the path.
     */
    public boolean updateRecordFileSize(String filePath,String fileSize){
        Query<DownLoadRecord> existQuery = downLoadRecordBox.query()
                .equal(DownLoadRecord_.filePath,filePath)
                .equal(DownLoadRecord_.deleteStatus,0)
                .build();
        DownLoadRecord existRecord = existQuery.findFirst();
        if(null!=existRecord){
            existRecord.setFileSize(fileSize);
        }else {
            LogUtils.e("boxException","update file size "+fileSize+",path: "+filePath+"\n no record find");
            return false;
        }
        existRecord.setDeleteStatus(0);
        long l = downLoadRecordBox.put(existRecord);
        return l > -1;
    }

    /**
     * Unlike the name and size updates, this leaves deleteStatus untouched, which the query has
     * already limited to 0.
     */
    public boolean updateRecordDownLoadStatus(String filePath,int status){
        Query<DownLoadRecord> existQuery = downLoadRecordBox.query()
                .equal(DownLoadRecord_.filePath,filePath)
                .equal(DownLoadRecord_.deleteStatus,0)
                .build();
        DownLoadRecord existRecord = existQuery.findFirst();
        if(null!=existRecord){
            existRecord.setDownloadStatus(status);
        }else {
            LogUtils.e("boxException","update file name "+filePath+"\n no record find");
            return false;
        }
        long l = downLoadRecordBox.put(existRecord);
        return l > -1;
    }


    /**
     * Soft delete: it marks the record with flag 1 instead of removing it. The id must belong to a
     * stored record.
     */
    public boolean deleteRecord(long id){
        DownLoadRecord downLoadRecord = downLoadRecordBox.get(id);
        downLoadRecord.setDeleteStatus(1);
        // This runs before the put, so the record marked here is not yet counted among the deleted
        // ones.
        checkClearDeleteRecord();
        long put = downLoadRecordBox.put(downLoadRecord);
        return put>-1;
    }

    /**
     * Purges all records flagged as deleted only when there are more than 100 of them. For
     * example, 101 flagged records are all removed at once, while 100 are kept.
     */
    private void checkClearDeleteRecord(){
        Query<DownLoadRecord> findDeleteRecordQuery = downLoadRecordBox.query().equal(DownLoadRecord_.deleteStatus, 1).build();
        List<DownLoadRecord> findDeleteRecordList = findDeleteRecordQuery.find();
        if(null!=findDeleteRecordList&&findDeleteRecordList.size()>100){
            downLoadRecordBox.remove(findDeleteRecordList);
        }
    }

    /**
     * Logs every record, live and deleted, by running an unfiltered query.
     */
    public void logoAll(){
        List<DownLoadRecord> downLoadRecords = downLoadRecordBox.query().build().find();
        LogUtils.i("downloadBox",""+downLoadRecords.toString());
    }

    public void removeAll(){
        downLoadRecordBox.removeAll();
    }
}

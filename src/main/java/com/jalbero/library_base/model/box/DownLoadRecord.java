/*
 * ObjectBox entity for one download. The four-argument constructor fills the source and display
 * fields, and setters later record the size, time, user, and the download and delete status as the
 * download goes on.
 */
package com.jalbero.library_base.model.box;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A file the user downloaded. filePath is the url it came from, fileName its title until the local
 * file is on disk and then that file, resName the title shown. deleteStatus 1 marks a record the
 * user deleted.
 */
@Entity
public class DownLoadRecord {

    @Id
    long recordId;
    String filePath;
    String resName;
    String fileType;
    String fileImage;
    String fileName;
    String fileSize;
    String downLoadTime;
    String downLoadUser;
    int downloadStatus;
    /**
     * Defaults to 0, so a new record is not marked deleted until setDeleteStatus(1) is called.
     */
    int deleteStatus;

    public DownLoadRecord() {
    }

    public DownLoadRecord(String filePath, String resName, String fileType, String fileImage) {
        this.filePath = filePath;
        this.resName = resName;
        // fileName starts out as the title so there is a name before the local file exists.
        // setFileName replaces it later, while resName keeps the title.
        this.fileName = resName;
        this.fileType = fileType;
        this.fileImage = fileImage;
    }

    public long getRecordId() {
        return recordId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getResName() {
        return resName;
    }

    public String getFileImage() {
        return fileImage;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setDownLoadTime(String downLoadTime) {
        this.downLoadTime = downLoadTime;
    }

    public String getDownLoadUser() {
        return downLoadUser;
    }

    public void setDownLoadUser(String downLoadUser) {
        this.downLoadUser = downLoadUser;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }
}

package com.jalbero.library_base.model.box;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One search the user made; type is "common", "TRAIN" or "MARKET".
 */
@Entity
public class SearchRecord {

    @Id
    long id;
    String searchKey;
    String type;

    public SearchRecord() {
    }

    public SearchRecord(String searchKey, String type) {
        this.searchKey = searchKey;
        this.type = type;
    }

    public String getSearchKey() {
        return searchKey;
    }
}

/*
 * Stores search history in the SearchRecord box, split into three kinds by the type strings
 * "common", "TRAIN" and "MARKET". Each put removes existing records with the same key and type
 * before adding a fresh one, so a key appears once per type and moves to the newest position. The
 * history getters return one type's keys in reversed query order. The clear methods delete every
 * record of one type and leave the others.
 */
package com.jalbero.library_base.box;

import com.jalbero.library_base.model.box.SearchRecord;
import com.jalbero.library_base.model.box.SearchRecord_;
import com.jalbero.library_base.utils.LogUtils;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchRecordBox {
    private static SearchRecordBox instance;
    private Box<SearchRecord> searchRecordBox;

    /**
     * Takes the box from ObjectManager, so the store must be open before the first getInstance
     * call.
     */
    private SearchRecordBox() {
        if (searchRecordBox == null)
            searchRecordBox = ObjectManager.getInstance().getSearchRecordBox();
    }

    /**
     * The check and the creation run under the class lock, so only one instance is made.
     */
    public static SearchRecordBox getInstance() {
        synchronized (SearchRecordBox.class) {
            if (instance == null) {
                synchronized (SearchRecordBox.class) {
                    instance = new SearchRecordBox();
                }
            }
        }
        return instance;
    }

    public boolean putCommonSearchRecord(String searchKey) {
        // The type strings are matched exactly as written; records of other types with the same
        // key are left alone.
        List<SearchRecord> list = searchRecordBox.query().equal(SearchRecord_.searchKey, searchKey).equal(SearchRecord_.type, "common").build().find();
        LogUtils.d("search", "put search " + searchKey + " " + (list == null ? 0 : list.size()));
        if (list != null && list.size() > 0) {
            // Dropping the old copies first keeps one record per key and type; the new put then
            // gets a fresh id, which places it last.
            searchRecordBox.remove(list);
        }
        long put = searchRecordBox.put(new SearchRecord(searchKey, "common"));
        // This debug count covers the key across all types, not only "common".
        LogUtils.d("search", "put search " + searchKey + " end: " + searchRecordBox.query().equal(SearchRecord_.searchKey, searchKey).build().find().size());
        // put returns the assigned id, so a positive value means the record was written.
        return put > 0;
    }

    public List<String> getAllCommonSearchHistory() {
        List<SearchRecord> list = searchRecordBox.query().equal(SearchRecord_.type, "common").build().find();
        List<String> strings = new ArrayList<>();
        for (SearchRecord searchRecord : list) {
            strings.add(searchRecord.getSearchKey());
        }
        // Reverses the query's order so that, with records in id order, the newest search comes
        // first. For example, putting a, b, then a again stores b, a and returns [a, b].
        Collections.reverse(strings);
        return strings;
    }

    public void clearAllCommonList() {
        searchRecordBox.remove(searchRecordBox.query().equal(SearchRecord_.type, "common").build().find());
    }

    /**
     * Same remove-then-put as the common variant, for type "TRAIN" and without the closing count
     * log.
     */
    public boolean putTrainSearchRecord(String searchKey) {
        List<SearchRecord> list = searchRecordBox.query().equal(SearchRecord_.searchKey, searchKey).equal(SearchRecord_.type, "TRAIN").build().find();
        LogUtils.d("search", "put search " + searchKey + " " + (list == null ? 0 : list.size()));
        if (list != null && list.size() > 0) {
            searchRecordBox.remove(list);
        }
        long put = searchRecordBox.put(new SearchRecord(searchKey, "TRAIN"));
        return put > 0;
    }

    /**
     * Same remove-then-put as the common variant, for type "MARKET".
     */
    public boolean putMarketSearchRecord(String searchKey) {
        List<SearchRecord> list = searchRecordBox.query().equal(SearchRecord_.searchKey, searchKey).equal(SearchRecord_.type, "MARKET").build().find();
        LogUtils.d("search", "put search " + searchKey + " " + (list == null ? 0 : list.size()));
        if (list != null && list.size() > 0) {
            searchRecordBox.remove(list);
        }
        long put = searchRecordBox.put(new SearchRecord(searchKey, "MARKET"));
        return put > 0;
    }


    public List<String> getAllTrainSearchHistory() {
        List<SearchRecord> list = searchRecordBox.query().equal(SearchRecord_.type, "TRAIN").build().find();
        List<String> strings = new ArrayList<>();
        for (SearchRecord searchRecord : list) {
            strings.add(searchRecord.getSearchKey());
        }
        Collections.reverse(strings);
        return strings;
    }

    public List<String> getAllMarketSearchHistory() {
        List<SearchRecord> list = searchRecordBox.query().equal(SearchRecord_.type, "MARKET").build().find();
        List<String> strings = new ArrayList<>();
        for (SearchRecord searchRecord : list) {
            strings.add(searchRecord.getSearchKey());
        }
        Collections.reverse(strings);
        return strings;
    }

    /**
     * Removes only TRAIN records; an empty query result removes nothing.
     */
    public void clearAllTrainList() {
        searchRecordBox.remove(searchRecordBox.query().equal(SearchRecord_.type, "TRAIN").build().find());
    }

    public void clearAllMarketList() {
        searchRecordBox.remove(searchRecordBox.query().equal(SearchRecord_.type, "MARKET").build().find());
    }
}

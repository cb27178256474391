/*
 * ObjectBox entity that keeps one practice question on the device: a long key plus thirty-two
 * String fields, the last of them the options as JSON text. Objects are built once through the
 * full constructor and read through the getters. There are no setters, so changing a stored
 * question means building a new object with the same id and putting it again, which replaces the
 * old row.
 */
package com.jalbero.library_base.model.box;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A practice question kept for its course, under the question's id. Same fields as
 * Practice.DataBean.QuestionBean; the options list is kept as its Gson JSON (optionsGson).
 */
@Entity
public class CoursePracticeBean {

    /**
     * assignable = true tells ObjectBox to use the id set in the constructor rather than assign
     * its own. The question id is therefore the key, and a second put of the same question
     * overwrites the first row instead of adding a copy.
     */
    @Id(assignable = true)
    long id;
    String merchant_id;
    String manager_id;
    String audio;
    String media;
    String media_type;
    String cover;
    String question;
    String answer;
    String cate_id;
    String course_id;
    String grade;
    String vol;
    String units;
    String lesson;
    String description;
    String author;
    String bookname;
    String sentence;
    String view;
    String sort;
    String status;
    String type;
    String way_type;
    String abli;
    String quality;
    String created_at;
    String updated_at;
    String bg_type;
    String bgg_type;
    String is_jump;
    String backend_member_id;
    /**
     * This is one JSON string because the entity stores only flat fields. Whoever reads it must
     * decode it back into the options list with Gson.
     */
    String optionsGson;

    /**
     * No-argument constructor kept for ObjectBox, which can create an empty object and then fill
     * its fields when it reads rows from the box.
     */
    public CoursePracticeBean() {
    }

    /**
     * Arguments follow the order the fields are declared in. Every argument except id is a String,
     * so two swapped arguments still compile and quietly store values in the wrong columns, for
     * example passing course_id where cate_id goes.
     */
    public CoursePracticeBean(long id, String merchant_id, String manager_id, String audio, String media,
                              String media_type, String cover, String question, String answer, String cate_id,
                              String course_id, String grade, String vol, String units, String lesson,
                              String description, String author, String bookname, String sentence,
                              String view, String sort, String status, String type, String way_type,
                              String abli, String quality, String created_at, String updated_at,
                              String bg_type, String bgg_type, String is_jump, String backend_member_id,
                              String optionsGson) {
        this.id = id;
        this.merchant_id = merchant_id;
        this.manager_id = manager_id;
        this.audio = audio;
        this.media = media;
        this.media_type = media_type;
        this.cover = cover;
        this.question = question;
        this.answer = answer;
        this.cate_id = cate_id;
        this.course_id = course_id;
        this.grade = grade;
        this.vol = vol;
        this.units = units;
        this.lesson = lesson;
        this.description = description;
        this.author = author;
        this.bookname = bookname;
        this.sentence = sentence;
        this.view = view;
        this.sort = sort;
        this.status = status;
        this.type = type;
        this.way_type = way_type;
        this.abli = abli;
        this.quality = quality;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.bg_type = bg_type;
        this.bgg_type = bgg_type;
        this.is_jump = is_jump;
        this.backend_member_id = backend_member_id;
        this.optionsGson = optionsGson;
    }

    /**
     * Same value as the first constructor argument: the question id used as the row key.
     */
    public long getId() {
        return id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getManager_id() {
        return manager_id;
    }

    public String getAudio() {
        return audio;
    }

    public String getMedia() {
        return media;
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getCover() {
        return cover;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getGrade() {
        return grade;
    }

    public String getVol() {
        return vol;
    }

    public String getUnits() {
        return units;
    }

    public String getLesson() {
        return lesson;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthor() {
        return author;
    }

    public String getBookname() {
        return bookname;
    }

    public String getSentence() {
        return sentence;
    }

    public String getView() {
        return view;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getWay_type() {
        return way_type;
    }

    public String getAbli() {
        return abli;
    }

    public String getQuality() {
        return quality;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getBg_type() {
        return bg_type;
    }

    public String getBgg_type() {
        return bgg_type;
    }

    public String getIs_jump() {
        return is_jump;
    }

    public String getBackend_member_id() {
        return backend_member_id;
    }

    /**
     * Returns the stored JSON text as it is; nothing is parsed here.
     */
    public String getOptionsGson() {
        return optionsGson;
    }
}

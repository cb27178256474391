/*
 * Process-wide holder of the currently chosen book entry, created lazily and without
 * synchronization on the first getManager call; setTopContentView in BaseJsbChildActivity reads
 * the book.
 */
package com.jalbero.library_base.base;

import com.jalbero.library_base.model.TeacherBook;

public class BaseJsbChildDateManager {

    private static BaseJsbChildDateManager manager;
    private TeacherBook.Date.ChildBeanX book;
    private BaseJsbChildDateManager(){

    }

    public static BaseJsbChildDateManager getManager(){
        if (manager==null){
            manager=new BaseJsbChildDateManager();

        }
        return manager;
    }

    public TeacherBook.Date.ChildBeanX getBook() {
        return book;
    }

    public void setBook(TeacherBook.Date.ChildBeanX book) {
        this.book = book;
    }
}

package com.jalbero.module_teacher;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;

/**
 * /teacher/essay is the essay page of module_jsb (/jsb/jjzwDetail): it reads the same extras
 * (title, bookid, childid) and loads a lesson's essays by bookid. ARouter asks this service for
 * every path it builds.
 */
@Route(path = "/teacher/pathReplace")
public class TeacherPathReplaceService implements PathReplaceService {

    @Override
    public String forString(String path) {
        return "/teacher/essay".equals(path) ? "/jsb/jjzwDetail" : path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }

    @Override
    public void init(Context context) {
    }
}

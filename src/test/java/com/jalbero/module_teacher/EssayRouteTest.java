package com.jalbero.module_teacher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalbero.host.Host;
import com.jalbero.module_jsb.jjzw.JsbJJZWDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EssayRouteTest {

    @Test
    public void theEssayRouteOpensALessonsEssayGuides() {
        Host.startMain();
        // as a banner's essay link and the lesson page's essay tile open it
        ARouter.getInstance().build("/teacher/essay").withString("title", "猜猜他是谁").withString("bookid", "3114").navigation();
        JsbJJZWDetailActivity essay = TeacherPages.next(JsbJJZWDetailActivity.class);
        assertEquals("3114", essay.getIntent().getStringExtra("bookid"));
        Host.idleUntil(() -> TeacherPages.find(essay, "猜猜他是谁") != null);
    }
}

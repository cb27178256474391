/*
 * Keeps the current level-challenge selection in static volatile fields shared across the app:
 * book code, grade, term, unit, group, start time and request keys. A mode setter picks the book
 * code and the request keys. Changing the grade or term rewinds the unit to "1", and nextDanyuan
 * advances it up to 8. getWord and getLocalRank branch on the book code to count correct answers
 * and turn their ratio into a rank label.
 */
package com.jalbero.library_base.config;

import android.text.TextUtils;

import com.jalbero.library_base.box.LiteracyWrongBox;
import com.jalbero.library_base.box.PolyWrongBox;
import com.jalbero.library_base.model.User;

/**
 * @功能描述 闯关配置数据
 */
public class BreakingThroughConfig {

    private static volatile String shuji;

    private static volatile String nianji;

    private static volatile String xueqi;

    private static volatile String danyuan;

    private static volatile String zhu;

    private static volatile long startBreakingTime;

    public static final int MAX_GRADE = 6;

    /**
     * @功能描述 列表请求地址 保存成绩请求地址
     */
    public static volatile String REQUEST_LiST_DATE;
    public static volatile String REQUEST_SAVE_SCORE;

    /**
     * Mode setters must run before getWord or getLocalRank, since those branch on shuji; each also
     * fixes which keys getREQUEST_LiST_DATE and getRequestSaveScore return.
     */
    public static void setZiciBreaking() {
        BreakingThroughConfig.shuji = "shizi";
        BreakingThroughConfig.setREQUEST_LiST_DATE("request_literacy_breaking");
        BreakingThroughConfig.setRequestSaveScore("request_save_breaking");
    }

    public static void setChengyuBreaking() {
        BreakingThroughConfig.shuji = "CYSZ";
        BreakingThroughConfig.setREQUEST_LiST_DATE("request_chengyu_breaking");
        BreakingThroughConfig.setRequestSaveScore("request_save_chengyu");
    }

    public static void setPolyBreaking() {
        BreakingThroughConfig.shuji = "poly";
        BreakingThroughConfig.setREQUEST_LiST_DATE("REQUEST_POLY_BREAKING_LIST");
        BreakingThroughConfig.setRequestSaveScore("REQUEST_SAVE_POLY_BREAKING");
    }

    public static String getREQUEST_LiST_DATE() {
        return REQUEST_LiST_DATE;
    }

    public static void setREQUEST_LiST_DATE(String REQUEST_DATE) {
        BreakingThroughConfig.REQUEST_LiST_DATE = REQUEST_DATE;
    }

    public static String getRequestSaveScore() {
        return REQUEST_SAVE_SCORE;
    }

    public static void setRequestSaveScore(String requestSaveScore) {
        REQUEST_SAVE_SCORE = requestSaveScore;
    }

    public static long getStartBreakingTime() {
        return startBreakingTime;
    }

    public static void setStartBreakingTime(long startBreakingTime) {
        BreakingThroughConfig.startBreakingTime = startBreakingTime;
    }

    public static String getShuji() {
        return shuji;
    }

    public static void setShuji(String shuji) {
        BreakingThroughConfig.shuji = shuji;
    }

    public static String getNianji() {
        return nianji;
    }

    /**
     * Changing the grade restarts at unit "1", so setNianji or setXueqi must come before any
     * setDanyuan call that is meant to stick.
     */
    public static void setNianji(String nianji) {
        BreakingThroughConfig.nianji = nianji;
        setDanyuan("1");
    }

    public static String getXueqi() {
        return xueqi;
    }

    public static void setXueqi(String xueqi) {
        BreakingThroughConfig.xueqi = xueqi;
        setDanyuan("1");
    }

    public static String getDanyuan() {
        // A null or empty unit is replaced by "1" and stored, so this getter returns "1" instead
        // of null or empty.
        if (TextUtils.isEmpty(danyuan)) {
            danyuan = "1";
        }
        return danyuan;
    }

    /**
     * @return true 下一单元存在
     * false 不存在
     */
    public static boolean nextDanyuan() {
        // Parses the current unit. Unit 8 is the last, so it returns false and leaves the unit
        // unchanged; otherwise "3" becomes "4" and it returns true. A non-numeric unit makes
        // Integer.valueOf throw NumberFormatException.
        int danyuanInt = Integer.valueOf(BreakingThroughConfig.getDanyuan());
        if (danyuanInt == 8)
            return false;
        BreakingThroughConfig.setDanyuan(danyuanInt + 1 + "");
        return true;
    }

    public static void setDanyuan(String danyuan) {
        BreakingThroughConfig.danyuan = danyuan;
    }

    public static String getZhu() {
        return zhu;
    }


    public static void setZhu(String zhu) {
        BreakingThroughConfig.zhu = zhu;
    }

    /**
     * @return 本地评级
     */
    public static String getLocalRank() {
        float rank;
        if ("poly".equalsIgnoreCase(shuji)) {
            PolyWrongBox.getInstance().getRightListSize();
            rank
                    = PolyWrongBox.getInstance().getRightListSize() / PolyWrongBox.getInstance().getAllSize();
        } else {
            int liteSize = User.getInstance().getLiteracyBreaking().getData().getQuestion().size();
            rank = (float) BreakingThroughConfig.getWord() / liteSize;
        }
        // Ratio bands are below 0.4, below 0.7, below 1.0, then 1.0 or more. For example, 7 of 10
        // correct gives 0.7 and the third label. With zero questions, 0/0 is NaN, every comparison
        // fails and the last label is returned.
        if (rank < 0.4) {
            return "小白";
        } else if (rank < 0.7) {
            return "能手";
        } else if (rank < 1.0F) {
            return "高手";
        } else {
            return "学霸";
        }
    }

    /**
     * @return 字词 正确个数
     */
    public static int getWord() {
        if ("poly".equalsIgnoreCase(shuji)) {
            return PolyWrongBox.getInstance().getRightListSize();
        } else {
            int liteSize = User.getInstance().getLiteracyBreaking().getData().getQuestion().size();
            // The correct count is the total number of questions minus the entries in
            // LiteracyWrongBox; for example, 10 questions with 3 wrong gives 7.
            return liteSize - LiteracyWrongBox.getInstance().getAll().size();
        }
    }
}

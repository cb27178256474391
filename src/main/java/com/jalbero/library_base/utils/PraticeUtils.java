/*
 * Converts between option letters A–D and their 1-based numbers 1–4.
 */
package com.jalbero.library_base.utils;

public class PraticeUtils {
    /**
     * 获取回答问题
     */
    public static int getOptionInt(String option) {
        // Any other letter, lower case included, maps to 0; a null option makes the string switch
        // throw NullPointerException.
        int answer = 0;
        switch (option) {
            case "A":
                answer = 1;
                break;
            case "B":
                answer = 2;
                break;
            case "C":
                answer = 3;
                break;
            case "D":
                answer = 4;
                break;
        }
        return answer;
    }

    /**
     * 根据位置获取选项
     */
    public static String getAnswerByIndex(int answerIndex) {
        // Indexes outside 1–4 give an empty string, the counterpart of 0 above.
        StringBuilder builder = new StringBuilder();
        if (answerIndex == 1) {
            builder.append("A");
        }
        if (answerIndex == 2) {
            builder.append("B");
        }
        if (answerIndex == 3) {
            builder.append("C");
        }
        if (answerIndex == 4) {
            builder.append("D");
        }
        return builder.toString();
    }
}

/*
 * Turns an integer into Chinese numerals by walking its decimal digits from most to least
 * significant, appending each digit with its place unit.
 */
package com.jalbero.library_res.wight;

public class NumberUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * Chinese numeral for 0..9999: 10 is "十", 15 "十五", 21 "二十一", 105 "一百零五".
     */
    public static String getCNNum(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        String digits = String.valueOf(number);
        StringBuilder builder = new StringBuilder();
        boolean pendingZero = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (digit == 0) {
                // Zeros are folded into one pending flag that is written only if something is
                // already written and a non-zero digit follows. So 1001 gives 一千零一, and 1000 gives
                // 一千.
                pendingZero = builder.length() > 0;
                continue;
            }
            if (pendingZero) {
                builder.append(DIGITS[0]);
                pendingZero = false;
            }
            // A one in the tens place is dropped only when nothing has been written yet, so 15
            // reads 十五 while 115 keeps it as 一百一十五.
            if (!(digit == 1 && unit == 1 && builder.length() == 0)) {
                builder.append(DIGITS[digit]);
            }
            builder.append(UNITS[unit]);
        }
        return builder.toString();
    }
}

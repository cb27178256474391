/*
 * Static helpers that turn raw values into display text: grade names from the current user and
 * string-array resources, second counts, timestamps and dates, prices, file sizes and status
 * codes, plus span styling, HTML extraction and clipboard copy. Span building is two-step:
 * getColorSpanInfo or getSizeSpanInfo fills a SpanInfo, then getSpannableString applies it, as
 * setKeyWord does. The clock formatters all pad through appendTimeValue, and getTimeChaZhi parses
 * the text that getDateNow produces. No mutable state is shared; the static fields are a compiled
 * pattern and a numeral table that are only read.
 */
package com.jalbero.library_base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.jalbero.library_base.model.LiteracyBreaking;
import com.jalbero.library_base.model.User;
import com.jalbero.library_base.release.LxyApplication;
import com.jalbero.library_res.R;
import com.jalbero.library_res.wight.NumberUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Turns the user's grade string into a zero-based value, e.g. "3" gives 2; a missing,
     * non-numeric or below-one grade gives 0.
     */
    public static int getUserGradeValue() {
        if (User.getInstance().getNianji() == null) {
            return 0;
        }
        int ret = 0;
        try {
            ret = Integer.valueOf(User.getInstance().getNianji()) - 1;

        } catch (Exception e) {

        }
        return ret < 0 ? 0 : ret;
    }

    /**
     * Builds "第" + unit in Chinese numerals + "单元第" + zhu + "组"; e.g. danyuan "2" and zhu 3 give
     * 第, getCNNum(2), 单元第3组.
     */
    public static String getBreakingSubTitle() {
        LiteracyBreaking literacyBreaking = User.getInstance().getLiteracyBreaking();
        if (literacyBreaking == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("第");
        // isEmpty also treats "0" as empty, so unit "0" skips the whole unit part and leaves just
        // "第<zhu>组".
        if (!StringUtils.isEmpty(literacyBreaking.getData().getDanyuan())) {
            sb.append(NumberUtils.getCNNum(Integer.valueOf(literacyBreaking.getData().getDanyuan() == null ? "0" : literacyBreaking.getData().getDanyuan())));
            sb.append("单元第");
        }
        sb.append(literacyBreaking.getData().getZhu()).append("组");

        return sb.toString();
    }

    /**
     * 根据年级名称获取年级选择的条目（下标加一），
     * 没有找到时返回 0
     *
     * @param gradeName
     * @return
     */
    public static int getGradeSelect(Context context, String gradeName) {
        // Result is one-based so that 0 can mean not found; a null gradeName also gives 0, because
        // equals(null) is false.
        String[] gradels = context.getResources().getStringArray(R.array.gradle);

        for (int i = 0; i < gradels.length; i++) {
            if (gradels[i].equals(gradeName)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * 根据年级name来获取 年级下标
     *
     * @return
     */
    public static int getNianjiIndex(String nianjiname) {

        // Unlike getGradeSelect this is zero-based and case-insensitive, so not found and the
        // first entry both return 0; a null name throws.
        String[] grades = LxyApplication.application.getResources().getStringArray(com.jalbero.library_base.R.array.nianji);
        for (int i = 0; i < grades.length; i++) {
            if (nianjiname.equalsIgnoreCase(grades[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * "0" counts as empty too, which callers rely on for numeric fields sent as "0".
     */
    public static boolean isEmpty(String value) {
        return value == null || "".equals(value) || "0".equals(value);
    }

    /**
     * Holds the arguments for one SpannableString.setSpan call: start is inclusive, end exclusive,
     * plus the style and span flags.
     */
    public static class SpanInfo {
        private int startIndex;
        private int endIndex;

        private CharacterStyle style;
        private int flags;

        public int getStartIndex() {
            return startIndex;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        public int getEndIndex() {
            return endIndex;
        }

        public void setEndIndex(int endIndex) {
            this.endIndex = endIndex;
        }

        public CharacterStyle getStyle() {
            return style;
        }

        public void setStyle(CharacterStyle style) {
            this.style = style;
        }

        public int getFlags() {
            return flags;
        }

        public void setFlags(int flags) {
            this.flags = flags;
        }
    }

    /**
     * 根据时长，返回xx:xx:xx 的时长
     *
     * @param duration 时长
     * @return
     */
    public static String getTimeLongByDuration(int duration) {
        LogUtils.v("total", "time:" + duration);
        StringBuilder sb = new StringBuilder();
        // Example: 3725 gives hour 1, then remainder 125 gives minute 2 and 5 seconds, so
        // "01:02:05"; under an hour the hour part is dropped, e.g. 125 gives "02:05".
        int hour = duration / 3600;
        duration = duration % 3600;
        int minute = duration / 60;
        duration = duration % 60;

        if (hour > 0) {
            sb.append(appendTimeValue(hour));
            sb.append(":");
        }
        sb.append(appendTimeValue(minute)).append(":").append(appendTimeValue(duration));
        return sb.toString();
    }

    /**
     * 根据第几年级 返回年级
     *
     * @param nianji
     * @return
     */
    public static String getGradeStringByNianji(String nianji) {
        // Splits into single characters: S marks 上, X marks 下 (case-insensitive), any other
        // non-empty character must be a digit and picks the one-based gradle entry, e.g. "3s"
        // gives entry 2 followed by 上; a non-digit character throws NumberFormatException.
        String[] strings = nianji.split("");
        String gradeValue = new String();
        String x = new String();
        for (String find : strings) {
            if ("S".equalsIgnoreCase(find)) {
                x = "上";
            } else if ("x".equalsIgnoreCase(find)) {
                x = "下";
            } else if (!TextUtils.isEmpty(find)) {
                int nianjiIndex = Integer.parseInt(find);
                gradeValue = ApplicationUtils.getApplication().getResources().getStringArray(R.array.gradle)[nianjiIndex - 1];

            }
        }
        return gradeValue + x;
    }

    /**
     * 根据下标获取类型的字符串
     *
     * @param type
     * @return
     */
    public static String getSortByAnswerIndex(int type) {
        // The type is used directly as a zero-based array index, so a value outside the array
        // throws.
        String[] sortArray = ApplicationUtils.getApplication().getResources().getStringArray(com.jalbero.library_base.R.array.breaking_sorts);
        return sortArray[type];
    }

    /**
     * 根据类型字符串返回类型下标，没有找到时返回 -1
     *
     * @param type
     * @return
     */
    public static int getSortByBiaozhun(String type) {
        // Reverse of getSortByAnswerIndex, matched case-insensitively.
        String[] sortArray = ApplicationUtils.getApplication().getResources().getStringArray(com.jalbero.library_base.R.array.breaking_sorts);
        for (int i = 0; i < sortArray.length; i++) {
            if (type.equalsIgnoreCase(sortArray[i])) {
                return i;
            }
        }

        return -1;
    }


    /**
     * Drops the trailing S/X term marker and looks the number up in nums, e.g. "3x" gives 三年级;
     * only 0 to 9 are in the table.
     */
    public static String getGrade(String type) {

        StringBuilder sb = new StringBuilder();
        String gradeValue = new String();
        String x = new String();
        int nianjiIndex = 0;
        // The last character is the one cut off, so the marker must sit at the end of the string.
        if (type.contains("s") || type.contains("S")) {
            nianjiIndex = Integer.parseInt(type.substring(0, type.length() - 1));
        } else if (type.contains("X") || type.contains("x")) {
            nianjiIndex = Integer.parseInt(type.substring(0, type.length() - 1));
        } else {
            nianjiIndex = Integer.parseInt(type);
        }
        sb.append(nums[nianjiIndex]);
        sb.append("年级");
        return sb.toString();
    }

    /**
     * Index equals the digit, so nums[3] is 三.
     */
    private static String[] nums = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * Compares only the date part of a "yyyy-MM-dd ..." value, field by field, against today. The
     * calendar day before today gives 昨天, and any parse failure gives 更早.
     */
    public static String getTimeChaZhi(String value) {
        try {
            // Depends on getDateNow's "yyyy-MM-dd HH:mm:ss" layout: the date part is the text
            // before the first space.
            String nowResult = StringUtils.getDateNow();
            String[] nowStrings = nowResult.split(" ");
            nowStrings = nowStrings[0].split("-");
            int nowYear = Integer.parseInt(nowStrings[0]);
            int nowMonth = Integer.parseInt(nowStrings[1]);
            int nowDate = Integer.parseInt(nowStrings[2]);
            String[] strings = value.split(" ");
            String result = strings[0];
            strings = result.split("-");
            int year = Integer.parseInt(strings[0]);
            int month = Integer.parseInt(strings[1]);
            int date = Integer.parseInt(strings[2]);

            LogUtils.e("chazhi", "cur: " + nowYear + "," + nowMonth + "," + nowDate + " date:" + year + "," + month + "," + date);
            Calendar yesterday = Calendar.getInstance();
            // Calendar months are zero-based, hence the -1 here and the +1 in the comparison
            // below.
            yesterday.set(nowYear, nowMonth - 1, nowDate);
            // add rolls across month and year ends, so on the first of a month yesterday becomes
            // the last day of the previous month.
            yesterday.add(Calendar.DAY_OF_MONTH, -1);
            if (year == yesterday.get(Calendar.YEAR) && month == yesterday.get(Calendar.MONTH) + 1
                    && date == yesterday.get(Calendar.DAY_OF_MONTH)) {
                return "昨天";
            }
            // Each field is compared on its own, so a value counts as 今天 only when its year, month
            // and day are all at least today's.
            if (year >= nowYear && month >= nowMonth && date >= nowDate - 1) {
                if (date == nowDate - 1) {
                    return "昨天";
                }
                return "今天";
            }
            return "更早";
        } catch (Exception e) {
            LogUtils.e("chazhi", "exception: " + e.getMessage());
            return "更早";
        }
    }

    /**
     * 价格为 0 时返回免费，否则返回去掉末尾 0 的价格
     *
     * @param price 价格
     * @return
     */
    public static String getPriceString(String price) {
        // Zero in any form, e.g. "0.00", gives 免费; otherwise "12.50" gives "12.5" and "100" stays
        // "100" because toPlainString avoids "1E+2". Non-numeric text throws
        // NumberFormatException.
        if (Double.parseDouble(price) == 0) {
            return "免费";
        }
        return new BigDecimal(price).stripTrailingZeros().toPlainString();
    }

    /**
     * 设置关键字高亮
     *
     * @param string
     * @param keyword
     * @return
     */
    public static SpannableString setKeyWord(String string, String keyword) {
        // Only the first occurrence of the keyword is coloured, with the score colour resource.
        if (TextUtils.isEmpty(keyword)) {
            return new SpannableString(string);
        }
        if (string.contains(keyword)) {
            SpannableString span = StringUtils.getSpannableString(
                    string,
                    StringUtils.getColorSpanInfo(
                            com.jalbero.library_base.R.color.score,
                            string.indexOf(keyword), string.indexOf(keyword) + keyword.length()
                    )
            );
            return span;
        } else {
            return new SpannableString(string);
        }
    }

    /**
     * 把 yyyy-MM-dd 转成 xx月xx日
     *
     * @param ymd
     * @return
     */
    public static String getRiqiByYMD(String ymd) {
        // Month and day keep their leading zeros, e.g. "2020-03-05" gives "03月05日". If the string
        // has no '-', nothing is appended and "" comes back; with only one '-', just "<month>月"
        // comes back.
        if (TextUtils.isEmpty(ymd)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try {
            String[] strings = ymd.split("-");
            sb.append(strings[1]);
            sb.append("月");
            sb.append(strings[2]);
            sb.append("日");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Spans are applied in the given order; with none, the result is plain text.
     */
    public static SpannableString getSpannableString(String value, SpanInfo... spanInfos) {
        SpannableString spannableString = new SpannableString(value);
        for (SpanInfo info : spanInfos) {
            spannableString.setSpan(info.getStyle(), info.getStartIndex(), info.getEndIndex(), info.getFlags());
        }
        return spannableString;

    }

    /**
     * 创建一个颜色字段
     *
     * @param color      颜色 R.color....
     * @param startIndex 开始
     * @param endIndex   结束
     * @return
     */
    public static SpanInfo getColorSpanInfo(int color, int startIndex, int endIndex) {
        // getColor resolves the resource id to a colour value here, so the SpanInfo carries a
        // ready ForegroundColorSpan.
        SpanInfo spanInfo = new SpanInfo();
        spanInfo.setStartIndex(startIndex);
        spanInfo.setEndIndex(endIndex);
        spanInfo.setStyle(new ForegroundColorSpan(ApplicationUtils.getApplication().getResources().getColor(color)));
        // INCLUSIVE_EXCLUSIVE: text inserted at the start of the range takes the style, text at
        // the end does not.
        spanInfo.setFlags(Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanInfo;
    }

    /**
     * colorId is passed straight to TextPaint.setColor, so callers pass a resolved colour value,
     * not a resource id.
     */
    public static class MyClickAbleSpan extends ClickableSpan {
        private int colorId;

        public MyClickAbleSpan(int colorId) {
            this.colorId = colorId;
        }

        @Override
        public void onClick(View widget) {
            LogUtils.e("click", "on click " + colorId);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(colorId);
            ds.setUnderlineText(false);
            // No underline and no shadow, so the link looks like plain coloured text.
            ds.clearShadowLayer();
        }
    }

    /**
     * The listener runs after the span's own logging in onClick and must be non-null. A
     * ClickableSpan only gets clicks when the TextView has a movement method such as
     * LinkMovementMethod.
     */
    public static void setClickAbleSpan(SpannableString span, int color, int startIndex, int endIndex, View.OnClickListener
            onClickListener) {
        span.setSpan(new MyClickAbleSpan(color) {
            @Override
            public void onClick(View widget) {
                LogUtils.e("click", "on MyClickAbleSpan ");
                super.onClick(widget);
                onClickListener.onClick(widget);
            }
        }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

    }

    /**
     * 创建一个字号字段
     *
     * @param size       字号
     * @param startIndex 开始
     * @param endIndex   结束
     * @return
     */
    public static SpanInfo getSizeSpanInfo(int size, int startIndex, int endIndex) {
        SpanInfo spanInfo = new SpanInfo();
        spanInfo.setStartIndex(startIndex);
        spanInfo.setEndIndex(endIndex);
        // The one-argument AbsoluteSizeSpan constructor takes the size in pixels.
        spanInfo.setStyle(new AbsoluteSizeSpan(size));
        spanInfo.setFlags(Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanInfo;
    }

    /**
     * 根据秒数，返回xx:xx:xx 的时长
     *
     * @param time 秒数
     * @return
     */
    public static String getTimeByLong(long time) {
        // Always shows hours, e.g. 65 gives "00:01:05"; hours of 100 or more give more than two
        // digits.
        int hour = (int) (time / 3600);
        time = time % 3600;
        int minute = (int) (time / 60);
        time = time % 60;

        return appendTimeValue(hour) + ":" + appendTimeValue(minute) + ":" + appendTimeValue((int) time);
    }

    /**
     * 根据秒数，返回xx:xx:xx 的时长，不足一小时时省略小时
     *
     * @param time 秒数
     * @return
     */
    public static String getTimeByMiao(long time) {
        // Same output as getTimeLongByDuration but takes a long.
        StringBuilder sb = new StringBuilder();
        int hour = (int) (time / 3600);
        time = time % 3600;
        int minute = (int) (time / 60);
        time = time % 60;
        if (hour > 0) {
            sb.append(appendTimeValue(hour));
            sb.append(":");
        }
        sb.append(appendTimeValue(minute)).append(":").append(appendTimeValue((int) time));
        return sb.toString();
    }


    /**
     * Pads single digits only, e.g. 7 gives "07" and 12 gives "12".
     */
    public static String appendTimeValue(int time) {
        if (time < 10) {
            return "0" + time;
        }
        return String.valueOf(time);
    }

    /**
     * 获取系统当前时间
     *
     * @return
     */
    public static String getDateNow() {
        Date d = new Date();
        // Uses the default time zone; getTimeChaZhi splits this exact layout on ' ' and '-'.
        String current = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
        return current;
    }

    /**
     * 判断这个价格是否为免费
     *
     * @param price 价格
     * @return
     */
    public static boolean isFree(String price) {
        // Parses as double, so "0", "0.0" and "0.00" are all free; null or non-numeric text
        // throws.
        return Double.valueOf(price) == 0;
    }

    /**
     * 复制内容到剪切板
     *
     * @param value
     */
    public static void inputClipManager(String value) {
        ClipboardManager cm = (ClipboardManager) ApplicationUtils.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds plain text under a fixed label.
        ClipData mClipData = ClipData.newPlainText("Label", value);
        cm.setPrimaryClip(mClipData);
    }

    /**
     * Group 1 is the optional opening quote, group 2 the src value and group 3 its extension, so
     * only src values ending in one of the listed image extensions match, in any letter case. The
     * value class allows spaces, so an unquoted src can run on into the following attributes.
     */
    static Pattern imgPattern = Pattern.compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic)\\b)[^>]*>", Pattern.CASE_INSENSITIVE);

    /**
     * Returns sources in document order; null or empty HTML gives an empty list.
     */
    public static List<String> getImageSrc(String htmlContent) {
        if (TextUtils.isEmpty(htmlContent)) {
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<String>();
        Matcher matcher = imgPattern.matcher(htmlContent);
        while (matcher.find()) {
            String group = matcher.group(1);
            String img = null;
            if (group == null || group.trim().length() == 0) {
                // 没有引号时取到第一个空白为止
                img = matcher.group(2).split("\\s+")[0];
            } else {
                img = matcher.group(2);
            }
            LogUtils.e("img", "get image " + img);
            list.add(img);
        }
        return list;
    }

    /**
     * Collects every value of one attribute from all opening tags with the given name, in the
     * order found.
     */
    public final static List<String> listTagPropertyValue(String html, String tag, String property) {
        ArrayList<String> list = new ArrayList<String>();
        List<String> tagStrs = RegexUtils.getMatchList(html, "<" + tag + "[^>]*>", true);

        for (String tagStr : tagStrs) {
            // Removing "/>" or ">" and adding a trailing space lets the unquoted pattern, which
            // needs whitespace after the value, match the last attribute too.
            if (tagStr.endsWith("/>")) {
                tagStr = tagStr.substring(0, tagStr.length() - 2) + " ";
            } else if (tagStr.endsWith(">")) {
                tagStr = tagStr.substring(0, tagStr.length() - 1) + " ";
            }
            // Cuts off "<tag" and puts a space in its place, so attributes start after whitespace
            // as in the source.
            tagStr = " " + tagStr.substring(tag.length() + 1);
            String regex1 = "^" + property + "='[^']*'";
            String regex2 = "^" + property + "=\"[^\"]*\"";
            String regex3 = "^" + property + "=[^\\s]*\\s";
            // Scans position by position; each pattern is anchored with ^, so it only matches an
            // attribute that starts exactly at index. The index <= tlen bound lets substring reach
            // the empty tail, where nothing matches.
            for (int index = 0, tlen = tagStr.length(); index <= tlen; ) {
                String str = tagStr.substring(index);
                String regex = "^[\\w]+='[^']*'";
                String match;
                if ((match = RegexUtils.getFirstMatch(str, regex1, true)) != null) {
                    index += match.length();
                    // Removing "property=" and then the opening quote leaves the value plus its
                    // closing quote, which the next line drops; e.g. src="a.mp4" gives a.mp4.
                    match = match.trim().substring(property.length() + 1);
                    match = match.substring(1);
                    list.add(match.substring(0, match.length() - 1));
                } else if ((match = RegexUtils.getFirstMatch(str, regex2, true)) != null) {
                    index += match.length();
                    match = match.trim().substring(property.length() + 1);
                    match = match.substring(1);
                    list.add(match.substring(0, match.length() - 1));
                } else if ((match = RegexUtils.getFirstMatch(str, regex3, true)) != null) {
                    index += match.length();
                    // The unquoted value keeps everything up to the first whitespace, e.g.
                    // src=a.mp4 gives a.mp4.
                    match = match.trim().substring(property.length() + 1);
                    list.add(match);
                } else if ((match = RegexUtils.getFirstMatch(str, regex, true)) != null) {
                    // Skips over any other single-quoted attribute whole, so its contents are not
                    // scanned for the property.
                    index += match.length();
                } else {
                    index++;
                }
            }
        }
        list.trimToSize();
        return list;
    }

    public static List<String> listVideoSrc(String html) {
        ArrayList<String> list = new ArrayList<String>();
        if (html == null || html.length() == 0 || html.trim().length() == 0)
            return list;
        String property = "src";
        // All video src values come first, then all source src values, not in their mixed document
        // order.
        List<String> vedioList = listTagPropertyValue(html, "video", property);
        List<String> sourceList = listTagPropertyValue(html, "source", property);
        if (vedioList != null) {
            list.addAll(vedioList);
        }
        if (sourceList != null) {
            list.addAll(sourceList);
        }
        list.trimToSize();
        return list;
    }

    /**
     * 删除double  后的 0
     *
     * @param str
     * @return
     */
    public static String getPrettyNumber(String str) {
        // Goes through double, so "1.10" gives "1.1" and "2.0" gives "2".
        double d1 = Double.parseDouble(str);
        BigDecimal bd = BigDecimal.valueOf(d1).stripTrailingZeros();
        String s = bd.toPlainString();
        return s;
    }


    /**
     * The input is in seconds; appending "000" as text makes milliseconds, e.g. "1" becomes 1000.
     * Null, empty or "null" gives "", and a missing format falls back to "yyyy-MM-dd HH:mm:ss".
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }

        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(new Date(Long.valueOf(seconds + "000")));

    }

    /**
     * 通过制定 秒表值来获取 是星期几
     *
     * @param timeLong
     * @return
     */
    public static String getZhouOfTimeLong(String timeLong) {

        // The input is in seconds and is multiplied by 1000 for the Timestamp.
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        Calendar cal = Calendar.getInstance();

        Timestamp t = new Timestamp(Long.parseLong(timeLong) * 1000);

        cal.setTime(t);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one lines it up
        // with weekDays, which starts at 周日.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        return weekDays[w < 0 ? 0 : w];
    }

    /**
     * 根据年月日返回一个周
     *
     * @param nyr
     * @return
     */

    public static String getZhouByNYR(String nyr) throws ParseException {

        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Text not in yyyy-MM-dd form throws ParseException to the caller.
        Date date = sdf.parse(nyr);
        Calendar cal = Calendar.getInstance();

        Timestamp t = new Timestamp(date.getTime());

        cal.setTime(t);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        return weekDays[w < 0 ? 0 : w];

    }


    /**
     * 是否是手机号码
     *
     * @param str
     * @return
     */
    public static boolean isPhoneFormat(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Matches exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
        String regex = "^((1[3-9][0-9]))\\d{8}$";
        return str.matches(regex);
    }

    /**
     * 去掉html的标签
     *
     * @param htmlStr
     * @return
     */
    public static String delHTMLTag(String htmlStr) {
        // Script and style blocks are removed with their contents first; the generic tag pattern
        // alone would strip only their tags and leave the code text behind.
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; //定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; //定义style的正则表达式
        String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式

        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); //过滤script标签

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); //过滤style标签

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); //过滤html标签
        // &nbsp; is removed, not turned into a space. A null input throws earlier.
        htmlStr = htmlStr.replaceAll("&nbsp;", "");
        htmlStr = htmlStr.trim();
        return htmlStr.trim(); //返回文本字符串
    }

    /**
     * Accepts 1 byte up to one byte under 1 GiB and throws otherwise, 0 included.
     */
    public static String getFormatSize(long fileS) {
        if (fileS > 0 && fileS < 1024 * 1024 * 1024) {
            String showSizeText = "";
            double kbSize = (double) fileS / 1024D;
            double tsize = kbSize / 1024D;
            double tgsize = tsize / 1024D;
            // Below 1000 bytes the raw count is shown, e.g. 999 gives "999B"; 1000 to 1023 switch
            // to K, e.g. 1000 gives "0.98K".
            if (fileS < 1024) {
                if (fileS < 1000) {
                    return String.valueOf(fileS + "B");
                } else {
                    return String.format("%.2f", (double) fileS / 1024D) + "K";
                }
            } else {
                showSizeText = String.format("%.2f", tsize) + "M";
                // Units switch at 1000 of the lower unit while dividing by 1024, e.g. 1024000
                // gives "0.98M" and 1048576000 gives "0.98G". String.format uses the default
                // locale's decimal separator.
                if (fileS < 1048576) {
                    if (fileS < 1024000) {
                        return String.format("%.2f", kbSize) + "K";
                    } else {
                        return showSizeText;
                    }
                } else if (fileS < 1048576000) {
                    return showSizeText;
                } else {
                    tsize = kbSize / 1024D;
                    tgsize = tsize / 1024D;
                    showSizeText = String.format("%.2f", tgsize) + "G";
                    return showSizeText;
                }
            }
        } else {
            throw new RuntimeException("输入异常");
        }
    }

    //获取直播间状态
    public static String getLiveTypeByStatus(int status) {
        // Only 1 and -1 have their own text; every other status shows as not started.
        if (status == 1) {
            return "正在直播";
        } else if (status == -1) {
            return "直播已结束";
        } else {
            return "未开始";
        }
    }

    //选择书来源
    public static String getSelectBook(int status){
        // Statuses 0 to 2 map to fixed codes; any other value gets the default code.
        switch (status) {
            case 0:
                return "xxsjs";
            case 1:
                return "yzmjynnxdsd";
            case 2:
                return "dbsnqsds";
        }
        return "xdzwxxsm";
    }

}

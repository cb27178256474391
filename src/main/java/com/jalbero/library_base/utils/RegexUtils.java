package com.jalbero.library_base.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matching helpers for regular expressions.
 */
public class RegexUtils {

    /**
     * Returns a list containing all of the substrings that match the regular
     * expression.
     *
     * @param input             String to be matched.
     * @param regex             Expected pattern.
     * @param caseInsensitivity Indicates if the search must be case sensitive or
     *                          not.
     * @return A list containing all matching substrings.
     */
    public static List<String> getMatchList(String input, String regex,
                                            boolean caseInsensitivity) {
        Pattern pattern;
        ArrayList<String> list = new ArrayList<String>();

        // true means case-insensitive. Without UNICODE_CASE, only ASCII letters fold.
        if (caseInsensitivity) {
            pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        } else {
            pattern = Pattern.compile(regex);
        }

        // The pattern is compiled on every call, and an invalid regex throws
        // PatternSyntaxException.
        Matcher matcher = pattern.matcher(input);

        // Matches are non-overlapping and found left to right. A pattern that can match empty text
        // adds "" entries. No match gives an empty list, never null.
        while (matcher.find()) {
            list.add(matcher.group());
        }

        list.trimToSize();

        return list;
    }

    /**
     * Returns the first substring that matches the regular expression.
     *
     * @param input             String to be matched.
     * @param regex             Expected pattern.
     * @param caseInsensitivity Indicates if the search must be case sensitive or
     *                          not.
     * @return The first matching substring, or null if there is none.
     */
    public static String getFirstMatch(String input, String regex,
                                       boolean caseInsensitivity) {
        Pattern pattern;

        if (caseInsensitivity) {
            pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        } else {
            pattern = Pattern.compile(regex);
        }

        Matcher matcher = pattern.matcher(input);

        // Returns null rather than an empty string when nothing matches.
        if (matcher.find()) {
            return matcher.group();
        } else {
            return null;
        }
    }

}

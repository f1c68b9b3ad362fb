package com.znz.compass.znzlibray.utils;

/**
 * Stand-in for the maker's library (com.znz.compass.znzlibray, served by no registry).
 */
public class StringUtil {
    /**
     * True for null, empty or white space only.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}

/*
 * Holds the playing content's id, title, categories and genres in static fields for the player's
 * analytics. The string setters store an empty string in place of null.
 */
package com.elvotec.bingemini.uitility;

/**
 * What is playing now, for the player's analytics.
 */
public class GlobalVariable {
    /**
     * 0 until a content id is set.
     */
    public static int contentId = 0;
    public static String contentTitle = "";
    public static String contentCategories = "";
    public static String contentGenres = "";

    public static void setContentId(int id) {
        contentId = id;
    }

    public static void setContentTitle(String title) {
        contentTitle = title == null ? "" : title;
    }

    public static void setContentCategories(String categories) {
        contentCategories = categories == null ? "" : categories;
    }

    public static void setContentGenres(String genres) {
        contentGenres = genres == null ? "" : genres;
    }
}

/*
 * Describes one icon by a view type, one of ten category codes and a file name. It builds the
 * icon's path inside an icons subfolder named after the category. getPath gives the form that
 * starts with "/icons/" and getPathForJS gives the same path starting with "../icons/".
 */
package com.ixlevex.mindmapping.model;

public class IconModel {
    /**
     * Category codes 0 to 9 kept in iconType; each one maps to its own subfolder in both path
     * methods.
     */
    public static final int PRIORITY = 0;
    public static final int TASK = 1;
    public static final int STAR = 2;
    public static final int FLAG = 3;
    public static final int SMILEY = 4;
    public static final int PEOPLE = 5;
    public static final int ARROW = 6;
    public static final int WEEK = 7;
    public static final int SYMBOL = 8;
    public static final int MONTH = 9;
    /**
     * viewType is only stored and returned here and plays no part in the paths.
     */
    int viewType;
    int iconType;
    String name;

    public IconModel(int viewType, int iconType, String name) {
        this.viewType = viewType;
        this.iconType = iconType;
        this.name = name;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getIconType() {
        return iconType;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public String getName() {
        return name;
    }

    /**
     * Example: iconType STAR with name "a.png" gives "/icons/star/a.png". Any code outside 0 to 9
     * gives an empty string.
     */
    public String getPath() {
        switch (iconType) {
            case PRIORITY:
                return "/icons/priority/" + name;
            case TASK:
                return "/icons/task/" + name;
            case STAR:
                return "/icons/star/" + name;
            case FLAG:
                return "/icons/flag/" + name;
            case SMILEY:
                return "/icons/smiley/" + name;
            case PEOPLE:
                return "/icons/people/" + name;
            case ARROW:
                return "/icons/arrow/" + name;
            case WEEK:
                return "/icons/week/" + name;
            case SYMBOL:
                return "/icons/symbol/" + name;
            case MONTH:
                return "/icons/month/" + name;
        }
        return "";
    }

    /**
     * Uses the same mapping as getPath with a leading "..": FLAG with "a.png" gives
     * "../icons/flag/a.png". Both switches must list the same categories.
     */
    public String getPathForJS() {
        switch (iconType) {
            case PRIORITY:
                return "../icons/priority/" + name;
            case TASK:
                return "../icons/task/" + name;
            case STAR:
                return "../icons/star/" + name;
            case FLAG:
                return "../icons/flag/" + name;
            case SMILEY:
                return "../icons/smiley/" + name;
            case PEOPLE:
                return "../icons/people/" + name;
            case ARROW:
                return "../icons/arrow/" + name;
            case WEEK:
                return "../icons/week/" + name;
            case SYMBOL:
                return "../icons/symbol/" + name;
            case MONTH:
                return "../icons/month/" + name;
        }
        return "";
    }

    public void setName(String name) {
        this.name = name;
    }
}

package com.norvalia.model;

/** An entry with a drawable icon and a title. */
public class IconItem {
    private final int icon;
    private final String title;

    public IconItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}

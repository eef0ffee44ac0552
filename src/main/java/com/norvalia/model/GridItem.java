package com.norvalia.model;

/** One cell of a service grid: its title and icon. */
public class GridItem {
    private String title;
    private int imageRes;

    public void setName(String name) {
        title = name;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(int icon) {
        imageRes = icon;
    }

    public int getImageRes() {
        return imageRes;
    }
}

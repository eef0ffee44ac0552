package com.norvalia;

import com.norvalia.model.GridItem;

import java.util.ArrayList;

/** The user's service level and the grid of services built for it. */
public class Constants {
    public static int topServiceLevel = 3;
    public static int serviceLevel = topServiceLevel;
    public static ArrayList<GridItem> serviceGridList = new ArrayList<>();
}

package com.norvalia.model;

/** An operator that the offline report can be asked for: its id and the name the spinner shows. */
public class OperatorItem {
    private final String id;
    private final String name;

    public OperatorItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}

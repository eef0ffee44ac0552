/*
 * An immutable holder of three strings that the constructor stores as given, null included, and
 * the getters return unchanged.
 */
package com.norvalia.model;

/** A detail row: its caption, label and subtitle. */
public class DetailItem {
    private final String caption;
    private final String label;
    private final String subtitle;

    public DetailItem(String caption, String label, String subtitle) {
        this.caption = caption;
        this.label = label;
        this.subtitle = subtitle;
    }

    public String getCaption() {
        return caption;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }
}

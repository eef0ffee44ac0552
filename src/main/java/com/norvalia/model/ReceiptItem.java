/*
 * An immutable holder of one description string, stored as given and returned by its getter.
 */
package com.norvalia.model;

/** A receipt line: its description. */
public class ReceiptItem {
    private final String description;

    public ReceiptItem(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}

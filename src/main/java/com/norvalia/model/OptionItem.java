package com.norvalia.model;

/** An option with its text and an alternate text. */
public class OptionItem {
    private final String text;
    private final String alternateText;

    public OptionItem(String text, String alternateText) {
        this.text = text;
        this.alternateText = alternateText;
    }

    public String getText() {
        return text;
    }

    public String getAlternateText() {
        return alternateText;
    }
}

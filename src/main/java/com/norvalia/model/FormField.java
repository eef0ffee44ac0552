package com.norvalia.model;

/** One input of a utility service's form: its id, its name and its type (1 is the bill amount). */
public class FormField {
    private final String fieldId;
    private final String fieldName;
    private final int fieldType;

    public FormField(String fieldId, String fieldName, int fieldType) {
        this.fieldId = fieldId;
        this.fieldName = fieldName;
        this.fieldType = fieldType;
    }

    public String getFieldId() {
        return fieldId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getFieldType() {
        return fieldType;
    }
}

/*
 * Holds an operator's display name and an int image resource id.
 */
package com.calrador.model;

public class Operator {
    public String name;
    public int imageUrl;

    public Operator(int imageUrl, String name) {
        this.name = name;
        this.imageUrl = imageUrl;
    }
}

package com.norvalia.model;

/** A kind of identity proof that a KYC upload accepts: its id and name. Shown by its name. */
public class IdProofType {
    private final int id;
    private final String name;

    public IdProofType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}

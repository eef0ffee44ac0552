package com.norvalia.model;

/**
 * A bank that money can be sent to: its id, its name, its IFSC rule (4: an IFSC is required) and
 * whether its accounts can be verified. Shown by its name.
 */
public class BankItem {
    private final String bankId;
    private final String name;
    private final int ifscStatus;
    private final boolean verifyEnabled;

    public BankItem(String bankId, String name, int ifscStatus, boolean verifyEnabled) {
        this.bankId = bankId;
        this.name = name;
        this.ifscStatus = ifscStatus;
        this.verifyEnabled = verifyEnabled;
    }

    public String getBankId() {
        return bankId;
    }

    public int getIfscStatus() {
        return ifscStatus;
    }

    public boolean isVerifyEnabled() {
        return verifyEnabled;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Keeps one balance text and one balance type in static fields, so all callers share a single
 * copy; the text starts empty and the type at zero until a setter runs.
 */
package com.norvalia.model;

/** The signed-in account's balance text and balance type. */
public class AccountInfo {
    private static String balance = "";
    private static int balanceType;

    public static String getBalance() {
        return balance;
    }

    public static void setBalance(String text) {
        balance = text;
    }

    public static int getBalanceType() {
        return balanceType;
    }

    public static void setBalanceType(int type) {
        balanceType = type;
    }
}

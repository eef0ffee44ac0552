package com.norvalia.tasks;

import com.norvalia.model.TransactionItem;

import java.util.ArrayList;

/** Holds the transactions that LastRecharge lists, as the last transaction status answer gave them. */
public class LastRechargeTask {
    public static final ArrayList<TransactionItem> lastRechargeList = new ArrayList<>();
}

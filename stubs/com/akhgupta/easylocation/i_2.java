package com.akhgupta.easylocation;

/** Stand-in for EasyLocation's location request: how often an activity of b_2 wants a fix. */
public class i_2 {
    final long intervalMs = 10000;
}

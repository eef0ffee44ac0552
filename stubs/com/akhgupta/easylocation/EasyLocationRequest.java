package com.akhgupta.easylocation;

/** Stand-in for EasyLocation's location request: how often an EasyLocationAppCompatActivity wants a fix. */
public class EasyLocationRequest {
    final long intervalMs = 10000;
}

package com.androidnetworking.common;

/** Stand-in for Fast Android Networking's request priority. */
public enum Priority {
    HIGH
}

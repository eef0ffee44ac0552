/*
 * Callback that reports a selected position, or that the selection was reset.
 */
package com.calrador.callback;

public interface SelectionCallback {
    void onSelected(int pos);

    void onReset();
}

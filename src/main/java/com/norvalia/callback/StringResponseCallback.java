package com.norvalia.callback;

/** The same callback as ResponseCallback, under the name the chat listener implements. */
public interface StringResponseCallback extends ResponseCallback {
}

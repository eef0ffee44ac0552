package com.norvalia.chat;

/** Who a chat message is shown as coming from. */
public enum UserType {
    SELF
}

package com.norvalia.chat;

/** One chat message: its text, who it is shown as from, and when; the list shows its text. */
public class ChatMessage {
    private String message;
    private UserType userType;
    private long time;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return message;
    }
}

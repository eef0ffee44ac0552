/*
 * On a chat reply, appends a new message to the activity's shared messageList and refreshes the
 * chat adapter twice: once directly when the adapter exists, and again through a
 * NotifyAdapterRunnable posted to the UI thread.
 */
package com.calrador;

import com.norvalia.callback.StringResponseCallback;
import com.norvalia.chat.ChatMessage;
import com.norvalia.chat.UserType;
import com.norvalia.model.ResponseData;

import java.util.Date;

class ChatMessageListener implements StringResponseCallback {
    final Chat_main_Activity activity;

    ChatMessageListener(Chat_main_Activity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(String message) {
        ChatMessage chatMessage = new ChatMessage();
        // The text comes from the static message held in ResponseData, not from the callback's
        // message argument. The message is marked SELF and stamped with the current time in
        // milliseconds.
        chatMessage.setMessage(ResponseData.getMessage());
        chatMessage.setUserType(UserType.SELF);
        chatMessage.setTime(new Date().getTime());
        activity.messageList.add(chatMessage);
        if (activity.chatAdapter != null) {
            activity.chatAdapter.notifyDataSetChanged();
        }
        activity.runOnUiThread(new NotifyAdapterRunnable(this));
    }

}

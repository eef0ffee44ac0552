/*
 * Posted to the UI thread to tell the chat activity's adapter that its message list changed.
 */
package com.calrador;

class NotifyAdapterRunnable implements Runnable {
    final ChatMessageListener owner;

    NotifyAdapterRunnable(ChatMessageListener listener) {
        this.owner = listener;
    }

    @Override public void run() {
        owner.activity.chatAdapter.notifyDataSetChanged();
    }


}

package com.prinefen.listener;

import com.prinefen.store.RecipientStore;

import java.util.ArrayList;

/** Told of the sender's recipients once the answer's status and message are in ResponseInfo. */
public interface RecipientListCallback {
    void onRecipientsLoaded(ArrayList<RecipientStore> recipients);
}

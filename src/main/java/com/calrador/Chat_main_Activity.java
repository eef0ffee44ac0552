/*
 * Runs the chat screen: each tap on send wraps the typed text into a chat request for the web
 * service and hands the reply to ChatMessageListener, while the list shows messageList through
 * chatAdapter.
 */
package com.calrador;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.norvalia.RequestBuilder;
import com.norvalia.ServiceListLoader;
import com.norvalia.chat.ChatMessage;

import java.util.ArrayList;

/** Chat: a typed message goes to the web service, and its reply is added to the list. */
public class Chat_main_Activity extends BaseActivity {
    final ArrayList<ChatMessage> messageList = new ArrayList<>();
    ArrayAdapter<ChatMessage> chatAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_main);
        // The adapter wraps messageList itself and draws each message's string form into the desc
        // view of a description_row.
        chatAdapter = new ArrayAdapter<>(this, R.layout.description_row, R.id.desc, messageList);
        ((ListView) findViewById(R.id.chat_list)).setAdapter(chatAdapter);
        EditText input = findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(v -> {
            new ServiceListLoader(this).sendSoapRequest("130", "SendChatMessage", null, null,
                    RequestBuilder.chatRequest(input.getText().toString()), new ChatMessageListener(this));
            // Cleared only after the request is built, because the text is read while building it;
            // clearing first would send an empty message.
            input.setText("");
        });
    }
}

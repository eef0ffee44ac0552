/*
 * Robolectric tests of two screens: the service spinner of OServicesInput after a login, and the
 * chat screen's send button. Each test drives the real views, lets the posted work run by idling
 * the main looper or waiting, then checks the shown text and the static that the screen sets.
 */
package com.calrador;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServicesAndChatTest extends AppTestSupport {

    @Test
    public void choosingAStoredServiceSetsItsIdAndThePromptClearsIt() {
        // Logging in as RT1002 first gives the spinner that login's stored services, where
        // position 3 is "Satellite TV" with id "201".
        login(loginScreen(startApp()), "RT1002", "secret2");
        OServicesInput page = Robolectric.buildActivity(OServicesInput.class).setup().visible().get();
        Spinner spinner = page.findViewById(R.id.service_spinner);
        spinner.setSelection(3);
        // Idling runs the work posted by setSelection, so the selection listener has set the
        // static id before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Satellite TV", ((TextView) spinner.getSelectedView().findViewById(R.id.desc)).getText().toString());
        assertEquals("201", BaseActivity.selectedServiceId);
        // Position 0 is the prompt row, a plain TextView without the desc child, and choosing it
        // must empty the selected id.
        spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select Service", ((TextView) spinner.getSelectedView()).getText().toString());
        assertEquals("", BaseActivity.selectedServiceId);
    }

    @Test
    public void sentChatMessageGetsTheServersReplyShownInTheList() {
        startApp();
        Chat_main_Activity chat = Robolectric.buildActivity(Chat_main_Activity.class).setup().get();
        ((EditText) chat.findViewById(R.id.chat_input)).setText("Is my recharge done?");
        chat.findViewById(R.id.chat_send).performClick();
        // The reply arrives asynchronously, so the test waits for the first entry before reading
        // row 0 through the list's adapter.
        await(() -> !chat.messageList.isEmpty());
        ListView list = chat.findViewById(R.id.chat_list);
        assertEquals("We have received your message: Is my recharge done?",
                ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
    }
}

/*
 * Drives the money-transfer screens for adding a recipient and uploading KYC details, checking the
 * order of their validation messages, what the server's answers fill in, and the result each
 * screen finishes with. Each test opens a screen with open(), which puts an "origin" extra on the
 * launch intent and waits for the first answer. click() then presses one view, waits for any
 * answer and returns the dialog message shown, so most assertions compare one message with the
 * outcome of one click. Data that outlives a screen sits in static stores such as RecipientStore,
 * KycDataStore and SenderDetails, which the tests read directly.
 */
package com.calrador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.prinefen.MoneyTransferAddKYCDetail;
import com.prinefen.MoneyTransferAddRecepient;
import com.prinefen.SenderDetails;
import com.prinefen.VerificationDialogFragment;
import com.prinefen.store.KycDataStore;
import com.prinefen.store.MobileVerifier;
import com.prinefen.store.RecipientStore;

import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest extends AppTestSupport {

    /**
     * Runs before every test, so each test starts with the app started and the same sender mobile
     * number, the one that the KYC upload later succeeds with.
     */
    @Before
    public void startFresh() {
        startApp();
        MobileVerifier.setMobileNumber("9876543210");
    }

    /**
     * The bank list already holds two entries here because open() has awaited the answer that
     * fills it; picking entry 0 sets the text and a required-IFSC hint, and entry 1 switches the
     * hint to optional.
     */
    @Test
    public void banksComeFromTheServerAndTheirIfscRuleSetsTheHint() {
        Activity screen = open(MoneyTransferAddRecepient.class, null);
        AutoCompleteTextView bank = screen.findViewById(R.id.add_recipient_bank);
        assertEquals(2, bank.getAdapter().getCount());
        assertEquals("City Co-operative Bank", bank.getAdapter().getItem(1).toString());
        pickBank(screen, 0);
        assertEquals("State Bank", bank.getText().toString());
        assertEquals("IFSC Code Required", ((TextView) screen.findViewById(R.id.add_recipient_ifsc_label)).getHint());
        pickBank(screen, 1);
        assertEquals("IFSC Code Optional", ((TextView) screen.findViewById(R.id.add_recipient_ifsc_label)).getHint());
    }

    /**
     * Verify checks the bank first, then the account, then the IFSC code, and the assertions walk
     * that order one missing field at a time. A good answer fills the holder's name and the full
     * IFSC code and shows the name and mobile fields; an unknown account shows the server's own
     * message.
     */
    @Test
    public void verifyChecksInOrderThenFillsTheHolderOrShowsTheServersMessage() {
        Activity screen = open(MoneyTransferAddRecepient.class, null);
        assertEquals(screen.getString(R.string.plsselectbank), click(screen, R.id.add_recipient_verify));
        type(screen, R.id.add_recipient_bank, "State Bank");
        // Typed bank text alone is still refused, because only a completion from the dropdown,
        // done by pickBank, counts as a chosen bank.
        assertEquals(screen.getString(R.string.plsselectbank), click(screen, R.id.add_recipient_verify));
        pickBank(screen, 0);
        assertEquals("Please Enter Account No", click(screen, R.id.add_recipient_verify));
        type(screen, R.id.add_recipient_account, "30012345678");
        assertEquals("Please Enter IFSC Code", click(screen, R.id.add_recipient_verify));
        type(screen, R.id.add_recipient_ifsc, "SBIN");
        // The short IFSC prefix is enough to verify, and the answer replaces it with the full code
        // checked below.
        click(screen, R.id.add_recipient_verify);
        assertEquals("Ravi Kumar", text(screen, R.id.add_recipient_name));
        assertEquals("SBIN0001234", text(screen, R.id.add_recipient_ifsc));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_recipient_name).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_recipient_mobile_label).getVisibility());
        type(screen, R.id.add_recipient_account, "111");
        assertEquals("Account not found", click(screen, R.id.add_recipient_verify));
    }

    /**
     * verifiedRecipient hands back a screen already past verification, so only the mobile check is
     * left: three digits are refused and ten digits save. The new recipient is read at index 1,
     * after the store's first entry, and pressing OK on the success dialog finishes the screen
     * with result code 100.
     */
    @Test
    public void savingChecksTheMobileThenAddsAndOkClosesWithResult100() {
        Activity screen = verifiedRecipient("30087654321");
        type(screen, R.id.add_recipient_mobile, "123");
        assertEquals("Please Enter Recepient Mobile No", click(screen, R.id.add_recipient_save));
        type(screen, R.id.add_recipient_mobile, "9123456789");
        assertEquals("Recipient added", click(screen, R.id.add_recipient_save));
        RecipientStore added = RecipientStore.getRecipients().get(1);
        assertEquals("Meena Devi", added.getName());
        pressOk();
        assertTrue(screen.isFinishing());
        assertEquals(100, shadowOf(screen).getResultCode());
    }

    /**
     * With the verify box ticked, the add button still reports the recipient added, and pressing
     * OK then shows VerificationDialogFragment under the tag "dialog". A wrong code keeps the
     * dialog open with "Invalid OTP"; the right code marks the recipient verified and finishes
     * with result 100.
     */
    @Test
    public void addingWithVerifyAsksForTheOneTimeCodeUntilItIsRight() {
        Activity screen = verifiedRecipient("30087654321");
        ((CheckBox) screen.findViewById(R.id.add_recipient_verify_check)).setChecked(true);
        assertEquals("Recipient added", click(screen, R.id.add_recipient_add));
        pressOk();
        // The fragment's views live outside the activity's decor view lookup used by click(screen,
        // id), so the overload taking a root View is used on the fragment's view.
        View dialog = ((VerificationDialogFragment) screen.getFragmentManager().findFragmentByTag("dialog")).getView();
        ((EditText) dialog.findViewById(R.id.verification_code)).setText("1111");
        assertEquals("Invalid OTP", click(dialog, R.id.verification_submit));
        ((EditText) dialog.findViewById(R.id.verification_code)).setText("4321");
        click(dialog, R.id.verification_submit);
        assertTrue(RecipientStore.getRecipients().get(1).isVerified());
        assertTrue(screen.isFinishing());
        assertEquals(100, shadowOf(screen).getResultCode());
    }

    /**
     * With origin "MTH" the form checks, in this order, that a mobile is given, the mobile length,
     * the confirm box, the id number, that at least one proof is picked, then the customer photo.
     * An unknown mobile gets the server's message and the registered one uploads. Opening the form
     * again and filling everything but the photo brings back the photo message, so a photo picked
     * in the earlier form does not carry over.
     */
    @Test
    public void kycForTheSenderChecksInOrderThenUploadsAndTheNextFormStartsWithoutPhoto() throws Exception {
        Activity screen = open(MoneyTransferAddKYCDetail.class, "MTH");
        assertEquals("Aadhaar Card", ((Spinner) screen.findViewById(R.id.kyc_id_type)).getSelectedItem().toString());
        assertEquals(screen.getString(R.string.plsentermobno), click(screen, R.id.kyc_submit));
        type(screen, R.id.kyc_mobile, "98765");
        assertEquals(screen.getString(R.string.mobilelength), click(screen, R.id.kyc_submit));
        type(screen, R.id.kyc_mobile, "9000000000");
        assertEquals("Please Tick Confirm Verified", click(screen, R.id.kyc_submit));
        ((CheckBox) screen.findViewById(R.id.kyc_confirm)).setChecked(true);
        assertEquals(screen.getString(R.string.plsenteridno), click(screen, R.id.kyc_submit));
        type(screen, R.id.kyc_id_number, "AB12");
        assertEquals("Please Select at least one Proof", click(screen, R.id.kyc_submit));
        // The chooser's first option is answered with a bitmap in the "data" extra.
        pickImage(screen, R.id.kyc_second_proof, 0, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertEquals("Please Select Customer Photo", click(screen, R.id.kyc_submit));
        Uri photo = Uri.parse("content://media/photo.png");
        // The chooser's second option returns a content Uri, so the content resolver's shadow is
        // given a stream for that Uri, read from the app's success.png resource file.
        shadowOf(screen.getContentResolver()).registerInputStream(photo, new FileInputStream("src/main/res/drawable/success.png"));
        pickImage(screen, R.id.kyc_photo, 1, new Intent().setData(photo));
        assertEquals("Sender not found", click(screen, R.id.kyc_submit));
        type(screen, R.id.kyc_mobile, "9876543210");
        assertEquals("KYC details uploaded", click(screen, R.id.kyc_submit));
        // Waits until SenderDetails reports the KYC as done, and only then reads the result code.
        await(SenderDetails::isKycDone);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        screen = open(MoneyTransferAddKYCDetail.class, "MTH");
        type(screen, R.id.kyc_mobile, "9876543210");
        ((CheckBox) screen.findViewById(R.id.kyc_confirm)).setChecked(true);
        type(screen, R.id.kyc_id_number, "CD34");
        pickImage(screen, R.id.kyc_first_proof, 0, new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertEquals("Please Select Customer Photo", click(screen, R.id.kyc_submit));
    }

    /**
     * With origin "REC" the form skips the mobile checks and starts at the confirm box. Once it is
     * filled, the form finishes with RESULT_OK and a "status" extra of "0", and the typed id
     * number is held in KycDataStore.
     */
    @Test
    public void kycForAnotherOriginReturnsTheDetailsAsItsResult() {
        Activity screen = open(MoneyTransferAddKYCDetail.class, "REC");
        assertEquals("Please Tick Confirm Verified", click(screen, R.id.kyc_submit));
        ((CheckBox) screen.findViewById(R.id.kyc_confirm)).setChecked(true);
        type(screen, R.id.kyc_id_number, "AB12");
        Intent picture = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // One intent with a bitmap answers both the proof picker and the photo picker.
        pickImage(screen, R.id.kyc_first_proof, 0, picture);
        pickImage(screen, R.id.kyc_photo, 0, picture);
        click(screen, R.id.kyc_submit);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("0", shadowOf(screen).getResultIntent().getStringExtra("status"));
        assertEquals("AB12", KycDataStore.getIdNumber());
    }

    /**
     * Points the "stubs.server" property at a local address that the id-type request cannot load
     * from, so no id type is selected. Submitting after the confirm box then asks for an id type.
     */
    @Test
    public void idTypesThatCannotBeLoadedLeaveTheTypeToChoose() {
        System.setProperty("stubs.server", "http://127.0.0.1:1");
        Activity screen = open(MoneyTransferAddKYCDetail.class, "REC");
        ((CheckBox) screen.findViewById(R.id.kyc_confirm)).setChecked(true);
        assertEquals(screen.getString(R.string.plsselid), click(screen, R.id.kyc_submit));
    }

    /**
     * Runs setup and visible so the views can be clicked, passes origin as the "origin" extra
     * (null for the recipient screen), then awaits the answer so that whatever the screen loads on
     * opening, such as the bank list, is in place.
     */
    static Activity open(Class<? extends Activity> screen, String origin) {
        Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("origin", origin)).setup().visible().get();
        awaitAnswer();
        return activity;
    }

    /** A recipient screen whose account at State Bank the server has verified. */
    static Activity verifiedRecipient(String account) {
        // Nothing here asserts the outcome; callers rely on position 0 being State Bank and on the
        // verify succeeding for the account given.
        Activity screen = open(MoneyTransferAddRecepient.class, null);
        pickBank(screen, 0);
        type(screen, R.id.add_recipient_account, account);
        type(screen, R.id.add_recipient_ifsc, "SBIN");
        click(screen, R.id.add_recipient_verify);
        return screen;
    }

    /**
     * Idling the main looper lets what the OK click posts, such as finishing the screen or showing
     * the verification dialog, run before the next assertion.
     */
    static void pressOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The dropdown must be shown, and the looper idled, before setListSelection, because the popup
     * list only takes a selection while it is showing; performCompletion then applies that entry
     * as if it were tapped.
     */
    static void pickBank(Activity screen, int position) {
        AutoCompleteTextView bank = screen.findViewById(R.id.add_recipient_bank);
        bank.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        bank.setListSelection(position);
        bank.performCompletion();
    }

    /**
     * Clicks the image button, picks option from the chooser dialog it opens, then returns picked
     * as the RESULT_OK result of the activity that choice started, matched through the intent it
     * was started with.
     */
    static void pickImage(Activity screen, int button, int option, Intent picked) {
        click(screen, button);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the view, waits for any answer, and returns the message then shown. */
    static String click(Activity screen, int id) {
        // Searching from the decor view finds views anywhere in the activity's window.
        return click(screen.getWindow().getDecorView(), id);
    }

    /**
     * Serves both activity screens and dialog fragment views; the message returned is read through
     * dialogMessage only after awaitAnswer has waited for the answer.
     */
    static String click(View root, int id) {
        root.findViewById(id).performClick();
        awaitAnswer();
        return dialogMessage();
    }
}

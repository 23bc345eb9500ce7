/*
 * Covers the home screen: how the launcher resolves it, the two NFC checks made on start, the
 * popup menu's actions, the branches of the rating dialog, the exit prompt across a recreate, and
 * erasing a tag. Menu items are fired by calling the popup's listener, dialogs are taken from
 * ShadowDialog or by fragment tag, and started intents are read one by one through nextStarted.
 * Tag contact is produced by handing a tag intent to the running screen through its controller
 * while ShadowNdef holds the tag's message.
 */
package com.lannenex.reader.writer.nfctools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lannenex.reader.writer.nfctools.activity.HomeActivity;
import com.lannenex.reader.writer.nfctools.activity.NoNFCDetectActivity;
import com.lannenex.reader.writer.nfctools.activity.PrivacyPolicyActivity;
import com.lannenex.reader.writer.nfctools.common.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

public class HomeTest extends AppTest {

    @Test
    public void launcherOpensHome() {
        // Resolved through the package manager, so the manifest's launcher entry is checked as
        // well as the class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = start(HomeActivity.class, launch);
        assertFalse(home.isFinishing());
        List<String> texts = texts(home);
        // The collected texts are the failure message, so a missing label shows what the screen
        // held.
        assertTrue(texts.toString(), texts.containsAll(List.of("Read tags", "Write tags", "Erase the tag", "Menu")));
    }

    @Test
    public void withoutNfcTheNoNfcScreenOpens() {
        // With no NFC hardware reported, start must open the no-NFC screen and finish home.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        HomeActivity home = start(HomeActivity.class);
        assertEquals(NoNFCDetectActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void withNfcOffTheSettingsDialogIsOffered() {
        // NFC is present but off, so home stays and offers an alert whose positive button opens
        // the system NFC settings.
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false);
        start(HomeActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("NFC is disabled", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_NFC_SETTINGS, nextStarted().getAction());
    }

    private void menu(HomeActivity home, int item) {
        click(home.findViewById(R.id.CardMenu));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Popup items are not views, so the item listener is called directly with the item from
        // the popup's menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void menuOpensPolicyTermsAndShare() {
        HomeActivity home = start(HomeActivity.class);
        menu(home, R.id.menu_privacy_policy);
        Intent policy = nextStarted();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        PrivacyPolicyActivity screen = start(PrivacyPolicyActivity.class, policy);
        String shown = ((TextView) screen.findViewById(R.id.txtPrivacyPolicy)).getText().toString();
        // Only the opening words are checked, so the rest of the policy text can change freely.
        assertTrue(shown, shown.startsWith("Privacy policy of NFC Tools"));

        menu(home, R.id.menu_terms_of_service);
        Intent terms = nextStarted();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // Terms leave the app as a VIEW intent on the URL constant, not as an app screen.
        assertEquals(Utils.TERMS_OF_SERVICE_URL, terms.getDataString());

        menu(home, R.id.menu_share_app);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in a chooser and read back from its EXTRA_INTENT; its text
        // ends with this package's id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
    }

    @Test
    public void aHighRatingOpensTheStore() {
        HomeActivity home = start(HomeActivity.class);
        menu(home, R.id.menu_rate_app);
        android.app.Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertEquals("Support us by giving rate and your precious review !!\nIt will take few seconds only.",
                ((TextView) rating.findViewById(R.id.dialog_rating_title)).getText().toString());
        ((RatingBar) rating.findViewById(R.id.dialog_rating_rating_bar)).setRating(5);
        // Setting a rating of 5 alone, with no button press, closes the dialog and opens the store
        // page for this package.
        assertFalse(rating.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), nextStarted().getDataString());
    }

    @Test
    public void aLowRatingAsksForFeedbackAndMailsIt() {
        HomeActivity home = start(HomeActivity.class);
        menu(home, R.id.menu_rate_app);
        android.app.Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.dialog_rating_rating_bar)).setRating(2);
        EditText feedback = rating.findViewById(R.id.dialog_rating_feedback);
        // A rating of 2 shows the feedback field and keeps the dialog open.
        assertTrue(feedback.isShown());

        click(rating.findViewById(R.id.dialog_rating_button_feedback_submit));
        assertEquals(app.getString(R.string.empty_field), feedback.getError().toString());
        assertTrue(rating.isShowing());
        // Empty feedback is refused with a field error, the dialog stays and no intent is started.
        assertNull(nextStarted());

        feedback.setText("More tag types, please");
        click(rating.findViewById(R.id.dialog_rating_button_feedback_submit));
        assertFalse(rating.isShowing());
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail is sent through a mailto selector, and its body begins with the feedback and a
        // newline.
        assertEquals("mailto:", mail.getSelector().getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("More tag types, please\n"));

        // once submitted, the app does not ask again
        menu(home, R.id.menu_rate_app);
        // Instead of a new dialog, only a toast appears.
        assertEquals("Already Submitted", toastText());
    }

    @Test
    public void laterAsksAgainButNeverDoesNot() {
        HomeActivity home = start(HomeActivity.class);
        menu(home, R.id.menu_rate_app);
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("Never", ((TextView) first.findViewById(R.id.dialog_rating_button_negative)).getText().toString());
        // The positive button closes for now, so the next menu choice shows a dialog again.
        click(first.findViewById(R.id.dialog_rating_button_positive));
        assertFalse(first.isShowing());

        menu(home, R.id.menu_rate_app);
        android.app.Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        click(second.findViewById(R.id.dialog_rating_button_negative));
        assertFalse(second.isShowing());

        menu(home, R.id.menu_rate_app);
        // After Never, no new dialog is made, so the latest dialog is still the second one.
        assertSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksBeforeClosing() {
        HomeActivity home = start(HomeActivity.class);
        // Back opens a confirmation fragment: imgClose keeps the screen, imgOkay finishes it.
        home.onBackPressed();
        DialogFragment exit = exitDialog(home);
        click(exit.getDialog().findViewById(R.id.imgClose));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        click(exitDialog(home).getDialog().findViewById(R.id.imgOkay));
        assertTrue(home.isFinishing());

        // turned while the prompt shows, the screen comes back without it and asks again on back
        HomeActivity turned = start(HomeActivity.class);
        turned.onBackPressed();
        exitDialog(turned);
        // recreate() returns a new instance, so the variable must be replaced; the prompt must not
        // come back with it.
        turned = controllerOf(turned).recreate().get();
        turned.getSupportFragmentManager().executePendingTransactions();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("fragment_exit_dialog"));
        turned.onBackPressed();
        click(exitDialog(turned).getDialog().findViewById(R.id.imgOkay));
        assertTrue(turned.isFinishing());
    }

    private static DialogFragment exitDialog(HomeActivity home) {
        // Runs pending transactions so a fragment just shown can be found by tag, then checks it
        // exists and is showing.
        home.getSupportFragmentManager().executePendingTransactions();
        DialogFragment exit = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_exit_dialog");
        assertNotNull(exit);
        assertTrue(exit.getDialog().isShowing());
        return exit;
    }

    @Test
    public void eraseEmptiesTheTag() {
        // The tag starts with a URI record so that erasing visibly changes it.
        ShadowNdef.message = new NdefMessage(NdefRecord.createUri("https://example.com"));
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.CardErase));
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(prompt.findViewById(R.id.ImgClose).isShown());

        // Delivers a tag-discovered intent to the running screen, as a tag brought near while the
        // prompt is open would.
        controllerOf(home).newIntent(ShadowNdef.tagIntent(NfcAdapter.ACTION_TAG_DISCOVERED));
        // The first record of the tag's message is now empty, and the prompt closes with a toast.
        assertEquals(NdefRecord.TNF_EMPTY, ShadowNdef.message.getRecords()[0].getTnf());
        assertFalse(prompt.isShowing());
        assertEquals("Tag erased", toastText());
    }
}

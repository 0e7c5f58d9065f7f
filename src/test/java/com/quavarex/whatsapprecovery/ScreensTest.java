/*
 * Checks the screens in Robolectric: the message list and its search, the message screen and its
 * delete button, clear-all, the service and show-notification switches, the help and about
 * screens, and leaving by back. openMain seeds storage and opens MainActivity, keeping its
 * controller so a test can later pause and resume that same activity.
 */
package com.quavarex.whatsapprecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.quavarex.whatsapprecovery.model.WSNotification;
import com.quavarex.whatsapprecovery.services.NotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> mainController;

    @Before
    public void emptyStorage() {
        MyApplication.getDatabase(app).deleteAll();
    }

    /**
     * Arguments come in sender, text pairs, and an odd count throws
     * ArrayIndexOutOfBoundsException. Since i steps by two, the stored times end in 10:00, 10:02,
     * 10:04 and so on, so each row's date string is known in advance.
     */
    MainActivity openMain(String... senderAndText) {
        for (int i = 0; i < senderAndText.length; i += 2) {
            MyApplication.getDatabase(app).insert(new WSNotification(senderAndText[i + 1], "com.whatsapp", "01/02/2026 10:0" + i, senderAndText[i]));
        }
        // visible() attaches the window and idle() runs the queued main-thread work, so list rows
        // exist before a test reads them.
        mainController = Robolectric.buildActivity(MainActivity.class).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return mainController.get();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void messageListShowsOneRowPerMessageOrTheEmptyView() {
        MainActivity main = openMain("Alice", "Hello world", "Bob", "Hi");
        RecyclerView list = main.findViewById(R.id.recycler_View);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Alice", text(row, R.id.tv_sender));
        // The preview keeps the first four characters and always appends "...": "Hello world"
        // gives "Hell...", and the two-letter "Hi" still gets "Hi...".
        assertEquals("Hell...", text(row, R.id.tv_message));
        assertEquals("01/02/2026 10:00", text(row, R.id.tv_date));
        assertEquals("Hi...", text(list.getChildAt(1), R.id.tv_message));
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());

        MyApplication.getDatabase(app).deleteAll();
        MainActivity empty = openMain();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.recycler_View).getVisibility());
    }

    @Test
    public void searchNarrowsRowsByTextOrSenderIgnoringCase() {
        MainActivity main = openMain("Alice", "Lunch?", "Bob", "Call ALICE", "Carol", "Bye");
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.app_bar_search).getActionView();
        RecyclerView list = main.findViewById(R.id.recycler_View);

        // setQuery without submit must filter live; "alice" matches Alice's sender name and Bob's
        // text "Call ALICE" but not Carol, so two rows remain, and an empty query restores all
        // three.
        search.setQuery("alice", false);
        assertEquals(2, list.getAdapter().getCount());
        search.setQuery("", false);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void tappingARowOpensTheMessageAndDeleteRemovesIt() {
        MainActivity main = openMain("Alice", "Hello world");
        ((RecyclerView) main.findViewById(R.id.recycler_View)).getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, open).setup().get();

        assertEquals("Alice", text(message.getWindow().getDecorView(), R.id.sender_name));
        assertEquals("Alice", message.getActionBar().getTitle().toString());
        assertEquals("01/02/2026 10:00", text(message.getWindow().getDecorView(), R.id.message_date));
        assertEquals("Hello world", text(message.getWindow().getDecorView(), R.id.deleted_message));

        // Delete must remove the row from storage and hide the message card on this same screen.
        message.findViewById(R.id.btn_delete).performClick();
        assertEquals(0, MyApplication.getDatabase(app).getAll().size());
        assertEquals(View.GONE, message.findViewById(R.id.id_msg_card).getVisibility());

        // Back on the list, the deleted message is gone and one captured meanwhile shows.
        MyApplication.getDatabase(app).insert(new WSNotification("New one", "com.whatsapp", "01/02/2026 11:00", "Bob"));
        // Pausing and resuming the same MainActivity must reload the list from storage, dropping
        // the deleted row and showing Bob's new one.
        mainController.pause().resume();
        RecyclerView list = main.findViewById(R.id.recycler_View);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Bob", text(list.getAdapter().getView(0, null, list), R.id.tv_sender));
    }

    @Test
    public void clearAllAsksFirst() {
        MainActivity main = openMain("Alice", "One", "Bob", "Two");
        // Clear all only asks first; the negative button must leave both rows in place.
        shadowOf(main).clickMenuItem(R.id.action_clear_all);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, MyApplication.getDatabase(app).getAll().size());

        shadowOf(main).clickMenuItem(R.id.action_clear_all);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Half a second of main-looper time is allowed after the positive button before expecting
        // empty storage and the empty view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, MyApplication.getDatabase(app).getAll().size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void serviceSwitchNeedsNotificationAccess() {
        MainActivity main = openMain();
        Switch serviceSwitch = main.findViewById(R.id.tv_switch);
        // Without notification-listener access, the click must raise the permission dialog and
        // leave the switch off; its positive button opens the system listener settings.
        serviceSwitch.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Needed", shadowOf(dialog).getTitle().toString());
        assertFalse(serviceSwitch.isChecked());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        // Access is granted by listing this app's package and the service's class name, joined by
        // a slash, in the enabled_notification_listeners setting.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationService.class.getName());
        // Forgets services started earlier, so the next started service is the one this click
        // starts.
        shadowOf(app).clearStartedServices();
        serviceSwitch.performClick();
        // With access, the click starts the service, saves service_enabled as true in
        // app_pref_data and shows the running label.
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(app.getSharedPreferences("app_pref_data", 0).getBoolean("service_enabled", false));
        assertEquals(main.getString(R.string.service_running), serviceSwitch.getText().toString());

        // A second click reverses all three: the service stops, the flag turns false and the label
        // reads not running.
        serviceSwitch.performClick();
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(app.getSharedPreferences("app_pref_data", 0).getBoolean("service_enabled", true));
        assertEquals(main.getString(R.string.service_not_running), serviceSwitch.getText().toString());
    }

    @Test
    public void showNotificationSwitchSavesItsPreference() {
        MainActivity main = openMain();
        // The switch sits inside the action view of the show-notification menu item, not in the
        // activity layout.
        Switch showNotif = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.nav_show_notification).getActionView().findViewById(R.id.show_notif_switch);
        assertTrue(showNotif.isChecked());
        // It starts checked, and turning it off must save show_notif as false in the MainActivity
        // preferences, the same value CaptureTest turns off to suppress the deleted-message alert.
        showNotif.setChecked(false);
        assertFalse(app.getSharedPreferences("MainActivity", 0).getBoolean("show_notif", true));
    }

    @Test
    public void helpAndAboutOpenWithTheUpArrow() {
        MainActivity main = openMain();
        shadowOf(main).clickMenuItem(R.id.action_help);
        Intent help = shadowOf(main).getNextStartedActivity();
        ActionBar helpBar = Robolectric.buildActivity(HelpActivity.class, help).setup().get().getActionBar();
        assertTrue((helpBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        shadowOf(main).clickMenuItem(R.id.action_about);
        Intent about = shadowOf(main).getNextStartedActivity();
        ActionBar aboutBar = Robolectric.buildActivity(AboutActivity.class, about).setup().get().getActionBar();
        assertTrue((aboutBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        MainActivity main = openMain();
        // After the first press 2100 ms pass, so the second press falls outside the two-second
        // window and only starts a new one; the third press, inside it, finishes the activity.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

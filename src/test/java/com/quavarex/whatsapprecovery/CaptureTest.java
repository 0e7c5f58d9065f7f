/*
 * Calls NotificationService.onNotificationPosted directly with hand-built notifications, then
 * checks what the message storage holds and which alert the notification manager got. Storage is
 * emptied before each test, so every row read back comes from that test alone. The cases cover
 * which packages and texts are stored, the deleted-message alert and its show_notif switch, how
 * titles are cleaned, and the storage's delete calls.
 */
package com.quavarex.whatsapprecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.quavarex.whatsapprecovery.appdb.MessageDao;
import com.quavarex.whatsapprecovery.model.WSNotification;
import com.quavarex.whatsapprecovery.services.NotificationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric creates the service and runs its onCreate; JUnit builds a new instance of this
     * class per test, so each test gets its own service.
     */
    final NotificationService service = Robolectric.setupService(NotificationService.class);

    @Before
    public void emptyStorage() {
        // The database is a process-wide singleton, and Robolectric runs every test in one process.
        MyApplication.getDatabase(app).deleteAll();
    }

    /**
     * Only the title and text extras are set, and the notification is posted under pkg with id 1,
     * no tag and post time 0.
     */
    void post(String pkg, String title, String text) {
        Notification notification = new Notification();
        notification.extras.putString(Notification.EXTRA_TITLE, title);
        notification.extras.putString(Notification.EXTRA_TEXT, text);
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0));
    }

    /**
     * The assertions index this list by posting order, so they rely on getAll giving rows oldest
     * first.
     */
    List<WSNotification> stored() {
        return MyApplication.getDatabase(app).getAll();
    }

    @Test
    public void storesSingleChatMessagesOnly() {
        post("com.whatsapp", "Alice", "See you at noon");
        post("com.whatsapp.w4b", "Shop", "Order ready");
        post("com.example.other", "Bob", "Not a chat");
        // Along with the unknown package above, this count, the next one and the notification
        // titled with the app's own name must all be skipped, leaving two rows.
        post("com.whatsapp", "Alice", "2 new messages");
        post("com.whatsapp", "Alice", "5 messages from 2 chats");
        post("com.whatsapp", "WhatsApp", "Checking for new messages");

        List<WSNotification> messages = stored();
        assertEquals(2, messages.size());
        WSNotification first = messages.get(0);
        assertEquals("See you at noon", first.getMessage());
        assertEquals("com.whatsapp", first.getPkg());
        assertEquals("Alice", first.getTitle());
        // Only the shape nn/nn/nnnn nn:nn is checked, since the stored time comes from the clock.
        assertTrue(first.getTime().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
        assertEquals("com.whatsapp.w4b", messages.get(1).getPkg());
    }

    @Test
    public void deletionRaisesAlertAndStoresNothing() {
        // The cleaned title of "Team (2 messages): A" is "Team  A": the parentheses and their
        // content go, leaving "Team : A", whose colon is third from the end and is dropped too.
        post("com.whatsapp", "Team (2 messages): A", "This message was deleted");

        assertEquals(0, stored().size());
        Notification alert = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification("MessageDeleted", 0);
        assertEquals("A message was deleted by Team  A. Click to check.", alert.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(alert.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void noAlertWhenShowNotifIsOff() {
        // commit writes before returning, so the preference is in place for the post below.
        app.getSharedPreferences("MainActivity", 0).edit().putBoolean("show_notif", false).commit();
        post("com.whatsapp", "Alice", "This message was deleted");

        assertNull(shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getNotification("MessageDeleted", 0));
    }

    @Test
    public void cleanTitleDropsParenthesesAndTheColonThreeFromTheEnd() {
        post("com.whatsapp", "Team: A", "one");
        post("com.whatsapp", "Bob (3): B", "two");
        // "Team: AB" keeps its colon because it is fourth from the end, not third, while "Bob (3):
        // B" becomes "Bob : B" and then "Bob  B".
        post("com.whatsapp", "Team: AB", "three");

        List<WSNotification> messages = stored();
        assertEquals("Team A", messages.get(0).getTitle());
        assertEquals("Bob  B", messages.get(1).getTitle());
        assertEquals("Team: AB", messages.get(2).getTitle());
    }

    @Test
    public void storageDeletesOneRowOrAll() {
        MessageDao dao = MyApplication.getDatabase(app);
        dao.insert(new WSNotification("a", "com.whatsapp", "01", "A"));
        dao.insert(new WSNotification("b", "com.whatsapp", "02", "B"));
        List<WSNotification> messages = dao.getAll();
        assertEquals(2, messages.size());

        dao.delete(messages.get(0));
        messages = dao.getAll();
        assertEquals(1, messages.size());
        assertEquals("b", messages.get(0).getMessage());

        dao.deleteAll();
        assertEquals(0, dao.getAll().size());
    }
}

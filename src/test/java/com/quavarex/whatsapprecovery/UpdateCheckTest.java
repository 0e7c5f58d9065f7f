/*
 * Opens MainActivity while a local StoreServer serves a given version, and checks whether an
 * "Update Available" dialog appears after comparing that version with the installed one.
 */
package com.quavarex.whatsapprecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The store.url value from before the test, put back after each test because the tests point
     * it at their own servers.
     */
    final String unreachableStore = System.getProperty("store.url");

    @Before
    public void runChecksInline() {
        // Background AsyncTask work then runs on the calling thread, so the store fetch ends
        // before the server closes.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void restoreStore() {
        System.setProperty("store.url", unreachableStore);
    }

    AlertDialog openMainWithStoreHolding(String version) throws Exception {
        try (StoreServer store = new StoreServer(version)) {
            System.setProperty("store.url", store.url());
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Read after the server closed; any dialog was already shown during the idle above.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void otherStoreVersionOffersTheUpdate() throws Exception {
        AlertDialog dialog = openMainWithStoreHolding("2.0");
        assertEquals("Update Available", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void sameVersionInAnyCaseAPageWithoutVersionOrNoStoreOffersNothing() throws Exception {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0b";
        // The installed version is "1.0b", so a store holding "1.0B" must not count as a different
        // version, and a page with no version must give no dialog either.
        assertNull(openMainWithStoreHolding("1.0B"));
        assertNull(openMainWithStoreHolding(null));

        // store.url still names the closed server, so this opening finds no store at all;
        // getLatestAlertDialog covers the whole test, so null means no dialog ever appeared.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}

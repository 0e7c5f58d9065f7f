/*
 * Opens MainActivity and MessageActivity in Robolectric to check the rating dialog, the letter
 * avatars, the share menu item and the banner slot. The static all helper finds widgets inside
 * dialogs and rows whose ids the tests do not use. Storage is emptied before each test, so only
 * rows inserted here show.
 */
package com.quavarex.whatsapprecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdView;
import com.quavarex.whatsapprecovery.model.WSNotification;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyStorage() {
        MyApplication.getDatabase(app).deleteAll();
    }

    /**
     * Walks the tree depth first, adding the view itself before its children in layout order, and
     * returns found so a call can end in get(0); with no match, get(0) throws
     * IndexOutOfBoundsException.
     */
    static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** Opens the main screen for the third time, the session the app asks for a rating on. */
    Dialog thirdSessionRatingDialog() {
        // The first two openings must show no dialog at all, so a rating request on any earlier
        // session fails here.
        for (int session = 1; session <= 2; session++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertNull(ShadowDialog.getLatestDialog());
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());
        return dialog;
    }

    @Test
    public void highRatingOpensTheStorePage() {
        Dialog dialog = thirdSessionRatingDialog();
        // Setting the rating fires the dialog's rating listener as a tap would; five stars must
        // open the store page and close the dialog.
        all(dialog.getWindow().getDecorView(), RatingBar.class, new ArrayList<>()).get(0).setRating(5);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowRatingAsksForFeedback() {
        Dialog dialog = thirdSessionRatingDialog();
        View root = dialog.getWindow().getDecorView();
        // Two stars must instead reveal the feedback field inside the same dialog.
        all(root, RatingBar.class, new ArrayList<>()).get(0).setRating(2);
        EditText feedback = all(root, EditText.class, new ArrayList<>()).get(0);
        assertTrue(feedback.isShown());
        feedback.setText("More colours");
        // The submit button is found by its label from R.string.form_submit.
        for (Button button : all(root, Button.class, new ArrayList<>())) {
            if (button.getText().toString().equals(app.getString(R.string.form_submit))) button.performClick();
        }
        assertFalse(dialog.isShowing());
        // A low rating must start nothing, so no store page opens.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void avatarsShowTheSendersFirstLetter() {
        MyApplication.getDatabase(app).insert(new WSNotification("Hello", "com.whatsapp", "01", "Bob"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Runs the work queued on the main thread so the list has laid out its first row.
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((RecyclerView) main.findViewById(R.id.recycler_View)).getChildAt(0);
        assertEquals("B", ((b.a.a.b_2) ((ImageView) row.findViewById(R.id.sender_image)).getDrawable()).text);

        // An empty title is expected to give the placeholder "~" rather than a letter.
        Intent open = new Intent(app, MessageActivity.class).putExtra("extrcat_deleted_message", new WSNotification("Hi", "com.whatsapp", "02", ""));
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        assertEquals("~", ((b.a.a.b_2) ((ImageView) message.findViewById(R.id.sender_image)).getDrawable()).text);
    }

    @Test
    public void shareOffersTheStoreLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_share);
        // The share item must start a chooser that wraps the send intent, not the send intent
        // itself.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName()));
    }

    @Test
    public void mainScreenFillsItsBannerSlot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout slot = main.findViewById(R.id.unitAd);
        // The slot must hold the banner and nothing else.
        assertEquals(1, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof AdView);
    }
}

/*
 * Detail screen for one stored notification, sent by MainActivity as a Serializable extra.
 * onCreate unpacks it, and showMessage fills in the sender, date and text, draws a one-letter
 * avatar and hands the delete button to DeleteMessageListener. currentActivity is set before any
 * of that, so DeleteMessageListener can pass it to AdHelper.
 */
package com.quavarex.whatsapprecovery;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavarex.whatsapprecovery.ads.AdHelper;
import com.quavarex.whatsapprecovery.model.WSNotification;

public class MessageActivity extends AppCompatActivity {

    public static Activity currentActivity;

    private void showMessage(WSNotification deletedMessage) {


        ((TextView) findViewById(R.id.sender_name)).setText(deletedMessage.getSenderName());
        ((TextView) findViewById(R.id.message_date)).setText(deletedMessage.getDate());
        ((TextView) findViewById(R.id.deleted_message)).setText(deletedMessage.getMessage());


        b.a.a.b_2.d drawableBuilder = b.a.a.b_2.a();
        b.a.a.a.a_2 colorGenerator = b.a.a.a.a_2.b;

        ImageView senderImage = findViewById(R.id.sender_image);
        CollapsingToolbarLayout toolbarLayout = findViewById(R.id.layout);

        toolbarLayout.setTitle(deletedMessage.getSenderName());
        String letter = "";
        // An empty sender name makes substring throw, and a null name throws as well; either way
        // the catch draws the "~" avatar.
        try {
            letter = deletedMessage.getSenderName().substring(0, 1);
            // Fall back to "~" when the first character is empty or a left-to-right embedding mark
            if (letter.equals("\u202a") || letter.equals(""))
                letter = "~";
            senderImage.setImageDrawable(drawableBuilder.a(letter, colorGenerator.a()));
        } catch (Exception ex) {
            senderImage.setImageDrawable(drawableBuilder.a("~", colorGenerator.a()));

        }

        findViewById(R.id.btn_delete).setOnClickListener(new DeleteMessageListener(this, deletedMessage));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_msg);

        MessageActivity.currentActivity = this;

        Toolbar toolbar = findViewById(R.id.toolbar_mm);
        setSupportActionBar(toolbar);

        // With no extras the activity stays open on the bare layout, and every step below is
        // skipped, including loading the interstitial.
        if (getIntent().getExtras() == null) return;

        if (i() != null) {
            i().d(true);
        }


        // Read under the same key that MainActivity.onMessageClick writes; a null message leaves
        // the views unfilled and the delete button unwired.
        WSNotification deletedMessage = (WSNotification) getIntent().getExtras().getSerializable("extrcat_deleted_message");
        if (deletedMessage != null) {
            showMessage(deletedMessage);
        }

        AdHelper.loadInterstitial(this);

    }

}

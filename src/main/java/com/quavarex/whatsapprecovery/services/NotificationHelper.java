/*
 * Builds and posts the alert shown when a deleted WhatsApp message is detected.
 * showDeletedNotification puts the sender into an intent that opens MainActivity, builds the
 * notification for the channel id made of the class name plus "9384", and passes it to
 * postNotification. postNotification creates that channel on Android O and later, then posts with
 * a fixed tag and id. Because the tag and id never change, each new alert replaces the previous
 * one instead of adding another.
 */
package com.quavarex.whatsapprecovery.services;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Y;

import com.quavarex.whatsapprecovery.MainActivity;
import com.quavarex.whatsapprecovery.R;

public class NotificationHelper {

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private static void postNotification(Context context, Notification notification) {
        final String tag = "MessageDeleted";
        final int id = 0;
        // The manager is looked up again on every post, and nothing is kept between calls.
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel id must match the one given to the builder in showDeletedNotification.
            // Creating an existing channel again does not add a second one.
            NotificationChannel notificationChannel = new NotificationChannel(NotificationHelper.class.getName() + "9384",
                    "Detect deleted WhatsApp messages", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        mNotificationManager.notify(tag, id, notification);
    }

    public static void showDeletedNotification(Context context, String sender){

        Resources res = context.getResources();

        Intent intent = new Intent(context, MainActivity.class);

        intent.putExtra("Sender", sender);

        // The launcher icon is decoded again for every alert.
        Bitmap picture = BitmapFactory.decodeResource(res, R.mipmap.ic_launcher);

        String text =  "A message was deleted by " + sender + ". Click to check.";

        Y.c_2 notBuilder = new Y.c_2(context, NotificationHelper.class.getName() + "9384");
        notBuilder.a(Color.WHITE);
        notBuilder.c(R.drawable.ic_msg_deleted);
        notBuilder.c("Deleted Message Detected");
        notBuilder.b(text);
        notBuilder.b(Notification.PRIORITY_DEFAULT);
        notBuilder.a(picture);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras, so tapping any visible alert delivers the most recent sender.
        notBuilder.a(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        notBuilder.a(true);
        NotificationHelper.postNotification(context, notBuilder.a());

    }
}

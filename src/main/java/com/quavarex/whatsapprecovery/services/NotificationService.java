/*
 * Listens to posted notifications and keeps the text of WhatsApp messages. onNotificationPosted
 * turns a null package, title or text into an empty string, then filters with isWhatsAppMessage.
 * If the text contains "This message was deleted", showDeletedNotice checks the show_notif
 * preference and raises an alert naming the cleaned title. Any other message is saved to the
 * application's database with its formatted time and cleaned title. Returning START_STICKY from
 * onStartCommand asks the system to recreate the service after it is killed.
 */
package com.quavarex.whatsapprecovery.services;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.quavarex.whatsapprecovery.MyApplication;
import com.quavarex.whatsapprecovery.model.WSNotification;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationService extends NotificationListenerService {

    // Drops the parenthesized part of the title and a colon three characters before its end
    private String cleanTitle(String title){
        StringBuilder builder = new StringBuilder();
        try{
            if (title.contains("(")){
                // Only the first "(" and the first ")" are used. For example, "Group (3)" has
                // start 6 and end 8 and becomes "Group " with a trailing space. With no ")", end
                // is -1, so every character is kept.
                int start = title.indexOf("(");
                int end = title.indexOf(")");

                for (int j = 0; j < title.length(); ++j) {
                    if (j < start || j > end)
                        builder.append(title.charAt(j));
                }
                title = builder.toString();
            }
            if (title.contains(":")){
                int position = title.indexOf(':');

                // For example, "Team: A" has length 7 and a colon at 4, so the colon is dropped.
                if (title.length() - 3 == position)
                    title = new StringBuilder(title).deleteCharAt(position).toString();
            }
        } catch (Exception e){}
        return title;
    }

    // Accepts single WhatsApp messages, skipping summary notifications
    private boolean isWhatsAppMessage(String packageName, String title, String text){
        // Matching uses case-sensitive substrings, so a single message whose own text contains "
        // new messages" is skipped as well.
        return (packageName.equals("com.whatsapp") || packageName.equals("com.whatsapp.w4b"))
                && !text.contains("messages from") && !text.contains(" new messages")
                && !title.startsWith("WhatsApp");
    }

    private void showDeletedNotice(String title){
        // The flag is read from the "MainActivity" preferences on every call and defaults to true,
        // so alerts appear until false is stored.
        boolean state = getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getBoolean("show_notif", true);
        if (!state) return;
        title = cleanTitle(title);
        NotificationHelper.showDeletedNotification(this, title);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        Bundle bundle = sbn.getNotification().extras;
        String title = bundle.getString(Notification.EXTRA_TITLE);
        String text = bundle.getString(Notification.EXTRA_TEXT);
        // Empty defaults let the filters call equals, contains and startsWith without null checks.
        packageName = packageName == null ? "" : packageName;
        title = title == null ? "" : title;
        text = text == null ? "" : text;


        if (isWhatsAppMessage(packageName, title, text)){
            if (text.contains("This message was deleted")){
                showDeletedNotice(title);
                // Returning here means the deletion placeholder itself is never written to the
                // database.
                return;
            }

            long when = sbn.getNotification().when;

            // Falls back to the current time when the notification carries no time.
            if (when == 0)
                when = System.currentTimeMillis();
            // A new formatter is made per message, using Locale.US digits and the device's default
            // time zone.
            String time = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date(when));

            WSNotification message = new WSNotification(text, packageName, time, cleanTitle(title));
            MyApplication.getDatabase(this).insert(message);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // The base class handles removals. Stored messages stay as they are when WhatsApp clears
        // its notification.
        super.onNotificationRemoved(sbn);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return START_STICKY;
    }
}

package com.quavarex.whatsapprecovery.utils;

import android.app.Activity;
import android.content.Intent;

public class ShareHelper {
    /**
     * Offers the app's store link to any app that shares text.
     */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link is built from the running package name, so it follows the installed app id.
        intent.putExtra(Intent.EXTRA_TEXT, "Read the messages your contacts deleted: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser is shown every time, even when the user has set a default share app.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}

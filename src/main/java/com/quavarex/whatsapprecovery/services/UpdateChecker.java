package com.quavarex.whatsapprecovery.services;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import java.io.IOException;

/**
 * Fetches the store version in the background, then compares it with the installed version on the
 * main thread.
 */
public class UpdateChecker extends AsyncTask<String, String, String> {
    String latestVersion;
    private Context context;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    private void showUpdateDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.b("Update Available");
        dialogBuilder.a("A new version of WhatsApp Status Saver Plus is available. Please update Now!");
        dialogBuilder.a(false);
        dialogBuilder.b("Update", new UpdateClickListener(UpdateChecker.this));
        dialogBuilder.a("Later", new LaterClickListener(UpdateChecker.this));
        dialogBuilder.c();
    }

    // Reads the version shown on the app's Play Store page
    @Override
    protected String doInBackground(String... params) {
        try {
            // The page is requested with "&hl=en" and read through the selector below, which
            // depends on that page's layout.
            // The store address is the store.url system property when one is set.
            Connection connection = Jsoup.connect(System.getProperty("store.url", "https://play.google.com/store/apps/details?id=") + context.getPackageName() + "&hl=en");
            connection.timeout(30000);
            connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
            connection.referrer("http://www.google.com");
            // A page without the element leaves latestVersion null, so no dialog is shown.
            Element version = connection.get().select("div.hAyfc:nth-child(4) > span:nth-child(2) > div:nth-child(1) > span:nth-child(1)").first();
            if (version != null)
                latestVersion = version.text();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return latestVersion;
    }


    public void openPlayStore(){
        // Tries the market scheme first. If no app handles it, the store's web page is opened
        // instead.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    @Override
    protected void onPostExecute(String s) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(context.getPackageName(),0);

        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        String installedVersion = pInfo.versionName;

        // Any mismatch, ignoring case, shows the dialog, not only a newer store version. A null
        // result never does.
        if (s != null && !installedVersion.equalsIgnoreCase(s)){
            showUpdateDialog();
        }
        super.onPostExecute(s);
    }
}

/*
 * Keeps one process-wide MessageDao in a static field. onCreate sets it, and getDatabase sets it
 * again if it is still null; the screens use it for reads and deletes.
 */
package com.quavarex.whatsapprecovery;

import android.app.Application;
import android.content.Context;

import b.b.a.e;

import com.quavarex.whatsapprecovery.appdb.AppDB;
import com.quavarex.whatsapprecovery.appdb.MessageDao;

public class MyApplication extends Application {

    private static MessageDao database;

    private static MyApplication instance;

    /**
     * Synchronized so concurrent first calls create the DAO only once; the application context
     * keeps the cached DAO from holding onto an activity.
     */
    public static synchronized MessageDao getDatabase(Context context) {
        if (database == null) {
            database = AppDB.getInstance(context.getApplicationContext()).messageDao();
        }
        return database;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        database = AppDB.getInstance(this).messageDao();

        e.a_2 builder = new e.a_2();
        builder.a(true);
        builder.a(this, "YOUR_API_KEY");
    }
}

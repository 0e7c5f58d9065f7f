/*
 * Holds one lazily built database instance for the whole process, backed by the file
 * "messages.db", and exposes its message DAO.
 */
package com.quavarex.whatsapprecovery.appdb;

import android.content.Context;

public abstract class AppDB extends a.a.b.b.g {
    private static AppDB instance;

    /**
     * synchronized stops concurrent first calls from building two instances; using the application
     * context keeps the singleton from holding an Activity.
     */
    public static synchronized AppDB getInstance(Context context) {
        if (instance == null) {
            a.a.b.b.g.a_2 builder = a.a.b.b.f.a(context.getApplicationContext(), AppDB.class, "messages.db");
            builder.a();
            instance = (AppDB) builder.b();
        }
        return instance;
    }

    public abstract MessageDao messageDao();
}

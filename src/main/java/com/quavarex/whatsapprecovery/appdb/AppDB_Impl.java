/*
 * Builds the open helper from a configuration that carries MessageDbCallback at version 1, and
 * lazily creates one shared MessageDaoImpl.
 */
package com.quavarex.whatsapprecovery.appdb;

import a.a.b.b.i;

public class AppDB_Impl extends AppDB {
    private volatile MessageDao messageDao;

    @Override
    protected a.a.b.a.c_2 a(a.a.b.b.a_2 db) {
        // The first string must match the hash that MessageDbCallback writes into
        // room_master_table, so both copies have to change together.
        final i _openCallback = new i(db, new MessageDbCallback(this, 1), "13adc57af89fdb3498c1a6170b664bda", "c81114d05e1b77fc9a39499890742ccd");
        final a.a.b.a.c_2.b_2.a_2 _sqCallbackBuilder = a.a.b.a.c_2.b_2.a(db.b);
        _sqCallbackBuilder.a(db.c);
        _sqCallbackBuilder.a(_openCallback);
        final a.a.b.a.c_2.b_2 _sqConfig = _sqCallbackBuilder.a();
        final a.a.b.a.c_2 _helper = db.a.a(_sqConfig);
        return _helper;
    }

    @Override
    protected a.a.b.b.e c() {
        return new a.a.b.b.e(this, "messages");
    }

    @Override
    public MessageDao messageDao() {
        // This is double-checked locking. volatile makes a fully built DAO visible to other
        // threads, and the second null check under the lock stops two threads that both saw null
        // from each creating one.
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized(this) {
                if(messageDao == null) {
                    messageDao = new MessageDaoImpl(this);
                }
                return messageDao;
            }
        }
    }
}

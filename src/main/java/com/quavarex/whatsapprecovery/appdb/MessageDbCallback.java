/*
 * Holds the database callbacks: create the tables and the identity row, drop the messages table,
 * pass _db to each entry of database.f_3 from c and d, and check the live schema in e. The CREATE
 * statement, the expected column map in e and the SQL in MessageInsertionAdapter all name the same
 * five columns, so changing one means changing all three.
 */
package com.quavarex.whatsapprecovery.appdb;

import a.a.b.b.i;

import java.util.HashMap;
import java.util.HashSet;

class MessageDbCallback extends i.a_2 {
    final AppDB_Impl database;

    MessageDbCallback(AppDB_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void a(a.a.b.a.b_2 _db) {
        // _id is AUTOINCREMENT, which is what lets the insert SQL turn an id of 0 into NULL and
        // receive a fresh key.
        _db.a("CREATE TABLE IF NOT EXISTS `messages` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT, `pkg` TEXT, `time` TEXT, `title` TEXT)");
        _db.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps at most one identity row. Its hash must equal
        // the first string that AppDB_Impl passes to its open callback.
        _db.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"13adc57af89fdb3498c1a6170b664bda\")");
    }

    @Override
    public void b(a.a.b.a.b_2 _db) {
        // Only messages is dropped; room_master_table is left in place.
        _db.a("DROP TABLE IF EXISTS `messages`");
    }

    @Override
    protected void c(a.a.b.a.b_2 _db) {
        // f_3 may be null, in which case the loop is skipped; its size is read once before the
        // loop.
        if (database.f_3 != null) {
            for (int _i = 0, _size = database.f_3.size(); _i < _size; _i++) {
                database.f_3.get(_i).a(_db);
            }
        }
    }

    @Override
    public void d(a.a.b.a.b_2 _db) {
        // _db is stored on the database before any entry of f_3 receives it.
        database.a_5 = _db;
        database.a(_db);
        if (database.f_3 != null) {
            for (int _i = 0, _size = database.f_3.size(); _i < _size; _i++) {
                database.f_3.get(_i).b(_db);
            }
        }
    }

    @Override
    protected void e(a.a.b.a.b_2 _db) {
        // Builds the expected shape of messages: five columns, no foreign keys and no indices,
        // with _id the only column given true and 1.
        final HashMap<String, a.a.b.b.b.a_2.a_3> _columnsMessages = new HashMap<String, a.a.b.b.b.a_2.a_3>(5);
        _columnsMessages.put("_id", new a.a.b.b.b.a_2.a_3("_id", "INTEGER", true, 1));
        _columnsMessages.put("message", new a.a.b.b.b.a_2.a_3("message", "TEXT", false, 0));
        _columnsMessages.put("pkg", new a.a.b.b.b.a_2.a_3("pkg", "TEXT", false, 0));
        _columnsMessages.put("time", new a.a.b.b.b.a_2.a_3("time", "TEXT", false, 0));
        _columnsMessages.put("title", new a.a.b.b.b.a_2.a_3("title", "TEXT", false, 0));
        final HashSet<a.a.b.b.b.a_2.b_2> _foreignKeysMessages = new HashSet<a.a.b.b.b.a_2.b_2>(0);
        final HashSet<a.a.b.b.b.a_2.d> _indicesMessages = new HashSet<a.a.b.b.b.a_2.d>(0);
        final a.a.b.b.b.a_2 _infoMessages = new a.a.b.b.b.a_2("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final a.a.b.b.b.a_2 _existingMessages = a.a.b.b.b.a_2.a(_db, "messages");
        // Any difference from the schema read from _db throws IllegalStateException, which lists
        // both the expected and the found shapes.
        if (!_infoMessages.equals(_existingMessages)) {
            throw new IllegalStateException("Migration didn't properly handle messages(com.quavarex.whatsapprecovery.model.WSNotification).\n Expected:\n" + _infoMessages + "\n" + " Found:\n" + _existingMessages);
        }
    }
}

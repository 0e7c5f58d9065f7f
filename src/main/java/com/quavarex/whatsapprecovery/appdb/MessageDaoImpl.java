/*
 * Runs the message reads and writes against the database it was given. getAll turns cursor rows
 * into WSNotification objects. Each write wraps its helper call between database.b() and
 * database.i(), and calls database.d() in a finally block so that it runs even when the write
 * throws. The helper objects are built once in the constructor and reused on every call.
 */
package com.quavarex.whatsapprecovery.appdb;

import a.a.b.b.j;
import a.a.b.b.k;

import android.database.Cursor;

import com.quavarex.whatsapprecovery.model.WSNotification;

import java.util.ArrayList;
import java.util.List;

public class MessageDaoImpl implements MessageDao {
    private final a.a.b.b.g database;
    private final a.a.b.b.c_2 insertionAdapter;
    private final a.a.b.b.b_2 deletionAdapter;
    private final k deleteAllQuery;
    private final k deleteByIdQuery;

    public MessageDaoImpl(a.a.b.b.g database) {
        this.database = database;
        this.insertionAdapter = new MessageInsertionAdapter(this, database);
        this.deletionAdapter = new MessageDeletionAdapter(this, database);
        this.deleteAllQuery = new DeleteAllMessagesQuery(this, database);
        this.deleteByIdQuery = new DeleteMessageByIdQuery(this, database);
    }

    @Override
    public List<WSNotification> getAll(){
        // time is a TEXT column, so rows sort by string comparison; for example, "10:05" comes
        // before "9:30".
        j sq = j.a("SELECT * FROM messages order by time", 0);
        final Cursor _cursor = database.a(sq);
        try {
            // Column positions are looked up once by name, so the order in which fields are set in
            // the loop need not match the table. A missing column throws IllegalArgumentException.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
            final int _cursorIndexOfPkg = _cursor.getColumnIndexOrThrow("pkg");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            // The list is sized from the row count so it does not have to grow while rows are
            // copied.
            final List<WSNotification> _result = new ArrayList<WSNotification>(_cursor.getCount());
            WSNotification _item;
            while(_cursor.moveToNext()) {
                _item = new WSNotification();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpMessage;
                _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                _item.setMessage(_tmpMessage);
                final String _tmpPkg;
                _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
                _item.setPkg(_tmpPkg);
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.setTitle(_tmpTitle);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and calling sq.d() in finally makes both happen even if building
            // an item throws.
            _cursor.close();
            sq.d();
        }
    }

    @Override
    public void insert(WSNotification message) {
        database.b();
        try {
            // The insert SQL is INSERT OR REPLACE, so a record whose id is already in the table
            // overwrites that row instead of failing.
            insertionAdapter.a(message);
            database.i();
        } finally {
            database.d();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is taken before the b() call and handed back to deleteAllQuery in finally,
        // after d().
        final a.a.b.a.f _stmt = deleteAllQuery.a();
        database.b();
        try {
            _stmt.a();
            database.i();
        } finally {
            database.d();
            deleteAllQuery.a(_stmt);
        }
    }

    @Override
    public void delete(WSNotification message) {
        database.b();
        try {
            // Only the record's id is used, and an id with no row deletes nothing.
            deletionAdapter.a(message);
            database.i();
        } finally {
            database.d();
        }
    }
}

/*
 * Supplies the insert-or-replace SQL for messages and binds a WSNotification's five fields to its
 * placeholders, at positions 1 to 5 in column order.
 */
package com.quavarex.whatsapprecovery.appdb;

import com.quavarex.whatsapprecovery.model.WSNotification;

class MessageInsertionAdapter extends a.a.b.b.c_2<WSNotification> {
    final MessageDaoImpl dao;

    MessageInsertionAdapter(MessageDaoImpl dao, a.a.b.b.g database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new record with id 0 gets a fresh
        // AUTOINCREMENT key, while a record with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `messages`(`_id`,`message`,`pkg`,`time`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void a(a.a.b.a.f stmt, WSNotification value) {
        stmt.a(1, value.getId());
        // A null field takes the one-argument call with only its index, rather than having the
        // null value passed on.
        if (value.getMessage() == null) {
            stmt.a(2);
        } else {
            stmt.a(2, value.getMessage());
        }
        if (value.getPkg() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, value.getPkg());
        }
        if (value.getTime() == null) {
            stmt.a(4);
        } else {
            stmt.a(4, value.getTime());
        }
        if (value.getTitle() == null) {
            stmt.a(5);
        } else {
            stmt.a(5, value.getTitle());
        }
    }
}

/*
 * Deletes one messages row by its primary key. The record's id is the only value bound, so all its
 * other fields are ignored.
 */
package com.quavarex.whatsapprecovery.appdb;

import com.quavarex.whatsapprecovery.model.WSNotification;

class MessageDeletionAdapter extends a.a.b.b.b_2<WSNotification> {
    final MessageDaoImpl dao;

    MessageDeletionAdapter(MessageDaoImpl dao, a.a.b.b.g database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {
        return "DELETE FROM `messages` WHERE `_id` = ?";
    }

    @Override
    public void a(a.a.b.a.f stmt, WSNotification value) {
        // Index 1 is the single ? in the SQL returned by c().
        stmt.a(1, value.getId());
    }
}

/*
 * Supplies the SQL that removes every row of messages; MessageDaoImpl.deleteAll acquires its
 * statement and hands it back afterwards.
 */
package com.quavarex.whatsapprecovery.appdb;

import a.a.b.b.k;

class DeleteAllMessagesQuery extends k {
    final MessageDaoImpl dao;

    DeleteAllMessagesQuery(MessageDaoImpl dao, a.a.b.b.g database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {
        return "DELETE FROM messages";
    }
}

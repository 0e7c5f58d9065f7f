/*
 * Supplies SQL that deletes the messages row whose _id is bound to its single placeholder, at
 * index 1.
 */
package com.quavarex.whatsapprecovery.appdb;

import a.a.b.b.k;

class DeleteMessageByIdQuery extends k {
    final MessageDaoImpl dao;

    DeleteMessageByIdQuery(MessageDaoImpl dao, a.a.b.b.g database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {
        return "DELETE FROM messages WHERE _id =?";
    }
}

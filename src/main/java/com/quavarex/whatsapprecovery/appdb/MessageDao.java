/*
 * Declares the four operations on stored notifications that MessageDaoImpl carries out: read all,
 * insert, delete one and delete all.
 */
package com.quavarex.whatsapprecovery.appdb;

import com.quavarex.whatsapprecovery.model.WSNotification;

import java.util.List;

public interface MessageDao {
    List<WSNotification> getAll();

    void insert(WSNotification model);

    void deleteAll();

    void delete(WSNotification model);
}

package com.quavarex.whatsapprecovery.listener;

import android.view.View;

import com.quavarex.whatsapprecovery.model.WSNotification;

/**
 * Told when a row of the message list is tapped, with the row's avatar view.
 */
public interface OnMessageClickListener {
    /**
     * The view is the tapped row's avatar, not the whole row.
     */
    void onMessageClick(WSNotification message, View view);
}

package com.quavarex.whatsapprecovery;

import android.view.View;

import com.quavarex.whatsapprecovery.ads.AdHelper;
import com.quavarex.whatsapprecovery.model.WSNotification;

class DeleteMessageListener implements View.OnClickListener {

    final MessageActivity messageActivity;

    final WSNotification deletedMessage;

    DeleteMessageListener(MessageActivity messageActivity, WSNotification deletedMessage) {
        this.messageActivity = messageActivity;
        this.deletedMessage = deletedMessage;
    }


    @Override
    public void onClick(View v) {
        // The row is removed from storage, and only the card is hidden, so the screen stays open.
        // MainActivity shows the change when it resumes and runs loadMessages again.
        MyApplication.getDatabase(messageActivity).delete(deletedMessage);

        messageActivity.findViewById(R.id.id_msg_card).setVisibility(View.GONE);
        AdHelper.showInterstitial(MessageActivity.currentActivity, true, false);
    }
}

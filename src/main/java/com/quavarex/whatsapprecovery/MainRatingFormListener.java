/*
 * Form callback handed to the rating dialog in MainActivity; its one method takes a string and
 * does nothing with it.
 */
package com.quavarex.whatsapprecovery;

import com.codemybrainsout.ratingdialog.RatingDialog;

class MainRatingFormListener implements RatingDialog.Builder.RatingDialogFormListener {

    final MainActivity activity;

    MainRatingFormListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String s) {
    }
}

/*
 * Forwards both submitted and in-progress search text to MainActivity.filterMessages, so the list
 * narrows on each keystroke, and returns true to report every event as handled.
 */
package com.quavarex.whatsapprecovery;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final MainActivity activity;

    SearchQueryListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.filterMessages(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        activity.filterMessages(newText);

        return true;
    }

}

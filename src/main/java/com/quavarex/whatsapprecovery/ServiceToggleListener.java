/*
 * Handles taps on the service switch. Without notification access it shows the permission dialog
 * and forces the switch back off. With access it starts or stops NotificationService to match the
 * switch, saves "service_enabled" and relabels the switch.
 */
package com.quavarex.whatsapprecovery;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quavarex.whatsapprecovery.services.NotificationService;

class ServiceToggleListener implements View.OnClickListener {

    final MainActivity activity;

    ServiceToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A Switch flips before its click listener runs, so isChecked() already gives the new
     * position: turning it on with access granted starts the service and stores true.
     */
    @Override
    public void onClick(View v) {

        if (!activity.isNotificationAccessEnabled()) {
            activity.showNotificationAccessDialog();
            activity.serviceSwitch.setChecked(false);
            return;
        }

        if (activity.serviceSwitch.isChecked()) {
            activity.startService(new Intent(activity, NotificationService.class));
            activity.prefs.edit().putBoolean("service_enabled", true).apply();
            activity.serviceSwitch.setText(activity.getString(R.string.service_running));
            Toast.makeText(activity, "Service turned on", Toast.LENGTH_SHORT).show();
        } else {
            activity.stopService(new Intent(activity, NotificationService.class));
            activity.prefs.edit().putBoolean("service_enabled", false).apply();
            activity.serviceSwitch.setText(activity.getString(R.string.service_not_running));
            Toast.makeText(activity, "Service turned off", Toast.LENGTH_SHORT).show();
        }

    }
}

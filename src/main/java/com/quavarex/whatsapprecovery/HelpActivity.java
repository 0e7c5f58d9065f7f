/*
 * Shows the activity_howtouse layout with toolbar2 set as the support action bar, then calls
 * d(true) on the result of i() only when that result is non-null.
 */
package com.quavarex.whatsapprecovery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howtouse);


        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        if (i() != null) {
            i().d(true);
        }
    }
}

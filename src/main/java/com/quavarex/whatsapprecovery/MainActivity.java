/*
 * Main screen that lists stored notifications from the shared MessageDao and controls the capture
 * service. onCreate sets up the toolbar, ads, list and service switch, starts NotificationService
 * and UpdateChecker, and shows the rating dialog. onResume then runs loadMessages, so the list is
 * rebuilt on first show and on each return. Search text reaches filterMessages through
 * SearchQueryListener. ServiceToggleListener and ExitResetRunnable work on the package-visible
 * fields serviceSwitch, prefs and exitPending.
 */
package com.quavarex.whatsapprecovery;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.quavarex.whatsapprecovery.adapter.MessageAdapter;
import com.quavarex.whatsapprecovery.ads.AdHelper;
import com.quavarex.whatsapprecovery.ads.AdManager;
import com.quavarex.whatsapprecovery.ads.AdUnitIds;
import com.quavarex.whatsapprecovery.listener.OnMessageClickListener;
import com.quavarex.whatsapprecovery.model.WSNotification;
import com.quavarex.whatsapprecovery.services.NotificationService;
import com.quavarex.whatsapprecovery.services.UpdateChecker;
import com.quavarex.whatsapprecovery.utils.MessageItemAnimator;
import com.quavarex.whatsapprecovery.utils.ShareHelper;

import java.util.List;

public class MainActivity extends AppCompatActivity implements OnMessageClickListener {
    /**
     * Set in onCreate and passed to each AdHelper call here, so it refers to the most recently
     * created MainActivity.
     */
    public static Activity currentActivity;
    public static LinearLayout adContainer;
    /**
     * Package-private so ServiceToggleListener can read and set the switch and the prefs; both
     * stay null until onCreate assigns them.
     */
    Switch serviceSwitch;
    SharedPreferences prefs;
    AdManager adManager;
    /**
     * True from a first BACK press until ExitResetRunnable clears it 2000 ms later; a BACK press
     * while it is true exits.
     */
    boolean exitPending = false;
    private View.OnClickListener switchClickListener = new ServiceToggleListener(this);
    private RecyclerView recyclerView;
    private MessageAdapter adapter;
    /**
     * Holds the last result of loadMessages and is null before the first load; confirmClearAll
     * treats null like an empty list.
     */
    private List<WSNotification> messages;

    /**
     * adapter stays null until a load finds at least one message, so a query typed before that is
     * ignored.
     */
    void filterMessages(String str) {
        if (adapter != null) {
            adapter.filter(str);
        }
    }

    /**
     * Offers to open the system notification listener settings, where the user grants the access
     * that isNotificationAccessEnabled checks for.
     */
    final void showNotificationAccessDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.b("Permission Needed");
        dialogBuilder.a("This app uses notification service to access messages before being deleted. Tap on Allow to open setting and turn on notification access for Antidelete");
        dialogBuilder.b("Allow", (dialog, which) -> {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        dialogBuilder.c();
    }

    /**
     * The secure setting lists enabled listeners as colon-separated component names, such as
     * "pkg.a/pkg.a.Svc:pkg.b/pkg.b.Listener". A plain substring test answers true when any entry
     * contains this package name, and a missing setting gives false.
     */
    final boolean isNotificationAccessEnabled() {
        String pkgName = getApplicationContext().getPackageName();
        String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        if (flat == null)
            return false;
        return flat.contains(pkgName);
    }

    /**
     * Reads every stored row on each call. A null or empty result shows empty_view and hides the
     * list, leaving adapter as it was; otherwise a new MessageAdapter replaces the previous one.
     */
    private void loadMessages() {
        messages = MyApplication.getDatabase(this).getAll();
        if (messages == null || messages.size() == 0) {
            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            findViewById(R.id.empty_view).startAnimation(AnimationUtils.makeInAnimation(this, true));
            recyclerView.setVisibility(View.GONE);
            return;
        }
        adapter = new MessageAdapter(MainActivity.this, messages);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.empty_view).setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        findViewById(R.id.empty_view).startAnimation(AnimationUtils.makeOutAnimation(this, true));
        recyclerView.startAnimation(AnimationUtils.makeInAnimation(this, true));
    }

    /**
     * Does nothing when no messages are loaded. Confirming deletes every row at once; 410 ms
     * later, on the main thread, the in-memory list is cleared and reloaded, and the reload finds
     * no rows and shows empty_view. adapter is non-null at that point, because messages is only
     * non-empty after loadMessages has also built an adapter.
     */
    private void confirmClearAll() {

        if (messages == null || messages.size() == 0) {
            return;
        }

        AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(MainActivity.this);

        alertdialogbuilder.b("Delete Messages");
        alertdialogbuilder.a(getString(R.string.delete_all_messages));

        alertdialogbuilder.b(R.string.delete, (dialog, id) -> {
            MyApplication.getDatabase(MainActivity.this).deleteAll();
            recyclerView.postDelayed(() -> {
                messages.clear();
                adapter.notifyDataSetChanged();
                loadMessages();
            }, 410);

        });

        alertdialogbuilder.a(R.string.cancel, (dialog, id) -> dialog.dismiss());

        AlertDialog alertDialog = alertdialogbuilder.a();
        alertDialog.show();


    }

    /**
     * The key "extrcat_deleted_message" must match the one MessageActivity reads with
     * getSerializable, so WSNotification has to stay Serializable.
     */
    @Override
    public void onMessageClick(final WSNotification message, final View clickedView) {
        Intent messageIntent = new Intent(this, MessageActivity.class);
        messageIntent.putExtra("extrcat_deleted_message", message);
        startActivity(messageIntent);
    }

    /**
     * Two BACK presses within 2000 ms close the screen. Presses at 0 s and 1.5 s exit; presses at
     * 0 s and 2.5 s only show the toast again, because the reset ran in between.
     */
    @Override
    public void onBackPressed() {

        if (exitPending) {
            super.onBackPressed();
            return;
        }

        exitPending = true;
        Toast.makeText(getApplicationContext(), "Please, click BACK again to EXIT!",
                Toast.LENGTH_SHORT).show();

        //reset the BACK button
        final Handler handler = new Handler();
        final Runnable resetTask = new ExitResetRunnable(this);
        handler.postDelayed(resetTask, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        MainActivity.currentActivity = this;

        AdManager.AdManagerBuilder adManagerBuilder = new AdManager.AdManagerBuilder(this);

        adManagerBuilder.setUnitId(AdUnitIds.AD_UNIT_ID);
        adManagerBuilder.setAppId(AdUnitIds.APP_ID);

        this.adManager = adManagerBuilder.build();

        // The listener's callback is empty, so ad state changes trigger nothing here.
        adManager.setListener(new MainAdStateListener(this));

        adContainer = this.findViewById(R.id.unitAd);

        AdHelper.loadBanner(MainActivity.currentActivity, adContainer);
        AdHelper.loadInterstitial(this);

        recyclerView = findViewById(R.id.recycler_View);
        recyclerView.setItemAnimator(new MessageItemAnimator());

        serviceSwitch = findViewById(R.id.tv_switch);
        serviceSwitch.setOnClickListener(switchClickListener);

        prefs = getSharedPreferences("app_pref_data", Context.MODE_PRIVATE);
        // The saved switch position defaults to off, but the service is started just below
        // whatever that position is.
        serviceSwitch.setChecked(prefs.getBoolean("service_enabled", false));

        startService(new Intent(this, NotificationService.class));

        // THREAD_POOL_EXECUTOR lets the update check run in parallel instead of waiting behind
        // other AsyncTasks on the default serial executor.
        new UpdateChecker(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        // Built from string and colour resources; form input goes to MainRatingFormListener, whose
        // callback is empty.
        new RatingDialog.Builder(this)
                .a(4.0F)
                .d(3)
                .g(getString(R.string.rate_dialog_title))
                .f(getString(R.string.positive_button))
                .e(getString(R.string.negative_button))
                .d(getString(R.string.form_title))
                .b(getString(R.string.form_hint))
                .c(getString(R.string.form_submit))
                .a(getString(R.string.form_cancel))
                .e(R.color.colorDarkGrey)
                .b(R.color.colorGreen)
                .a(R.color.colorGrey)
                .c(R.color.colorYellow)
                .a(new MainRatingFormListener(this)).a()
                .show();

    }

    // The list is loaded again on each return, so deleted and newly captured messages show.
    @Override
    protected void onResume() {
        super.onResume();
        loadMessages();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.app_bar_search).getActionView();
        // Searchable info is set only when the search service is available, but the query listener
        // is attached in either case.
        if (null != searchManager) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setIconifiedByDefault(true);
        }
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        MenuItem showNotif = menu.findItem(R.id.nav_show_notification);
        Switch showNotifSwitch = showNotif.getActionView().findViewById(R.id.show_notif_switch);
        // The show-notification flag is kept in the preferences file "MainActivity" under
        // "show_notif" and defaults to on. It is separate from "app_pref_data", which holds the
        // service switch.
        showNotifSwitch.setChecked(getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getBoolean("show_notif", true));
        showNotifSwitch.setOnCheckedChangeListener((v, isChecked) -> {
            getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putBoolean("show_notif", isChecked)
                    .apply();
            Toast.makeText(this, "Show Notification turned " + (isChecked ? "ON" : "Off"), Toast.LENGTH_SHORT)
                    .show();
        });

        return true;
    }

    /**
     * Clear all shows the interstitial right after opening the confirm dialog, without waiting for
     * the user's choice. Help shows the ad before starting HelpActivity, and about shows it after
     * starting AboutActivity. Any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (item.getItemId() == R.id.action_share) {
            ShareHelper.shareApp(this);
            return true;
        } else if (id == R.id.action_clear_all) {
            confirmClearAll();
            AdHelper.showInterstitial(MainActivity.currentActivity, true, false);
            return true;
        } else if (item.getItemId() == R.id.action_help) {
            AdHelper.showInterstitial(MainActivity.currentActivity, true, false);
            startActivity(new Intent(this, HelpActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
            AdHelper.showInterstitial(MainActivity.currentActivity, true, false);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

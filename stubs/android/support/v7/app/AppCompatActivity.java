// Stand-in for the support AppCompatActivity: installs a Toolbar as the framework action bar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar i() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }
}

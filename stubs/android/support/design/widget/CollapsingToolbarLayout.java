// Stand-in for the design CollapsingToolbarLayout: a frame around the screen's toolbar whose title it sets.
package android.support.design.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The toolbar inside is the screen's action bar, which shows the activity's title. */
    public void setTitle(CharSequence title) {
        ((Activity) getContext()).setTitle(title);
    }
}

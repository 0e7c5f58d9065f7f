// Stand-in for the support notification compat class (shrunk name Y); c_2 builds a framework Notification.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Builds on the framework Notification.Builder with a channel id, so unlike the compat builder it
 * needs API level 26 or later.
 */
public class Y {
    public static class c_2 {
        final Notification.Builder builder;

        public c_2(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public c_2 a(int color) {
            builder.setColor(color);
            return this;
        }

        public c_2 c(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public c_2 c(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public c_2 b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public c_2 b(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public c_2 a(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public c_2 a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public c_2 a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Notification a() {
            return builder.build();
        }
    }
}

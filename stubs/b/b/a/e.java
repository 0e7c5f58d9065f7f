// Stand-in for the analytics SDK starter (shrunk name e): a service, so it records and sends nothing.
package b.b.a;

import android.content.Context;

public class e {
    public static class a_2 {
        public a_2 a(boolean logEnabled) {
            return this;
        }

        public void a(Context context, String apiKey) {
        }
    }
}

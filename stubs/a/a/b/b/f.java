// Stand-in for the database builder entry point (shrunk name f).
package a.a.b.b;

import android.content.Context;

public class f {
    public static g.a_2 a(Context context, Class<?> klass, String name) {
        return new g.a_2(context, klass, name);
    }
}

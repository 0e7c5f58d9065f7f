// Stand-in for the database configuration (shrunk name a_2): helper factory, context and file name.
package a.a.b.b;

import a.a.b.a.c_2;
import android.content.Context;

public class a_2 {
    public final c_2.c_3 a;
    public final Context b;
    public final String c;

    a_2(c_2.c_3 a, Context b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

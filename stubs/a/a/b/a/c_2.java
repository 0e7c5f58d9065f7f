// Stand-in for the support SQLite open helper (shrunk name c_2), on the framework SQLiteOpenHelper.
package a.a.b.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c_2 extends SQLiteOpenHelper {
    final a_2 callback;

    public c_2(b_2 config) {
        super(config.context, config.name, null, config.callback.version);
        callback = config.callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.a(new a.a.b.a.b_2(db));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.b(new a.a.b.a.b_2(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change throws here, unlike the support library helper, which passes upgrades
        // to its callback's upgrade method; this stub's callback has no such method.
        throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
    }

    /** Open callback: creates the schema, then checks it on every open. */
    public abstract static class a_2 {
        final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(a.a.b.a.b_2 db);

        public abstract void b(a.a.b.a.b_2 db);
    }

    /** Helper factory, handed on in the database configuration. */
    public interface c_3 {
        c_2 a(b_2 config);
    }

    /** Helper configuration. */
    public static class b_2 {
        final Context context;
        final String name;
        final c_2.a_2 callback;

        b_2(Context context, String name, c_2.a_2 callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static a_2 a(Context context) {
            return new a_2(context);
        }

        public static class a_2 {
            final Context context;
            String name;
            c_2.a_2 callback;

            a_2(Context context) {
                this.context = context;
            }

            public a_2 a(String name) {
                this.name = name;
                return this;
            }

            public a_2 a(c_2.a_2 callback) {
                this.callback = callback;
                return this;
            }

            public b_2 a() {
                return new b_2(context, name, callback);
            }
        }
    }
}

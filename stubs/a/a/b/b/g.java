// Stand-in for the abstract database (shrunk name g): opens the generated <class>_Impl through its
// open helper and runs queries and transactions on the framework SQLiteDatabase.
package a.a.b.b;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import java.util.List;

/**
 * Query and transaction starts check for the main thread as Room does, but query arguments are
 * never bound, since j keeps only the SQL text.
 */
public abstract class g {
    public a.a.b.a.b_2 a_5;
    public List<b_2> f_3;
    private e invalidationTracker;
    private boolean allowMainThreadQueries;

    protected abstract a.a.b.a.c_2 a(a.a.b.b.a_2 config);

    protected abstract e c();

    public Cursor a(j query) {
        assertNotMainThread();
        return a_5.database.rawQuery(query.sql, null);
    }

    public void b() {
        assertNotMainThread();
        a_5.database.beginTransaction();
    }

    public void i() {
        a_5.database.setTransactionSuccessful();
    }

    public void d() {
        a_5.database.endTransaction();
    }

    public void a(a.a.b.a.b_2 db) {
        invalidationTracker.database = db;
    }

    private void assertNotMainThread() {
        if (!allowMainThreadQueries && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public static class a_2 {
        final Context context;
        final Class<?> klass;
        final String name;
        boolean allowMainThreadQueries;

        a_2(Context context, Class<?> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public a_2 a() {
            allowMainThreadQueries = true;
            return this;
        }

        public g b() {
            g database;
            try {
                database = (g) Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Cannot create " + klass.getName() + "_Impl", ex);
            }
            database.allowMainThreadQueries = allowMainThreadQueries;
            database.invalidationTracker = database.c();
            // Opens the database at build time, whereas Room opens it only on first use.
            database.a(new a.a.b.b.a_2(a.a.b.a.c_2::new, context, name)).getWritableDatabase();
            return database;
        }
    }

    public abstract static class b_2 {
        public abstract void a(a.a.b.a.b_2 db);

        public abstract void b(a.a.b.a.b_2 db);
    }
}

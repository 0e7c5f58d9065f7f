// Stand-in for the support SQLite database wrapper (shrunk name b_2): runs SQL on a framework SQLiteDatabase.
package a.a.b.a;

import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    public final SQLiteDatabase database;

    public b_2(SQLiteDatabase database) {
        this.database = database;
    }

    public void a(String sql) {
        database.execSQL(sql);
    }
}

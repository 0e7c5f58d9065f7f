// Stand-in for the open helper callback (shrunk name i): creates the schema through the generated
// delegate and checks room_master_table's identity hash on every open.
package a.a.b.b;

import android.database.Cursor;

/**
 * Keeps no configuration, which Room's open helper uses for migrations; the identity check, which
 * also rejects a missing hash, matches Room's.
 */
public class i extends a.a.b.a.c_2.a_2 {
    final a_2 delegate;
    final String identityHash;
    final String legacyHash;

    public i(a.a.b.b.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void a(a.a.b.a.b_2 db) {
        delegate.a(db);
        delegate.c(db);
    }

    @Override
    public void b(a.a.b.a.b_2 db) {
        String hash = null;
        try (Cursor cursor = db.database.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ?", new String[]{"42"})) {
            if (cursor.moveToFirst()) {
                hash = cursor.getString(0);
            }
        }
        if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
            throw new IllegalStateException("Cannot verify the data integrity: the schema changed but the version did not");
        }
        delegate.d(db);
    }

    public abstract static class a_2 {
        final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(a.a.b.a.b_2 db);

        public abstract void b(a.a.b.a.b_2 db);

        protected abstract void c(a.a.b.a.b_2 db);

        public abstract void d(a.a.b.a.b_2 db);

        protected abstract void e(a.a.b.a.b_2 db);
    }
}
